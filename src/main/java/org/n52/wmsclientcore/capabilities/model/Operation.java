package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.model.types.DCPType;
import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Shared part of the operations a server offers (GetCapabilities, GetMap, GetFeatureInfo): the
 * formats it answers in and the DCP types that say where to send the request. Both vectors are
 * created only in init, which the subclasses call before filling them.
 */
public abstract class Operation extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -5707239077489931625L;

    private java.util.Vector<DCPType> _DCPType;

    private java.util.Vector<String> _format;

    public Operation(final Element e) {
        super(e);
    }

    public DCPType getDCPType(final int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= _DCPType.size()) {
            throw new IndexOutOfBoundsException();
        }
        return _DCPType.elementAt(index);
    }

    /**
     * Returns a fresh array on each call, in document order, e.g. {"image/png", "image/jpeg"}.
     */
    public String[] getFormat() {
        return _format.toArray(new String[_format.size()]);
    }

    protected void init(final Element e) {
        _DCPType = new java.util.Vector<DCPType>();
        _format = new java.util.Vector<String>();
    }

    /**
     * Replaces the whole list. A null array leaves it empty and then throws NullPointerException.
     */
    public void setDCPType(final DCPType[] vDCPTypeArray) {
        _DCPType.removeAllElements();
        for (int index = 0; index < vDCPTypeArray.length; index++) {
            _DCPType.addElement(vDCPTypeArray[index]);
        }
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
