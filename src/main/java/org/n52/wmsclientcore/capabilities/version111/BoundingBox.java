/*
 * Reads a WMS 1.1.1 BoundingBox element into the shared model. It takes four numeric corner
 * attributes and the SRS attribute, which is stored through setCRS.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.w3c.dom.Element;

public class BoundingBox extends org.n52.wmsclientcore.capabilities.model.BoundingBox implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 938106260479984328L;

	/**
	 * @param node 
	 * 		the BoundingBox as Element.
	 */
	public BoundingBox(Element node) {
		super(node);
	}

	@Override
	protected void init(Element boundingBoxNode) {
		// Double.parseDouble throws NumberFormatException on text that is not a number and
		// NullPointerException on null, and either one ends init. For example, minx="-180" becomes
		// -180.0.
		this.setMinx(Double.parseDouble(getAttributeData("minx", null, boundingBoxNode)));
		this.setMiny(Double.parseDouble(getAttributeData("miny", null, boundingBoxNode)));
		this.setMaxx(Double.parseDouble(getAttributeData("maxx", null, boundingBoxNode)));
		this.setMaxy(Double.parseDouble(getAttributeData("maxy", null, boundingBoxNode)));
		// Version 1.1.1 calls the reference system SRS, and here it is stored in the model's CRS
		// field.
		this.setCRS(getAttributeData("SRS", null, boundingBoxNode));
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}

}
