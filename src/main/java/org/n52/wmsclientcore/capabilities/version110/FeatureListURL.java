/*
 * Reads a 1.1.0 FeatureListURL: the Format text and the first OnlineResource descendant, wrapped
 * as a 1.1.0 OnlineResource.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class FeatureListURL extends org.n52.wmsclientcore.capabilities.model.FeatureListURL implements ICapabilitiesElement110{

	private static final long serialVersionUID = 5464055704169286791L;

	public FeatureListURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setFormat(getParsedData("Format", e));
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
