/*
 * Keeps one keyword's text and an optional vocabulary string, and can be built from a DOM element
 * or directly from a string.
 */
package org.n52.wmsclientcore.capabilities.model;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

public abstract class Keyword extends CapabilitiesElement implements
        java.io.Serializable {
    private static final long serialVersionUID = 4766473311709840419L;

    private String _content = "";

    private String _vocabulary;

    public Keyword(final Element e) {
        super(e);
        // The element is not read for text here, so content is empty rather than null right after
        // this constructor; vocabulary still starts null.
        setContent("");
    }

    public Keyword(final String content) {
        // No source element backs this keyword; its content is exactly the given string, null
        // included.
        super(null);
        setContent(content);
    }

    public String getContent() {
        return _content;
    }

    public String getVocabulary() {
        return _vocabulary;
    }

    public void setContent(final String _content) {
        this._content = _content;
    }

    public void setVocabulary(final String _vocabulary) {
        this._vocabulary = _vocabulary;
    }
}
