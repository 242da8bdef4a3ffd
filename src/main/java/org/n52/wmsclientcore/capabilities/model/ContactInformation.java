/*
 * Groups the service contact's details: two nested model objects for the person and the address,
 * and four text fields for position, phone, fax and mail. A version subclass fills them through
 * the setters, as the fields are private. The getters hand back the stored references, so changes
 * made to a returned ContactAddress or ContactPersonPrimary show up here.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Contact of the service. The person and address are objects of their own, the rest is plain text,
 * and every field stays null until set.
 */
public abstract class ContactInformation extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -9061034600305649919L;

    private ContactAddress _contactAddress;

    private String _contactElectronicMailAddress;

    private String _contactFacsimileTelephone;

    private ContactPersonPrimary _contactPersonPrimary;

    private String _contactPosition;

    private String _contactVoiceTelephone;

    /**
     * init runs inside the super constructor, and no field here has an initialiser, so nothing
     * resets what init sets. A null element skips init.
     */
    public ContactInformation(final Element e) {
        super(e);
    }

    public ContactAddress getContactAddress() {
        return _contactAddress;
    }

    public String getContactElectronicMailAddress() {
        return _contactElectronicMailAddress;
    }

    public String getContactFacsimileTelephone() {
        return _contactFacsimileTelephone;
    }

    public ContactPersonPrimary getContactPersonPrimary() {
        return _contactPersonPrimary;
    }

    public String getContactPosition() {
        return _contactPosition;
    }

    public String getContactVoiceTelephone() {
        return _contactVoiceTelephone;
    }

    /**
     * Stores the reference itself, not a copy; passing null removes the address.
     */
    public void setContactAddress(final ContactAddress _contactAddress) {
        this._contactAddress = _contactAddress;
    }

    public void setContactElectronicMailAddress(final String _contactElectronicMailAddress) {
        this._contactElectronicMailAddress = _contactElectronicMailAddress;
    }

    public void setContactFacsimileTelephone(final String _contactFacsimileTelephone) {
        this._contactFacsimileTelephone = _contactFacsimileTelephone;
    }

    /**
     * The person is handled the same way: the reference is kept exactly as passed.
     */
    public void setContactPersonPrimary(final ContactPersonPrimary _contactPersonPrimary) {
        this._contactPersonPrimary = _contactPersonPrimary;
    }

    public void setContactPosition(final String _contactPosition) {
        this._contactPosition = _contactPosition;
    }

    public void setContactVoiceTelephone(final String _contactVoiceTelephone) {
        this._contactVoiceTelephone = _contactVoiceTelephone;
    }
}
