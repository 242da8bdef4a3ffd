package org.n52.wmsclientcore.context;

/**
 * Where the SLD of a style is found. Its OnlineResource stands directly inside the SLD element.
 */
public class SLDTypeChoice {

    private OnlineResource _onlineResource;

    public OnlineResource getOnlineResource() {
        return this._onlineResource;
    }

    public void setOnlineResource(OnlineResource onlineResource) {
        this._onlineResource = onlineResource;
    }
}
