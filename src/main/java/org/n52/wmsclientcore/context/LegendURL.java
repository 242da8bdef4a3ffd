/*
 * Plain holder for the legend image of a style: its width and height in pixels, its format, and
 * the OnlineResource that locates it. Unlike the capabilities LegendURL, this class keeps no flags
 * recording whether the size was given.
 */
package org.n52.wmsclientcore.context;

/**
 * The legend image of a style, with its size in pixels and its format.
 */
public class LegendURL {

    /**
     * width and height are primitive ints that start at 0, so a legend whose size was never set
     * reads 0x0 and cannot be told apart from one given as 0.
     */
    private int _width;

    private int _height;

    private String _format;

    private OnlineResource _onlineResource;

    public String getFormat() {
        return this._format;
    }

    public int getHeight() {
        return this._height;
    }

    /**
     * null until setOnlineResource is called.
     */
    public OnlineResource getOnlineResource() {
        return this._onlineResource;
    }

    public int getWidth() {
        return this._width;
    }

    public void setFormat(String format) {
        this._format = format;
    }

    public void setHeight(int height) {
        this._height = height;
    }

    public void setOnlineResource(OnlineResource onlineResource) {
        this._onlineResource = onlineResource;
    }

    public void setWidth(int width) {
        this._width = width;
    }
}
