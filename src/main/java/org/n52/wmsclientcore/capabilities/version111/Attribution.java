/*
 * Builds the WMS 1.1.1 Attribution model from its DOM element. It reads the Title text through
 * getParsedData, wraps the LogoURL and OnlineResource elements in their 1.1.1 classes, and tags
 * the object as version 1.1.1.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Attribution extends org.n52.wmsclientcore.capabilities.model.Attribution implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 3141944649308714235L;

	/**
	 * @param node 
	 * 		the Attribution as Element.
	 */
	public Attribution(Element node) {
		super(node);
	}

	@Override
	protected void init(Element attrNode) {
		this.setTitle(getParsedData("Title", attrNode));
		// item(0) is null when there is no LogoURL descendant, and that null is passed to the
		// constructor.
		this.setLogoURL(new LogoURL((Element)attrNode.getElementsByTagName("LogoURL").item(0)));
		// The search covers all depths, so a nested OnlineResource that comes first in document
		// order is the one picked.
		this.setOnlineResource(new OnlineResource((Element)attrNode.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
