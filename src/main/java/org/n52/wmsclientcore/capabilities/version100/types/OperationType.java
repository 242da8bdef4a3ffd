/*
 * Helper for 1.0.0 operation elements that keeps the element and extracts its DCPType objects and
 * format names on request. Both methods search all depths below the element.
 */
package org.n52.wmsclientcore.capabilities.version100.types;

import org.n52.wmsclientcore.capabilities.version100.DCPType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OperationType {
	
	/**
	 * Element given at construction; both getters read from it each time they are called.
	 */
	Element elem;

	public OperationType(Element e){
		elem = e;
	}
	
	public DCPType[] getDCPTypes(){
		NodeList dcpNodes = elem.getElementsByTagName("DCPType");
		// The array size is the DCPType count, so an operation with none yields an empty array.
		DCPType[] types = new DCPType[dcpNodes.getLength()];
		
		for(int i = 0; i < dcpNodes.getLength(); i++){
			Element e = (Element)dcpNodes.item(i);
			types[i] = new DCPType(e);
		}
	
		return types;
	}
	
	/**
	 * Formats are the tag names of the element children of the first Format, e.g.
	 * <Format><PNG/><JPEG/></Format> yields {"PNG", "JPEG"}. Without a Format element, formats is
	 * null and the next call throws NullPointerException.
	 */
	public String[] getFormats(){
		Element formats = (Element)elem.getElementsByTagName("Format").item(0);
		NodeList formatNodes = formats.getElementsByTagName("*");
		String[] ret = new String[formatNodes.getLength()];
		
		
		for (int i = 0; i < formatNodes.getLength(); i++){
			Element format = (Element)formatNodes.item(i);
			ret[i] = format.getNodeName();	
		}
		
		return ret;
	}
}
