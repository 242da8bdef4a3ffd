/*
 * Reads a WMS 1.1.0 Post element. ProtocolOperationType finds the first OnlineResource descendant,
 * and this package's OnlineResource reads the POST endpoint from its xlink attributes.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.n52.wmsclientcore.capabilities.version110.types.ProtocolOperationType;
import org.w3c.dom.Element;

public class Post extends org.n52.wmsclientcore.capabilities.model.Post implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 4377010236418452245L;

	public Post(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The POST endpoint comes from ProtocolOperationType and is wrapped in this package's
		// OnlineResource.
		ProtocolOperationType op = new ProtocolOperationType(e);
		// When there is no OnlineResource descendant, null is passed on to OnlineResource.
		setOnlineResource(new OnlineResource(op.getOnlineResource()));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
