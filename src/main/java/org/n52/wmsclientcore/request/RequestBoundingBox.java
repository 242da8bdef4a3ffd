package org.n52.wmsclientcore.request;

import java.math.BigDecimal;

/**
 * The bounding box of a map request, in the coordinate system named by its SRS. GetMap requests
 * write it through toString() as the BBOX value.
 */
public class RequestBoundingBox {

	private String srs;
	private double minx;
	private double miny;
	private double maxx;
	private double maxy;

	public RequestBoundingBox(String srs) {
		this.srs = srs;
	}

	public String getSrs() {
		return srs;
	}

	public void setMinx(double minx) {
		this.minx = minx;
	}

	public void setMiny(double miny) {
		this.miny = miny;
	}

	public void setMaxx(double maxx) {
		this.maxx = maxx;
	}

	public void setMaxy(double maxy) {
		this.maxy = maxy;
	}

	/**
	 * Gives "minx,miny,maxx,maxy". Each number is written in plain decimals, never as 1.0E-4, so
	 * -180 gives "-180.0" and 0.0001 gives "0.00010".
	 */
	@Override
	public String toString() {
		return plain(minx) + "," + plain(miny) + "," + plain(maxx) + "," + plain(maxy);
	}

	private static String plain(double value) {
		return BigDecimal.valueOf(value).toPlainString();
	}
}
