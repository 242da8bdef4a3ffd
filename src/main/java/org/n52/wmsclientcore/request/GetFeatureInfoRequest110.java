package org.n52.wmsclientcore.request;

public class GetFeatureInfoRequest110 extends GetFeatureInfoRequest {

	public GetFeatureInfoRequest110(String onlineResource) {
		super(onlineResource);
		VERSIONPARAMVALUE = "1.1.0";
		REQUESTPARAMVALUE = "GetFeatureInfo";
	}

	/**
	 * The GetMap parameters of the map that was clicked come after the version and request pairs,
	 * then the query. INFO_FORMAT is sent only when set. Values are concatenated as they are,
	 * without encoding, for example
	 * "VERSION=1.1.0&REQUEST=GetFeatureInfo&LAYERS=a&...&QUERY_LAYERS=a&INFO_FORMAT=text/plain&X=10&Y=20".
	 */
	@Override
	public String getRequestParameters() {
		String infoFormatParam = "";
		if (getInfoFormat() != null) infoFormatParam = INFO_FORMAT_PARAMNAME + "=" + getInfoFormat() + "&";

		String params = VERSIONPARAMNAME + "=" + VERSIONPARAMVALUE + "&"
				+ REQUESTPARAMNAME + "=" + REQUESTPARAMVALUE + "&"
				+ getPartialMapRequest() + "&"
				+ QUERY_LAYERS_PARAMNAME + "=" + getQueryLayers() + "&"
				+ infoFormatParam
				+ XPARAMNAME + "=" + getX() + "&"
				+ YPARAMNAME + "=" + getY();
		return params;
	}
}
