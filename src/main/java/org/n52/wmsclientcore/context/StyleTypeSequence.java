/*
 * The named branch of a Style, holding name, title, abstract and legend link. A Style carries
 * either this or an SLD. Each field starts null and is set only through its setter.
 */
package org.n52.wmsclientcore.context;

/**
 * The named-style branch of a Style. Its elements stand directly inside the Style element.
 */
public class StyleTypeSequence {

    private String _name;

    private String _title;

    private String _abstract;

    /**
     * Carries the legend's link, size and format; for an inserted layer the href ends with the
     * layer, format and style, such as STYLE=green.
     */
    private LegendURL _legendURL;

    public String getAbstract() {
        return this._abstract;
    }

    public LegendURL getLegendURL() {
        return this._legendURL;
    }

    public String getName() {
        return this._name;
    }

    public String getTitle() {
        return this._title;
    }

    public void setAbstract(String _abstract) {
        this._abstract = _abstract;
    }

    public void setLegendURL(LegendURL legendURL) {
        this._legendURL = legendURL;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
