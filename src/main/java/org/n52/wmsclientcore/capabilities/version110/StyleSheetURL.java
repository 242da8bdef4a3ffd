/*
 * Reads a WMS 1.1.0 StyleSheetURL element into the model: its Format text and its first
 * OnlineResource descendant.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class StyleSheetURL extends org.n52.wmsclientcore.capabilities.model.StyleSheetURL implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 7745432263893580180L;

	public StyleSheetURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setFormat(getParsedData("Format", e));
		// A missing OnlineResource passes null to the constructor.
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
