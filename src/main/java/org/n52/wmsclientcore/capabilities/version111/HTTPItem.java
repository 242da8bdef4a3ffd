/*
 * Wraps one child of an HTTP element as a WMS 1.1.1 HTTPItem. Depending on the element's name it
 * fills either the Get or the Post part.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class HTTPItem extends org.n52.wmsclientcore.capabilities.model.HTTPItem implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -1010476981683710797L;

	/**
	 * @param node
	 * 		the item-node
	 */
	public HTTPItem(Element node) {
		super(node);
	}

	@Override
	protected void init(Element childNode) {
		// getNodeName gives the qualified name, so a prefixed tag such as wms:Get matches neither
		// branch.
		String nodeName = childNode.getNodeName();

		// A name can match at most one branch. Any other name leaves both Get and Post unset.
		if (nodeName.equals("Get"))
			setGet(new Get(childNode));
		if (nodeName.equals("Post"))
			setPost(new Post(childNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
