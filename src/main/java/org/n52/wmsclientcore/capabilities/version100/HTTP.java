package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HTTP extends org.n52.wmsclientcore.capabilities.model.HTTP implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -6134578205402659633L;

	public HTTP(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		// In 1.0.0 Get and Post are empty elements, so the descendants are just these, in
		// document order.
		NodeList httpItems = e.getElementsByTagName("*");
		for (int i = 0; i < httpItems.getLength(); i++) {
			addHTTPItem(new HTTPItem((Element) httpItems.item(i)));
		}
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
