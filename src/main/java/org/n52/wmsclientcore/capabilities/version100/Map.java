/*
 * Builds the WMS 1.0.0 Map operation from its DOM element: after the inherited initialisation, a
 * version 1.0.0 OperationType reads the DCPType elements and Format names, which become this
 * operation's transports and output formats.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.model.GetMap;
import org.n52.wmsclientcore.capabilities.version100.types.OperationType;
import org.w3c.dom.Element;

public class Map extends GetMap implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -7631157571778241667L;

	public Map(Element e) {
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
		versionId = "1.0.0";
	}

}
