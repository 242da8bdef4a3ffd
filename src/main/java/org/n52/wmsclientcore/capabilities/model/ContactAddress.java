/*
 * Holds six text parts of a postal address behind plain getters and setters. A version subclass
 * supplies setVersionID and init, and since the fields are private it can fill them only through
 * the setters.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Postal address of the service contact, every part kept as unchecked text.
 */
public abstract class ContactAddress extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 314092274363899301L;

    private String _address;

    private String _addressType;

    private String _city;

    private String _country;

    private String _postCode;

    private String _stateOrProvince;

    /**
     * The super constructor calls init before this class's field initialisers would run. The
     * fields have none, so values set in init are kept. A null element skips init, and all six
     * parts stay null.
     */
    public ContactAddress(final Element e) {
        super(e);
    }

    public String getAddress() {
        return _address;
    }

    public String getAddressType() {
        return _addressType;
    }

    public String getCity() {
        return _city;
    }

    public String getCountry() {
        return _country;
    }

    public String getPostCode() {
        return _postCode;
    }

    public String getStateOrProvince() {
        return _stateOrProvince;
    }

    public void setAddress(final String _address) {
        this._address = _address;
    }

    public void setAddressType(final String _addressType) {
        this._addressType = _addressType;
    }

    public void setCity(final String _city) {
        this._city = _city;
    }

    public void setCountry(final String _country) {
        this._country = _country;
    }

    public void setPostCode(final String _postCode) {
        this._postCode = _postCode;
    }

    public void setStateOrProvince(final String _stateOrProvince) {
        this._stateOrProvince = _stateOrProvince;
    }
}
