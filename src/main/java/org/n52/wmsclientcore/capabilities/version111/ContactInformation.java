/*
 * Fills the WMS 1.1.1 ContactInformation model. Two nested parts, ContactPersonPrimary and
 * ContactAddress, are wrapped in their 1.1.1 classes, and the position, telephone, fax and e-mail
 * values are read as plain text.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class ContactInformation extends org.n52.wmsclientcore.capabilities.model.ContactInformation implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 98508490406606247L;

	/**
	 * @param node 
	 * 		the ContactInformation as Element.
	 */
	public ContactInformation(Element node) {
		super(node);
	}

	@Override
	protected void init(Element infoNode) {
		// Uses the first ContactPersonPrimary descendant. When it is absent, item(0) is null and
		// the constructor receives null.
		this.setContactPersonPrimary(new ContactPersonPrimary((Element)infoNode.getElementsByTagName("ContactPersonPrimary").item(0)));
		this.setContactPosition(getParsedData("ContactPosition", infoNode));
		// The address element is handed whole to ContactAddress, which reads its own six fields.
		this.setContactAddress(new ContactAddress((Element)infoNode.getElementsByTagName("ContactAddress").item(0)));
		// The phone, fax and e-mail values are read as text through getParsedData.
		this.setContactVoiceTelephone(getParsedData("ContactVoiceTelephone", infoNode));
		this.setContactFacsimileTelephone(getParsedData("ContactFacsimileTelephone", infoNode));
		this.setContactElectronicMailAddress(getParsedData("ContactElectronicMailAddress", infoNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
