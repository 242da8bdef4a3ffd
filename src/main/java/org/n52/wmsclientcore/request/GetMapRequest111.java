/*
 * Builds the GetMap query string for version 1.1.1. It matches the 1.1.0 names and order but adds
 * an optional SLD after the optional TIME. getRequestParameters starts with
 * VERSION=1.1.1&REQUEST=GetMap; getPartialRequest starts at LAYERS.
 */
package org.n52.wmsclientcore.request;

public class GetMapRequest111 extends GetMapRequest {

	public GetMapRequest111(String onlineResource) {
		super(onlineResource);
		VERSIONPARAMNAME = "VERSION";
		VERSIONPARAMVALUE = "1.1.1";
		REQUESTPARAMVALUE = "GetMap";
		CRSPARAMNAME = "SRS";
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getRequestParameters()
	 */
	@Override
	public String getRequestParameters() {
		String sldParam = "";
		String timeParam = "";
		// Each optional parameter becomes an empty string when unset, but the separators around it
		// are written anyway. With neither set, a non-transparent request ends in "FALSE&&"; with
		// only SLD set, it reads "FALSE&&SLD=value".
		if (getSld() != null) sldParam = SLDPARAMNAME + "=" + getSld();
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
				+ timeParam + "&"
				+ sldParam;
		return params;
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getPartialRequest()
	 */
	@Override
	public String getPartialRequest() {

		String sldParam = "";
		String timeParam = "";
		// Follows the same empty-when-unset rule and separator layout as the full form, so the
		// tail comes out the same.
		if (getSld() != null) sldParam = this.SLDPARAMNAME + "=" + getSld();
		if (getTime() != null) timeParam = TIMEPARAMNAME + "=" + getTime();


		String params = LAYERSPARAMNAME + "=" + getLayers() + "&"
				+ STYLESPARAMNAME + "=" + getStyles() + "&"
				+ CRSPARAMNAME + "=" + getCrs() + "&"
				+ BBOXPARAMNAME + "=" + getBbox() + "&"
				+ WIDTHPARAMNAME + "=" + getWidth() + "&"
				+ HEIGHTPARAMNAME + "=" + getHeight() + "&"
				+ FORMATPARAMNAME + "=" + getFormat() + "&"
				+ TRANSPARENTPARAMNAME + "=" + Boolean.toString(isTransparent()).toUpperCase() + "&"
				+ timeParam + "&"
				+ sldParam;
		return params;
	}

}
