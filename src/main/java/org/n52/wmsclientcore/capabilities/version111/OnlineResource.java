/*
 * Reads a WMS 1.1.1 OnlineResource, whose link and its properties sit in attributes of the xlink
 * namespace rather than in child elements. The values go into the shared model, with show and
 * actuate converted to context enumeration types.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.context.types.OnlineResourceTypeActuateType;
import org.n52.wmsclientcore.context.types.OnlineResourceTypeShowType;
import org.w3c.dom.Element;

public class OnlineResource extends org.n52.wmsclientcore.capabilities.model.OnlineResource implements ICapabilitiesElement111 {

	private static final long serialVersionUID = -1785757068334339246L;

	/**
	 * Namespace URI passed to getAttributeData, so only xlink-qualified attributes are matched.
	 */
	private static final String XLINK = "http://www.w3.org/1999/xlink";

	public OnlineResource(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// In 1.1.1 the link is held in xlink attributes; an absent one stays null, and the type
		// stays "simple" unless the element names another.
		super.init(e);
		setHref(getAttributeData("href", XLINK, e));
		if (getAttributeData("type", XLINK, e) != null)
			setType(getAttributeData("type", XLINK, e));
		// role, arcrole and title are assigned unconditionally, so a missing attribute stores
		// null.
		setRole(getAttributeData("role", XLINK, e));
		setArcrole(getAttributeData("arcrole", XLINK, e));
		setTitle(getAttributeData("title", XLINK, e));
		if (getAttributeData("show", XLINK, e) != null)
			setShow(OnlineResourceTypeShowType.valueOf(getAttributeData("show", XLINK, e)));
		if (getAttributeData("actuate", XLINK, e) != null)
			setActuate(OnlineResourceTypeActuateType.valueOf(getAttributeData("actuate", XLINK, e)));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
