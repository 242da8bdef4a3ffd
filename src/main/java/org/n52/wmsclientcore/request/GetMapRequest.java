package org.n52.wmsclientcore.request;

/**
 * <p/>
 * Title: GetMap Request in WMS
 * </p>
 */
public abstract class GetMapRequest extends Request {

	/**
	 * Parameter names are instance fields. CRSPARAMNAME, VERSIONPARAMNAME and the values stay null
	 * until a subclass constructor sets them, and a null would be concatenated as "null".
	 */
	protected String SERVICEPARAMNAME = "SERVICE";
	protected String REQUESTPARAMNAME = "REQUEST";
	protected String LAYERSPARAMNAME = "LAYERS";
	protected String STYLESPARAMNAME = "STYLES";
	protected String CRSPARAMNAME;
	protected String BBOXPARAMNAME = "BBOX";
	protected String WIDTHPARAMNAME = "WIDTH";
	protected String HEIGHTPARAMNAME = "HEIGHT";
	protected String FORMATPARAMNAME = "FORMAT";
	protected String TRANSPARENTPARAMNAME = "TRANSPARENT";
	protected String BGCOLORPARAMNAME = "BGCOLOR";
	protected String EXCEPTIONSPARAMNAME = "EXCEPTIONS";
	protected String TIMEPARAMNAME = "TIME";
	protected String SLDPARAMNAME = "SLD";
	protected String VERSIONPARAMVALUE;
	protected String VERSIONPARAMNAME;
	protected String REQUESTPARAMVALUE;



	// MANEDATORY ATTRIBUTES
	private String layers;
	private String styles;
	private String crs;
	private RequestBoundingBox bbox;
	private String width;
	private String height;
	private String format;
	private boolean transparent;
	private String time;
	private String sld;
	private String request;


	/**
	 * Layers and styles start empty so that addLayer() and addStyle() can call equals(). After
	 * setLayers(null) or setStyles(null), those methods throw NullPointerException.
	 */
	public GetMapRequest(String onlineResource) {
		super(onlineResource);
		styles = "";
		layers = "";
	}

	/**
	* The layer attribute
	*
	* @return the Layer
	*/
	public String getLayers() {
		return layers;
	}

	/**
	* the sets the Layer attribute.
	*
	* @param layers the layer
	*/
	public void setLayers(String layers) {
		this.layers = layers;
	}

	/**
	 * Appends with a comma: "roads" then "rivers" gives "roads,rivers". WMS pairs STYLES with
	 * LAYERS by position, so keep both lists in the same order.
	 */
	public void addLayer(String layer) {
		//TODO:Check for duplicate
		if (layers.equals("")) {
			layers = layer;
		}
		else {
			layers = layers.concat(","+layer);
		}
	}

	/**
	* get the Styles attribute
	*
	* @return the style
	*/
	public String getStyles() {
		return styles;
	}

	/**
	* sets the style attribute.
	*
	* @param styles style to set
	*/
	public void setStyles(String styles) {
		this.styles = styles;
	}


	public void addStyle(String style) {
		//TODO:Check for duplicate
		//TODO:Check for valid style
		if (styles.equals("")) {
			styles = style;
		}
		else {
			styles = styles.concat(","+style);
		}
	}

	/**
	 * Unlike addLayer(), the insert methods accept a null list and start a new one.
	 */
	public void insertLayerBefore(String layer) {
		if (layers == null) layers = layer;
		else if (layers.equals("")) layers = layer;
		else layers = layer + "," + layers;
	}
	/**
	 * Keeps one entry per layer, so insert the layer first: an empty list is an empty entry once
	 * LAYERS holds two, and "grey" before it gives "grey,".
	 */
	public void insertStyleBefore(String style) {
		if (styles == null) styles = style;
		else if (styles.equals("") && layers.indexOf(',') < 0) styles = style;
		else styles = style + "," + styles;
	}

	/**
	* get the Crs attribute
	*
	* @return the CRS
	*/
	public String getCrs() {
		return crs;
	}

	/**
	* sets the CRS attribute.
	*
	* @param crs the CRS to set
	*/
	public void setCrs(String crs) {
		this.crs = crs;
	}

	/**
	* get the bounding box attribute
	*
	* @return the bounding box
	*/
	public RequestBoundingBox getBbox() {
		return bbox;
	}

	/**
	* sets the bbox attribute.
	*
	* @param	bbox bounding box to set
	*/
	public void setBbox(RequestBoundingBox bbox) {
		// This also overwrites crs with the box's SRS, so any later setCrs() call wins. A null box
		// throws NullPointerException.
		this.bbox = bbox;
		setCrs(bbox.getSrs());
	}

	/**
	* get the width attribute
	*
	* @return the width to return
	*/
	public String getWidth() {
		return width;
	}

	/**
	* sets the width attribute.
	*
	* @param width the width to set
	*/
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * get the height attribute
	 *
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}

	/**
	* sets the height attribute.
	*
	* @param height the height to set
	*/
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	* get the format attribute
	*
	* @return the format
	*/
	public String getFormat() {
		return format;
	}

	/**
	* sets the format attribute.
	*
	* @param format the format to set
	*/
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	* get the request attribute
	*
	* @return the request
	*/
	public String getRequest() {
		return request;
	}

	/**
	* sets the request attribute.
	*
	* @param request the request to set
	*/
	public void setRequest(String request) {
		this.request = request;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isTransparent() {
		return transparent;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	public String getSld() {
		return sld;
	}

	public void setSld(String sld) {
		this.sld = sld;
	}

	/**
	 * This gives the same parameters as the full request but without the version and request
	 * pairs.
	 */
	public abstract String getPartialRequest();

}
