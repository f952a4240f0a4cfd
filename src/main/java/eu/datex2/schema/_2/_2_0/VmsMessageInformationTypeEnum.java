/*
 * Holds the eight message-information type codes as singleton objects keyed by string. Each
 * constructor call stores its object in a static map that fromValue, fromString and readResolve
 * all read. Any successful conversion therefore yields the registered object, and equals compares
 * references. The Axis serializer factories and TypeDesc link the class to the XML type
 * VmsMessageInformationTypeEnum.
 */
package eu.datex2.schema._2._2_0;

public class VmsMessageInformationTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VmsMessageInformationTypeEnum(java.lang.String value) {
        _value_ = value;
        // Runs for each constant during class initialization. A repeated string would overwrite
        // the earlier entry instead of failing.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _campaignMessage = "campaignMessage";
    public static final java.lang.String _dateTime = "dateTime";
    public static final java.lang.String _futureInformation = "futureInformation";
    public static final java.lang.String _instructionOrMessage = "instructionOrMessage";
    public static final java.lang.String _situationWarning = "situationWarning";
    public static final java.lang.String _temperature = "temperature";
    public static final java.lang.String _trafficManagement = "trafficManagement";
    public static final java.lang.String _travelTime = "travelTime";
    /**
     * Eight registrations happen here, one per string above, so the map holds eight entries once
     * the class is initialized.
     */
    public static final VmsMessageInformationTypeEnum campaignMessage = new VmsMessageInformationTypeEnum(_campaignMessage);
    public static final VmsMessageInformationTypeEnum dateTime = new VmsMessageInformationTypeEnum(_dateTime);
    public static final VmsMessageInformationTypeEnum futureInformation = new VmsMessageInformationTypeEnum(_futureInformation);
    public static final VmsMessageInformationTypeEnum instructionOrMessage = new VmsMessageInformationTypeEnum(_instructionOrMessage);
    public static final VmsMessageInformationTypeEnum situationWarning = new VmsMessageInformationTypeEnum(_situationWarning);
    public static final VmsMessageInformationTypeEnum temperature = new VmsMessageInformationTypeEnum(_temperature);
    public static final VmsMessageInformationTypeEnum trafficManagement = new VmsMessageInformationTypeEnum(_trafficManagement);
    public static final VmsMessageInformationTypeEnum travelTime = new VmsMessageInformationTypeEnum(_travelTime);

    public java.lang.String getValue() { return _value_;}
    public static VmsMessageInformationTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        VmsMessageInformationTypeEnum enumeration = (VmsMessageInformationTypeEnum)
            _table_.get(value);
        // For example "travelTime" returns travelTime, but "travel_time" or null is not in the map
        // and throws an IllegalArgumentException with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static VmsMessageInformationTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Consistent with equals: identical objects share one value string, so they share this hash,
     * which is computed through toString.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Without this, deserialization would produce a second object with the same string that equals
     * treats as different. An unregistered string throws IllegalArgumentException here.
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
        new org.apache.axis.description.TypeDesc(VmsMessageInformationTypeEnum.class);

    static {
        // Sets the XML name once, after typeDesc is created, so getTypeDesc returns a descriptor
        // that already has it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsMessageInformationTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
