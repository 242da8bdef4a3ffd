package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HTTP extends org.n52.wmsclientcore.capabilities.model.HTTP implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 8434901201983329773L;

	/**
	 * @param node
	 * 		the http-node
	 */
	public HTTP(Element node) {
		super(node);
	}

	@Override
	protected void init(Element httpNode) {
		super.init(httpNode);

		// Only the element children (Get and Post) become HTTPItems, not their OnlineResources.
		NodeList childNodes = httpNode.getChildNodes();

		for (int i=0; i<childNodes.getLength(); i++) {
			if (childNodes.item(i) instanceof Element)
				this.addHTTPItem(new HTTPItem((Element)childNodes.item(i)));
		}
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
