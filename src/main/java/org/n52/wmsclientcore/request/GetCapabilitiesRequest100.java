package org.n52.wmsclientcore.request;

public class GetCapabilitiesRequest100 extends GetCapabilitiesRequest {

	public GetCapabilitiesRequest100(String onlineResource) {
		super(onlineResource);
		// WMS 1.0.0 names the version WMTVER and the request "capabilities".
		VERSIONPARAMNAME = "WMTVER";
		VERSIONPARAMVALUE = "1.0.0";
		REQUESTPARAMVALUE = "capabilities";
	}

	/**
	 * Gives "WMTVER=1.0.0&REQUEST=capabilities".
	 */
	@Override
	public String getRequestParameters() {
		return VERSIONPARAMNAME + "=" + VERSIONPARAMVALUE + "&"
				+ REQUESTPARAMNAME + "=" + REQUESTPARAMVALUE;
	}
}
