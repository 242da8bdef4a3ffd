package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.model.GetFeatureInfo;
import org.n52.wmsclientcore.capabilities.version100.types.OperationType;
import org.w3c.dom.Element;

/**
 * WMS 1.0.0 GetFeatureInfo operation read from a FeatureInfo element; its DCP types and format names come
 * from OperationType.
 */
public class FeatureInfo extends GetFeatureInfo implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -4683393542720452129L;

	public FeatureInfo(Element e) {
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
