package org.n52.wmsclientcore;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

import org.n52.wmsclientcore.capabilities.model.BoundingBox;
import org.n52.wmsclientcore.capabilities.model.EX_GeographicBoundingBox;

/**
 * Represents a bounding box for realworld coordinates with some useful transformations
 * using objects/units in different coordinate spaces.
 *
 */
public class WmcBoundingBox implements Cloneable, Serializable {

    /**
     * Changing this value makes previously serialized boxes unreadable.
     */
    private static final long serialVersionUID = -5813334349365046956L;

    /**
     * Constant for Fit to highest/maximum factor
     */
    public final static int FIT_MAXIMUM = 2;

    /**
     * Constant for Fit to medium factor
     */
    public final static int FIT_INTERMEDIATE = 1;

    /**
     * Constant for Fit to smallest factor
     */
    public final static int FIT_MINIMUM = 0;

    /**
     * resX and resY are only stored and returned; no geometry method in this class reads them.
     */
    private double resX;

    private double resY;

    /**
     * The spatial reference system as defined by OGC (e.g. EPSG:4326)
     */
    private String srs;

    /**
     * The bounding box itself
     */
    private Rectangle2D actualBBox;

    /**
     * Creates a new Bounding Box. Bounding box object must contain valid data.
     *
     * @param bbx
     *            The Bbox to copy
     */
    public WmcBoundingBox(BoundingBox bbx) {
        // Min values become the lower-left corner; if a min exceeds its max, width or height turns
        // negative and getMinX/getMaxX come out swapped.
        this(bbx.getCRS(),
                new Point2D.Double(bbx.getMinx(), bbx.getMiny()),
                new Point2D.Double(bbx.getMaxx(), bbx.getMaxy()));
    }

    public WmcBoundingBox(EX_GeographicBoundingBox bbx) {
        // Always tagged EPSG:4326 with west/south as the lower-left corner; a box with west
        // greater than east gets a negative width.
        this("EPSG:4326",
                new Point2D.Double(bbx.getWestBoundLongitude(),
                        bbx.getSouthBoundLatitude()),
                new Point2D.Double(bbx.getEastBoundLongitude(),
                        bbx.getNorthBoundLatitude()));
    }

    /**
     * Creates a new Bounding Box from a context bounding box.
     *
     */
    public WmcBoundingBox(org.n52.wmsclientcore.context.BoundingBox serializedBbx) {

        // The four bounds are unwrapped with doubleValue(), so a missing bound throws
        // NullPointerException.
        this(serializedBbx.getSRS(),
                new Point2D.Double(serializedBbx.getMinx().doubleValue(), serializedBbx.getMiny().doubleValue()),
                new Point2D.Double(serializedBbx.getMaxx().doubleValue(), serializedBbx.getMaxy().doubleValue()));
    }

    /**
     * Construct a Class without spatial reference system.
     *
     * @param lowerLeft
     *            The lower left point of the minimum rectangle.
     * @param upperRight
     *            The upper right point of the minimum rectangle.
     */
    public WmcBoundingBox(Point2D lowerLeft, Point2D upperRight) {
        // An empty SRS rather than null keeps clone(), which copies srs with new String, from
        // failing.
        this("", lowerLeft, upperRight);
    }

    /**
     * Construct a Class with spatial reference system.
     *
     * @param srs
     *            The used spatial reference system.
     * @param lowerLeft
     *            The lower left point of the minimum rectangle.
     * @param upperRight
     *            The upper right point of the minimum rectangle.
     */
    public WmcBoundingBox(String srs, Point2D lowerLeft, Point2D upperRight) {
        // Resolutions default to 0.
        this(srs, lowerLeft, upperRight, 0, 0);
    }

    /**
     * Construct a Class with spatial reference system.
     *
     * @param srs
     *            The used spatial reference system.
     * @param lowerLeft
     *            The lower left point of the minimum rectangle.
     * @param upperRight
     *            The upper right point of the minimum rectangle.
     */
    public WmcBoundingBox(String srs, Point2D lowerLeft, Point2D upperRight, double resX, double resY) {
        this.resX = resX;
        this.resY = resY;
        this.srs = srs;
        buildRectangle(lowerLeft, upperRight);
    }

    /**
     * Build the internal rectangle. This method will be used in all constructors.
     *
     * @param lowerLeft
     *            The lower left point of the minimum rectangle.
     * @param upperRight
     *            The upper right point of the minimum rectangle.
     */
    private void buildRectangle(Point2D lowerLeft, Point2D upperRight) {
        // Corners are not reordered: lowerLeft (2,3) and upperRight (10,7) give x=2, y=3, width 8,
        // height 4.
        actualBBox = new Rectangle2D.Double(lowerLeft.getX(), lowerLeft.getY(), upperRight.getX() - lowerLeft.getX(),
                upperRight
                        .getY()
                - lowerLeft.getY());
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone() fails, which implementing Cloneable rules out.
        WmcBoundingBox clone = null;
        try {
            clone = (WmcBoundingBox) super.clone();
            // The rectangle is copied because union() writes into it in place and getActualBBox()
            // hands it out; sharing it would let one box change the other.
            clone.actualBBox = (Rectangle2D) this.actualBBox.clone();
            clone.srs = new String(this.srs);
        } catch (CloneNotSupportedException cnse) {
            cnse.printStackTrace();
        }
        return clone;
    }
    /**
     * <code>currentScaleHint</code> performs a very simple test calculation
     * using the given screen pixel, not respecting the incorrect map width and
     * height caused by the rendering. The returned value is an approximate
     * scale expression in rw-units-per-pixel.
     *
     * @param widthInPx
     *            possible map width in pixel
     * @param heightInPx
     *            possible map height in pixel
     * @return a <code>double</code> value
     */
    public double currentScaleHint(int widthInPx, int heightInPx) {
        double xScale = getXScale(widthInPx);
        double yScale = getYScale(heightInPx);

        // This is the diagonal of the two per-axis scales: an 8x4 box on 800x400 px gives 0.01 per
        // axis and about 0.0141 overall.
        double scale = Math.sqrt(Math.pow(xScale, 2) + Math.pow(yScale, 2));

        return scale;
    }

    /**
     * <code>fitBBox2Screen</code>
     *
     * @param widthInPx
     *            in pixel
     * @param heightInPx
     *            in pixel
     * @param orientation
     *            of the bounding box: use <code>WmcBoundingBox.FIT_MINIMUM</code>
     *            - to fit the box completely into the screen and leave
     *            additional 'free space' or <code>WmcBoundingBox.FIT_MAXIMUM</code>
     *            - to fill the complete screen from corner to corner or
     *            <code>WmcBoundingBox.FIT_INTERMEDIATE</code> - to fit
     *            horizontally/vertically (depends on width/height)
     */
    public void fitBBox2Screen(int widthInPx, int heightInPx, int orientation) {
        /*
         * use factor based on height and width with/height/scale/center() of
         * screen
         */
        double screenRatio = (double) widthInPx / heightInPx;

        // The box is scaled about its lower-left corner to width m/heightInPx and height
        // m/widthInPx, where m is the size picked below, so the result always has the screen's
        // aspect ratio.
        double sizeByWidth = widthInPx * actualBBox.getHeight();
        double sizeByHeight = heightInPx * actualBBox.getWidth();

        /* some multiplications are faster than divisions */
        double factorHR = 1 / sizeByHeight;
        // A box of zero width or height, or a zero pixel count, makes a factor infinite.
        double factorWR = 1 / sizeByWidth;

        AffineTransform bbxTrans = new AffineTransform();

        // Translating out here and back after scaling keeps the lower-left corner fixed.
        bbxTrans.translate(actualBBox.getX(), actualBBox.getY());

        // Example: a 10x4 box on 800x400 px gives sizeByWidth 3200 and sizeByHeight 4000;
        // FIT_MINIMUM yields 8x4 and FIT_MAXIMUM yields 10x5.
        switch (orientation) {
        case FIT_MINIMUM:

            double minFitVal = Math.min(sizeByHeight, sizeByWidth);

            bbxTrans.scale(minFitVal, minFitVal);
            break;
        case FIT_INTERMEDIATE:

            // A screen wider than tall uses sizeByHeight, otherwise sizeByWidth.
            if (screenRatio > 1) {
                bbxTrans.scale(sizeByHeight, sizeByHeight);
            } else {
                bbxTrans.scale(sizeByWidth, sizeByWidth);
            }
            break;
        case FIT_MAXIMUM:

            double maxFitVal = Math.max(sizeByHeight, sizeByWidth);

            bbxTrans.scale(maxFitVal, maxFitVal);
            break;
        default:

            bbxTrans.scale(Math.min(sizeByHeight, sizeByWidth), Math.min(
                    sizeByHeight, sizeByWidth)); // use fit minimum if
            // constant for
            // orientation is wrong
            break;
        }

        // This per-axis step divides out the pixel-times-extent products, so only m over the pixel
        // count remains.
        bbxTrans.scale(factorHR, factorWR);

        bbxTrans.translate(-actualBBox.getX(), -actualBBox.getY());

        // A new rectangle replaces the field; anyone holding the old one from getActualBBox()
        // keeps the old extent.
        this.actualBBox = bbxTrans.createTransformedShape(actualBBox).getBounds2D();
    }

    /**
     * Get the rectangle of this BBox.
     *
     * @return The rectangle of this BBox.
     */
    public Rectangle2D getActualBBox() {
        // The live rectangle is returned, not a copy; changing it changes this box.
        return actualBBox;
    }

    /**
     * Get the Bbox String, representing with the format "minx,miny,maxx,maxy" .
     *
     * @return The Bbox String, representing with the format "minx,miny,maxx,maxy" .
     */
    public String getBBoxString() {
        // String.valueOf first makes every + a string concatenation; without it the double and the
        // ',' char would be added as numbers.
        return String.valueOf(actualBBox.getMinX()) + ',' + actualBBox.getMinY() + ',' + actualBBox.getMaxX() + ','
                + actualBBox.getMaxY();
    }

    /**
     * Get the lower left point od this BBox.
     *
     * @return The lower left point od this BBox.
     */
    public Point2D getLowerLeft() {
        return new Point2D.Double(actualBBox.getMinX(), actualBBox.getMinY());
    }

    /**
     * <code>getMaxScale</code> returns the maximum possible scale value as a
     * expression (x width, y width).
     *
     * @param widthInPx
     *            the map width in pixel
     * @param heightInPx
     *            the map height in pixel
     * @return a <code>double</code> value: map units to pixel ratio.
     */
    public double getMaxScale(int widthInPx, int heightInPx) {
        return Math.max(getXScale(widthInPx), getYScale(heightInPx));
    }

    /**
     * <code>getMinScale</code> returns the minimum possible scale value as a
     * expression (x width, y width).
     *
     * @param widthInPx
     *            the map width in pixel
     * @param heightInPx
     *            the map height in pixel
     * @return a <code>double</code> value: map units to pixel ratio.
     */
    public double getMinScale(int widthInPx, int heightInPx) {
        return Math.min(getXScale(widthInPx), getYScale(heightInPx));
    }

    /**
     * Gets the resoultion on the x axis.
     *
     * @return Returns the resolution on the x axis as double.
     */
    public double getResX() {
        return this.resX;
    }

    /**
     * Gets the resoultion on the y axis.
     *
     * @return Returns the resolution on the y axis as double.
     */
    public double getResY() {
        return this.resY;
    }

    /**
     * Get the SRS String.
     *
     * @return The SRS string.
     */
    public String getSRS() {
        return this.srs;
    }

    /**
     * Get the upper right point od this BBox.
     *
     * @return The upper right point od this BBox.
     */
    public Point2D getUpperRight() {
        return new Point2D.Double(actualBBox.getMaxX(),
                actualBBox.getMaxY());
    }

    /**
     * <code>getXScale</code> returns the scale value for the
     * x-coordinates a expression in real world units per pixel.
     *
     * @param widthInPx
     *            the map width in pixel
     * @return a <code>double</code> value: map units to pixel ratio.
     */
    public double getXScale(double widthInPx) {
        // Real-world units per pixel: width 8 over 800 px is 0.01; zero pixels gives Infinity.
        return actualBBox.getWidth() / widthInPx;
    }

    /**
     * <code>getYScale</code> returns the scale value for the
     * y-coordinates a expression in real world units per pixel.
     *
     * @param heightInPx
     *            the map height in pixel
     * @return a <code>double</code> value: map units to pixel ratio.
     */
    public double getYScale(double heightInPx) {
        return actualBBox.getHeight() / heightInPx;
    }

    /**
     * Move such that the coordinate system appears moved in the specified direction.
     *
     * @param xDir
     *            might be -1, 0, 1 for indication the direction
     * @param yDir
     *            same as before
     * @param xFactor
     *            quotient of this length to pan divided by window width
     * @param yFactor
     *            quotient of this length to pan divided by window height
     */
    public void pan(int xDir, int yDir, double xFactor, double yFactor) {
        AffineTransform bbxTransform = new AffineTransform();

        // The shift is a fraction of the current extent: width 8, xFactor 0.25 and xDir -1 move
        // the box 2 units toward smaller x. A positive yDir moves it toward larger y.
        double xTrans = actualBBox.getWidth() * xFactor * xDir;
        double yTrans = actualBBox.getHeight() * yFactor * yDir;

        bbxTransform.translate(xTrans, yTrans);

        this.actualBBox = bbxTransform.createTransformedShape(this.actualBBox)
                .getBounds2D();

    }

    /**
     * <code>pan</code> performs a realworld coordinate system translation in a
     * certain direction defined by card directions.
     *
     * @param direction
     *            needs to be in {"north", "northwest", "west", "southwest",
     *            "south", "southeast", "east", "northeast"}
     * @param factor
     *            quotient of this length to pan divided by window height
     */
    public void pan(String direction, double factor) {
        int xDirection = 0;
        int yDirection = 0;

        // Matching is exact and case-sensitive; any other string leaves both directions 0 so the
        // box does not move, and null throws NullPointerException.
        if (direction.equals("north")) {
            yDirection = 1;
        } else if (direction.equals("northeast")) {
            xDirection = 1;
            yDirection = 1;
        } else if (direction.equals("northwest")) {
            xDirection = -1;
            yDirection = 1;
        } else if (direction.equals("south")) {
            yDirection = -1;
        } else if (direction.equals("southeast")) {
            xDirection = 1;
            yDirection = -1;
        } else if (direction.equals("southwest")) {
            xDirection = -1;
            yDirection = -1;
        } else if (direction.equals("west")) {
            xDirection = -1;
        } else if (direction.equals("east")) {
            xDirection = 1;
        }

        // One factor serves both axes but is applied to each axis's own extent.
        pan(xDirection, yDirection, factor, factor);
    }

    /**
     * <code>screen2Realworld</code> performs a transformation of screen
     * coordinates (origin top left) into real world coordinates. It is very life
     * saving to know the difference between this two coordinate systems :D
     *
     * @param point
     *            <code>Point</code> in screen coordinate system
     * @return a <code>Double Point</code> in real world system
     */
    public Point2D screen2Realworld(int widthInPx, int heightInPx, Point point) {

        // y value has to be inverted
        point.y = heightInPx - point.y;

        // The y flip above writes into the caller's Point, so that Point is changed after the
        // call.
        Point2D.Double realWorld = new Point2D.Double();

        /* build screen to realworld transformation */
        AffineTransform screenTransform = new AffineTransform();

        // The forward map from real world to screen is px = factor*(X - x); the inverse used below
        // gives X = x + px/factor. A box at x=2 of width 8 on 800 px maps pixel 400 to 6.
        double factorWidth = widthInPx / actualBBox.getWidth();
        double factorHeight = heightInPx / actualBBox.getHeight();

        screenTransform.scale(factorWidth, factorHeight);

        screenTransform.translate(-actualBBox.getX(), -actualBBox.getY());

        try {
            // With a zero pixel count the transform cannot be inverted; the exception is printed
            // and (0,0) is returned.
            screenTransform.createInverse().transform(point, realWorld);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realWorld;
    }

    /**
     * Sets the BBox by specifying the upper right and lower left point.
     *
     * @param lowerLeft
     *            The lower left point.
     * @param upperRight
     *            The upper right point.
     */
    public void setBBox(Point2D lowerLeft, Point2D upperRight) {
        buildRectangle(lowerLeft, upperRight);
    }

    /**
     * Set the resoultion on the x axis.
     *
     * @param xres
     *            The resolution to set on the x axis.
     */
    public void setResX(double xres) {
        this.resX = xres;
    }

    /**
     * Set the resoultion on the y axis.
     *
     * @param yres
     *            The resolution to set on the y axis.
     */
    public void setResY(double yres) {
        this.resY = yres;
    }

    /**
     * Set the SRS String.
     *
     * @param srs
     *            The SRS String
     */
    public void setSRS(String srs) {
        this.srs = srs;
    }

    /**
     * Gets the String representation of this Object.
     *
     * @return The String representation of this Object.
     */
    @Override
    public String toString() {
        return getBBoxString();
    }

    /**
     * Unite this BBox with the specified WmcBoundingBox. These will be stored in this.
     *
     * @param refBBox
     *            The BBox to unite.
     */
    public void union(WmcBoundingBox refBBox) {
        // The result is written into this box's existing rectangle; refBBox, srs and resolutions
        // are left as they are.
        Rectangle2D.union(this.actualBBox, refBBox.getActualBBox(),
                this.actualBBox);
    }

    /**
     * Scales by 1/zoomFactor about the current center and moves that center to centerPos, or keeps
     * it when null. A 0..8 x 0..4 box with factor 2 becomes 2..6 x 1..3; with centerPos (10,10) it
     * becomes 8..12 x 9..11. A zero factor makes the scale infinite.
     */
    public void zoom(Point2D centerPos, double zoomFactor) {

        AffineTransform bbxTransform = new AffineTransform();
        double centerX = actualBBox.getCenterX();
        double centerY = actualBBox.getCenterY();
        double factor = 1 / zoomFactor;

        if (centerPos == null) {
            centerPos = new Point2D.Double(centerX, centerY);
        }

        double xTrans = centerPos.getX();
        double yTrans = centerPos.getY();

        bbxTransform.translate(xTrans, yTrans);

        bbxTransform.scale(factor, factor);

        bbxTransform.translate(-centerX, -centerY);

        this.actualBBox = bbxTransform.createTransformedShape(this.actualBBox)
                .getBounds2D();
    }

    /**
     * Method zoom
     *
     * zooms with separate factors per axis; the box is moved to centerPos, or
     * stays at its center if centerPos is null
     *
     * @param centerPos
     * @param zoomFactorX
     * @param zoomFactorY
     */
    public void zoom(Point2D centerPos, double zoomFactorX, double zoomFactorY) {

        // Same as zoom(Point2D, double) with separate factors: zoomFactorX 2 and zoomFactorY 1
        // halve only the width.
        AffineTransform bbxTransform = new AffineTransform();
        double centerX = actualBBox.getCenterX();
        double centerY = actualBBox.getCenterY();
        double factorX = 1 / zoomFactorX;
        double factorY = 1 / zoomFactorY;

        if (centerPos == null) {
            centerPos = new Point2D.Double(centerX, centerY);
        }

        double xTrans = centerPos.getX();
        double yTrans = centerPos.getY();

        bbxTransform.translate(xTrans, yTrans);

        bbxTransform.scale(factorX, factorY);

        bbxTransform.translate(-centerX, -centerY);

        this.actualBBox = bbxTransform.createTransformedShape(this.actualBBox)
                .getBounds2D();
    }
}
