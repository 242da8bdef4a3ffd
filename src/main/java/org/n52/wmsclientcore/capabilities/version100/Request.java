/*
 * Builds the three operations listed under a 1.0.0 Request element and stores them under the
 * model's GetFeatureInfo, GetCapabilities and GetMap slots.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Request extends org.n52.wmsclientcore.capabilities.model.Request implements ICapabilitiesElement100 {
	
	private static final long serialVersionUID = 6890698165562245573L;

	public Request(Element e){
		super(e);
	}

	@Override
	protected void init(Element e) {
		// Each lookup takes the first descendant with that tag; when it is absent, item(0) is null
		// and that null is what reaches the constructor.
		setGetFeatureInfo(new FeatureInfo((Element) e.getElementsByTagName("FeatureInfo").item(0))); 
		setGetCapabilities(new Capabilities((Element) e.getElementsByTagName("Capabilities").item(0)));
		setGetMap(new Map((Element) e.getElementsByTagName("Map").item(0)));
		
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}
	
}
