/*
 * Builds GetMap requests for a WMS from its capabilities: the request class follows the version
 * that retrieveVersion gives, and each request is aimed at the GetMap address that getUrl reads
 * from those capabilities.
 */
package org.n52.wmsclientcore.operations;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;
import org.n52.wmsclientcore.request.GetMapRequest;
import org.n52.wmsclientcore.request.GetMapRequest100;
import org.n52.wmsclientcore.request.GetMapRequest110;
import org.n52.wmsclientcore.request.GetMapRequest111;

public class GetMapOperation extends WmsOperation {

	public GetMapOperation(WMS_Capabilities capabilities) {
		super(capabilities);
	}

	public GetMapRequest getGetMapRequest() {
		String version = retrieveVersion();
		// Exact match, as in GetFeatureInfoOperation. Other versions return null.
		if (version.equals("1.1.1")) {
			return new GetMapRequest111(getUrl());
		}
		else if (version.equals("1.1.0")) {
			return new GetMapRequest110(getUrl());
		}
		else if (version.equals("1.0.0")) {
			return new GetMapRequest100(getUrl());
		}
		return null;
	}

	public String getUrl() {
		// Only the GET address of the first HTTP entry of the first DCP type is used; any further
		// addresses listed are ignored.
		return  capabilities.getCapability().getRequest().getGetMap()
							   .getDCPType(0).getHTTP().getHTTPItem(0).getGet()
							   .getOnlineResource().getHref();
	}
}
