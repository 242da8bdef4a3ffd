/*
 * Describes one style by name, title and abstract, plus an ordered list of legend images and
 * optional style sheet and style links. The legend Vector is null until init creates it, so every
 * legend method needs init to have run first. Legends can be read as a fresh array, as an
 * enumeration over the live list, or by index with a count; the two single links are plain
 * nullable references.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class Style extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 1634304683824086819L;

    private String _abstract;

    /**
     * Order matters: indexes used by the get, set, insert and remove methods refer to positions in
     * this list.
     */
    private java.util.Vector<LegendURL> _legendURL;

    private String _name;

    private StyleSheetURL _styleSheetURL;

    private StyleURL _styleURL;

    private String _title;

    public Style(final Element e) {
        super(e);
    }

    /**
     * Inserts at index, moving later legends right; index equal to the count appends at the end.
     */
    public void addLegendURL(final int index, final LegendURL vLegendURL) throws IndexOutOfBoundsException {
        _legendURL.insertElementAt(vLegendURL, index);
    }

    public void addLegendURL(final LegendURL vLegendURL) throws IndexOutOfBoundsException {
        _legendURL.addElement(vLegendURL);
    }

    /**
     * Enumerates the live Vector, not a copy, so changes made to the list during a walk can show
     * up in it.
     */
    public java.util.Enumeration<LegendURL> enumerateLegendURL() {
        return _legendURL.elements();
    }

    public String getAbstract() {
        return _abstract;
    }

    /**
     * Copies into a new array in list order; e.g. two legends give a length-2 array, and changing
     * the array leaves the list alone.
     */
    public LegendURL[] getLegendURL() {
        LegendURL[] array = new LegendURL[_legendURL.size()];
        for (int index = 0; index < array.length; index++) {
            array[index] = _legendURL.elementAt(index);
        }
        return array;
    }

    public LegendURL getLegendURL(final int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > _legendURL.size()) {
            throw new IndexOutOfBoundsException();
        }
        return _legendURL.elementAt(index);
    }

    public int getLegendURLCount() {
        return _legendURL.size();
    }

    public String getName() {
        return _name;
    }

    public StyleSheetURL getStyleSheetURL() {
        return _styleSheetURL;
    }

    public StyleURL getStyleURL() {
        return _styleURL;
    }

    public String getTitle() {
        return _title;
    }

    /**
     * Replaces the legend list with a new empty one each call; the element argument is not read.
     */
    protected void init(final Element e) {
        _legendURL = new java.util.Vector<LegendURL>();
    }

    public void removeAllLegendURL() {
        _legendURL.removeAllElements();
    }

    /**
     * Reads the legend before deleting it so it can be returned; e.g. removing index 0 from [a, b]
     * returns a and leaves [b].
     */
    public LegendURL removeLegendURL(final int index) {
        Object obj = _legendURL.elementAt(index);
        _legendURL.removeElementAt(index);
        return (LegendURL) obj;
    }

    public void setAbstract(final String _abstract) {
        this._abstract = _abstract;
    }

    public void setLegendURL(final int index, final LegendURL vLegendURL) throws IndexOutOfBoundsException {
        if (index < 0 || index > _legendURL.size()) {
            throw new IndexOutOfBoundsException();
        }
        _legendURL.setElementAt(vLegendURL, index);
    }

    /**
     * Clears the list, then appends the array's legends in order; a null array throws after the
     * clear.
     */
    public void setLegendURL(final LegendURL[] vLegendURLArray) {
        _legendURL.removeAllElements();
        for (int index = 0; index < vLegendURLArray.length; index++) {
            _legendURL.addElement(vLegendURLArray[index]);
        }
    }

    public void setName(final String _name) {
        this._name = _name;
    }

    public void setStyleSheetURL(final StyleSheetURL _styleSheetURL) {
        this._styleSheetURL = _styleSheetURL;
    }

    public void setStyleURL(final StyleURL _styleURL) {
        this._styleURL = _styleURL;
    }

    public void setTitle(final String _title) {
        this._title = _title;
    }
}
