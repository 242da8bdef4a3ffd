package org.n52.wmsclientcore.context;

/**
 * One style of a layer: either a named style (StyleTypeSequence) or a style given by an SLD.
 * The current flag is written only once it has been set.
 */
public class Style {

    private boolean _current;

    private boolean _has_current;

    private StyleTypeSequence _styleTypeSequence;

    private SLD _SLD;

    public boolean getCurrent() {
        return this._current;
    }

    public SLD getSLD() {
        return this._SLD;
    }

    public StyleTypeSequence getStyleTypeSequence() {
        return this._styleTypeSequence;
    }

    public boolean hasCurrent() {
        return this._has_current;
    }

    public void setCurrent(boolean current) {
        this._current = current;
        this._has_current = true;
    }

    public void setSLD(SLD SLD) {
        this._SLD = SLD;
    }

    public void setStyleTypeSequence(StyleTypeSequence styleTypeSequence) {
        this._styleTypeSequence = styleTypeSequence;
    }
}
