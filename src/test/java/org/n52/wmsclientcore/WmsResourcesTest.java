/*
 * Checks WmsResources against the settings file on the test classpath: reading, blanking and
 * saving values, how saving and reloading set ObjectCache's caching state and size, loading
 * without the logging settings file, and console logger setup. Each test rewrites or renames
 * shared resources and puts back what it touched in finally.
 */
package org.n52.wmsclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.collections.map.LRUMap;
import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

public class WmsResourcesTest {

    /** Saving sets the cache from the image settings, loading sizes it by the capabilities cache size. */
    @Test
    public void readsAndSavesSettingsAndTakesTheCachingStateAndSizeFromThem() throws Exception {
        assertEquals("image/png", WmsResources.getPropertyValue("imageFormat"));
        File file = new File(WmsResources.class.getResource("/resources/wmsclientcore.properties").toURI());
        // The file's bytes and the cache instance and state are kept first, since saving
        // overwrites the file and reloading changes the cache.
        byte[] saved = Files.readAllBytes(file.toPath());
        LRUMap cache = ObjectCache.instance;
        boolean caching = ObjectCache.cachingEnabled();
        try {
            WmsResources.setPropertyValue("imageFormat", "");
            assertNull(WmsResources.getPropertyValue("imageFormat"));

            WmsResources.setPropertyValue("capabilitiesCaching", "true");
            WmsResources.setPropertyValue("imageCaching", "false");
            WmsResources.setPropertyValue("capabilitiesCacheSize", "3");
            WmsResources.setPropertyValue("imageCacheSize", "7");
            WmsResources.saveProperties();
            // Properties files are written in ISO-8859-1; the leading newline makes each key match
            // at a line start rather than as the tail of another key.
            String written = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
            assertTrue(written.contains("\nimageCacheSize=7") && written.contains("\nimageCaching=false"));
            // On save the caching state and size follow the image settings: imageCaching false
            // turns caching off, and the size becomes imageCacheSize 7, not 3.
            assertFalse(ObjectCache.cachingEnabled());
            assertEquals(7, ObjectCache.instance.maxSize());

            WmsResources.setPropertyValue("capabilitiesCaching", "false");
            WmsResources.setPropertyValue("imageCaching", "true");
            WmsResources.saveProperties();
            assertTrue(ObjectCache.cachingEnabled());

            WmsResources.initProperties();
            // Reloading takes the size from capabilitiesCacheSize instead, so 3.
            assertEquals(3, ObjectCache.instance.maxSize());
            assertTrue(ObjectCache.cachingEnabled());
        } finally {
            // The original bytes go back before reloading so the in-memory settings match the file
            // again; the cache instance and state are restored last because reloading changes
            // them.
            Files.write(file.toPath(), saved);
            WmsResources.initProperties();
            ObjectCache.instance = cache;
            ObjectCache.setCachingState(caching);
        }
    }

    @Test
    public void settingsLoadWithoutTheLoggingSettingsFile() throws Exception {
        File file = new File(WmsResources.class.getResource("/resources/log4j.properties").toURI());
        File moved = new File(file.getPath() + ".moved");
        // Asserting the renames makes a failed move back fail the test.
        assertTrue(file.renameTo(moved));
        try {
            WmsResources.initProperties();
            assertEquals("image/png", WmsResources.getPropertyValue("imageFormat"));
        } finally {
            assertTrue(moved.renameTo(file));
        }
    }

    @Test
    public void initLoggerGivesTheRootLoggerItsConsoleAppender() {
        Logger root = Logger.getRootLogger();
        Appender before = root.getAppender("console");
        boolean configured = root.getAllAppenders().hasMoreElements();
        Level level = root.getLevel();
        try {
            // Setting OFF first makes the INFO check show that initLogger set the level itself.
            root.setLevel(Level.OFF);
            WmsResources.initLogger();
            assertTrue(root.getAppender("console") instanceof ConsoleAppender);
            assertNotSame(before, root.getAppender("console"));
            assertEquals(Level.INFO, root.getLevel());
        } finally {
            // configuring replaces the appenders there were, so only an unconfigured logger is restored
            if (!configured) {
                root.removeAllAppenders();
            }
            root.setLevel(level);
        }
    }
}
