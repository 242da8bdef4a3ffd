/*
 * Pairs a link to a layer's data with its format; both stay null until set. A version subclass can
 * fill them only through the setters.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Link to the data behind a layer. Format is kept as an unchecked string.
 */
public abstract class DataURL extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 5818065050120192981L;

    private String _format;

    private OnlineResource _onlineResource;

    /**
     * A null element skips init. No field has an initialiser, so what init sets survives the rest
     * of construction.
     */
    public DataURL(final Element e) {
        super(e);
    }

    public String getFormat() {
        return _format;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public void setFormat(final String _format) {
        this._format = _format;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }
}
