/*
 * Holds the six reasons for setting a message as DATEX II enumeration objects. Each constant
 * registers itself in a static string-to-instance map during class initialization, fromValue maps
 * XML text back to that instance, and equals compares identity. readResolve restores the
 * registered instance after Java deserialization. The static Axis methods supply the serializer,
 * deserializer and XML type description.
 */
package eu.datex2.schema._2._2_0;

public class CodedReasonForSettingMessageEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Lookup table written by the constructor; it has to appear before the constants because
     * statics initialize from top to bottom.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected CodedReasonForSettingMessageEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _situation = "situation";
    public static final java.lang.String _operatorCreated = "operatorCreated";
    public static final java.lang.String _trafficManagement = "trafficManagement";
    public static final java.lang.String _travelTime = "travelTime";
    public static final java.lang.String _campaign = "campaign";
    /**
     * Because default is a Java keyword, the instance is named _default and its string constant
     * carries a doubled underscore, yet the XML value is plain "default".
     */
    public static final java.lang.String __default = "default";
    public static final CodedReasonForSettingMessageEnum situation = new CodedReasonForSettingMessageEnum(_situation);
    public static final CodedReasonForSettingMessageEnum operatorCreated = new CodedReasonForSettingMessageEnum(_operatorCreated);
    public static final CodedReasonForSettingMessageEnum trafficManagement = new CodedReasonForSettingMessageEnum(_trafficManagement);
    public static final CodedReasonForSettingMessageEnum travelTime = new CodedReasonForSettingMessageEnum(_travelTime);
    public static final CodedReasonForSettingMessageEnum campaign = new CodedReasonForSettingMessageEnum(_campaign);
    public static final CodedReasonForSettingMessageEnum _default = new CodedReasonForSettingMessageEnum(__default);

    public java.lang.String getValue() { return _value_;}
    /**
     * fromValue("default") returns _default, while an unlisted or null string throws
     * IllegalArgumentException, so callers parsing external data get an exception instead of a
     * null.
     */
    public static CodedReasonForSettingMessageEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        CodedReasonForSettingMessageEnum enumeration = (CodedReasonForSettingMessageEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static CodedReasonForSettingMessageEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality depends on one registered instance per value, which fromValue and
     * readResolve both preserve; hashCode follows the string so it stays consistent.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered instance; a stream value outside the six
     * known strings makes fromValue throw.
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
        new org.apache.axis.description.TypeDesc(CodedReasonForSettingMessageEnum.class);

    static {
        // Associates the class with the CodedReasonForSettingMessageEnum type in the DATEX II 2.0
        // namespace for the Axis type description.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CodedReasonForSettingMessageEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
