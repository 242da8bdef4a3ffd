/*
 * Keeps an ordered, growable list of HTTPItem entries, each pairing an optional Get with an
 * optional Post. The backing Vector is null until init creates it, so every list method here needs
 * init to have run first. Callers can read the list three ways: as a fresh array copy, as an
 * enumeration over the live Vector, or one entry at a time by index together with the count.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class HTTP extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -8254902587396585069L;

    private java.util.Vector<HTTPItem> _item;

    public HTTP(final Element e) {
        super(e);
    }

    public void addHTTPItem(final HTTPItem vItem) throws IndexOutOfBoundsException {
        _item.addElement(vItem);
    }

    /**
     * Inserts at the given index and shifts later items right; an index equal to the count appends
     * at the end.
     */
    public void addHTTPItem(final int index, final HTTPItem vHTTPItem) throws IndexOutOfBoundsException {
        _item.insertElementAt(vHTTPItem, index);
    }

    public java.util.Enumeration<HTTPItem> enumerateHTTPItem() {
        return _item.elements();
    }

    /**
     * Builds a new array in list order, so resizing it never changes the list, though its entries
     * are the same HTTPItem objects.
     */
    public HTTPItem[] getHTTPItem() {
        HTTPItem[] array = new HTTPItem[_item.size()];
        for (int index = 0; index < array.length; index++) {
            array[index] = _item.elementAt(index);
        }
        return array;
    }

    public HTTPItem getHTTPItem(final int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > _item.size()) {
            throw new IndexOutOfBoundsException();
        }
        return _item.elementAt(index);
    }

    public int getHTTPItemCount() {
        return _item.size();
    }

    /**
     * Starts each call with a new empty list, dropping any items added before; the element
     * argument is not read.
     */
    protected void init(final Element e) {
        _item = new java.util.Vector<HTTPItem>();
    }

    public void removeAllHTTPItem() {
        _item.removeAllElements();
    }

    /**
     * Reads the entry before deleting it so it can be returned; e.g. removing index 1 from [a, b,
     * c] returns b and leaves [a, c].
     */
    public HTTPItem removeHTTPItem(final int index) {
        Object obj = _item.elementAt(index);
        _item.removeElementAt(index);
        return (HTTPItem) obj;
    }

    /**
     * Clears the list, then copies the array in order; a null array throws only after the old
     * items are already gone.
     */
    public void setHTTPItem(final HTTPItem[] vHTTPItem) {
        _item.removeAllElements();
        for (int i = 0; i < vHTTPItem.length; i++) {
            _item.addElement(vHTTPItem[i]);
        }
    }

    public void setHTTPItem(final int index, final HTTPItem vHTTPItem) throws IndexOutOfBoundsException {
        if (index < 0 || index > _item.size()) {
            throw new IndexOutOfBoundsException();
        }
        _item.setElementAt(vHTTPItem, index);
    }
}
