/*
 * Fills the WMS 1.1.1 FeatureListURL model with its Format text and its first OnlineResource
 * descendant, wrapped in the 1.1.1 class.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class FeatureListURL extends org.n52.wmsclientcore.capabilities.model.FeatureListURL implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -1756044858197525655L;

	/**
	 * @param node 
	 * 		the FeatureListURL as Element.
	 */
	public FeatureListURL(Element node) {
		super(node);
	}

	@Override
	protected void init(Element listNode) {
		this.setFormat(getParsedData("Format", listNode));
		// item(0) is null when there is no OnlineResource, and that null is passed on to the
		// constructor.
		this.setOnlineResource(new OnlineResource((Element)listNode.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
