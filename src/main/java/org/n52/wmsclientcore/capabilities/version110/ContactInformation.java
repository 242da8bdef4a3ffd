/*
 * Reads a 1.1.0 ContactInformation element. ContactPersonPrimary and ContactAddress become their
 * own 1.1.0 objects built from the first matching descendants. Position, voice, fax and e-mail are
 * stored as text read through getParsedData.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class ContactInformation extends org.n52.wmsclientcore.capabilities.model.ContactInformation implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = -5737744081816147770L;

	public ContactInformation(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setContactPersonPrimary(new ContactPersonPrimary((Element) e.getElementsByTagName("ContactPersonPrimary").item(0)));
		setContactPosition(getParsedData("ContactPosition", e));
		setContactAddress(new ContactAddress((Element) e.getElementsByTagName("ContactAddress").item(0)));
		setContactVoiceTelephone(getParsedData("ContactVoiceTelephone", e));
		setContactFacsimileTelephone(getParsedData("ContactFacsimileTelephone", e));
		setContactElectronicMailAddress(getParsedData("ContactElectronicMailAddress", e));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}

}
