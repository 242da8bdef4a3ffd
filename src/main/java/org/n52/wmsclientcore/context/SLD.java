/*
 * A style whose rules come from an SLD rather than a name: it carries a name and title, and an
 * SLDTypeChoice that holds the link. All fields start null until set.
 */
package org.n52.wmsclientcore.context;

/**
 * A style given by a Styled Layer Descriptor, here always by reference (SLDTypeChoice).
 */
public class SLD {

    private String _name;

    private String _title;

    /**
     * The link to the SLD document sits one level down, in the choice's OnlineResource.
     */
    private SLDTypeChoice _SLDTypeChoice;

    public String getName() {
        return this._name;
    }

    public SLDTypeChoice getSLDTypeChoice() {
        return this._SLDTypeChoice;
    }

    public String getTitle() {
        return this._title;
    }

    public void setName(String name) {
        this._name = name;
    }

    public void setSLDTypeChoice(SLDTypeChoice SLDTypeChoice) {
        this._SLDTypeChoice = SLDTypeChoice;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
