package org.n52.wmsclientcore.context;

import java.util.ArrayList;

/**
 * The dimensions (such as time) of a layer.
 */
public class DimensionList {

    private ArrayList<Dimension> _dimensionList = new ArrayList<Dimension>();

    public void addDimension(Dimension vDimension) {
        this._dimensionList.add(vDimension);
    }

    /**
     * All entries in list order; Castor reads them through this getter when it writes the list.
     */
    public Dimension[] getDimension() {
        return this._dimensionList.toArray(new Dimension[this._dimensionList.size()]);
    }

    public Dimension getDimension(int index) {
        return this._dimensionList.get(index);
    }

    public int getDimensionCount() {
        return this._dimensionList.size();
    }
}
