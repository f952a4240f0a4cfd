/*
 * Holds seven severity levels, from highest down to none plus unknown, as registered objects keyed
 * by their schema strings. The constant initializers fill _table_ during class initialization.
 * fromValue, fromString and readResolve all resolve a string through that map and return the
 * object registered there. typeDesc and the serializer factories describe the class to Axis as the
 * SeverityEnum XML type.
 */
package eu.datex2.schema._2._2_0;

public class SeverityEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared ahead of the seven constants so the map exists when their constructors run, since
     * static initializers execute in source order.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected SeverityEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _highest = "highest";
    public static final java.lang.String _high = "high";
    public static final java.lang.String _medium = "medium";
    public static final java.lang.String _low = "low";
    public static final java.lang.String _lowest = "lowest";
    public static final java.lang.String _none = "none";
    public static final java.lang.String _unknown = "unknown";
    public static final SeverityEnum highest = new SeverityEnum(_highest);
    public static final SeverityEnum high = new SeverityEnum(_high);
    public static final SeverityEnum medium = new SeverityEnum(_medium);
    public static final SeverityEnum low = new SeverityEnum(_low);
    public static final SeverityEnum lowest = new SeverityEnum(_lowest);
    public static final SeverityEnum none = new SeverityEnum(_none);
    public static final SeverityEnum unknown = new SeverityEnum(_unknown);

    public java.lang.String getValue() { return _value_;}
    public static SeverityEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        SeverityEnum enumeration = (SeverityEnum)
            _table_.get(value);
        // Matching is exact, so "medium" yields medium, while "Medium" or "moderate" throws.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static SeverityEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization would otherwise create a fresh object that fails identity equals
     * against the constant, for example against medium. Returning the registered instance avoids
     * that, and an unknown stored value surfaces as IllegalArgumentException.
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
        new org.apache.axis.description.TypeDesc(SeverityEnum.class);

    static {
        // Runs after the typeDesc initializer above, because static code runs in text order.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SeverityEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
