/*
 * Creates the GetCapabilities request object that fits a WMS version, taking the service address
 * from the parsed capabilities unless the caller supplies one.
 */
package org.n52.wmsclientcore.operations;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.n52.wmsclientcore.request.GetCapabilitiesRequest;
import org.n52.wmsclientcore.request.GetCapabilitiesRequest100;
import org.n52.wmsclientcore.request.GetCapabilitiesRequest110;

public class GetCapabilitiesOperation extends WmsOperation {

	public GetCapabilitiesOperation() {
		super();
	}
	
	public GetCapabilitiesOperation(WMS_Capabilities capabilities) {
		super(capabilities);
	}

	public GetCapabilitiesRequest getGetCapabilitiesRequest(String version) {
		return getGetCapabilitiesRequest(version, getUrl());
	}
	
	public GetCapabilitiesRequest getGetCapabilitiesRequest(String version, String url) {
		// Only the prefix is tested. "1.1.1" gives a GetCapabilitiesRequest110 that carries
		// "1.1.1", any "1.0" version gives a request built without the version, and anything else
		// gives null. A null version throws NullPointerException.
		if (version.startsWith("1.0")) {
			return new GetCapabilitiesRequest100(url);
		}
		else if (version.startsWith("1.1")) {
			return new GetCapabilitiesRequest110(url, version);
		}
		else return null;
	}
	
	public String getUrl() {
		// Follows the first DCP type and the first HTTP item to the href of the GET endpoint. This
		// needs capabilities, which the no-argument constructor leaves null.
		return capabilities
				.getCapability().getRequest().getGetCapabilities()
				.getDCPType(0).getHTTP().getHTTPItem(0).getGet()
				.getOnlineResource().getHref();
	}
}
