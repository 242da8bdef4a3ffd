package org.n52.wmsclientcore.context;

import java.io.Writer;
import java.net.URL;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Hands out Castor marshallers and unmarshallers set up with the mapping that binds the view
 * context and view context collection classes. WindowType is not in the mapping: Castor finds
 * its compiled WindowTypeDescriptor by name.
 */
public final class ContextMapping {

    private static final String MAPPING_RESOURCE = "/org/n52/wmsclientcore/context/mapping.xml";

    /**
     * Loaded on first use and then shared.
     */
    private static Mapping mapping = null;

    private ContextMapping() {
    }

    private static synchronized Mapping getMapping() throws MarshalException {
        if (mapping == null) {
            URL url = ContextMapping.class.getResource(MAPPING_RESOURCE);
            if (url == null) {
                throw new MarshalException("Castor mapping not found: " + MAPPING_RESOURCE);
            }
            Mapping loaded = new Mapping(ContextMapping.class.getClassLoader());
            try {
                loaded.loadMapping(url);
            } catch (Exception e) {
                throw new MarshalException(e);
            }
            mapping = loaded;
        }
        return mapping;
    }

    /**
     * The xlink prefix is declared once on the root element rather than on every OnlineResource.
     */
    public static Marshaller newMarshaller(Writer out) throws MarshalException {
        try {
            Marshaller marshaller = new Marshaller(out);
            marshaller.setNamespaceMapping("xlink", "http://www.w3.org/1999/xlink");
            marshaller.setMapping(getMapping());
            return marshaller;
        } catch (MarshalException e) {
            throw e;
        } catch (Exception e) {
            throw new MarshalException(e);
        }
    }

    /**
     * Elements the mapping does not know (such as an Extension) are skipped, so they are not
     * written out again.
     */
    public static Unmarshaller newUnmarshaller(Class<?> rootClass) throws MarshalException {
        Unmarshaller unmarshaller = new Unmarshaller(rootClass);
        try {
            unmarshaller.setMapping(getMapping());
        } catch (Exception e) {
            throw new MarshalException(e);
        }
        unmarshaller.setIgnoreExtraElements(true);
        return unmarshaller;
    }
}
