/*
 * Reads a 1.0.0 DCPType element by building its HTTP part.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class DCPType extends org.n52.wmsclientcore.capabilities.model.types.DCPType implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 3380125412669413006L;

	public DCPType(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// With no HTTP descendant, item(0) is null and the HTTP object keeps its field defaults.
		setHTTP(new HTTP((Element) e.getElementsByTagName("HTTP").item(0)));
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
