/*
 * After the inherited initialisation, takes only the Format list of a 1.1.0 Exception element
 * through OperationType, without any DCPType, unlike the request operations.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.n52.wmsclientcore.capabilities.version110.types.OperationType;
import org.w3c.dom.Element;

public class Exception extends org.n52.wmsclientcore.capabilities.model.Exception implements ICapabilitiesElement110 {

	private static final long serialVersionUID = -197200618895332859L;

	public Exception(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		OperationType op = new OperationType(e);
		setFormat(op.getFormats());
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
