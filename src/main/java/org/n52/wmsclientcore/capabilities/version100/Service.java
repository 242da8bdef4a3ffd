/*
 * Reads a 1.0.0 Service element into the model Service, mostly as text values looked up by tag
 * name.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Service extends org.n52.wmsclientcore.capabilities.model.Service implements ICapabilitiesElement100 {
	
	private static final long serialVersionUID = -8378080044241704125L;

	public Service(Element e){
		super(e);
	}

	@Override
	protected void init(Element e) {
		// Name and Title call getTextContent on item(0) directly, so a Service lacking either
		// throws NullPointerException, while the other text fields go through getParsedData.
		setName(e.getElementsByTagName("Name").item(0).getTextContent());
		setTitle(e.getElementsByTagName("Title").item(0).getTextContent());
		setAbstract(getParsedData("Abstract", e));
		setKeywordList(new Keywords((Element) e.getElementsByTagName("Keywords").item(0)));
		// In 1.0.0 the OnlineResource is the element's text, hence the string-based OnlineResource
		// constructor.
		setOnlineResource(new OnlineResource(e.getElementsByTagName("OnlineResource").item(0).getTextContent()));
		setFees(getParsedData("Fees", e));
		setAccessConstraints(getParsedData("AccessConstraints", e));
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
