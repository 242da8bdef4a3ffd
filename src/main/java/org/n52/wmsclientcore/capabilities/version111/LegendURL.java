/*
 * Maps a WMS 1.1.1 LegendURL element onto the shared capabilities model. init reads the pixel size
 * from attributes and the format from a child element, and hands the link to this package's
 * OnlineResource so that its xlink attributes are read.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class LegendURL extends org.n52.wmsclientcore.capabilities.model.LegendURL implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -8693207509790383799L;

	public LegendURL(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// Width and height are attributes in pixels; an absent one leaves its has-flag false.
		if (getAttributeData("width", null, e) != null)
			setWidth(Integer.parseInt(getAttributeData("width", null, e).trim()));
		if (getAttributeData("height", null, e) != null)
			setHeight(Integer.parseInt(getAttributeData("height", null, e).trim()));
		setFormat(getParsedData("Format", e));
		// getElementsByTagName searches every descendant, so the first OnlineResource anywhere
		// below, in document order, becomes the link.
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
