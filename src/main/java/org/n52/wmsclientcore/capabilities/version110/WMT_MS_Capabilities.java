package org.n52.wmsclientcore.capabilities.version110;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.w3c.dom.Element;

public class WMT_MS_Capabilities extends WMS_Capabilities implements ICapabilitiesElement110 {

	private static final long serialVersionUID = 2270569541512957066L;

	public WMT_MS_Capabilities(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The version is that of this class; CapabilitiesFactory picks the class by the
		// document's version attribute.
		setVersion("1.1.0");
		setUpdateSequence(getAttributeData("updateSequence", null, e));
		setService(new Service((Element) e.getElementsByTagName("Service").item(0)));
		setCapability(new Capability((Element) e.getElementsByTagName("Capability").item(0)));
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
