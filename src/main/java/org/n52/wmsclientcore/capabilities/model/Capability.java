package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * The Capability part: the requests the server answers, its exception formats and the root layer.
 * Each stays null until set.
 */
public abstract class Capability extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -8685863862754969319L;

    private Exception _exception;

    private Layer _layer;

    private Request _request;

    public Capability(final Element e) {
        super(e);
    }

    public Exception getException() {
        return _exception;
    }

    public Layer getLayer() {
        return _layer;
    }

    public Request getRequest() {
        return _request;
    }

    public void setException(final Exception _exception) {
        this._exception = _exception;
    }

    public void setLayer(final Layer _layer) {
        this._layer = _layer;
    }

    public void setRequest(final Request _request) {
        this._request = _request;
    }
}
