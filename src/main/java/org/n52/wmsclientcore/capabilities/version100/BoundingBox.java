package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class BoundingBox extends org.n52.wmsclientcore.capabilities.model.BoundingBox implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 6826604337318386925L;

	public BoundingBox(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		// All four corners must parse as doubles or Double.parseDouble throws. In 1.0.0 the CRS
		// comes from the SRS attribute.
		setMinx(Double.parseDouble(getAttributeData("minx", null, e)));
		setMiny(Double.parseDouble(getAttributeData("miny", null, e)));
		setMaxx(Double.parseDouble(getAttributeData("maxx", null, e)));
		setMaxy(Double.parseDouble(getAttributeData("maxy", null, e)));
		setCRS(getAttributeData("SRS", null, e));
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
