/*
 * Plain holder for one OnlineResource, which locates a referenced context document.
 */
package org.n52.wmsclientcore.collection;

import org.n52.wmsclientcore.context.OnlineResource;

/**
 * The location of a referenced view context document.
 */
public class ContextURL {

    /**
     * null until setOnlineResource is called.
     */
    private OnlineResource _onlineResource;

    public OnlineResource getOnlineResource() {
        return this._onlineResource;
    }

    public void setOnlineResource(OnlineResource onlineResource) {
        this._onlineResource = onlineResource;
    }
}
