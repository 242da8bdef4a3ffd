package org.n52.wmsclientcore.request;

public class GetCapabilitiesRequest110 extends GetCapabilitiesRequest {

	protected String SERVICEPARAMNAME = "SERVICE";
	protected String SERVICEPARAMVALUE = "WMS";

	/**
	 * One class serves every 1.1 version: the version asked for is sent as it is, so "1.1.1"
	 * gets 1.1.1 capabilities and "1.1.0" gets 1.1.0.
	 */
	public GetCapabilitiesRequest110(String onlineResource, String version) {
		super(onlineResource);
		VERSIONPARAMNAME = "VERSION";
		VERSIONPARAMVALUE = version;
		REQUESTPARAMVALUE = "GetCapabilities";
	}

	/**
	 * Gives, for example, "SERVICE=WMS&VERSION=1.1.1&REQUEST=GetCapabilities".
	 */
	@Override
	public String getRequestParameters() {
		return SERVICEPARAMNAME + "=" + SERVICEPARAMVALUE + "&"
				+ VERSIONPARAMNAME + "=" + VERSIONPARAMVALUE + "&"
				+ REQUESTPARAMNAME + "=" + REQUESTPARAMVALUE;
	}
}
