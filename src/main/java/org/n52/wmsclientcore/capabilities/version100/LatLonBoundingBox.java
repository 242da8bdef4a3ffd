/*
 * Reads a 1.0.0 LatLonBoundingBox from its four attributes. The values can be read and written
 * through the x/y names or the geographic bounds of the shared model.
 */
package org.n52.wmsclientcore.capabilities.version100;

import org.n52.wmsclientcore.capabilities.model.EX_GeographicBoundingBox;
import org.w3c.dom.Element;

/**
 * Maps the 1.0.0 x/y box onto geographic bounds, with x as longitude and y as latitude. For
 * example, minx=-180 sets the west bound to -180.
 */
public class LatLonBoundingBox extends EX_GeographicBoundingBox implements ICapabilitiesElement100 {

	private static final long serialVersionUID = -6079545327017302331L;

	public LatLonBoundingBox(Element e) {
		super(e);
	}

	public double getMaxx() {
		return getEastBoundLongitude();
	}

	public double getMaxy() {
		return getNorthBoundLatitude();
	}

	public double getMinx() {
		return getWestBoundLongitude();
	}

	public double getMiny() {
		return getSouthBoundLatitude();
	}
	

	@Override
	protected void init(Element e) {
		// Each setter also raises that bound's _has_ flag, so the box can be meaningful only after
		// all four attributes parse. A missing attribute gives null, and Double.parseDouble(null)
		// throws NullPointerException.
		setMinx(Double.parseDouble(getAttributeData("minx", null, e)));
		setMiny(Double.parseDouble(getAttributeData("miny", null, e)));
		setMaxx(Double.parseDouble(getAttributeData("maxx", null, e)));
		setMaxy(Double.parseDouble(getAttributeData("maxy", null, e)));
	}

	/**
	 * The x/y setters only delegate, so each value is stored once. For example, minx=10 and maxx=5
	 * set west 10 and east 5, and isMeaningful then returns false.
	 */
	public void setMaxx(double maxx) {
		this.setEastBoundLongitude(maxx);
	}

	public void setMaxy(double maxy) {
		this.setNorthBoundLatitude(maxy);
	}

	public void setMinx(double minx) {
		this.setWestBoundLongitude(minx);
	}

	public void setMiny(double miny) {
		this.setSouthBoundLatitude(miny);
	}

	protected void setVersionID(){
		versionId = "1.0.0";
	}
}
