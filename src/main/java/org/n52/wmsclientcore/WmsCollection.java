package org.n52.wmsclientcore;

import java.util.Collection;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Keys are the URLs given to addWebMapService, values the WebMapService built from them.
 */
public class WmsCollection extends HashMap<Object, Object> {

    private static final long serialVersionUID = -153557865442686158L;

    /**
     * Logging
     */
    private static Logger logger = Logger.getLogger(WmsCollection.class
            .getName());

    public void addWebMapService(String url) throws WmsException {
        // The service is constructed before put, so a WmsException leaves the map unchanged; an
        // existing entry for the same URL is replaced.
        put(url, new WebMapService(url));
    }

    /**
     * Adds a WMS to the list of published WMS.
     *
     * @param url
     * @param version
     * @throws WmsException
     */
    public void addWebMapService(String url, String version)
            throws WmsException {
        put(url, new WebMapService(url, version));
    }

    /**
     * Deletes WMS from the hashmap.
     * @param id
     *            the id (the url) of the WMS
     */
    public void deleteWMSByID(String id) {
        if (containsKey(id)) {
            remove(id);
        }
    }

    /**
     * Searches all published WMS for the layer with the specified identifier
     * and returns the union of its BoundingBoxes.
     *
     * @param identifier
     * @return the layers BBox
     */
    @SuppressWarnings("unchecked")
    public WmcBoundingBox getFullExtend(String identifier) {

        // Stays null when no service returns a box, including when the collection is empty.
        WmcBoundingBox mergedBBox = null;

        // A value that is not a WebMapService, put through the inherited HashMap methods, throws
        // ClassCastException here.
        for (WebMapService actWMS : (Collection<WebMapService>) (Collection) this.getPublishedWMS()) {
            WmcBoundingBox lBBox = actWMS.getFullExtend(identifier);

            if (lBBox != null) {
                if (mergedBBox == null) {
                    // The first box is kept as returned, and later unions write into it.
                    mergedBBox = lBBox;
                } else {
                    mergedBBox.union(lBBox);
                }
            }
        }

        return mergedBBox;
    }

    /**
     * Gets the Map containing all published WMS.
     *
     * @return The List containing all published WMS.
     */
    public Collection<?> getPublishedWMS() {
        // values() is a live view of the map.
        return values();
    }

    /**
     * Returns the WebMapService associated with the id.
     * @param id
     *            the id of the webmap service
     * @return the webmap service associated with that id or null if there is no
     *         web map service with that id
     */
    public WebMapService getWebMapService(String id) {
        if (containsKey(id)) {
            return (WebMapService) get(id);
        } else {
            return null;
        }
    }
}
