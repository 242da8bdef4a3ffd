/*
 * The server a layer is fetched from: its service name, protocol version, title and link. Each is
 * a plain field with a getter and setter, and each is null until set.
 */
package org.n52.wmsclientcore.context;

/**
 * The service a layer is fetched from, with the protocol version to speak to it.
 */
public class Server {

    private String _service;

    /**
     * Kept as text, not parsed; for a layer inserted from the local server the tests expect
     * "1.1.1".
     */
    private String _version;

    private String _title;

    private OnlineResource _onlineResource;

    public OnlineResource getOnlineResource() {
        return this._onlineResource;
    }

    public String getService() {
        return this._service;
    }

    public String getTitle() {
        return this._title;
    }

    public String getVersion() {
        return this._version;
    }

    public void setOnlineResource(OnlineResource onlineResource) {
        this._onlineResource = onlineResource;
    }

    public void setService(String service) {
        this._service = service;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public void setVersion(String version) {
        this._version = version;
    }
}
