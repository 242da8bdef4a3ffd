/*
 * Records a style sheet's format string and the OnlineResource linking to it; both are plain
 * references, null until set, with no checks.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class StyleSheetURL extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 611166269545477905L;

    /**
     * Stored exactly as given; nothing here checks it against the linked resource.
     */
    private String _format;

    private OnlineResource _onlineResource;

    public StyleSheetURL(final Element e) {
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
