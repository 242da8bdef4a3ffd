/*
 * Stores an identifier's content string alongside an authority string, two independent values with
 * no link or check between them. The constructor sets neither, so both stay null until their
 * setters are called.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class Identifier extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -8050261546818793800L;

    private String _authority;

    private String _content;

    public Identifier(final Element e) {
        super(e);
    }

    public String getAuthority() {
        return _authority;
    }

    public String getContent() {
        return _content;
    }

    public void setAuthority(final String _authority) {
        this._authority = _authority;
    }

    public void setContent(final String _content) {
        this._content = _content;
    }
}
