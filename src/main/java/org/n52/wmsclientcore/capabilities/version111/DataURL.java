/*
 * Fills the WMS 1.1.1 DataURL model with its Format text and its first OnlineResource descendant,
 * wrapped in the 1.1.1 class.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class DataURL extends org.n52.wmsclientcore.capabilities.model.DataURL implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -1804798105871432170L;

	/**
	 * @param node 
	 * 		the DataURL as Element.
	 */
	public DataURL(Element node) {
		super(node);
	}

	@Override
	protected void init(Element urlNode) {
		this.setFormat(getParsedData("Format", urlNode));
		// item(0) is null when the element has no OnlineResource, and that null is passed to the
		// constructor.
		this.setOnlineResource(new OnlineResource((Element)urlNode.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
