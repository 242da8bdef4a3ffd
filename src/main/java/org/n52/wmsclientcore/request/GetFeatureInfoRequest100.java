package org.n52.wmsclientcore.request;

public class GetFeatureInfoRequest100 extends GetFeatureInfoRequest {

	public GetFeatureInfoRequest100(String onlineResource) {
		super(onlineResource);
		// WMS 1.0.0 uses WMTVER and REQUEST=feature_info, where later versions use VERSION and
		// GetFeatureInfo.
		VERSIONPARAMNAME = "WMTVER";
		VERSIONPARAMVALUE = "1.0.0";
		REQUESTPARAMVALUE = "feature_info";
	}

	/**
	 * The GetMap parameters of the map that was clicked come after the version and request pairs,
	 * then the query. INFO_FORMAT is sent only when set. Values are concatenated as they are,
	 * without encoding, for example
	 * "WMTVER=1.0.0&REQUEST=feature_info&LAYERS=a&...&QUERY_LAYERS=a&INFO_FORMAT=text/plain&X=10&Y=20".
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
