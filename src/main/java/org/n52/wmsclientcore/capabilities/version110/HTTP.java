/*
 * Reads a 1.1.0 HTTP element after the inherited initialisation and adds one HTTPItem for each of
 * its direct element children.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HTTP extends org.n52.wmsclientcore.capabilities.model.HTTP implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 2165694210400101797L;

	public HTTP(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		// Only the element children (Get and Post) become HTTPItems, not their OnlineResources.
		NodeList httpItems = e.getChildNodes();
		// getChildNodes also returns text nodes, such as whitespace between tags, which the
		// instanceof test skips before the cast.
		for (int i = 0; i < httpItems.getLength(); i++) {
			if (httpItems.item(i) instanceof Element)
				addHTTPItem(new HTTPItem((Element) httpItems.item(i)));
		}
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
