/*
 * Reads a 1.1.0 AuthorityURL: the first OnlineResource descendant becomes a 1.1.0 OnlineResource,
 * and the name attribute becomes the authority's name.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class AuthorityURL extends org.n52.wmsclientcore.capabilities.model.AuthorityURL implements ICapabilitiesElement110{

	private static final long serialVersionUID = 934195301392154911L;

	public AuthorityURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	    setName(getAttributeData("name", null, e));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
