/*
 * After the inherited initialisation, fills a 1.1.0 GetCapabilities operation with the DCPTypes
 * and formats that OperationType extracts from the element.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.n52.wmsclientcore.capabilities.version110.types.OperationType;
import org.w3c.dom.Element;

public class GetCapabilities extends org.n52.wmsclientcore.capabilities.model.GetCapabilities implements ICapabilitiesElement110 {
	
	private static final long serialVersionUID = -6797458915668190615L;

	public GetCapabilities(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		super.init(e);
		OperationType op = new OperationType(e);
		setDCPType(op.getDCPTypes());
		setFormat(op.getFormats());
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
