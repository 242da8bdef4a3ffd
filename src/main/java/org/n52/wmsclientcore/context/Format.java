package org.n52.wmsclientcore.context;

/**
 * One image format of a layer. The current flag is written only once it has been set.
 */
public class Format {

    private String _content;

    private boolean _current;

    private boolean _has_current;

    public String getContent() {
        return this._content;
    }

    public boolean getCurrent() {
        return this._current;
    }

    public boolean hasCurrent() {
        return this._has_current;
    }

    public void setContent(String content) {
        this._content = content;
    }

    public void setCurrent(boolean current) {
        this._current = current;
        this._has_current = true;
    }
}
