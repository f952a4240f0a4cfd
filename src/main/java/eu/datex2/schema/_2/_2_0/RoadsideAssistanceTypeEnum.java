/*
 * Defines a closed set of roadside-assistance kinds as string-backed singleton constants, an
 * enumeration class that Apache Axis maps to an XML enumerated string. Each constant registers
 * itself in a static table as it is built, and fromValue and fromString look strings up in that
 * table. Equality is by identity, and readResolve keeps that intact after Java deserialization by
 * swapping in the registered constant.
 */
package eu.datex2.schema._2._2_0;

@SuppressWarnings("unchecked")
public class RoadsideAssistanceTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Must be declared before the constants: static fields initialise in source order and each
     * constructor call below puts into this map, so moving it lower would leave it null at that
     * point.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected RoadsideAssistanceTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _airAmbulance = "airAmbulance";
    public static final String _busPassengerAssistance = "busPassengerAssistance";
    public static final String _emergencyServices = "emergencyServices";
    public static final String _firstAid = "firstAid";
    public static final String _foodDelivery = "foodDelivery";
    public static final String _helicopterRescue = "helicopterRescue";
    public static final String _vehicleRepair = "vehicleRepair";
    public static final String _vehicleRecovery = "vehicleRecovery";
    public static final String _other = "other";
    public static final RoadsideAssistanceTypeEnum airAmbulance = new RoadsideAssistanceTypeEnum(_airAmbulance);
    public static final RoadsideAssistanceTypeEnum busPassengerAssistance = new RoadsideAssistanceTypeEnum(_busPassengerAssistance);
    public static final RoadsideAssistanceTypeEnum emergencyServices = new RoadsideAssistanceTypeEnum(_emergencyServices);
    public static final RoadsideAssistanceTypeEnum firstAid = new RoadsideAssistanceTypeEnum(_firstAid);
    public static final RoadsideAssistanceTypeEnum foodDelivery = new RoadsideAssistanceTypeEnum(_foodDelivery);
    public static final RoadsideAssistanceTypeEnum helicopterRescue = new RoadsideAssistanceTypeEnum(_helicopterRescue);
    public static final RoadsideAssistanceTypeEnum vehicleRepair = new RoadsideAssistanceTypeEnum(_vehicleRepair);
    public static final RoadsideAssistanceTypeEnum vehicleRecovery = new RoadsideAssistanceTypeEnum(_vehicleRecovery);
    public static final RoadsideAssistanceTypeEnum other = new RoadsideAssistanceTypeEnum(_other);
    public String getValue() { return _value_;}
    public static RoadsideAssistanceTypeEnum fromValue(String value)
          throws java.lang.IllegalArgumentException {
        // Lookup is exact and case-sensitive: "firstAid" returns the firstAid constant, while
        // "FirstAid" or any unregistered string finds nothing and throws.
        RoadsideAssistanceTypeEnum enumeration = (RoadsideAssistanceTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static RoadsideAssistanceTypeEnum fromString(String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because each value has one registered instance; hashCode uses the value
     * string, which stays consistent with this.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered constant so identity-based equals keeps
     * working.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Axis factory hook; mechType is ignored and a new enum serializer is returned on each
        // call.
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
        new org.apache.axis.description.TypeDesc(RoadsideAssistanceTypeEnum.class);

    static {
        // Binds this class to its XML type name in the schema namespace for Axis.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideAssistanceTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
