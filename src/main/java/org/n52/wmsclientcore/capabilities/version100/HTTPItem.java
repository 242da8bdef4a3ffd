/*
 * Turns one 1.0.0 Get or Post element into an item that holds the matching binding.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class HTTPItem extends org.n52.wmsclientcore.capabilities.model.HTTPItem implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 5120975530941834620L;

	public HTTPItem(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The tag name picks the binding. Any other name leaves both Get and Post unset.
		String id = e.getNodeName();
		if (id.equals("Get"))
			setGet(new Get(e));
		if (id.equals("Post"))
			setPost(new Post(e));
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
