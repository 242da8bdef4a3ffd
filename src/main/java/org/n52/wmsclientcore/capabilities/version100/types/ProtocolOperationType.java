package org.n52.wmsclientcore.capabilities.version100.types;

import org.w3c.dom.Element;

public class ProtocolOperationType {
	
	Element elem;

	public ProtocolOperationType(Element e){
		elem = e;
	}
	
	/**
	 * In 1.0.0 a Get or Post element names its URL in the onlineResource attribute, e.g.
	 * <Get onlineResource="http://host/wms?"/>; null when the attribute is absent.
	 */
	public String getOnlineRessource(){
		return elem.hasAttribute("onlineResource") ? elem.getAttribute("onlineResource") : null;
	}
}
