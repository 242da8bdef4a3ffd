package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Target of a GET binding. It holds just its OnlineResource, which stays null until set.
 */
public abstract class Get extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 102408433287615336L;

    private OnlineResource _onlineResource;

    public Get(final Element e) {
        super(e);
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }
}
