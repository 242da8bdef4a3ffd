package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Extent of a layer in one coordinate reference system, named by CRS (e.g. "EPSG:4326"). The
 * corners are in the units of that system and are 0.0 until set.
 */
public abstract class BoundingBox extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 1466546815791931726L;

    private String _CRS;

    private double _maxx;

    private double _maxy;

    private double _minx;

    private double _miny;

    public BoundingBox(final Element e) {
        super(e);
    }

    public String getCRS() {
        return _CRS;
    }

    public double getMaxx() {
        return _maxx;
    }

    public double getMaxy() {
        return _maxy;
    }

    public double getMinx() {
        return _minx;
    }

    public double getMiny() {
        return _miny;
    }

    public void setCRS(final String _CRS) {
        this._CRS = _CRS;
    }

    public void setMaxx(final double _maxx) {
        this._maxx = _maxx;
    }

    public void setMaxy(final double _maxy) {
        this._maxy = _maxy;
    }

    public void setMinx(final double _minx) {
        this._minx = _minx;
    }

    public void setMiny(final double _miny) {
        this._miny = _miny;
    }
}
