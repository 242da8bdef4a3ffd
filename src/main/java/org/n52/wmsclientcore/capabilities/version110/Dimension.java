/*
 * Reads a 1.1.0 Dimension only from its name, units and unitSymbol attributes; the element's text
 * is not read.
 */
package org.n52.wmsclientcore.capabilities.version110;

import org.w3c.dom.Element;

public class Dimension extends org.n52.wmsclientcore.capabilities.model.Dimension implements ICapabilitiesElement110 {

	private static final long serialVersionUID = -5728578684629326734L;

	public Dimension(Element e) {
		super(e);
	}

	@Override
	protected void init(Element e) {
		setName(getAttributeData("name", null, e));
		setUnits(getAttributeData("units", null, e));
		setUnitSymbol(getAttributeData("unitSymbol", null, e));
	}
	
	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
