/*
 * Holds the link attributes of one online resource: the href, descriptive role, arcrole and title
 * strings, show and actuate values, and a type string. Only the type has a default, "simple";
 * every other field is null until its setter runs.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.context.types.OnlineResourceTypeActuateType;
import org.n52.wmsclientcore.context.types.OnlineResourceTypeShowType;
import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class OnlineResource extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = -4650417204651172873L;

    private OnlineResourceTypeActuateType _actuate;

    private String _arcrole;

    private String _href;

    private String _role;

    private OnlineResourceTypeShowType _show;

    private String _title;

    /**
     * After either constructor, type is "simple", because this initializer runs once the base
     * constructor has returned.
     */
    private String _type = "simple";

    /**
     * Builds a resource with no source element; the explicit init call sets type to "simple" again
     * after the field initializer did.
     */
    public OnlineResource() {
        super(null);
        init(null);
    }

    public OnlineResource(final Element e) {
        super(e);
    }

    public OnlineResourceTypeActuateType getActuate() {
        return _actuate;
    }

    public String getArcrole() {
        return _arcrole;
    }

    public String getHref() {
        return _href;
    }

    public String getRole() {
        return _role;
    }

    public OnlineResourceTypeShowType getShow() {
        return _show;
    }

    public String getTitle() {
        return _title;
    }

    public String getType() {
        return _type;
    }

    /**
     * Resets only the type; href and the other attributes keep their values, and the element is
     * not read.
     */
    protected void init(final Element e) {
        setType("simple");
    }

    public void setActuate(final OnlineResourceTypeActuateType _actuate) {
        this._actuate = _actuate;
    }

    public void setArcrole(final String _arcrole) {
        this._arcrole = _arcrole;
    }

    public void setHref(final String _href) {
        this._href = _href;
    }

    public void setRole(final String _role) {
        this._role = _role;
    }

    public void setShow(final OnlineResourceTypeShowType _show) {
        this._show = _show;
    }

    public void setTitle(final String _title) {
        this._title = _title;
    }

    public void setType(final String _type) {
        this._type = _type;
    }
}
