/*
 * Builds the query string for a version 1.0.0 GetMap, which names its version parameter WMTVER,
 * its request MAP and its CRS parameter SRS. getRequestParameters writes every parameter, starting
 * with the version and the request. getPartialRequest writes the same list starting at LAYERS.
 */
package org.n52.wmsclientcore.request;

public class GetMapRequest100 extends GetMapRequest {


	public GetMapRequest100(String onlineResource) {
		super(onlineResource);
		VERSIONPARAMVALUE = "1.0.0";
		// WMTVER is this version's name for the version parameter; the 1.1.x request classes set
		// VERSION instead.
		VERSIONPARAMNAME = "WMTVER";
		REQUESTPARAMVALUE = "MAP";
		CRSPARAMNAME = "SRS";
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getRequestParameters()
	 */
	@Override
	public String getRequestParameters() {
		// Values are written exactly as held, with no encoding. A null field appears as "null",
		// the bounding box appears as its string form, and transparency is uppercased, so false
		// gives "TRANSPARENT=FALSE".
		String params = VERSIONPARAMNAME + "=" +VERSIONPARAMVALUE + "&"
				+ REQUESTPARAMNAME + "=" + REQUESTPARAMVALUE + "&"
				+ LAYERSPARAMNAME + "=" + getLayers() + "&"
				+ STYLESPARAMNAME + "=" + getStyles() + "&"
				+ CRSPARAMNAME + "=" + getCrs() + "&"
				+ BBOXPARAMNAME + "=" + getBbox() + "&"
				+ WIDTHPARAMNAME + "=" + getWidth() + "&"
				+ HEIGHTPARAMNAME + "=" + getHeight() + "&"
				+ FORMATPARAMNAME + "=" + getFormat() + "&"
				+ TRANSPARENTPARAMNAME + "=" + Boolean.toString(isTransparent()).toUpperCase();
		return params;
	}

	/* (non-Javadoc)
	 * @see org.n52.wmsclientcore.request.GetMapRequest#getPartialRequest()
	 */
	@Override
	public String getPartialRequest() {

		// Uses the same parameters and order as getRequestParameters, but without WMTVER and
		// REQUEST.
		String params = LAYERSPARAMNAME + "=" + getLayers() + "&"
				+ STYLESPARAMNAME + "=" + getStyles() + "&"
				+ CRSPARAMNAME + "=" + getCrs() + "&"
				+ BBOXPARAMNAME + "=" + getBbox() + "&"
				+ WIDTHPARAMNAME + "=" + getWidth() + "&"
				+ HEIGHTPARAMNAME + "=" + getHeight() + "&"
				+ FORMATPARAMNAME + "=" + getFormat() + "&"
				+ TRANSPARENTPARAMNAME + "=" + Boolean.toString(isTransparent()).toUpperCase();
		return params;
	}



}
