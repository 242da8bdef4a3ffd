/*
 * Base for operations that read parsed WMS capabilities, held in a package-visible field that
 * subclasses share.
 */
package org.n52.wmsclientcore.operations;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;

public abstract class WmsOperation {


	WMS_Capabilities capabilities;

	public WmsOperation() {
		// Leaves capabilities null, so methods that read it throw NullPointerException until one
		// is supplied.
		this(null);
	}
	
	public WmsOperation(WMS_Capabilities capabilities) {
		this.capabilities = capabilities;
	}

	protected String retrieveVersion() {
		return capabilities.getVersion();
	}
}
