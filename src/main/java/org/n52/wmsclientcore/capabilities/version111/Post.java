/*
 * Maps a WMS 1.1.1 Post element onto the shared model. Finding the OnlineResource element is left
 * to ProtocolOperationType, and its xlink link is read by this package's OnlineResource.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.ProtocolOperationType;
import org.w3c.dom.Element;

public class Post extends org.n52.wmsclientcore.capabilities.model.Post implements ICapabilitiesElement111 {

	private static final long serialVersionUID = 2118649975870076961L;

	public Post(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The POST endpoint comes from ProtocolOperationType and is wrapped in this package's
		// OnlineResource.
		ProtocolOperationType op = new ProtocolOperationType(e);
		// When getOnlineResource finds no element it returns null, and that null goes into the
		// constructor.
		setOnlineResource(new OnlineResource(op.getOnlineResource()));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
