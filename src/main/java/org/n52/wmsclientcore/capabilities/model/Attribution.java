/*
 * Holds the version-independent parts of a layer's attribution. A version subclass supplies
 * setVersionID and init, and because the fields are private it can fill them only through the
 * setters.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Attribution of a layer: a title, a link to the provider and its logo. Each part stays null until set.
 */
public abstract class Attribution extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 2474787192681363141L;

    private LogoURL _logoURL;

    private OnlineResource _onlineResource;

    private String _title;

    /**
     * The super constructor calls init before this class's fields would be initialised. None of
     * them has an initialiser, so whatever init sets is kept. A null element skips init.
     */
    public Attribution(final Element e) {
        super(e);
    }

    public LogoURL getLogoURL() {
        return _logoURL;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public String getTitle() {
        return _title;
    }

    public void setLogoURL(final LogoURL _logoURL) {
        this._logoURL = _logoURL;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }

    public void setTitle(final String _title) {
        this._title = _title;
    }
}
