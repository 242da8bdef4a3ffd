/*
 * Holds the state of a GetFeatureInfo query as strings: the queried layers, the info format, X, Y
 * and the partial map request. It also holds the fixed parameter names, while the version and
 * request values are left unset here. The layers are one comma-separated string: addLayer appends
 * to it and insertLayerBefore prepends to it.
 */
package org.n52.wmsclientcore.request;

public abstract class GetFeatureInfoRequest extends Request {

	protected String VERSIONPARAMNAME = "VERSION";
	protected String REQUESTPARAMNAME = "REQUEST";
	protected String QUERY_LAYERS_PARAMNAME = "QUERY_LAYERS";
	protected String XPARAMNAME = "X";
	protected String YPARAMNAME = "Y";
	protected String INFO_FORMAT_PARAMNAME = "INFO_FORMAT";
	protected String VERSIONPARAMVALUE;
	protected String REQUESTPARAMVALUE;
	
	// MANDATORY ATTRIBUTES
	private String queryLayers;
	private String infoFormat;
	private String x;
	private String y;
	private String partialMapRequest;
	
	public GetFeatureInfoRequest(String onlineResource) {
		super(onlineResource);
	}
	public void addLayer(String layer) {
		//TODO:Check for duplicate
		if (queryLayers == null || queryLayers.equals("")) {
			// A null or empty list takes the layer as it is; otherwise the layer is appended, so
			// "a" followed by addLayer("b") gives "a,b".
			queryLayers = layer;
		}
		else {
			queryLayers = queryLayers.concat("," + layer);
		}
	}
	
	public String getInfoFormat() {
		return infoFormat;
	}
	public String getPartialMapRequest() {
		return partialMapRequest;
	}
	public String getQueryLayers() {
		return queryLayers;
	}
	
	public String getX() {
		return x;
	}
	
	public String getY() {
		return y;
	}
	
	public void insertLayerBefore(String layer) {
		// Works like addLayer in reverse: with "a" held, insertLayerBefore("b") gives "b,a".
		if (queryLayers == null) queryLayers = layer;
		else if (queryLayers.equals("")) queryLayers = layer;
		else queryLayers = layer + "," + queryLayers;
	}
	
	
	public void setInfoFormat(String infoFormat) {
		//TODO:Check for validity
		this.infoFormat = infoFormat;
	}
	public void setPartialMapRequest(String partialMapRequest) {
		//TODO:Check for validity
		this.partialMapRequest = partialMapRequest;
	}
	public void setQueryLayers(String queryLayers) {
		// Replaces the whole comma-separated list without checking its content.
		this.queryLayers = queryLayers;
	}
	public void setX(String x) {
		this.x = x;
	}
	public void setY(String y) {
		this.y = y;
	}
}
