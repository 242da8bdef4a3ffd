/*
 * Root object of a 1.0.0 capabilities document: it fixes the version to "1.0.0" and reads the
 * updateSequence attribute. It then builds the Capability and Service objects, in that order, each
 * from the first descendant element with that name.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.w3c.dom.Element;

public class WMT_MS_Capabilities extends WMS_Capabilities implements ICapabilitiesElement100{

	private static final long serialVersionUID = -5014428532641824411L;

	public WMT_MS_Capabilities(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setVersion("1.0.0");
		setUpdateSequence(getAttributeData("updateSequence", null, e));
		setCapability(new Capability((Element) e.getElementsByTagName("Capability").item(0)));
		setService(new Service((Element) e.getElementsByTagName("Service").item(0)));
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
	
}
