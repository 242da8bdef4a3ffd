package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.w3c.dom.Element;

public class WMT_MS_Capabilities extends WMS_Capabilities implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -5245434989670899694L;

	public WMT_MS_Capabilities(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The version is that of this class; CapabilitiesFactory picks the class by the
		// document's version attribute.
		setVersion("1.1.1");
		setUpdateSequence(getAttributeData("updateSequence", null, e));
		setService(new Service((Element) e.getElementsByTagName("Service").item(0)));
		setCapability(new Capability((Element) e.getElementsByTagName("Capability").item(0)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
