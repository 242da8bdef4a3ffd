/*
 * Holds a service's descriptive metadata, its contact details, its keywords, an online link and
 * three limit values. Every field starts null and is set one at a time through plain setters, with
 * no validation and no dependency between fields. Numeric limits are stored as text, so callers
 * must parse them.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class Service extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 8706611916348240660L;

    private String _abstract;

    private String _accessConstraints;

    private ContactInformation _contactInformation;

    private String _fees;

    /**
     * Stores the KeywordList object itself, so keywords added to that list later are also seen
     * through this Service.
     */
    private KeywordList _keywordList;

    /**
     * Kept as a string, not a number; callers must parse it and handle null or non-numeric text
     * themselves.
     */
    private String _layerLimit;

    /**
     * Also text; a caller converting it to an int must handle null, meaning no value was set, and
     * text that does not parse.
     */
    private String _maxHeight;

    /**
     * Same rules as the maximum height: a string, null when unset, parsed by the caller.
     */
    private String _maxWidth;

    private String _name;

    /**
     * Holds the reference as given; changes to that OnlineResource later are visible here.
     */
    private OnlineResource _onlineResource;

    private String _title;

    public Service(final Element e) {
        super(e);
    }

    public String getAbstract() {
        return _abstract;
    }

    public String getAccessConstraints() {
        return _accessConstraints;
    }

    public ContactInformation getContactInformation() {
        return _contactInformation;
    }

    public String getFees() {
        return _fees;
    }

    public KeywordList getKeywordList() {
        return _keywordList;
    }

    public String getLayerLimit() {
        return _layerLimit;
    }

    public String getMaxHeight() {
        return _maxHeight;
    }

    public String getMaxWidth() {
        return _maxWidth;
    }

    public String getName() {
        return _name;
    }

    public OnlineResource getOnlineResource() {
        return _onlineResource;
    }

    public String getTitle() {
        return _title;
    }

    public void setAbstract(final String _abstract) {
        this._abstract = _abstract;
    }

    public void setAccessConstraints(final String _accessConstraints) {
        this._accessConstraints = _accessConstraints;
    }

    public void setContactInformation(final ContactInformation _contactInformation) {
        this._contactInformation = _contactInformation;
    }

    public void setFees(final String _fees) {
        this._fees = _fees;
    }

    public void setKeywordList(final KeywordList _keywordList) {
        this._keywordList = _keywordList;
    }

    public void setLayerLimit(final String _layerLimit) {
        this._layerLimit = _layerLimit;
    }

    public void setMaxHeight(final String _maxHeight) {
        this._maxHeight = _maxHeight;
    }

    public void setMaxWidth(final String _maxWidth) {
        this._maxWidth = _maxWidth;
    }

    public void setName(final String _name) {
        this._name = _name;
    }

    public void setOnlineResource(final OnlineResource _onlineResource) {
        this._onlineResource = _onlineResource;
    }

    public void setTitle(final String _title) {
        this._title = _title;
    }
}
