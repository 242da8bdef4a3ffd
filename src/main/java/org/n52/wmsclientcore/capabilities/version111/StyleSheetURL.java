/*
 * Maps a WMS 1.1.1 StyleSheetURL element onto the shared model: the format from a child element,
 * the link from the first OnlineResource below, read with this package's xlink parser.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class StyleSheetURL extends org.n52.wmsclientcore.capabilities.model.StyleSheetURL implements ICapabilitiesElement111 {

	private static final long serialVersionUID = 7415973277412839092L;

	public StyleSheetURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setFormat(getParsedData("Format", e));
		// The first OnlineResource in document order is used.
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
