package org.n52.wmsclientcore.capabilities.model;

import org.w3c.dom.Element;

/**
 * The GetMap operation: where to request maps and the image formats the server draws.
 */
public abstract class GetMap extends Operation implements
        java.io.Serializable {
    private static final long serialVersionUID = 1213826647165253176L;

    public GetMap(final Element e) {
        super(e);
    }
}
