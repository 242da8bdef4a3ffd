package org.n52.wmsclientcore.capabilities.version110;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class Layer extends org.n52.wmsclientcore.capabilities.model.Layer implements ICapabilitiesElement110 {

	private static final long serialVersionUID = -3969478815512745658L;

	/**
	 * The text of each Extent element by its dimension name. It has no initialiser, because it is
	 * filled by init, which runs inside the superclass constructor.
	 */
	private HashMap<String, String> extents;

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
		Element keywordList = getChildElement("KeywordList", e);
		if (keywordList != null)
			setKeywordList(new KeywordList(keywordList));
		// One SRS element may name several systems separated by white space, e.g.
		// <SRS>EPSG:4326 EPSG:31467</SRS>.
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
		for (Element dimension : getChildElements("Dimension", e))
			addDimension(new Dimension(dimension));
		// The Extent may belong to a Dimension declared by an ancestor; initExtent matches them.
		extents = new HashMap<String, String>();
		for (Element extent : getChildElements("Extent", e))
			extents.put(getAttributeData("name", null, extent), extent.getTextContent().trim());
		Element attribution = getChildElement("Attribution", e);
		if (attribution != null)
			setAttribution(new Attribution(attribution));
		for (Element authorityURL : getChildElements("AuthorityURL", e))
			addAuthorityURL(new AuthorityURL(authorityURL));
		for (Element identifier : getChildElements("Identifier", e))
			addIdentifier(new Identifier(identifier));
		for (Element metadataURL : getChildElements("MetadataURL", e))
			addMetadataURL(new MetadataURL(metadataURL));
		for (Element dataURL : getChildElements("DataURL", e))
			addDataURL(new DataURL(dataURL));
		for (Element featureListURL : getChildElements("FeatureListURL", e))
			addFeatureListURL(new FeatureListURL(featureListURL));
		for (Element style : getChildElements("Style", e))
			addStyle(new Style(style));
		// The ScaleHint bounds are kept as given (the diagonal size of a pixel in ground units),
		// which is what WmcBoundingBox.currentScaleHint is compared with.
		Element scaleHint = getChildElement("ScaleHint", e);
		if (scaleHint != null) {
			setMinScaleDenominator(Double.parseDouble(getAttributeData("min", null, scaleHint)));
			setMaxScaleDenominator(Double.parseDouble(getAttributeData("max", null, scaleHint)));
		}
		// An absent attribute leaves its has-flag false.
		if (getAttributeData("queryable", null, e) != null)
			setQueryable(isTrue(getAttributeData("queryable", null, e)));
		if (getAttributeData("opaque", null, e) != null)
			setOpaque(isTrue(getAttributeData("opaque", null, e)));
		if (getAttributeData("noSubsets", null, e) != null)
			setNoSubsets(isTrue(getAttributeData("noSubsets", null, e)));
		if (getAttributeData("cascaded", null, e) != null)
			setCascaded(Integer.parseInt(getAttributeData("cascaded", null, e).trim()));
		if (getAttributeData("fixedWidth", null, e) != null)
			setFixedWidth(Integer.parseInt(getAttributeData("fixedWidth", null, e).trim()));
		if (getAttributeData("fixedHeight", null, e) != null)
			setFixedHeight(Integer.parseInt(getAttributeData("fixedHeight", null, e).trim()));
		for (Element layer : getChildElements("Layer", e))
			addLayer(new Layer(layer, this));
		initExtent();
	}

	/**
	 * Runs at the end of init and again after the inheritance has added the parent's dimensions
	 * and boxes. It gives each dimension the values of its Extent, and a layer without a
	 * LatLonBoundingBox of its own the geographic box of its EPSG:4326 BoundingBox, if it has one.
	 */
	@Override
	protected void initExtent() {
		for (Map.Entry<String, String> extent : extents.entrySet()) {
			if (dimensionExists(extent.getKey()))
				getDimensionByName(extent.getKey()).setContent(extent.getValue());
		}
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
	 * WMS writes the boolean attributes as "0" and "1".
	 */
	private static boolean isTrue(String value) {
		return value.trim().equals("1") || value.trim().equalsIgnoreCase("true");
	}

	protected void setVersionID(){
		versionId = "1.1.0";
	}
}
