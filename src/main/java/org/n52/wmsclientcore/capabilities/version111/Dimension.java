/*
 * Reads the name, units and unitSymbol attributes of a WMS 1.1.1 Dimension element into the model.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class Dimension extends org.n52.wmsclientcore.capabilities.model.Dimension implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 5418941480827698396L;

	/**
	 * @param node 
	 * 		the Dimension as Element.
	 */
	public Dimension(Element node) {
		super(node);
	}

	@Override
	protected void init(Element dimensionNode) {
		// Only attributes are read, so any text content of the element is not stored. null is
		// passed as the second argument of getAttributeData.
		this.setName(getAttributeData("name", null, dimensionNode));
		this.setUnits(getAttributeData("units", null, dimensionNode));
		this.setUnitSymbol(getAttributeData("unitSymbol", null, dimensionNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
