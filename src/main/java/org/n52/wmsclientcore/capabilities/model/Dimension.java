package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * A dimension of a layer (e.g. "time") with its units. The content holds the values the server
 * offers, as written in the document's Extent, e.g. "2000-01-01/2000-12-31/P1M"; it stays the
 * empty string while no extent is known.
 */
public abstract class Dimension extends CapabilitiesElement implements
        java.io.Serializable, Cloneable {
    private static final long serialVersionUID = -2127154706569167534L;

    /**
     * Nothing sets the content while the object is built, so this initialiser does not undo a
     * parsed value.
     */
    private String _content = "";

    private String _name;

    private String _unitSymbol;

    private String _units;

    public Dimension(final Element e) {
        super(e);
    }

    /**
     * A shallow copy: the fields are strings, so the copy can be changed without touching this
     * one.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String getContent() {
        return _content;
    }

    public String getName() {
        return _name;
    }

    public String getUnitSymbol() {
        return _unitSymbol;
    }

    public String getUnits() {
        return _units;
    }

    public void setContent(final String _content) {
        this._content = _content;
    }

    public void setName(final String _name) {
        this._name = _name;
    }

    public void setUnitSymbol(final String _unitSymbol) {
        this._unitSymbol = _unitSymbol;
    }

    public void setUnits(final String _units) {
        this._units = _units;
    }
}
