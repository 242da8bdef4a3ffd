/*
 * Runs LibraryExample's main against the local WMS, started once for the class, with standard
 * output captured, then checks the PNG's size, the pixel colours at known places and the printed
 * feature info.
 */
package org.n52.wmsclientcore.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.n52.wmsclientcore.LocalWms;

public class LibraryExampleTest {

    @BeforeClass
    public static void startWms() throws Exception {
        LocalWms.start();
    }

    @Test
    public void writesTheZoomedMapOfBothLayersAndPrintsTheFeatureInfo() throws Exception {
        File png = File.createTempFile("map", ".png");
        png.deleteOnExit();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured in UTF-8, and System.out is put back in finally even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            LibraryExample.main(new String[] {png.getPath()});
        } finally {
            System.setOut(out);
        }

        BufferedImage map = ImageIO.read(png);
        assertEquals(500, map.getWidth());
        assertEquals(250, map.getHeight());
        // box -90..90 x -45..45, 0.36 degrees a pixel; the whole world would leave 111,97 empty
        assertEquals("Westland at -50,10", 0xFFFF0000, map.getRGB(111, 97));
        // At 0.36 degrees a pixel from -90 and 45, pixel 400,150 is 54,-9; red is the countries
        // layer, and blue the cities drawn above it.
        assertEquals("Eastland at 54,-9", 0xFFFF0000, map.getRGB(400, 150));
        assertEquals("Westville at -40,0 on top", 0xFF0000FF, map.getRGB(139, 125));
        assertEquals("Eastville at 40,0 on top", 0xFF0000FF, map.getRGB(361, 125));

        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("cities: Eastville"));
        assertTrue(text, text.contains("countries: Eastland"));
    }
}
