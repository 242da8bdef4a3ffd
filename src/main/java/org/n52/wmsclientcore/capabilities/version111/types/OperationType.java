package org.n52.wmsclientcore.capabilities.version111.types;

import org.n52.wmsclientcore.capabilities.version111.DCPType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the parts an operation element (GetMap, GetFeatureInfo, ..., or Exception) shares: its
 * DCP types and its formats.
 */
public class OperationType {

	private Element elem;

	/**
	 * @param operationNode
	 * 		the operation as Element.
	 */
	public OperationType(Element operationNode) {
		this.elem = operationNode;
	}

	/**
	 * @return
	 * 		one DCPType per DCPType element below the operation, in document order.
	 */
	public DCPType[] getDCPTypes() {
		NodeList dcpNodes = this.elem.getElementsByTagName("DCPType");
		DCPType[] types = new DCPType[dcpNodes.getLength()];

		for (int i=0; i<dcpNodes.getLength(); i++) {
			types[i] = new DCPType((Element)dcpNodes.item(i));
		}

		return types;
	}

	/**
	 * @return
	 * 		the text of each Format element below the operation, in document order, e.g.
	 * 		{"image/png", "image/jpeg"}.
	 */
	public String[] getFormats() {
		NodeList formatNodes = this.elem.getElementsByTagName("Format");
		String[] formats = new String[formatNodes.getLength()];

		for (int i=0; i<formatNodes.getLength(); i++) {
			formats[i] = formatNodes.item(i).getTextContent();
		}

		return formats;
	}
}
