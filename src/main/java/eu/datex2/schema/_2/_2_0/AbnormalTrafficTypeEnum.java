/*
 * Defines a closed set of abnormal-traffic types as singleton instances keyed by their XML string.
 * Each constructor call registers its instance in _table_, which fromValue and fromString then
 * search. Identity-based equality depends on there being one instance per value, and readResolve
 * preserves that after Java deserialization. Axis converts instances to and from XML text through
 * EnumSerializer and EnumDeserializer.
 */
package eu.datex2.schema._2._2_0;

/**
 * This enumeration contains the values for use with the &quot;abnormalTrafficType&quot;
 * data element. 
 */
public class AbnormalTrafficTypeEnum implements java.io.Serializable {
    // Must be initialised before the constants below, whose constructors register in it
    private static java.util.HashMap _table_ = new java.util.HashMap();

    /**
     *  Traffic is queuing. 
     */
    public static final String _queuingTraffic = "queuingTraffic";
    /**
     * Built and registered when the class loads, so fromValue("queuingTraffic") returns this same
     * object.
     */
    public static final AbnormalTrafficTypeEnum queuingTraffic = new AbnormalTrafficTypeEnum(_queuingTraffic);;

    /**
     *  Traffic is heavy. 
     */
    public static final String _heavyTraffic = "heavyTraffic";
    public static final AbnormalTrafficTypeEnum heavyTraffic = new AbnormalTrafficTypeEnum(_heavyTraffic);;

    /**
     *  Traffic is stationary. 
     */
    public static final String _stationaryTraffic = "stationaryTraffic";
    public static final AbnormalTrafficTypeEnum stationaryTraffic = new AbnormalTrafficTypeEnum(_stationaryTraffic);;

    /**
     *  Traffic is slow. 
     */
    public static final String _slowTraffic = "slowTraffic";
    public static final AbnormalTrafficTypeEnum slowTraffic = new AbnormalTrafficTypeEnum(_slowTraffic);;

    /**
     *  The type of abnormal traffic is not specified. 
     */
    public static final String _unspecifiedAbnormalTraffic = "unspecifiedAbnormalTraffic";
    public static final AbnormalTrafficTypeEnum unspecifiedAbnormalTraffic = new AbnormalTrafficTypeEnum(_unspecifiedAbnormalTraffic);;

    /**
     *  Used when none of the other values applies. 
     */
    public static final String _other = "other";
    public static final AbnormalTrafficTypeEnum other = new AbnormalTrafficTypeEnum(_other);;

    public String getValue() { return _value_;}
    public static AbnormalTrafficTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        AbnormalTrafficTypeEnum enumeration = (AbnormalTrafficTypeEnum)
            _table_.get(value);
        // The lookup is exact and case-sensitive. An unknown string, a different case such as
        // "QueuingTraffic", or null finds nothing and raises an IllegalArgumentException with no
        // message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static AbnormalTrafficTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Comparing identity is enough because each registered value has exactly one instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Consistent with equals, since equal objects are the same object, and the string hash gives
     * the same value on every run.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a freshly deserialized copy for the registered constant so identity-based equals keeps
     * working. A stream holding an unknown value fails with IllegalArgumentException.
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
        new org.apache.axis.description.TypeDesc(AbnormalTrafficTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AbnormalTrafficTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
    /**
     * Protected, so only this class or a subclass can add values. Registering an existing string
     * again would replace the earlier instance in _table_.
     */
    protected AbnormalTrafficTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }
    private String _value_;
}
