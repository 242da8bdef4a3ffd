/*
 * Reads a WMS 1.1.0 MetadataURL element into the model: the type attribute, the Format text, and
 * the link in the first OnlineResource descendant.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class MetadataURL extends org.n52.wmsclientcore.capabilities.model.MetadataURL implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 8170373339127373846L;

	public MetadataURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The metadata standard (e.g. "TC211" or "FGDC") is the type attribute.
		setType(getAttributeData("type", null, e));
		setFormat(getParsedData("Format", e));
		// The OnlineResource search covers all descendants, and only the first match in document
		// order is used.
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
