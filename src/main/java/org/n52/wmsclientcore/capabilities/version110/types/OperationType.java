/*
 * Wraps a DOM element that describes an operation and reads two lists from it on demand: each
 * DCPType descendant wrapped as a DCPType, and the text of each Format descendant. Nothing is
 * cached, so every call walks the element again.
 */
package org.n52.wmsclientcore.capabilities.version110.types;

import org.n52.wmsclientcore.capabilities.version110.DCPType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OperationType {

	/**
	 * All lookups run against this element. It is stored by reference, so later changes to the DOM
	 * show up in later calls.
	 */
	Element elem;

	public OperationType(Element oType) {
		elem = oType;
	}

	/**
	 * One DCPType per DCPType descendant, in document order.
	 */
	public DCPType[] getDCPTypes() {
		// getElementsByTagName matches at any depth in document order, and the array is sized to
		// match, so no DCPType elements give an empty array.
		NodeList dcpNodes = elem.getElementsByTagName("DCPType");
		DCPType[] types = new DCPType[dcpNodes.getLength()];

		for (int i=0; i<dcpNodes.getLength(); i++) {
			types[i] = new DCPType((Element)dcpNodes.item(i));
		}

		return types;
	}

	public String[] getFormats() {
		NodeList formats = elem.getElementsByTagName("Format");
		String[] out = new String[formats.getLength()];
		for (int i=0; i<formats.getLength(); i++) {
			// getTextContent is stored untrimmed, so whitespace around the format string is kept.
			out[i] = ((Element)formats.item(i)).getTextContent();
		}
		return out;
	}
}
