/*
 * Plain holder for the General section: a WindowType for the window size, a BoundingBox for the
 * extent, and a title. Each field stays null until its setter is called.
 */
package org.n52.wmsclientcore.context;

/**
 * The General section of a view context: window size, extent and title.
 */
public class General {

    /**
     * WindowType is defined elsewhere; this class only stores the reference.
     */
    private WindowType _window;

    private BoundingBox _boundingBox;

    private String _title;

    public BoundingBox getBoundingBox() {
        return this._boundingBox;
    }

    public String getTitle() {
        return this._title;
    }

    public WindowType getWindow() {
        return this._window;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this._boundingBox = boundingBox;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public void setWindow(WindowType window) {
        this._window = window;
    }
}
