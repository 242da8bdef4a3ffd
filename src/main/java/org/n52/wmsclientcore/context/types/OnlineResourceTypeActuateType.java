/*
 * Defines a fixed set of four actuate values, each an instance that pairs an int code with its XML
 * string. valueOf maps a string back to the shared instance through a lookup table built once at
 * class load, and enumerate lists the instances. readResolve makes deserialized copies resolve to
 * those same instances, so comparing values with == still works.
 */
package org.n52.wmsclientcore.context.types;

/**
 * Class OnlineResourceTypeActuateType.
 * 
 */
@SuppressWarnings("all")


public class OnlineResourceTypeActuateType implements java.io.Serializable
{

  // ---------------------------/
  // - Variables
  // --/
  // ---------------------------/

  private static final long serialVersionUID = -3377670341089362286L;

  public static final int ONLOAD_TYPE = 0;

  /**
   * The int codes run from 0 to 3 in declaration order and getType returns them; for example,
   * ONREQUEST.getType() is 1.
   */
  public static final OnlineResourceTypeActuateType ONLOAD = new OnlineResourceTypeActuateType(ONLOAD_TYPE, "onLoad");

  public static final int ONREQUEST_TYPE = 1;

  public static final OnlineResourceTypeActuateType ONREQUEST = new OnlineResourceTypeActuateType(ONREQUEST_TYPE,
      "onRequest");

  public static final int OTHER_TYPE = 2;

  public static final OnlineResourceTypeActuateType OTHER = new OnlineResourceTypeActuateType(OTHER_TYPE, "other");

  public static final int NONE_TYPE = 3;

  public static final OnlineResourceTypeActuateType NONE = new OnlineResourceTypeActuateType(NONE_TYPE, "none");

  // -----------------------------/
  // - Methods --/
  // -----------------------------/

  public static java.util.Enumeration<OnlineResourceTypeActuateType> enumerate()
  {
    // Hashtable gives no ordering guarantee, so the elements may not come back as onLoad,
    // onRequest, other, none.
    return _memberTable.elements();
  }

  private static java.util.Hashtable<String, OnlineResourceTypeActuateType> init()
  {

    java.util.Hashtable<String, OnlineResourceTypeActuateType> members = new java.util.Hashtable<String, OnlineResourceTypeActuateType>();

    members.put("onLoad", ONLOAD);
    members.put("onRequest", ONREQUEST);
    members.put("other", OTHER);
    members.put("none", NONE);
    return members;
  }

  public static OnlineResourceTypeActuateType valueOf(final java.lang.String string)
  {

    java.lang.Object obj = null;
    // The lookup is exact and case-sensitive: "onRequest" finds ONREQUEST, while "onrequest" or
    // null throws IllegalArgumentException.
    if (string != null)
      obj = _memberTable.get(string);
    if (obj == null) {
      String err = "'" + string + "' is not a valid OnlineResourceTypeActuateType";
      throw new java.lang.IllegalArgumentException(err);
    }
    return ((OnlineResourceTypeActuateType) obj);
  }

  private OnlineResourceTypeActuateType(final int type, final java.lang.String value)
  {
    super();
    _type = type;
    _stringValue = value;
  }

  public int getType()
  {
    return this._type;
  }

  private java.lang.Object readResolve()
  {
    // Replaces the deserialized object with the constant that has the same string, so each value
    // keeps a single instance.
    return valueOf(this._stringValue);
  }

  @Override
  public java.lang.String toString()
  {
    return this._stringValue;
  }

  // ----------------/
  // - Variables --/
  // ----------------/

  private int _type = -1;

  private java.lang.String _stringValue = null;

  /**
   * This field is declared after the constants, so static initialization has already built them
   * when init runs. If it were placed above them, init would try to put null values, and Hashtable
   * rejects null with NullPointerException.
   */
  private static java.util.Hashtable<String, OnlineResourceTypeActuateType> _memberTable = init();

}
