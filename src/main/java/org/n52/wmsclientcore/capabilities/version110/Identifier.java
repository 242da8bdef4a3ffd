/*
 * Reads a 1.1.0 Identifier: its content is the element's whole text content, and the authority
 * comes from the authority attribute.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class Identifier extends org.n52.wmsclientcore.capabilities.model.Identifier implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = -8407720196374466312L;

	public Identifier(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setContent(e.getTextContent());
		setAuthority(getAttributeData("authority", null, e));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
