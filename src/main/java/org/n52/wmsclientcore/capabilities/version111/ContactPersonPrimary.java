/*
 * Reads the ContactOrganization and ContactPerson text of a WMS 1.1.1 ContactPersonPrimary element
 * into the model.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class ContactPersonPrimary extends org.n52.wmsclientcore.capabilities.model.ContactPersonPrimary implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -3032429054233344408L;

	/**
	 * @param node 
	 * 		the ContactPersonPrimary as Element.
	 */
	public ContactPersonPrimary(Element node) {
		super(node);
	}

	@Override
	protected void init(Element personNode) {
		// Both values are read by tag name from this element through getParsedData.
		this.setContactOrganization(getParsedData("ContactOrganization", personNode));
		this.setContactPerson(getParsedData("ContactPerson", personNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
