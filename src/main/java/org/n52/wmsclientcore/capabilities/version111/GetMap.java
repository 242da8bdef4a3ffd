/*
 * Builds the WMS 1.1.1 GetMap model. The base init runs, and then an OperationType reader collects
 * the DCPType entries and image Format strings of the element.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.OperationType;
import org.w3c.dom.Element;

public class GetMap extends org.n52.wmsclientcore.capabilities.model.GetMap implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 8837211395742127710L;

	/**
	 * @param node 
	 * 		the GetMap as Element.
	 */
	public GetMap(Element node) {
		super(node);
	}

	@Override
	protected void init(Element getMapNode) {
		super.init(getMapNode);

		// The reader wraps the GetMap element itself, not a child of it.
		OperationType opType = new OperationType(getMapNode);
		
		this.setDCPType(opType.getDCPTypes());
		// Each Format string is stored in the order the reader returns it.
		this.setFormat(opType.getFormats());
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
