/*
 * Builds the WMS 1.1.1 Get model. A ProtocolOperationType reader finds the online resource in the
 * Get element, and the result is wrapped in the 1.1.1 OnlineResource class.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.ProtocolOperationType;
import org.w3c.dom.Element;

public class Get extends org.n52.wmsclientcore.capabilities.model.Get implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 994181586579976071L;

	/**
	 * @param node
	 * 			the get-node
	 */
	public Get(Element node) {
		super(node);
	}

	@Override
	protected void init(Element getNode) {
		ProtocolOperationType type = new ProtocolOperationType(getNode);
		// Whatever getOnlineResource returns is passed straight to the OnlineResource constructor.
		setOnlineResource(new OnlineResource(type.getOnlineResource()));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
