/*
 * Pairs an authority name with its OnlineResource. Both fields are private, so a version subclass
 * can fill them only through the setters.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Names an authority and links to it; layer Identifiers refer to it by that name.
 */
public abstract class AuthorityURL extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -6693048030209883401L;

    private String _name;

    private OnlineResource _onlineResource;

    /**
     * A null element skips init and leaves name and link null. No field has an initialiser, so
     * what init sets in the super constructor is kept.
     */
    public AuthorityURL(final Element e) {
        super(e);
    }

    public String getName() {
        return _name;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public void setName(final String _name) {
        this._name = _name;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }
}
