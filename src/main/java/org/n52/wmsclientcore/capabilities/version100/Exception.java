/*
 * Reads a WMS 1.0.0 Exception element into the shared model: after the superclass setup,
 * OperationType collects the format names written as empty child elements, and they become this
 * exception's formats.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.version100.types.OperationType;
import org.w3c.dom.Element;

public class Exception extends org.n52.wmsclientcore.capabilities.model.Exception implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 7403300934700082347L;

	public Exception(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		// Like the operations, the formats are empty elements, e.g. <Format><BLANK/><INIMAGE/></Format>.
		OperationType op = new OperationType(e);
		setFormat(op.getFormats());
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
