package org.n52.wmsclientcore.capabilities.model;

import org.w3c.dom.Element;

/**
 * The GetCapabilities operation: where to ask for the capabilities document and in which formats.
 */
public abstract class GetCapabilities extends Operation implements
        java.io.Serializable {
    private static final long serialVersionUID = -839957781667309400L;

    public GetCapabilities(final Element e) {
        super(e);
    }
}
