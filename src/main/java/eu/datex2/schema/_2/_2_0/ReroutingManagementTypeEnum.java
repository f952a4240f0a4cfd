/*
 * A typesafe enumeration of rerouting instructions, used as the element type of
 * ReroutingManagement's reroutingManagementType array. Each constant registers itself under its
 * string value in a static map when the class loads. fromValue and fromString look a string up in
 * that map, and Axis's EnumSerializer and EnumDeserializer move the value to and from XML text.
 * Equality is by identity, and readResolve keeps that working after Java deserialization by
 * swapping in the registered constant.
 */
package eu.datex2.schema._2._2_0;

public class ReroutingManagementTypeEnum
    implements                    java.io.Serializable
{
    private String _value_;
    /**
     * Must be declared before the constants, because static fields initialize top to bottom and
     * each constant's constructor puts itself into this map; declared later, it would still be
     * null when those constructors run.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ReroutingManagementTypeEnum(java.lang.String value) {
        // Registers the instance under its string value. A second instance with the same string
        // replaces the earlier map entry, so lookups return the later one.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _doNotFollowDiversionSigns = "doNotFollowDiversionSigns";
    public static final java.lang.String _doNotUseEntry = "doNotUseEntry";
    public static final java.lang.String _doNotUseExit = "doNotUseExit";
    public static final java.lang.String _doNotUseIntersectionOrJunction = "doNotUseIntersectionOrJunction";
    public static final java.lang.String _followDiversionSigns = "followDiversionSigns";
    public static final java.lang.String _followLocalDiversion = "followLocalDiversion";
    public static final java.lang.String _followSpecialMarkers = "followSpecialMarkers";
    public static final java.lang.String _useEntry = "useEntry";
    public static final java.lang.String _useExit = "useExit";
    public static final java.lang.String _useIntersectionOrJunction = "useIntersectionOrJunction";
    /**
     * Each constant is built from the matching string above, and that string is both the XML text
     * and the lookup key.
     */
    public static final ReroutingManagementTypeEnum doNotFollowDiversionSigns = new ReroutingManagementTypeEnum(_doNotFollowDiversionSigns);
    public static final ReroutingManagementTypeEnum doNotUseEntry = new ReroutingManagementTypeEnum(_doNotUseEntry);
    public static final ReroutingManagementTypeEnum doNotUseExit = new ReroutingManagementTypeEnum(_doNotUseExit);
    public static final ReroutingManagementTypeEnum doNotUseIntersectionOrJunction = new ReroutingManagementTypeEnum(_doNotUseIntersectionOrJunction);
    public static final ReroutingManagementTypeEnum followDiversionSigns = new ReroutingManagementTypeEnum(_followDiversionSigns);
    public static final ReroutingManagementTypeEnum followLocalDiversion = new ReroutingManagementTypeEnum(_followLocalDiversion);
    public static final ReroutingManagementTypeEnum followSpecialMarkers = new ReroutingManagementTypeEnum(_followSpecialMarkers);
    public static final ReroutingManagementTypeEnum useEntry = new ReroutingManagementTypeEnum(_useEntry);
    public static final ReroutingManagementTypeEnum useExit = new ReroutingManagementTypeEnum(_useExit);
    public static final ReroutingManagementTypeEnum useIntersectionOrJunction = new ReroutingManagementTypeEnum(_useIntersectionOrJunction);
    public java.lang.String getValue() { return _value_;}
    public static ReroutingManagementTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Matching is exact and case-sensitive: "useEntry" returns useEntry, while "UseEntry" or
        // any unregistered string finds nothing.
        ReroutingManagementTypeEnum enumeration = (ReroutingManagementTypeEnum)
            _table_.get(value);
        // A missing value throws IllegalArgumentException with no message, rather than returning
        // null.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ReroutingManagementTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works only because each value exists once, as a constant or through
     * readResolve.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the string value, which is consistent with identity equals since each string maps to
     * one instance.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization makes a new object; this replaces it with the registered constant so
     * identity equals still holds, and throws if the stored string is not registered.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ReroutingManagementTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ReroutingManagementTypeEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
