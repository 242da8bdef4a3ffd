package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Geographic extent of a layer in decimal degrees of longitude and latitude. Each bound has a
 * _has_ flag that records whether its setter ran.
 */
public abstract class EX_GeographicBoundingBox extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -7177077992245578040L;

    private double _eastBoundLongitude;

    private boolean _has_eastBoundLongitude;

    private double _northBoundLatitude;

    private boolean _has_northBoundLatitude;

    private double _southBoundLatitude;

    private boolean _has_southBoundLatitude;

    private double _westBoundLongitude;

    private boolean _has_westBoundLongitude;

    public EX_GeographicBoundingBox(final Element e) {
        super(e);
    }

    public double getEastBoundLongitude() {
        return _eastBoundLongitude;
    }

    public double getNorthBoundLatitude() {
        return _northBoundLatitude;
    }

    public double getSouthBoundLatitude() {
        return _southBoundLatitude;
    }

    public double getWestBoundLongitude() {
        return _westBoundLongitude;
    }

    /**
     * True once all four bounds are set and west/south do not exceed east/north. A box built from
     * a null element (a layer without a geographic box of its own) is not meaningful, so the layer
     * takes its parent's. A point layer's box of zero size still counts.
     */
    public boolean isMeaningful() {
        return _has_westBoundLongitude && _has_eastBoundLongitude
                && _has_southBoundLatitude && _has_northBoundLatitude
                && _westBoundLongitude <= _eastBoundLongitude
                && _southBoundLatitude <= _northBoundLatitude;
    }

    public void setEastBoundLongitude(final double _eastBoundLongitude) {
        this._eastBoundLongitude = _eastBoundLongitude;
        _has_eastBoundLongitude = true;
    }

    public void setNorthBoundLatitude(final double _northBoundLatitude) {
        this._northBoundLatitude = _northBoundLatitude;
        _has_northBoundLatitude = true;
    }

    public void setSouthBoundLatitude(final double _southBoundLatitude) {
        this._southBoundLatitude = _southBoundLatitude;
        _has_southBoundLatitude = true;
    }

    public void setWestBoundLongitude(final double _westBoundLongitude) {
        this._westBoundLongitude = _westBoundLongitude;
        _has_westBoundLongitude = true;
    }
}
