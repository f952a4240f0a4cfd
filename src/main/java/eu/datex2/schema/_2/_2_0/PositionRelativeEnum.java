/*
 * Defines four relative-position codes, each a single shared instance, for Axis mapping to the XML
 * type PositionRelativeEnum. Instances are reached by their string: construction records them in a
 * static table, and each text-to-instance conversion reads it. toString and getValue return the
 * code unchanged.
 */
package eu.datex2.schema._2._2_0;

public class PositionRelativeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Static initialization runs in declaration order, so this table has to exist before the
     * constant fields below call the constructor.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PositionRelativeEnum(java.lang.String value) {
        _value_ = value;
        // Registering in the constructor ties each constant to its code without a separate setup
        // step.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _above = "above";
    public static final java.lang.String _below = "below";
    public static final java.lang.String _toTheLeft = "toTheLeft";
    public static final java.lang.String _toTheRight = "toTheRight";
    public static final PositionRelativeEnum above = new PositionRelativeEnum(_above);
    public static final PositionRelativeEnum below = new PositionRelativeEnum(_below);
    public static final PositionRelativeEnum toTheLeft = new PositionRelativeEnum(_toTheLeft);
    public static final PositionRelativeEnum toTheRight = new PositionRelativeEnum(_toTheRight);

    public java.lang.String getValue() { return _value_;}
    public static PositionRelativeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        PositionRelativeEnum enumeration = (PositionRelativeEnum)
            _table_.get(value);
        // fromValue("toTheLeft") returns toTheLeft. "left", null or any other unregistered string
        // has no entry and throws IllegalArgumentException.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static PositionRelativeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the code text, which is consistent with identity equals since each code has one
     * constant.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Keeps identity equality intact across Java serialization by resolving to the registered
     * constant.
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
        new org.apache.axis.description.TypeDesc(PositionRelativeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PositionRelativeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
