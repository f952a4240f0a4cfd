/*
 * Defines the three travel-time trend codes as singleton objects, each registered by its string in
 * a static map while the class initializes. Text and deserialized data are resolved back to those
 * objects through fromValue, so equality is plain identity. The Axis TypeDesc names the XML type
 * TravelTimeTrendTypeEnum for encoding.
 */
package eu.datex2.schema._2._2_0;

public class TravelTimeTrendTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TravelTimeTrendTypeEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _decreasing = "decreasing";
    public static final java.lang.String _increasing = "increasing";
    public static final java.lang.String _stable = "stable";
    /**
     * These run in order after the map exists. Each constructor call adds one entry, giving three
     * entries keyed "decreasing", "increasing" and "stable".
     */
    public static final TravelTimeTrendTypeEnum decreasing = new TravelTimeTrendTypeEnum(_decreasing);
    public static final TravelTimeTrendTypeEnum increasing = new TravelTimeTrendTypeEnum(_increasing);
    public static final TravelTimeTrendTypeEnum stable = new TravelTimeTrendTypeEnum(_stable);

    public java.lang.String getValue() { return _value_;}
    public static TravelTimeTrendTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        TravelTimeTrendTypeEnum enumeration = (TravelTimeTrendTypeEnum)
            _table_.get(value);
        // A miss, including null or different capitalisation such as "Stable", throws rather than
        // returning null, so callers need not null-check the result.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static TravelTimeTrendTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Static hook for Axis. mechType is ignored, and each call builds a new EnumSerializer for
     * whatever Java class and XML QName are passed.
     */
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
        new org.apache.axis.description.TypeDesc(TravelTimeTrendTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TravelTimeTrendTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
