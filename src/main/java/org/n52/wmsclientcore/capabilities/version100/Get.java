package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.version100.types.ProtocolOperationType;
import org.w3c.dom.Element;

public class Get extends org.n52.wmsclientcore.capabilities.model.Get implements ICapabilitiesElement100{

	private static final long serialVersionUID = -1702914440937541126L;

	public Get(Element e){
		super(e);
	}

	@Override
	protected void init(Element e) {
		// The link string is taken from this element's attribute by ProtocolOperationType and
		// wrapped in a 1.0.0 OnlineResource.
		ProtocolOperationType ptype = new ProtocolOperationType(e);
		setOnlineResource(new OnlineResource(ptype.getOnlineRessource()));
	}
	
	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
