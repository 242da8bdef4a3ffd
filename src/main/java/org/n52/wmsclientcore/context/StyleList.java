package org.n52.wmsclientcore.context;

import java.util.ArrayList;

/**
 * The styles of a layer; the one marked current is used in map requests.
 */
public class StyleList {

    private ArrayList<Style> _styleList = new ArrayList<Style>();

    public void addStyle(Style vStyle) {
        this._styleList.add(vStyle);
    }

    /**
     * All entries in list order; Castor reads them through this getter when it writes the list.
     */
    public Style[] getStyle() {
        return this._styleList.toArray(new Style[this._styleList.size()]);
    }

    public Style getStyle(int index) {
        return this._styleList.get(index);
    }

    public int getStyleCount() {
        return this._styleList.size();
    }
}
