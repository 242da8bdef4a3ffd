/*
 * Reads the Capability element of a 1.0.0 document into the model's request, exception and layer
 * parts.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Capability extends org.n52.wmsclientcore.capabilities.model.Capability implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 8412264330962017468L;

	public Capability(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setRequest(new Request((Element) e.getElementsByTagName("Request").item(0)));
		setException(new Exception((Element) e.getElementsByTagName("Exception").item(0)));
		// getElementsByTagName searches at any depth, but the first Layer in document order is the
		// outermost, because a parent's start tag comes before its children's.
		setLayer(new Layer((Element) e.getElementsByTagName("Layer").item(0)));
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
