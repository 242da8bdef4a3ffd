/*
 * Copies the six text children of a WMS 1.1.1 ContactAddress element into the model, one setter
 * for each child, using the inherited getParsedData helper, and marks the object as version 1.1.1.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class ContactAddress extends org.n52.wmsclientcore.capabilities.model.ContactAddress implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -7396865494308254475L;

	/**
	 * @param node 
	 * 		the ContactAddress as Element.
	 */
	public ContactAddress(Element node) {
		super(node);
	}

	@Override
	protected void init(Element adressNode) {
		// Each call reads a different tag name from the same element, and the Address and
		// AddressType values go to separate setters.
		this.setAddress(getParsedData("Address", adressNode));
		this.setAddressType(getParsedData("AddressType", adressNode));
		this.setCity(getParsedData("City", adressNode));
		this.setStateOrProvince(getParsedData("StateOrProvince", adressNode));
		this.setPostCode(getParsedData("PostCode", adressNode));
		this.setCountry(getParsedData("Country", adressNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
