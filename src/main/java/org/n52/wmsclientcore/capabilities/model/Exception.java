package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * The formats in which the server reports errors. The format vector is created only in init, so
 * an object built from a null element has none and its methods throw NullPointerException.
 */
public abstract class Exception extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 1132816906214901576L;

    private java.util.Vector<String> _format;

    public Exception(final Element e) {
        super(e);
    }

    /**
     * Returns a fresh array on each call.
     */
    public String[] getFormat() {
        return _format.toArray(new String[_format.size()]);
    }

    protected void init(final Element e) {
        _format = new java.util.Vector<String>();
    }

    /**
     * Replaces the whole list. A null array leaves it empty and then throws NullPointerException.
     */
    public void setFormat(final String[] vFormatArray) {
        _format.removeAllElements();
        for (int index = 0; index < vFormatArray.length; index++) {
            _format.addElement(vFormatArray[index]);
        }
    }
}
