package org.n52.wmsclientcore.collection;

/**
 * One entry of a view context collection: the id and title of a context and where it is found.
 */
public class ViewContextReference {

    private String _version = "1.0.0";

    private String _id;

    private String _title;

    private ContextURL _contextURL;

    public ContextURL getContextURL() {
        return this._contextURL;
    }

    public String getId() {
        return this._id;
    }

    public String getTitle() {
        return this._title;
    }

    public String getVersion() {
        return this._version;
    }

    public void setContextURL(ContextURL contextURL) {
        this._contextURL = contextURL;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public void setVersion(String version) {
        this._version = version;
    }
}
