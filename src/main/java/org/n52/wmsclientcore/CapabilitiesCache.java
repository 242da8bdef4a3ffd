package org.n52.wmsclientcore;

import org.n52.wmsclientcore.capabilities.model.WMS_Capabilities;

/**
 * Keeps parsed capabilities in the shared ObjectCache, keyed by the online resource of the
 * service.
 */
public abstract class CapabilitiesCache extends ObjectCache {

	@SuppressWarnings("unchecked")
	public static void set(String url, WMS_Capabilities capabilities) {
		getInstance().put(url, capabilities);
	}
}
