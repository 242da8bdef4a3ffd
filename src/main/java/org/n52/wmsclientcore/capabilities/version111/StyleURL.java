/*
 * Maps a WMS 1.1.1 StyleURL element onto the shared model, reading its format text and taking the
 * first OnlineResource descendant as its link, parsed through xlink attributes.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class StyleURL extends org.n52.wmsclientcore.capabilities.model.StyleURL implements ICapabilitiesElement111 {

	private static final long serialVersionUID = 6251411560228034681L;

	public StyleURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setFormat(getParsedData("Format", e));
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
