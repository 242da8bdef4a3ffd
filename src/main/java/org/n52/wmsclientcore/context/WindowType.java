package org.n52.wmsclientcore.context;

/**
 * Size of the map window in pixels. Bound through WindowTypeDescriptor, which reads both values
 * through hasWidth/hasHeight, so an unset size is left out and fails validation.
 */
public class WindowType {

    private int _width;

    private boolean _has_width;

    private int _height;

    private boolean _has_height;

    public int getHeight() {
        return this._height;
    }

    public int getWidth() {
        return this._width;
    }

    public boolean hasHeight() {
        return this._has_height;
    }

    public boolean hasWidth() {
        return this._has_width;
    }

    public void setHeight(int height) {
        this._height = height;
        this._has_height = true;
    }

    public void setWidth(int width) {
        this._width = width;
        this._has_width = true;
    }
}
