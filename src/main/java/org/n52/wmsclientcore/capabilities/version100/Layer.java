package org.n52.wmsclientcore.capabilities.version100;

import org.w3c.dom.Element;

public class Layer extends org.n52.wmsclientcore.capabilities.model.Layer implements ICapabilitiesElement100 {

	private static final long serialVersionUID = 1659460393003813155L;

	/**
	 * A root layer.
	 */
	public Layer(Element e) {
		super(e);
	}

	/**
	 * A child layer of parent. The parent link is set only once init has run, so the inherited
	 * values are taken later by checkForInheritedAttributesInLayerList.
	 */
	public Layer(Element e, org.n52.wmsclientcore.capabilities.model.Layer parent) {
		super(e, parent);
	}

	@Override
	protected void init(Element e) {
		// The lists must exist before anything is added.
		init();
		// Only direct children are read: the elements of nested layers belong to those layers.
		setName(getChildData("Name", e));
		setTitle(getChildData("Title", e));
		setAbstract(getChildData("Abstract", e));
		Element keywords = getChildElement("Keywords", e);
		if (keywords != null)
			setKeywordList(new Keywords(keywords));
		// In 1.0.0 a layer has one SRS element, which may name several systems separated by white
		// space.
		for (Element srs : getChildElements("SRS", e)) {
			for (String crs : srs.getTextContent().trim().split("\\s+")) {
				if (crs.length() > 0)
					addCRS(crs);
			}
		}
		// Always set, even without a LatLonBoundingBox, so that the inheritance can ask
		// isMeaningful(); a box built from a null element is not meaningful.
		setEX_GeographicBoundingBox(new LatLonBoundingBox(getChildElement("LatLonBoundingBox", e)));
		for (Element boundingBox : getChildElements("BoundingBox", e))
			addBoundingBox(new BoundingBox(boundingBox));
		// The 1.0.0 DataURL is a plain URL as element text.
		String dataURL = getChildData("DataURL", e);
		if (dataURL != null)
			addDataURL(new DataURL(dataURL.trim()));
		for (Element style : getChildElements("Style", e))
			addStyle(new Style(style));
		// The ScaleHint bounds are kept as given (the diagonal size of a pixel in ground units),
		// which is what WmcBoundingBox.currentScaleHint is compared with.
		Element scaleHint = getChildElement("ScaleHint", e);
		if (scaleHint != null) {
			setMinScaleDenominator(Double.parseDouble(getAttributeData("min", null, scaleHint)));
			setMaxScaleDenominator(Double.parseDouble(getAttributeData("max", null, scaleHint)));
		}
		// queryable is the only layer attribute 1.0.0 knows; absent, its has-flag stays false.
		if (getAttributeData("queryable", null, e) != null)
			setQueryable(getAttributeData("queryable", null, e).trim().equals("1"));
		for (Element layer : getChildElements("Layer", e))
			addLayer(new Layer(layer, this));
		initExtent();
	}

	/**
	 * 1.0.0 has no dimensions. A layer without a LatLonBoundingBox of its own takes the geographic
	 * box of its EPSG:4326 BoundingBox, if it has one.
	 */
	@Override
	protected void initExtent() {
		org.n52.wmsclientcore.capabilities.model.BoundingBox box = searchForBoxWithCRS("EPSG:4326");
		if (!getEX_GeographicBoundingBox().isMeaningful() && box != null) {
			LatLonBoundingBox latLonBoundingBox = new LatLonBoundingBox(null);
			latLonBoundingBox.setMinx(box.getMinx());
			latLonBoundingBox.setMiny(box.getMiny());
			latLonBoundingBox.setMaxx(box.getMaxx());
			latLonBoundingBox.setMaxy(box.getMaxy());
			setEX_GeographicBoundingBox(latLonBoundingBox);
		}
	}

	/**
	 * Built from a URL string with a null element; init is empty, so nothing is read from an
	 * element. The format is not given in 1.0.0 and stays null.
	 */
	private class DataURL extends org.n52.wmsclientcore.capabilities.model.DataURL implements ICapabilitiesElement100 {

		private static final long serialVersionUID = -2445436185390958839L;

		public DataURL(String url) {
			super(null);
			setOnlineResource(new OnlineResource(url));
		}

		protected void init(Element e) {}

		protected void setVersionID(){
			versionId = "1.0.0";
		}
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
