package org.n52.wmsclientcore.capabilities.version111;

import org.n52.wmsclientcore.capabilities.model.EX_GeographicBoundingBox;
import org.w3c.dom.Element;

/**
 * The LatLonBoundingBox-Element for WMS 1.1.1-scheme.
 * It's the replacement for EX_GeographicBoundingBox in WMS 1.3.0-scheme.
 *
 */
public class LatLonBoundingBox extends EX_GeographicBoundingBox implements ICapabilitiesElement111 {
	private static final long serialVersionUID = -4351596668280341584L;

	/**
	 * @param node 
	 * 		the LatLonBoundingBox as Element.
	 */
	public LatLonBoundingBox(Element node) {
		super(node);
	}

	/**
	 * @return
	 * 		the maximum x-value of this LatLonBoundingBox.
	 */
	public double getMaxx() {
		// The x/y getters and setters are views onto the geographic bounds, so both sets of names
		// read and write the same four values.
		return getEastBoundLongitude();
	}

	/**
	 * @return
	 * 		the maximum y-value of this LatLonBoundingBox.
	 */
	public double getMaxy() {
		return getNorthBoundLatitude();
	}

	/**
	 * @return
	 * 		the minimum x-value of this LatLonBoundingBox.
	 */
	public double getMinx() {
		return getWestBoundLongitude();
	}

	/**
	 * @return
	 * 		the minimum y-value of this LatLonBoundingBox.
	 */
	public double getMiny() {
		return getSouthBoundLatitude();
	}

	/**
	 * No SRS attribute is read. WMS 1.1.1 defines this box in EPSG:4326 longitude and latitude.
	 */
	@Override
	protected void init(Element node) {
		// minx maps to west, miny to south, maxx to east and maxy to north. For example,
		// minx="-10" miny="35" maxx="30" maxy="70" gives west -10, south 35, east 30, north 70.
		this.setMinx(Double.parseDouble(getAttributeData("minx", null, node)));
		this.setMiny(Double.parseDouble(getAttributeData("miny", null, node)));
		this.setMaxx(Double.parseDouble(getAttributeData("maxx", null, node)));
		this.setMaxy(Double.parseDouble(getAttributeData("maxy", null, node)));
	}

	/**
	 * @param maxx
	 * 		the maximum x-value to set.
	 */
	public void setMaxx(double maxx) {
		this.setEastBoundLongitude(maxx);
	}

	/**
	 * @param maxy
	 * 		the maximum y-value to set.
	 */
	public void setMaxy(double maxy) {
		this.setNorthBoundLatitude(maxy);
	}

	/**
	 * @param minx
	 * 		the minimum x-value to set.
	 */
	public void setMinx(double minx) {
		this.setWestBoundLongitude(minx);
	}

	/**
	 * @param miny
	 * 		the minimum y-value to set.
	 */
	public void setMiny(double miny) {
		this.setSouthBoundLatitude(miny);
	}

	@Override
	protected void setVersionID() {
		this.versionId = "1.1.1";
	}
}
