package org.n52.wmsclientcore.context;

import org.n52.wmsclientcore.context.types.OnlineResourceTypeActuateType;
import org.n52.wmsclientcore.context.types.OnlineResourceTypeShowType;

/**
 * A simple xlink to a resource. The xlink type is always "simple"; show and actuate stay null
 * unless a document sets them.
 */
public class OnlineResource {

    private String _type = "simple";

    private String _href;

    private OnlineResourceTypeShowType _show;

    private OnlineResourceTypeActuateType _actuate;

    public OnlineResourceTypeActuateType getActuate() {
        return this._actuate;
    }

    public String getHref() {
        return this._href;
    }

    public OnlineResourceTypeShowType getShow() {
        return this._show;
    }

    public String getType() {
        return this._type;
    }

    public void setActuate(OnlineResourceTypeActuateType actuate) {
        this._actuate = actuate;
    }

    public void setHref(String href) {
        this._href = href;
    }

    public void setShow(OnlineResourceTypeShowType show) {
        this._show = show;
    }

    public void setType(String type) {
        this._type = type;
    }
}
