/*
 * Fills the WMS 1.1.1 AuthorityURL model from its element: the first OnlineResource descendant,
 * wrapped, and the name attribute.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class AuthorityURL extends org.n52.wmsclientcore.capabilities.model.AuthorityURL implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -4171960224073443993L;

	/**
	 * @param node 
	 * 		the AuthorityURL as Element.
	 */
	public AuthorityURL(Element node) {
		super(node);
	}

	@Override
	protected void init(Element urlNode) {
		this.setOnlineResource(new OnlineResource((Element)urlNode.getElementsByTagName("OnlineResource").item(0)));
		// null is passed as the second argument of the inherited getAttributeData helper.
		this.setName(getAttributeData("name", null, urlNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
