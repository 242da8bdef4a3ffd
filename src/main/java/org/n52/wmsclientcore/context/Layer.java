/*
 * Plain holder for one layer of a view context. It ties the layer name to the Server it is
 * requested from and carries the display flags and the optional format, style and dimension lists.
 * Nothing is checked or copied; every setter stores the given reference.
 */
package org.n52.wmsclientcore.context;

/**
 * One layer of a view context: which server and layer name to ask for, whether it is shown and
 * can be queried, and its formats, styles and dimensions.
 */
public class Layer {

    /**
     * Unlike the flags in Dimension and Format, queryable and hidden have no has-flag, so a layer
     * whose flags were never set reads as false, visible and not queryable.
     */
    private boolean _queryable;

    private boolean _hidden;

    /**
     * null until setServer is called.
     */
    private Server _server;

    private String _name;

    private String _title;

    /**
     * All three lists start null, so callers test for null before reading them; an empty list and
     * no list at all are different states.
     */
    private DimensionList _dimensionList;

    private FormatList _formatList;

    private StyleList _styleList;

    public DimensionList getDimensionList() {
        return this._dimensionList;
    }

    public FormatList getFormatList() {
        return this._formatList;
    }

    public boolean getHidden() {
        return this._hidden;
    }

    public String getName() {
        return this._name;
    }

    public boolean getQueryable() {
        return this._queryable;
    }

    public Server getServer() {
        return this._server;
    }

    public StyleList getStyleList() {
        return this._styleList;
    }

    public String getTitle() {
        return this._title;
    }

    public void setDimensionList(DimensionList dimensionList) {
        this._dimensionList = dimensionList;
    }

    public void setFormatList(FormatList formatList) {
        this._formatList = formatList;
    }

    public void setHidden(boolean hidden) {
        this._hidden = hidden;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setQueryable(boolean queryable) {
        this._queryable = queryable;
    }

    public void setServer(Server server) {
        this._server = server;
    }

    public void setStyleList(StyleList styleList) {
        // The caller's list object is stored, so later changes made through that reference show up
        // here.
        this._styleList = styleList;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
