/*
 * Holds the person's name and the organization as two plain strings, each null until set. A
 * version subclass can fill them only through the setters, since the fields are private.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * The primary contact person and the organization.
 */
public abstract class ContactPersonPrimary extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -1689246538420687805L;

    private String _contactOrganization;

    private String _contactPerson;

    /**
     * A null element skips init, so both names stay null. No field has an initialiser that could
     * overwrite what init sets.
     */
    public ContactPersonPrimary(final Element e) {
        super(e);
    }

    public String getContactOrganization() {
        return _contactOrganization;
    }

    public String getContactPerson() {
        return _contactPerson;
    }

    public void setContactOrganization(final String _contactOrganization) {
        this._contactOrganization = _contactOrganization;
    }

    public void setContactPerson(final String _contactPerson) {
        this._contactPerson = _contactPerson;
    }
}
