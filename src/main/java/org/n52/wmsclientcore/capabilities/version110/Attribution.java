/*
 * Reads a 1.1.0 Attribution: the Title text plus the first LogoURL and the first OnlineResource
 * descendants, each wrapped in its 1.1.0 type.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class Attribution extends org.n52.wmsclientcore.capabilities.model.Attribution implements ICapabilitiesElement110{

	private static final long serialVersionUID = 7639142805311526222L;

	public Attribution(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setTitle(getParsedData("Title", e)); 
		setLogoURL(new LogoURL((Element) e.getElementsByTagName("LogoURL").item(0))); 
		// getElementsByTagName searches all depths, so this takes the first OnlineResource in
		// document order, even one nested inside LogoURL.
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
