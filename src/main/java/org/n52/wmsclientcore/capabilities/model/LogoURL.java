/*
 * Describes a logo image by format, an online link and an optional width and height. Each size is
 * an int plus a boolean flag: setting raises the flag, deleting lowers only the flag, and reading
 * returns the int regardless.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class LogoURL extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 4783030679626033435L;

    private String _format;

    private int _height;

    private boolean _has_height;

    private OnlineResource _onlineResource;

    private int _width;

    private boolean _has_width;

    public LogoURL(final Element e) {
        super(e);
    }

    public void deleteHeight() {
        _has_height = false;
    }

    /**
     * Only the flag is cleared; after setWidth(40) and deleteWidth, hasWidth is false while
     * getWidth still gives 40.
     */
    public void deleteWidth() {
        _has_width = false;
    }

    public String getFormat() {
        return _format;
    }

    public int getHeight() {
        return _height;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    /**
     * Gives 0 if setWidth was never called, which cannot be told apart from a real 0 without
     * hasWidth.
     */
    public int getWidth() {
        return _width;
    }

    public boolean hasHeight() {
        return _has_height;
    }

    public boolean hasWidth() {
        return _has_width;
    }

    public void setFormat(final String _format) {
        this._format = _format;
    }

    public void setHeight(final int _height) {
        this._height = _height;
        _has_height = true;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }

    public void setWidth(final int _width) {
        this._width = _width;
        _has_width = true;
    }
}
