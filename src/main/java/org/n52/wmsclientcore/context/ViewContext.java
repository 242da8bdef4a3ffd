package org.n52.wmsclientcore.context;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * The root of a Web Map Context document (WMC 1.1.0), read and written by Castor.
 */
public class ViewContext {

    private String _version = "1.1.0";

    private String _id;

    private General _general;

    private LayerList _layerList;

    /**
     * Reads a ViewContext document; the result is a ViewContext.
     */
    public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
        return ContextMapping.newUnmarshaller(ViewContext.class).unmarshal(reader);
    }

    public General getGeneral() {
        return this._general;
    }

    public String getId() {
        return this._id;
    }

    public LayerList getLayerList() {
        return this._layerList;
    }

    public String getVersion() {
        return this._version;
    }

    /**
     * Writes this context as a WMC 1.1.0 document; it is validated first, so a window without a
     * size is refused with a ValidationException.
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        ContextMapping.newMarshaller(out).marshal(this);
    }

    public void setGeneral(General general) {
        this._general = general;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setLayerList(LayerList layerList) {
        this._layerList = layerList;
    }

    public void setVersion(String version) {
        this._version = version;
    }
}
