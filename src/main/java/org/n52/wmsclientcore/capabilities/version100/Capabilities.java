package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.model.GetCapabilities;
import org.n52.wmsclientcore.capabilities.version100.types.OperationType;
import org.w3c.dom.Element;

/**
 * WMS 1.0.0 GetCapabilities operation read from a Capabilities element; its DCP types and format names come
 * from OperationType.
 */
public class Capabilities extends GetCapabilities implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 2469817007962345236L;

	public Capabilities(Element e) {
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
