/*
 * Top of the capabilities model: joins a Service part with a Capability part and records the
 * version and update sequence strings. It only stores references, so changes made later to the
 * Service or Capability objects show through the getters.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class WMS_Capabilities extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -7644331548305429311L;

    private Capability _capability;

    private Service _service;

    /**
     * Kept as text with no parsing; comparing or ordering two update sequences is left to callers,
     * and null means none was set.
     */
    private String _updateSequence;

    /**
     * Stored as a raw string, not split into numbers, so comparing versions is up to the caller.
     */
    private String _version;

    public WMS_Capabilities(final Element e) {
        super(e);
    }

    public Capability getCapability() {
        return _capability;
    }

    public Service getService() {
        return _service;
    }

    public String getUpdateSequence() {
        return _updateSequence;
    }

    public String getVersion() {
        return _version;
    }

    public void setCapability(final Capability _capability) {
        this._capability = _capability;
    }

    public void setService(final Service _service) {
        this._service = _service;
    }

    public void setUpdateSequence(final String _updateSequence) {
        this._updateSequence = _updateSequence;
    }

    public void setVersion(final String _version) {
        this._version = _version;
    }
}
