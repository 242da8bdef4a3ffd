package org.n52.wmsclientcore.capabilities.model.types;

import org.n52.wmsclientcore.capabilities.model.HTTP;
import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Distributed computing platform of an operation. HTTP is the only one WMS defines; it stays null
 * until set.
 */
public abstract class DCPType extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 4800211303193009416L;

    private HTTP _HTTP;

    public DCPType(final Element e) {
        super(e);
    }

    public HTTP getHTTP() {
        return _HTTP;
    }

    public void setHTTP(final HTTP _HTTP) {
        this._HTTP = _HTTP;
    }
}
