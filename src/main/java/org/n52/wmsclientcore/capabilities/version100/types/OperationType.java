package org.n52.wmsclientcore.capabilities.version100.types;

import org.n52.wmsclientcore.capabilities.version100.DCPType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OperationType {
	
	Element elem;

	public OperationType(Element e){
		elem = e;
	}
	
	public DCPType[] getDCPTypes(){
		// One DCPType per DCPType descendant, in document order; this gives an empty array when
		// there are none.
		NodeList DCPTypes = elem.getElementsByTagName("DCPType");
		DCPType[] types = new DCPType[DCPTypes.getLength()];
		
		for(int i = 0; i < DCPTypes.getLength(); i++){
			Element e = (Element)DCPTypes.item(i);
			types[i] = new DCPType(e);
		}
	
		return types;
	}
	
	public String[] getFormats(){
		// Format names are the tag names below the first Format, e.g.
		// <Format><PNG/><JPEG/></Format> gives {"PNG","JPEG"}; a missing Format throws
		// NullPointerException.
		Element formats = (Element)elem.getElementsByTagName("Format").item(0);
		NodeList n = formats.getElementsByTagName("*");
		String[] ret = new String[n.getLength()];
		
		
		for (int i = 0; i < n.getLength(); i++){
			Element format = (Element)n.item(i);
			ret[i] = format.getNodeName();	
		}
		
		return ret;
	}
}
