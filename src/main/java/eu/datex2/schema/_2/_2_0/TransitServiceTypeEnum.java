/*
 * A typesafe enumeration of the seven transit-service kinds in the DATEX II 2.0 schema. The seven
 * are air, bus, ferry, hydrofoil, rail, tram and undergroundMetro. Each constructor registers its
 * constant in a string-keyed table. fromValue, fromString and readResolve return the registered
 * instance, so equality is identity, and Axis enum serializers map the values to the schema type.
 */
package eu.datex2.schema._2._2_0;

public class TransitServiceTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * The table is declared before the constants so it already exists when their constructors call
     * put.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TransitServiceTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _air = "air";
    public static final String _bus = "bus";
    public static final String _ferry = "ferry";
    public static final String _hydrofoil = "hydrofoil";
    public static final String _rail = "rail";
    public static final String _tram = "tram";
    public static final String _undergroundMetro = "undergroundMetro";
    /**
     * These are created at class load. For example, fromValue("tram") later returns this class's
     * tram object.
     */
    public static final TransitServiceTypeEnum air = new TransitServiceTypeEnum(_air);
    public static final TransitServiceTypeEnum bus = new TransitServiceTypeEnum(_bus);
    public static final TransitServiceTypeEnum ferry = new TransitServiceTypeEnum(_ferry);
    public static final TransitServiceTypeEnum hydrofoil = new TransitServiceTypeEnum(_hydrofoil);
    public static final TransitServiceTypeEnum rail = new TransitServiceTypeEnum(_rail);
    public static final TransitServiceTypeEnum tram = new TransitServiceTypeEnum(_tram);
    public static final TransitServiceTypeEnum undergroundMetro = new TransitServiceTypeEnum(_undergroundMetro);
    public String getValue() { return _value_;}
    public static TransitServiceTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        TransitServiceTypeEnum enumeration = (TransitServiceTypeEnum)
            _table_.get(value);
        // Unknown strings, differently cased strings and null have no entry, so they raise
        // IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static TransitServiceTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * A deserialized copy is replaced by the registered instance for its string, so identity-based
     * equals still matches it.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TransitServiceTypeEnum.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TransitServiceTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
