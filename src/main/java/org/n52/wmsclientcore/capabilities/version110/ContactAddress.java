/*
 * Copies the six text fields of a 1.1.0 ContactAddress, each looked up by tag name through
 * getParsedData; no nested objects are built.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class ContactAddress extends org.n52.wmsclientcore.capabilities.model.ContactAddress implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = 4092576044389288158L;

	public ContactAddress(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setAddress(getParsedData("Address", e));
		setAddressType(getParsedData("AddressType", e));
		setCity(getParsedData("City", e));
		setStateOrProvince(getParsedData("StateOrProvince", e));
		setPostCode(getParsedData("PostCode", e));
		setCountry(getParsedData("Country", e));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
