/*
 * Keeps an ordered list of Keyword objects that can be added, inserted, replaced, removed or read
 * back. The Vector stays null until init creates it, so each list method depends on init having
 * run first. Reads come as a fresh array copy, an enumeration over the live list, or by index with
 * the count.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class KeywordList extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -7976221169553920668L;

    private java.util.Vector<Keyword> _keywordList;

    public KeywordList(final Element e) {
        super(e);
    }

    /**
     * Inserts at index and moves later keywords one place right; index equal to the count appends.
     */
    public void addKeyword(final int index, final Keyword vKeyword) throws IndexOutOfBoundsException {
        _keywordList.insertElementAt(vKeyword, index);
    }

    public void addKeyword(final Keyword vKeyword) throws IndexOutOfBoundsException {
        _keywordList.addElement(vKeyword);
    }

    public java.util.Enumeration<Keyword> enumerateKeyword() {
        return _keywordList.elements();
    }

    /**
     * Returns a new array each call; e.g. a list of three keywords gives a length-3 array in
     * insertion order.
     */
    public Keyword[] getKeyword() {
        Keyword[] array = new Keyword[_keywordList.size()];
        for (int index = 0; index < array.length; index++) {
            array[index] = _keywordList.elementAt(index);
        }
        return array;
    }

    public Keyword getKeyword(final int index) throws IndexOutOfBoundsException {
        if (index < 0 || index > _keywordList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return _keywordList.elementAt(index);
    }

    public int getKeywordCount() {
        return _keywordList.size();
    }

    /**
     * Replaces any earlier list with a new empty one; the element argument is not used.
     */
    protected void init(final Element e) {
        _keywordList = new java.util.Vector<Keyword>();
    }

    public void removeAllKeyword() {
        _keywordList.removeAllElements();
    }

    /**
     * Fetches the keyword first so it can be returned after removal; items after it move one place
     * left.
     */
    public Keyword removeKeyword(final int index) {
        Object obj = _keywordList.elementAt(index);
        _keywordList.removeElementAt(index);
        return (Keyword) obj;
    }

    public void setKeyword(final int index, final Keyword vKeyword) throws IndexOutOfBoundsException {
        if (index < 0 || index > _keywordList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _keywordList.setElementAt(vKeyword, index);
    }

    /**
     * Empties the list, then appends the array's keywords in order; a null array throws after the
     * clear has already happened.
     */
    public void setKeyword(final Keyword[] vKeywordArray) {
        _keywordList.removeAllElements();
        for (int index = 0; index < vKeywordArray.length; index++) {
            _keywordList.addElement(vKeywordArray[index]);
        }
    }
}
