package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Service extends org.n52.wmsclientcore.capabilities.model.Service implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -3537485572757910969L;

	public Service(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// Text fields are read by tag name; an absent one stays null, as do an absent KeywordList
		// and ContactInformation. The OnlineResource of the service is its first one.
		setName(getParsedData("Name", e));
		setTitle(getParsedData("Title", e));
		setAbstract(getParsedData("Abstract", e));
		Element keywordList = (Element) e.getElementsByTagName("KeywordList").item(0);
		if (keywordList != null)
			setKeywordList(new KeywordList(keywordList));
		setOnlineResource(new OnlineResource((Element) e.getElementsByTagName("OnlineResource").item(0)));
		Element contactInformation = (Element) e.getElementsByTagName("ContactInformation").item(0);
		if (contactInformation != null)
			setContactInformation(new ContactInformation(contactInformation));
		setFees(getParsedData("Fees", e));
		setAccessConstraints(getParsedData("AccessConstraints", e));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
