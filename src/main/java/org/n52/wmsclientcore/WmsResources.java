/*
 * Holds the client's global settings in one static Properties object, which is loaded on first
 * lookup through PropertiesLoader together with the log4j setup, and which can be changed in
 * memory and written back with saveProperties. Loading and saving also rebuild ObjectCache from
 * the cache size and caching keys. getInitialContext reads the starting ViewContext from a file
 * path, falling back to the classpath resource of the same name.
 */
package org.n52.wmsclientcore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Properties;

import org.apache.commons.collections.map.LRUMap;
import org.apache.log4j.PropertyConfigurator;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.n52.wmsclientcore.context.ViewContext;
import org.n52.wmsclientcore.util.SniffedXMLInputStream;

/**
 * this class holds global objects and brings them to the program
 *
 */
public class WmsResources {

    // some class constants
    private static String wmsClientRessources = "/resources/wmsclientcore.properties";

    /**
     * Public and mutable, so callers can point getInitialContext at another path before calling
     * it; the value is tried first as a file path and then as a classpath resource.
     */
    public static String wmsContextRessource = "/org/n52/wmsclientcore/defaultContext.xml";

    private static String log4JPropertiesRessource = "/resources/log4j.properties";

    /* some internal objects */
    private static Properties wmsClientProperties = null;

    /**
     * if there was a change between the caching state you can adjust some
     * parameters for caching
     */
    private static void checkSystemIntegrity() {
        ObjectCache.setCachingState(Boolean
                .valueOf(getPropertyValue("capabilitiesCaching")));
        ObjectCache.setCachingState(Boolean
                .valueOf(getPropertyValue("imageCaching")));

        // you want to have a new cache?
        ObjectCache.instance = new LRUMap(Integer.parseInt(
                getPropertyValue("capabilitiesCacheSize")));
        ObjectCache.instance = new LRUMap(Integer.parseInt(
                getPropertyValue("imageCacheSize")));
    }

    /**
     * Method getInitialContext
     * <p>
     * Gets the initial context from file defined in wmsContextRessource,
     * falling back to the classpath resource of that name.
     *
     * @return ViewContext
     * @throws WmsException
     */
    public static ViewContext getInitialContext() throws WmsException {
        File wmsContext = null;
        try {
            wmsContext = new File(wmsContextRessource);
            InputStream wmsContextStream = null;
            // When no file exists at that path, the same string is resolved on the classpath
            // instead.
            if (!wmsContext.exists()) {
                wmsContextStream = WmsResources.class.
                        getResourceAsStream(wmsContextRessource);
            } else {
                wmsContextStream = new FileInputStream(wmsContext);
            }
            // The stream's reported XML encoding is used to build the reader, so the document is
            // decoded as it declares; try-with-resources closes the stream after unmarshalling.
            try (SniffedXMLInputStream stream = new SniffedXMLInputStream(wmsContextStream)) {
                return (ViewContext) ViewContext.unmarshal(new InputStreamReader(stream, stream.getXmlEncoding()));
            }
        } catch (MarshalException e) {
        	// Every checked failure (unmarshal, validation, missing file, unknown encoding or
        	// other I/O) is rethrown wrapped in WmsException, so callers handle a single type.
        	throw new WmsException(e);
        } catch (ValidationException e) {
        	throw new WmsException(e);
        } catch (FileNotFoundException e) {
            throw new WmsException(e);
        }
        catch (UnsupportedEncodingException e) {
            throw new WmsException(e);
        }
        catch (IOException e) {
            throw new WmsException(e);
        }
    }

    public static String getPropertyValue(String key) {
        // Properties are loaded lazily on the first lookup.
        if (wmsClientProperties == null) {
            initProperties();
        }
        String value = wmsClientProperties.getProperty(key);
        // An empty value is treated like a missing key, so callers get null, and
        // Boolean.valueOf(null) then yields false.
        if ((value == null)||("".equals(value))) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * Method getWmsClientProperties
     *
     * @return Properties
     */
    public static Properties getWmsClientProperties() {

        // Does not trigger loading, so this returns null until initProperties or getPropertyValue
        // has run.
        return wmsClientProperties;
    }

    public static void initLogger() {
        Properties props = null;
        try {
            props = new PropertiesLoader()
                    .getPropertiesByRelativeWorkPath(
                            log4JPropertiesRessource);
            PropertyConfigurator.configure(props);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method initProperties
     */
    public static void initProperties() {

        PropertiesLoader propertiesLoader = new PropertiesLoader();
        // The logger is configured before the client properties are read.
        initLogger();
        try {
            // The assignment must come before the getPropertyValue calls below, which would
            // otherwise call initProperties again; if capabilitiesCacheSize is missing,
            // parseInt(null) throws and the catch below only prints it.
            wmsClientProperties = propertiesLoader
                    .getPropertiesByRelativeWorkPath(wmsClientRessources);

            // you want to have a new cache?
            ObjectCache.instance = new LRUMap(Integer.parseInt(
                    getPropertyValue("capabilitiesCacheSize")));

            ObjectCache.setCachingState(Boolean
                    .valueOf(getPropertyValue("imageCaching")));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveProperties() {
        try {
            URL url2Properties = WmsResources.class
                    .getResource(wmsClientRessources);
            // The target file is wherever the classpath resource URL points, so saving works only
            // when that resource is a plain file.
            try (FileOutputStream out = new FileOutputStream(new File(url2Properties
                    .getFile()))) {
                wmsClientProperties.store(out, "");
            }
            // Runs after storing so that the cache picks up the changed settings.
            checkSystemIntegrity();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not load properties first, and the change stays in memory until saveProperties is
     * called.
     */
    public static void setPropertyValue(String key, String value) {
        wmsClientProperties.setProperty(key, value);
    }

}
