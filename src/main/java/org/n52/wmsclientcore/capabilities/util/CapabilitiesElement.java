package org.n52.wmsclientcore.capabilities.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of every part of a parsed capabilities document. The constructor first lets the subclass
 * name its WMS version, then hands it the DOM element to read. A null element (item(0) of an absent
 * tag) is not read at all, so such an object keeps only its field defaults.
 */
public abstract class CapabilitiesElement implements Serializable {
    private static final long serialVersionUID = 2934650162383519214L;

    /**
     * The WMS version of the class that built this part, e.g. "1.1.1"; set by setVersionID().
     */
    protected String versionId;

    public CapabilitiesElement(final Element e) {
        setVersionID();
        if (e != null) {
            init(e);
        }
    }

    /**
     * Runs from the constructor of this class, before the subclass's own field initialisers, so
     * whatever it sets there must not have an initialiser of its own.
     */
    protected abstract void init(Element e);

    protected abstract void setVersionID();

    /**
     * Text of the first descendant with the given tag, at any depth and in document order; null
     * when there is none or when the element is null.
     */
    protected String getParsedData(final String tag, final Element e) {
        if (e == null) {
            return null;
        }
        final NodeList nodes = e.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return null;
        }
        return nodes.item(0).getTextContent();
    }

    /**
     * Value of an attribute of the element itself; null when it is absent or the element is null.
     * A null namespace reads the attribute by its plain name, any other the attribute with that
     * local name in that namespace (e.g. "href" in the xlink namespace).
     */
    protected String getAttributeData(final String name, final String namespace, final Element e) {
        if (e == null) {
            return null;
        }
        if (namespace == null) {
            return e.hasAttribute(name) ? e.getAttribute(name) : null;
        }
        return e.hasAttributeNS(namespace, name) ? e.getAttributeNS(namespace, name) : null;
    }

    /**
     * The direct children with the given tag, in document order; empty for a null element. Unlike
     * getElementsByTagName this does not look into nested elements, e.g. the child layers of a
     * layer.
     */
    protected List<Element> getChildElements(final String tag, final Element e) {
        final List<Element> children = new ArrayList<Element>();
        if (e == null) {
            return children;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(tag)) {
                children.add((Element) n);
            }
        }
        return children;
    }

    /**
     * The first direct child with the given tag, or null.
     */
    protected Element getChildElement(final String tag, final Element e) {
        final List<Element> children = getChildElements(tag, e);
        return children.isEmpty() ? null : children.get(0);
    }

    /**
     * Text of the first direct child with the given tag, or null.
     */
    protected String getChildData(final String tag, final Element e) {
        final Element child = getChildElement(tag, e);
        return (child == null) ? null : child.getTextContent();
    }
}
