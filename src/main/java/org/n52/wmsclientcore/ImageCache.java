package org.n52.wmsclientcore;

import javax.media.jai.PlanarImage;

/**
 * Keeps fetched map images in the shared ObjectCache, keyed by the complete request URL.
 */
public abstract class ImageCache extends ObjectCache {

	@SuppressWarnings("unchecked")
	public static void set(String url, PlanarImage image) {
		getInstance().put(url, image);
	}
}
