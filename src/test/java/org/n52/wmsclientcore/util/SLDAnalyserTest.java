/*
 * Checks SLDAnalyser's queries on the sample SLD read from a file URI: names and titles, user and
 * named layers, styles and their titles, the colour map's colours, values and labels, and that
 * main prints the title fetched from its fixed address.
 */
package org.n52.wmsclientcore.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.n52.wmsclientcore.LocalWms;

public class SLDAnalyserTest {

    private static final double EPS = 1e-9;

    @Test
    public void answersEachQueryFromTheSampleSld() {
        SLDAnalyser sld = new SLDAnalyser(new File("stubs/wms/CPS_SLD.xml").toURI().toString());

        assertEquals("Elevation colours", sld.getSLDTitle());
        assertEquals("cps", sld.getSLDName());
        assertTrue(sld.containsUserLayer());
        assertFalse(sld.containsNamedLayers());
        assertArrayEquals(new String[] {"elevation"}, sld.getUserLayers());
        assertArrayEquals(new String[] {"classes", "grey"}, sld.getStylesOfUserLayer("elevation"));
        // Unknown user layers and styles give null, not an empty result.
        assertNull(sld.getStylesOfUserLayer("roads"));
        assertEquals("Elevation classes", sld.getTitleOfStyle("elevation", "classes"));
        assertEquals("Grey ramp", sld.getTitleOfStyle("elevation", "grey"));
        assertNull(sld.getTitleOfStyle("elevation", "blue"));

        // the colour map of the first style, in document order
        assertEquals(List.of("#0000FF", "#00FFFF", "#00FF00", "#FFFF00", "#FF0000", "#FFFFFF"),
            sld.getAllColors());
        // entry 0, then every (6 - 2) / 2 = 2nd from entry 1, then entry 2 - 1 once more
        assertEquals(List.of("%230000FF", "%2300FFFF", "%23FFFF00", "%23FFFFFF", "%2300FFFF"), sld.getColors(2));
        // The first and last entries hold -200 and 1800, but the maximum is 2500, so the last and
        // the maximum differ and the entries are not in ascending order.
        assertEquals(-200, sld.getFirstValueOfColorMap(), EPS);
        assertEquals(1800, sld.getLastValueOfColorMap(), EPS);
        assertEquals(-200, sld.getMinOfColorMap(), EPS);
        // The labels are those of the entries holding the minimum and the maximum.
        assertEquals("deep sea", sld.getMinLabelOfColormap());
        assertEquals(2500, sld.getMaxOfColorMap(), EPS);
        assertEquals("mountains", sld.getMaxLabelOfColormap());
    }

    @Test
    public void mainPrintsTheTitleOfTheSldAtItsFixedAddress() throws Exception {
        // sld-host.example resolves to 127.0.0.1 through src/test/resources/hosts (surefire's argLine)
        LocalWms.start();
        // System.out is swapped for a UTF-8 buffer and put back in finally, even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // main takes no arguments here, and its output is compared after trimming the line
            // ending.
            SLDAnalyser.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Elevation colours", printed.toString("UTF-8").trim());
    }
}
