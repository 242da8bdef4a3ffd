/*
 * Reads a WMS 1.1.1 Identifier element into the model. Its text becomes the content, and its
 * authority attribute is stored alongside.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Identifier extends org.n52.wmsclientcore.capabilities.model.Identifier implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -1963057986337719301L;

	/**
	 * @param node 
	 * 		the Identifier as Element.
	 */
	public Identifier(Element node) {
		super(node);
	}

	@Override
	protected void init(Element identifierNode) {
		// getTextContent joins the text of all descendants and keeps the whitespace, so the value
		// is not trimmed.
		this.setContent(identifierNode.getTextContent());
		this.setAuthority(getAttributeData("authority", null, identifierNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
