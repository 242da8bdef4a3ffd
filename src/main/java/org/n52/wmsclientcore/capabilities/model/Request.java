/*
 * Groups three request descriptions, GetCapabilities, GetFeatureInfo and GetMap, as separate
 * references. Each has its own getter and setter and is null until assigned, so code reading a
 * Request must handle any of them being absent.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class Request extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 3049990686120962154L;

    private GetCapabilities _getCapabilities;

    private GetFeatureInfo _getFeatureInfo;

    private GetMap _getMap;

    public Request(final Element e) {
        super(e);
    }

    public GetCapabilities getGetCapabilities() {
        return _getCapabilities;
    }

    public GetFeatureInfo getGetFeatureInfo() {
        return _getFeatureInfo;
    }

    public GetMap getGetMap() {
        return _getMap;
    }

    public void setGetCapabilities(final GetCapabilities _getCapabilities) {
        this._getCapabilities = _getCapabilities;
    }

    public void setGetFeatureInfo(final GetFeatureInfo _getFeatureInfo) {
        this._getFeatureInfo = _getFeatureInfo;
    }

    public void setGetMap(final GetMap _getMap) {
        this._getMap = _getMap;
    }
}
