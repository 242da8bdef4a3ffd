/*
 * Maps a WMS 1.1.1 MetadataURL element onto the shared model: the type comes from an attribute,
 * the format from a child element, and the link from the first OnlineResource below.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class MetadataURL extends org.n52.wmsclientcore.capabilities.model.MetadataURL implements ICapabilitiesElement111 {

	private static final long serialVersionUID = 5692339387195368088L;

	public MetadataURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The metadata standard (e.g. "TC211" or "FGDC") is the type attribute.
		setType(getAttributeData("type", null, e));
		setFormat(getParsedData("Format", e));
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
