/*
 * Reads the organisation and person texts of a 1.1.0 ContactPersonPrimary through getParsedData.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class ContactPersonPrimary extends org.n52.wmsclientcore.capabilities.model.ContactPersonPrimary implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = -6464680257778210271L;

	public ContactPersonPrimary(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setContactOrganization(getParsedData("ContactOrganization", e));
		setContactPerson(getParsedData("ContactPerson", e));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}

}
