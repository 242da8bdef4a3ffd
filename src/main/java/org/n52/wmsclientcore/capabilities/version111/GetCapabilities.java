/*
 * Builds the WMS 1.1.1 GetCapabilities model. The base init runs first, and then an OperationType
 * reader over the same element supplies the DCPType array and the Format list.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.OperationType;
import org.w3c.dom.Element;

public class GetCapabilities extends org.n52.wmsclientcore.capabilities.model.GetCapabilities implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 6027006637373976619L;

	/**
	 * @param node 
	 * 		the GetCapabilities as Element.
	 */
	public GetCapabilities(Element node) {
		super(node);
	}

	@Override
	protected void init(Element getCapNode) {
		super.init(getCapNode);

		// A single reader serves both lookups, and both search the same element.
		OperationType opType = new OperationType(getCapNode);
		
		// The DCPType array is set before the formats. Each entry is already a 1.1.1 DCPType.
		this.setDCPType(opType.getDCPTypes());
		this.setFormat(opType.getFormats());
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
