/*
 * Pairs an optional Get endpoint with an optional Post endpoint for one HTTP entry; both start
 * null and change only through the plain setters, so readers must check each for null.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class HTTPItem extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 9006204210413845235L;

    private Get _get;

    private Post _post;

    public HTTPItem(final Element e) {
        super(e);
    }

    public Get getGet() {
        return _get;
    }

    public Post getPost() {
        return _post;
    }

    public void setGet(final Get _get) {
        this._get = _get;
    }

    public void setPost(final Post _post) {
        this._post = _post;
    }
}
