/*
 * Plain value holder for a rectangle given by minimum and maximum x and y plus the name of the
 * spatial reference system they are in. The setters do no validation, so nothing ensures that minx
 * is at most maxx.
 */
package org.n52.wmsclientcore.context;

import java.math.BigDecimal;

/**
 * The extent of the context in the coordinates of its SRS.
 */
public class BoundingBox {

    private String _SRS;

    /**
     * BigDecimal keeps the coordinate exactly as written, so "7.1234567890123" is not rounded the
     * way a double would round it.
     */
    private BigDecimal _minx;

    private BigDecimal _miny;

    private BigDecimal _maxx;

    private BigDecimal _maxy;

    public BigDecimal getMaxx() {
        return this._maxx;
    }

    public BigDecimal getMaxy() {
        return this._maxy;
    }

    public BigDecimal getMinx() {
        return this._minx;
    }

    public BigDecimal getMiny() {
        return this._miny;
    }

    /**
     * null until set, and then the coordinates have no stated reference system.
     */
    public String getSRS() {
        return this._SRS;
    }

    public void setMaxx(BigDecimal maxx) {
        this._maxx = maxx;
    }

    public void setMaxy(BigDecimal maxy) {
        this._maxy = maxy;
    }

    public void setMinx(BigDecimal minx) {
        this._minx = minx;
    }

    public void setMiny(BigDecimal miny) {
        this._miny = miny;
    }

    public void setSRS(String SRS) {
        this._SRS = SRS;
    }
}
