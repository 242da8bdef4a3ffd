/*
 * Builds the WMS 1.1.1 DCPType model, which holds a single HTTP part.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class DCPType extends org.n52.wmsclientcore.capabilities.model.types.DCPType implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 4688017807559256733L;

	/**
	 * @param node 
	 * 		the DCPType as Element.
	 */
	public DCPType(Element node) {
		super(node);
	}

	@Override
	protected void init(Element dcpNode) {
		// Only the first HTTP descendant is wrapped. Any later HTTP elements are not read.
		this.setHTTP(new HTTP((Element)dcpNode.getElementsByTagName("HTTP").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
