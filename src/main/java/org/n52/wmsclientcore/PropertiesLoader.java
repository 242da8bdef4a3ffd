package org.n52.wmsclientcore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads properties files from the class path, the same files WmsResources.saveProperties writes
 * back to.
 */
public class PropertiesLoader {

    /**
     * The path is a class-path resource name; one without a leading slash is taken from the
     * class-path root as well. A missing resource throws FileNotFoundException.
     */
    public Properties getPropertiesByRelativeWorkPath(String path) throws IOException {
        String resource = path.startsWith("/") ? path : "/" + path;
        InputStream in = PropertiesLoader.class.getResourceAsStream(resource);
        if (in == null) {
            throw new FileNotFoundException("resource not found on the class path: " + resource);
        }
        Properties properties = new Properties();
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }
}
