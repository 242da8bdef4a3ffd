/*
 * Maps the Request section of a WMS 1.1.1 capabilities document. It finds the GetCapabilities,
 * GetMap and GetFeatureInfo elements and builds this package's wrapper for each one found, so the
 * model holds 1.1.1 parsers all the way down.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Request extends org.n52.wmsclientcore.capabilities.model.Request implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -4270434381260212640L;

	public Request(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// An operation the server does not offer stays null. Other operations (DescribeLayer,
		// GetLegendGraphic, ...) are not read.
		Element getCapabilities = (Element) e.getElementsByTagName("GetCapabilities").item(0);
		Element getMap = (Element) e.getElementsByTagName("GetMap").item(0);
		Element getFeatureInfo = (Element) e.getElementsByTagName("GetFeatureInfo").item(0);
		if (getCapabilities != null)
			setGetCapabilities(new GetCapabilities(getCapabilities));
		if (getMap != null)
			setGetMap(new GetMap(getMap));
		if (getFeatureInfo != null)
			setGetFeatureInfo(new GetFeatureInfo(getFeatureInfo));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
