/*
 * Checks WmcBoundingBox geometry on EPSG:4326 boxes: fitting to a screen's aspect ratio by each
 * strategy, zooming, panning, turning pixels into map coordinates, union and the scale hint. Each
 * case runs one operation on a fresh box and compares its corners within EPS.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class WmcBoundingBoxTest {

    private static final double EPS = 1e-9;

    private static WmcBoundingBox box(double minx, double miny, double maxx, double maxy) {
        return new WmcBoundingBox("EPSG:4326", new Point2D.Double(minx, miny), new Point2D.Double(maxx, maxy));
    }

    private static void assertBox(double minx, double miny, double maxx, double maxy, WmcBoundingBox box) {
        Rectangle2D r = box.getActualBBox();
        assertEquals(minx, r.getMinX(), EPS);
        assertEquals(miny, r.getMinY(), EPS);
        assertEquals(maxx, r.getMaxX(), EPS);
        assertEquals(maxy, r.getMaxY(), EPS);
    }

    @Test
    public void fitsToTheScreenByEachStrategyKeepingTheLowerLeftCorner() {
        // The screen's ratio 800 / 400 = 2 is below the box's 10 / 4 = 2.5, so the minimum fit
        // keeps height 4 and cuts the width to 8, while the maximum fit keeps width 10 and raises
        // the height to 5.
        WmcBoundingBox min = box(0, 0, 10, 4);
        min.fitBBox2Screen(800, 400, WmcBoundingBox.FIT_MINIMUM);
        assertBox(0, 0, 8, 4, min);

        WmcBoundingBox max = box(0, 0, 10, 4);
        max.fitBBox2Screen(800, 400, WmcBoundingBox.FIT_MAXIMUM);
        assertBox(0, 0, 10, 5, max);

        WmcBoundingBox wide = box(1, 2, 11, 6);
        wide.fitBBox2Screen(800, 400, WmcBoundingBox.FIT_INTERMEDIATE);
        assertBox(1, 2, 11, 7, wide);

        // a screen taller than wide fits by width
        WmcBoundingBox tall = box(0, 0, 10, 4);
        // With ratio 400 / 800 = 0.5 the height 4 stays and the width becomes 4 * 0.5 = 2.
        tall.fitBBox2Screen(400, 800, WmcBoundingBox.FIT_INTERMEDIATE);
        assertBox(0, 0, 2, 4, tall);

        // an unknown strategy falls back to the minimum fit
        WmcBoundingBox unknown = box(0, 0, 10, 4);
        unknown.fitBBox2Screen(800, 400, 7);
        assertBox(0, 0, 8, 4, unknown);
    }

    @Test
    public void zoomsAboutTheCenterOrMovesToANewOne() {
        WmcBoundingBox inPlace = box(0, 0, 8, 4);
        // Zooming by 2 halves each side about the centre (4, 2), giving 4 x 2 as 2..6 by 1..3; a
        // given point becomes the new centre instead.
        inPlace.zoom(null, 2);
        assertBox(2, 1, 6, 3, inPlace);

        WmcBoundingBox moved = box(0, 0, 8, 4);
        moved.zoom(new Point2D.Double(10, 10), 2);
        assertBox(8, 9, 12, 11, moved);

        WmcBoundingBox perAxis = box(0, 0, 8, 4);
        perAxis.zoom(null, 2, 1);
        assertBox(2, 0, 6, 4, perAxis);
    }

    @Test
    public void pansByCardDirectionsAndIgnoresUnknownOnes() {
        WmcBoundingBox box = box(0, 0, 8, 4);
        // The pan fraction is of the box's own size: a quarter of width 8 moves it 2 west, then
        // half of 8 and of 4 moves it 4 east and 2 north.
        box.pan("west", 0.25);
        assertBox(-2, 0, 6, 4, box);
        box.pan("northeast", 0.5);
        assertBox(2, 2, 10, 6, box);
        box.pan("up", 0.5);
        assertBox(2, 2, 10, 6, box);
    }

    @Test
    public void turnsScreenPixelsIntoRealWorldCoordinates() {
        WmcBoundingBox box = box(2, 0, 10, 4);
        Point2D p = box.screen2Realworld(800, 400, new Point(400, 100));
        assertEquals(6, p.getX(), EPS);
        // the screen's origin is top left, so 100 px from the top is 3 units up
        assertEquals(3, p.getY(), EPS);
    }

    @Test
    public void unitesBoxesAndGivesTheScaleHint() {
        WmcBoundingBox box = box(0, 0, 4, 4);
        box.union(box(2, -2, 8, 1));
        assertBox(0, -2, 8, 4, box);
        assertEquals("0.0,-2.0,8.0,4.0", box.toString());

        // The 8 x 4 box on 800 x 400 gives 0.01 units a pixel each way, and the hint is the
        // diagonal of one pixel, sqrt(0.01² + 0.01²).
        assertEquals(Math.sqrt(2) * 0.01, box(0, 0, 8, 4).currentScaleHint(800, 400), EPS);
    }
}
