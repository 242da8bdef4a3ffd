package org.n52.wmsclientcore.context;

import java.util.ArrayList;

/**
 * The layers of a view context, bottom layer first.
 */
public class LayerList {

    private ArrayList<Layer> _layerList = new ArrayList<Layer>();

    public void addLayer(Layer vLayer) {
        this._layerList.add(vLayer);
    }

    public void addLayer(int index, Layer vLayer) {
        this._layerList.add(index, vLayer);
    }

    /**
     * All entries in list order; Castor reads them through this getter when it writes the list.
     */
    public Layer[] getLayer() {
        return this._layerList.toArray(new Layer[this._layerList.size()]);
    }

    public Layer getLayer(int index) {
        return this._layerList.get(index);
    }

    public int getLayerCount() {
        return this._layerList.size();
    }
}
