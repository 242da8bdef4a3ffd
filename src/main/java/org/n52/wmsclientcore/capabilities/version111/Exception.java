/*
 * Builds the WMS 1.1.1 Exception model. The base init runs first, and then the Format children are
 * collected through an OperationType reader.
 */
package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.version111.types.OperationType;
import org.w3c.dom.Element;

public class Exception extends org.n52.wmsclientcore.capabilities.model.Exception implements ICapabilitiesElement111 {
	private static final long serialVersionUID = 7222703009112525099L;

	/**
	 * @param node 
	 * 		the Exception as Element.
	 */
	public Exception(Element node) {
		super(node);
	}

	@Override
	protected void init(Element exceptionNode) {
		// The base class's init runs before the format list is set.
		super.init(exceptionNode);

		// The exception element is read as if it were an operation element, so its Format entries
		// can be gathered the same way.
		OperationType operationSpecified = new OperationType(exceptionNode);

		this.setFormat(operationSpecified.getFormats());
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
