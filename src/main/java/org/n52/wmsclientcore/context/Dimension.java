/*
 * Plain holder for one dimension of a layer. Text fields are stored as given. Each of the three
 * boolean properties has a companion has-flag that only its setter raises, so callers can tell an
 * explicit false from a value that was never given; no method clears a flag once it is raised.
 */
package org.n52.wmsclientcore.context;

/**
 * A dimension of a layer (such as time); the content is the value sent in map requests. The
 * boolean flags are written only once they have been set.
 */
public class Dimension {

    private String _name;

    private String _units;

    private String _unitSymbol;

    private String _userValue;

    private String _default;

    /**
     * Value and flag work as a pair: the value alone reads false both when it was set false and
     * when it was never set.
     */
    private boolean _multipleValues;

    private boolean _has_multipleValues;

    private boolean _nearestValue;

    private boolean _has_nearestValue;

    private boolean _current;

    private boolean _has_current;

    /**
     * The content is kept apart from userValue and default; this class does not relate the three
     * or check one against another.
     */
    private String _content;

    public String getContent() {
        return this._content;
    }

    public boolean getCurrent() {
        return this._current;
    }

    public String getDefault() {
        return this._default;
    }

    public boolean getMultipleValues() {
        return this._multipleValues;
    }

    public String getName() {
        return this._name;
    }

    public boolean getNearestValue() {
        return this._nearestValue;
    }

    public String getUnitSymbol() {
        return this._unitSymbol;
    }

    public String getUnits() {
        return this._units;
    }

    public String getUserValue() {
        return this._userValue;
    }

    /**
     * Example: a new Dimension returns false here and false from getCurrent; after
     * setCurrent(false), getCurrent is still false but this returns true.
     */
    public boolean hasCurrent() {
        return this._has_current;
    }

    public boolean hasMultipleValues() {
        return this._has_multipleValues;
    }

    public boolean hasNearestValue() {
        return this._has_nearestValue;
    }

    public void setContent(String content) {
        this._content = content;
    }

    /**
     * Raises the has-flag on every call, including with false, and the flag stays raised.
     */
    public void setCurrent(boolean current) {
        this._current = current;
        this._has_current = true;
    }

    /**
     * The parameter carries an underscore because default is a reserved word in Java.
     */
    public void setDefault(String _default) {
        this._default = _default;
    }

    public void setMultipleValues(boolean multipleValues) {
        this._multipleValues = multipleValues;
        this._has_multipleValues = true;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setNearestValue(boolean nearestValue) {
        this._nearestValue = nearestValue;
        this._has_nearestValue = true;
    }

    public void setUnitSymbol(String unitSymbol) {
        this._unitSymbol = unitSymbol;
    }

    public void setUnits(String units) {
        this._units = units;
    }

    public void setUserValue(String userValue) {
        this._userValue = userValue;
    }
}
