/*
 * Reads a 1.1.0 Get endpoint by asking ProtocolOperationType for its online resource and wrapping
 * the result in a 1.1.0 OnlineResource.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.n52.wmsclientcore.capabilities.version110.types.ProtocolOperationType;
import org.w3c.dom.Element;

public class Get extends org.n52.wmsclientcore.capabilities.model.Get implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 7321142474184355367L;

	public Get(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		ProtocolOperationType op = new ProtocolOperationType(e);
		setOnlineResource(new OnlineResource(op.getOnlineResource()));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
