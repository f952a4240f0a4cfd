/*
 * Represents the eight DATEX II driving-condition values as shared objects keyed by their schema
 * string. The constructor registers each one in a static map during class initialization, and
 * fromValue maps text back to the registered instance. Identity equals and readResolve preserve
 * one object per value. The static Axis methods provide the serializer, deserializer and XML type
 * name.
 */
package eu.datex2.schema._2._2_0;

public class DrivingConditionTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Map from value string to instance, written only by the constructor; it must stay above the
     * constants in the file.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DrivingConditionTypeEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * The declaration order carries no meaning in code; nothing here compares conditions by
     * severity, and equality is identity only.
     */
    public static final java.lang.String _impossible = "impossible";
    public static final java.lang.String _hazardous = "hazardous";
    public static final java.lang.String _normal = "normal";
    public static final java.lang.String _passableWithCare = "passableWithCare";
    public static final java.lang.String _unknown = "unknown";
    public static final java.lang.String _veryHazardous = "veryHazardous";
    public static final java.lang.String _winterConditions = "winterConditions";
    public static final java.lang.String _other = "other";
    public static final DrivingConditionTypeEnum impossible = new DrivingConditionTypeEnum(_impossible);
    public static final DrivingConditionTypeEnum hazardous = new DrivingConditionTypeEnum(_hazardous);
    public static final DrivingConditionTypeEnum normal = new DrivingConditionTypeEnum(_normal);
    public static final DrivingConditionTypeEnum passableWithCare = new DrivingConditionTypeEnum(_passableWithCare);
    public static final DrivingConditionTypeEnum unknown = new DrivingConditionTypeEnum(_unknown);
    public static final DrivingConditionTypeEnum veryHazardous = new DrivingConditionTypeEnum(_veryHazardous);
    public static final DrivingConditionTypeEnum winterConditions = new DrivingConditionTypeEnum(_winterConditions);
    public static final DrivingConditionTypeEnum other = new DrivingConditionTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    /**
     * Lookup is exact: fromValue("passableWithCare") returns passableWithCare, while "passable" or
     * null throws IllegalArgumentException.
     */
    public static DrivingConditionTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        DrivingConditionTypeEnum enumeration = (DrivingConditionTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static DrivingConditionTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds up because fromValue and readResolve return the single registered
     * instance for each string.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Replaces a deserialized duplicate with the registered instance; an unlisted stored value
     * causes fromValue to throw.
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
        new org.apache.axis.description.TypeDesc(DrivingConditionTypeEnum.class);

    static {
        // Names the XML type DrivingConditionTypeEnum in the DATEX II 2.0 namespace for Axis.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DrivingConditionTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
