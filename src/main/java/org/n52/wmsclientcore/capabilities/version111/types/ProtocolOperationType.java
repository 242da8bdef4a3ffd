package org.n52.wmsclientcore.capabilities.version111.types;

import org.w3c.dom.Element;

public class ProtocolOperationType {

	Element elem;

	public ProtocolOperationType(Element e) {
		elem = e;
	}

	/**
	 * The OnlineResource element below a Get or Post element, or null when there is none. In 1.1.1
	 * the link is its xlink:href attribute.
	 */
	public Element getOnlineResource() {
		return (Element) elem.getElementsByTagName("OnlineResource").item(0);
	}
}
