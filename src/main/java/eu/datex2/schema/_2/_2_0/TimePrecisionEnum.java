/*
 * Holds six time-precision levels, from tenths of a second up to an hour, as one object per schema
 * string. Each constant registers in _table_ as it is built, and fromValue and fromString look
 * strings up there. getValue and toString return the same string, and readResolve keeps
 * deserialized objects pointing at the registered constants. getTypeDesc, getSerializer and
 * getDeserializer give Axis the XML type and the enum serializers.
 */
package eu.datex2.schema._2._2_0;

public class TimePrecisionEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * A raw map from value string to instance, written by the constructor and read by fromValue.
     * Entries are only added, never removed.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TimePrecisionEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _tenthsOfSecond = "tenthsOfSecond";
    public static final java.lang.String _second = "second";
    public static final java.lang.String _minute = "minute";
    public static final java.lang.String _quarterHour = "quarterHour";
    public static final java.lang.String _halfHour = "halfHour";
    public static final java.lang.String _hour = "hour";
    public static final TimePrecisionEnum tenthsOfSecond = new TimePrecisionEnum(_tenthsOfSecond);
    public static final TimePrecisionEnum second = new TimePrecisionEnum(_second);
    public static final TimePrecisionEnum minute = new TimePrecisionEnum(_minute);
    public static final TimePrecisionEnum quarterHour = new TimePrecisionEnum(_quarterHour);
    public static final TimePrecisionEnum halfHour = new TimePrecisionEnum(_halfHour);
    public static final TimePrecisionEnum hour = new TimePrecisionEnum(_hour);

    public java.lang.String getValue() { return _value_;}
    public static TimePrecisionEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        TimePrecisionEnum enumeration = (TimePrecisionEnum)
            _table_.get(value);
        // Unknown or null input throws an IllegalArgumentException with no message. For example,
        // "quarter" and "Hour" both fail, whereas "halfHour" returns halfHour.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static TimePrecisionEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Compares references, so two separately deserialized halfHour values are equal only because
     * readResolve returns the registered object.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is not used. The serializer is built from the class and XML type the caller
     * supplies.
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
        new org.apache.axis.description.TypeDesc(TimePrecisionEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TimePrecisionEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
