package org.n52.wmsclientcore;

import org.apache.commons.collections.map.LRUMap;

/**
 * This is supposed to ease the initial caching of to-use-objects.
 *
 *
 */
public abstract class ObjectCache {
	
	/**
	 * Created lazily by getInstance with 10 entries. Once it is full, the least recently used
	 * entry is dropped.
	 */
	public static LRUMap instance;
	/**
	 * This is independent of whether instance exists. It is false until setCachingState is called.
	 */
	private static boolean cachingEnabled;

	public static boolean cachingEnabled(){
		return cachingEnabled;
	}
	
	/**
	 * Invoke this instead of empty-constructor; the LRUMap singleton is
	 * created on first use with a size of 10 entries.
	 * 
	 * @return the singleton instance of the LRUMap
	 */
	public static LRUMap getInstance() {
		ObjectCache.init();
		return ObjectCache.instance;
	}

	private static void init() {
		if (ObjectCache.instance == null) {
			ObjectCache.instance = new LRUMap(10);
		}
	}

	/**
	 * Clears entries but never creates the map. Before the first getInstance this does nothing.
	 */
	public static void resetCache(){
		if(ObjectCache.instance != null){
			ObjectCache.instance.clear();
		}
	}
	
	public static void setCachingState(boolean isCachingEnabled)
	{
		cachingEnabled = isCachingEnabled;
	}
}
