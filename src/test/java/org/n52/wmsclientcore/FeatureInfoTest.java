/*
 * Tests GetFeatureInfo through a controller made by GetMapTest.controller for the whole world at
 * 500 by 250 pixels, with layers shown on the local WMS and on a second server. One test asks
 * every visible, queryable layer at one pixel. The other asks a single layer at chosen pixels,
 * including one that gives no result.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.context.Layer;

public class FeatureInfoTest {

    private static final String NONE = "Search returned no results.";

    @BeforeClass
    public static void startWms() throws Exception {
        LocalWms.start();
    }

    @Test
    public void asksEachServerRunOfVisibleQueryableLayersTopFirst() throws Exception {
        ClientModelController c = GetMapTest.controller(-180, -90, 180, 90, 500, 250);
        GetMapTest.show(c, LocalWms.URL, "countries");
        GetMapTest.show(c, GetMapTest.OTHER, "cities");
        // Inserted but not shown, so rivers stays hidden and is never asked.
        c.insertLayerInModel(GetMapTest.OTHER, "rivers");

        // the pixel of Westville, inside Westland
        List<String> info = c.getFeatureInfo(194, 125, "text/plain");
        // One answer per server, cities first, although countries was shown first. The cities
        // answer does not name Westland, so each server is asked only about its own layers. A
        // controller with nothing shown gives an empty list.
        assertEquals(2, info.size());
        assertTrue(info.get(0).contains("name = 'Westville'"));
        assertFalse(info.get(0).contains("Westland"));
        assertTrue(info.get(1).contains("name = 'Westland'"));
        // the pixel where the hidden river crosses Westland
        assertFalse(c.getFeatureInfo(194, 145, "text/plain").toString().contains("Long River"));
        // with no visible, queryable layer nothing is asked
        assertTrue(GetMapTest.controller(-180, -90, 180, 90, 500, 250).getFeatureInfo(194, 125, "text/plain").isEmpty());
    }

    @Test
    public void asksOneLayerAtAPixel() throws Exception {
        ClientModelController c = GetMapTest.controller(-180, -90, 180, 90, 500, 250);
        Layer countries = GetMapTest.show(c, LocalWms.URL, "countries");

        assertTrue(c.getFeatureInfo(countries, "text/plain", 208, 111).contains("name = 'Westland'"));
        // A pixel with no feature still returns the server's text, here the no-results message and
        // no feature names.
        String none = c.getFeatureInfo(countries, "text/plain", 250, 50);
        assertTrue(none.contains(NONE));
        assertFalse(none.contains("name ="));
    }
}
