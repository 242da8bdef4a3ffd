/*
 * Describes a link to metadata as a format string, an OnlineResource and a type string, each set
 * on its own and null until assigned. It holds no collection and does no checking, so any mix of
 * the three may be present or missing.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class MetadataURL extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -3105040361747944787L;

    private String _format;

    private OnlineResource _onlineResource;

    private String _type;

    public MetadataURL(final Element e) {
        super(e);
    }

    public String getFormat() {
        return _format;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public String getType() {
        return _type;
    }

    public void setFormat(final String _format) {
        this._format = _format;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }

    public void setType(final String _type) {
        this._type = _type;
    }
}
