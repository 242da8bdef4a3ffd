/*
 * Builds the WMS 1.1.1 GetFeatureInfo model. After the base init, an OperationType reader over the
 * same element provides its DCPTypes and its supported info formats.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.OperationType;
import org.w3c.dom.Element;

public class GetFeatureInfo extends org.n52.wmsclientcore.capabilities.model.GetFeatureInfo implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -4272984913462008432L;

	/**
	 * @param node 
	 * 		the GetFeatureInfo as Element.
	 */
	public GetFeatureInfo(Element node) {
		super(node);
	}

	@Override
	protected void init(Element getFeatureInfoNode) {
		// The inherited init runs first, then the DCPType and Format values are set on top.
		super.init(getFeatureInfoNode);

		OperationType opType = new OperationType(getFeatureInfoNode);
		
		// Both arrays come from the same reader, so they reflect the same element.
		this.setDCPType(opType.getDCPTypes());
		this.setFormat(opType.getFormats());
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
