/*
 * Reads a 1.1.0 DataURL: the Format text and the first OnlineResource descendant as a 1.1.0
 * OnlineResource.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class DataURL extends org.n52.wmsclientcore.capabilities.model.DataURL implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = -2228324971200273158L;

	public DataURL(Element e) {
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
