/*
 * Builds the GetMap query string for version 1.1.0. It uses VERSION and GetMap as the version
 * parameter and request, SRS for the CRS, and an optional TIME. The full form begins with VERSION
 * and REQUEST; the partial form starts at LAYERS.
 */
package org.n52.wmsclientcore.request;

public class GetMapRequest110 extends GetMapRequest {


	public GetMapRequest110(String onlineResource) {
		super(onlineResource);
		VERSIONPARAMNAME = "VERSION";
		VERSIONPARAMVALUE = "1.1.0";
		REQUESTPARAMVALUE = "GetMap";
		CRSPARAMNAME = "SRS";
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getRequestParameters()
	 */
	@Override
	public String getRequestParameters() {
		String timeParam = "";
		// TIME is added only when a time has been set. The "&" before it is always written, so a
		// non-transparent request with no time ends in "TRANSPARENT=FALSE&".
		if (getTime() != null) timeParam = TIMEPARAMNAME + "=" + getTime();

		String params = VERSIONPARAMNAME + "=" +VERSIONPARAMVALUE + "&"
				+ REQUESTPARAMNAME + "=" + REQUESTPARAMVALUE + "&"
				+ LAYERSPARAMNAME + "=" + getLayers() + "&"
				+ STYLESPARAMNAME + "=" + getStyles() + "&"
				+ CRSPARAMNAME + "=" + getCrs() + "&"
				+ BBOXPARAMNAME + "=" + getBbox() + "&"
				+ WIDTHPARAMNAME + "=" + getWidth() + "&"
				+ HEIGHTPARAMNAME + "=" + getHeight() + "&"
				+ FORMATPARAMNAME + "=" + getFormat() + "&"
				+ TRANSPARENTPARAMNAME + "=" + Boolean.toString(isTransparent()).toUpperCase() + "&"
				+ timeParam;
		return params;
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getPartialRequest()
	 */
	@Override
	public String getPartialRequest() {
		String timeParam = "";
		// Follows the same TIME rule as getRequestParameters.
		if (getTime() != null) timeParam = TIMEPARAMNAME + "=" + getTime();

		// Matches getRequestParameters from LAYERS onward, with values inserted as held and
		// TRANSPARENT uppercased.
		String params = LAYERSPARAMNAME + "=" + getLayers() + "&"
				+ STYLESPARAMNAME + "=" + getStyles() + "&"
				+ CRSPARAMNAME + "=" + getCrs() + "&"
				+ BBOXPARAMNAME + "=" + getBbox() + "&"
				+ WIDTHPARAMNAME + "=" + getWidth() + "&"
				+ HEIGHTPARAMNAME + "=" + getHeight() + "&"
				+ FORMATPARAMNAME + "=" + getFormat() + "&"
				+ TRANSPARENTPARAMNAME + "=" + Boolean.toString(isTransparent()).toUpperCase() + "&"
				+ timeParam;
		return params;
	}


}
