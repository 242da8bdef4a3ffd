/*
 * Describes to Castor's XML binding how a WindowType maps to an element named WindowType with two
 * required integer attributes, width and height. The constructor builds one field descriptor per
 * attribute. Each descriptor gets an anonymous handler that reads and writes the value through
 * WindowType's has, get and set methods, and a validator that demands exactly one integer. The
 * other methods answer Castor's questions about the class from fields set in the constructor or
 * left null.
 */
package org.n52.wmsclientcore.context;

//---------------------------------/
//- Class and Method Descriptors -/
//---------------------------------/
@SuppressWarnings("all")
public class WindowTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    // ----------------/

    // - Variables -/
    // ----------------/

    private java.lang.String nsPrefix;
    /**
     * The namespace prefix and URI stay null because nothing in this class assigns them, so the
     * getters below report no namespace.
     */
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * This is never assigned here either, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


    // ----------------/

    // - Constructors -/
    // ----------------/

    public WindowTypeDescriptor() {
        super();
        xmlName = "WindowType";
        // These three locals are reused: each one is reassigned for the height attribute after the
        // width descriptor has been registered.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // - initialize attribute fields -

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_width", "width",
                org.exolab.castor.xml.NodeType.Attribute);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                WindowType target = (WindowType) object;
                // An unset width returns null instead of the primitive default 0, so a missing
                // value is not reported as 0.
                if (!target.hasWidth()) {
                    return null;
                }
                return new Integer(target.getWidth());
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // The attribute is a primitive int, so there is no child object to create.
                return null;
            }

            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    WindowType target = (WindowType) object;
                    // A null value leaves the target's width as it was.
                    if (value == null) {

                        return;
                    }
                    target.setWidth(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        });
        desc.setHandler(handler);
        // Setting required here and minOccurs 1 below makes width mandatory, and the
        // IntegerValidator checks that its value is an integer.
        desc.setRequired(true);
        addFieldDescriptor(desc);

        // -- validation code for: _width
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        {// -- local scope


            org.exolab.castor.xml.validators.IntegerValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntegerValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // Height follows the same pattern as width, bound to WindowType's height accessors.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_height", "height",
                org.exolab.castor.xml.NodeType.Attribute);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                WindowType target = (WindowType) object;
                // As with width, an unset height returns null rather than 0.
                if (!target.hasHeight()) {
                    return null;
                }
                return new Integer(target.getHeight());
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }

            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    WindowType target = (WindowType) object;
                    if (value == null) {

                        return;
                    }
                    target.setHeight(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        });
        desc.setHandler(handler);
        desc.setRequired(true);
        addFieldDescriptor(desc);

        // -- validation code for: _height
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        {// -- local scope


            org.exolab.castor.xml.validators.IntegerValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntegerValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
    }


    // ------------------/

    // - Methods -/
    // ------------------/

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return WindowType.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator, so validation comes from the inherited
        // XMLClassDescriptorImpl implementation.
        return this;
    }



    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }





}
