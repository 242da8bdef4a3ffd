/*
 * Defines a fixed set of five show values: new, replace, embed, other and none. Each is a shared
 * instance that holds an int code and the string used in XML. A table built once when the class
 * loads lets valueOf turn a string back into its instance, and enumerate lists them. readResolve
 * swaps a deserialized copy for the matching constant, which keeps identity comparison valid.
 */
package org.n52.wmsclientcore.context.types;

/**
 * Class OnlineResourceTypeShowType.
 * 
 */
@SuppressWarnings("all")


public class OnlineResourceTypeShowType implements java.io.Serializable
{

  // ---------------------------/
  // - Variables
  // --/
  // ---------------------------/

  private static final long serialVersionUID = -2419527912682807139L;

  public static final int NEW_TYPE = 0;

  /**
   * The codes follow declaration order from 0 to 4; for example, EMBED.getType() is 2 and
   * NONE.getType() is 4.
   */
  public static final OnlineResourceTypeShowType NEW = new OnlineResourceTypeShowType(NEW_TYPE, "new");

  public static final int REPLACE_TYPE = 1;

  public static final OnlineResourceTypeShowType REPLACE = new OnlineResourceTypeShowType(REPLACE_TYPE, "replace");

  public static final int EMBED_TYPE = 2;

  public static final OnlineResourceTypeShowType EMBED = new OnlineResourceTypeShowType(EMBED_TYPE, "embed");

  public static final int OTHER_TYPE = 3;

  public static final OnlineResourceTypeShowType OTHER = new OnlineResourceTypeShowType(OTHER_TYPE, "other");

  public static final int NONE_TYPE = 4;

  public static final OnlineResourceTypeShowType NONE = new OnlineResourceTypeShowType(NONE_TYPE, "none");

  // -----------------------------/
  // - Methods --/
  // -----------------------------/

  public static java.util.Enumeration<OnlineResourceTypeShowType> enumerate()
  {
    // The order comes from the Hashtable and is not the declaration order.
    return _memberTable.elements();
  }

  private static java.util.Hashtable<String, OnlineResourceTypeShowType> init()
  {

    java.util.Hashtable<String, OnlineResourceTypeShowType> members = new java.util.Hashtable<String, OnlineResourceTypeShowType>();

    members.put("new", NEW);
    members.put("replace", REPLACE);
    members.put("embed", EMBED);
    members.put("other", OTHER);
    members.put("none", NONE);
    return members;
  }

  public static OnlineResourceTypeShowType valueOf(final java.lang.String string)
  {

    java.lang.Object obj = null;
    // Matching is exact: "replace" returns REPLACE, but "Replace", an unknown word or null raises
    // IllegalArgumentException naming the input.
    if (string != null)
      obj = _memberTable.get(string);
    if (obj == null) {
      String err = "'" + string + "' is not a valid OnlineResourceTypeShowType";
      throw new java.lang.IllegalArgumentException(err);
    }
    return ((OnlineResourceTypeShowType) obj);
  }

  private OnlineResourceTypeShowType(final int type, final java.lang.String value)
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
    // Maps the deserialized string back to the canonical constant, so one instance per value
    // exists after deserialization too.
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
   * Static fields initialize in textual order, so the five constants exist before init fills the
   * table. If this line moved above them, the puts would receive null and Hashtable would throw.
   */
  private static java.util.Hashtable<String, OnlineResourceTypeShowType> _memberTable = init();

}
