package org.n52.wmsclientcore.collection;

import java.io.Reader;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.n52.wmsclientcore.context.ContextMapping;

/**
 * A collection of references to view context documents (namespace http://www.opengis.net/context),
 * read by Castor.
 */
public class ViewContextCollection {

    private String _version = "1.0.0";

    private ArrayList<ViewContextReference> _viewContextReferenceList = new ArrayList<ViewContextReference>();

    /**
     * Reads a ViewContextCollection document; the result is a ViewContextCollection.
     */
    public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
        return ContextMapping.newUnmarshaller(ViewContextCollection.class).unmarshal(reader);
    }

    public void addViewContextReference(ViewContextReference vViewContextReference) {
        this._viewContextReferenceList.add(vViewContextReference);
    }

    public String getVersion() {
        return this._version;
    }

    /**
     * All references in document order; Castor reads them through this getter.
     */
    public ViewContextReference[] getViewContextReference() {
        return this._viewContextReferenceList.toArray(new ViewContextReference[this._viewContextReferenceList
            .size()]);
    }

    public ViewContextReference getViewContextReference(int index) {
        return this._viewContextReferenceList.get(index);
    }

    public int getViewContextReferenceCount() {
        return this._viewContextReferenceList.size();
    }

    public void setVersion(String version) {
        this._version = version;
    }
}
