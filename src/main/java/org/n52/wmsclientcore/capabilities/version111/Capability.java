/*
 * Builds the WMS 1.1.1 Capability model by wrapping three elements in their 1.1.1 classes:
 * Request, Exception and Layer.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Capability extends org.n52.wmsclientcore.capabilities.model.Capability implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -5193647527462140481L;

	/**
	 * @param node 
	 * 		the Capability as Element.
	 */
	public Capability(Element node) {
		super(node);
	}

	@Override
	protected void init(Element capabilityNode) {
		// getElementsByTagName searches every depth, so item(0) is the first match in document
		// order, or null if there is none.
		this.setRequest(new Request((Element)capabilityNode.getElementsByTagName("Request").item(0)));
		this.setException(new Exception((Element)capabilityNode.getElementsByTagName("Exception").item(0)));
		// Since a parent comes before its nested layers in document order, this picks the
		// outermost Layer.
		this.setLayer(new Layer((Element)capabilityNode.getElementsByTagName("Layer").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
