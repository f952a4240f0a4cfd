/*
 * Encodes the ten vehicle-usage categories as fixed singleton objects keyed by their strings. The
 * constructor adds each new object to a static map. Conversions from text, and from a Java
 * serialization stream, resolve through that map, so a given string maps to one object and equals
 * can use ==. Static Axis hooks and a TypeDesc bind the class to the XML type VehicleUsageEnum.
 */
package eu.datex2.schema._2._2_0;

public class VehicleUsageEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Shared by all instances and filled only by the constructor. It is declared ahead of the
     * constants so that it exists when they are built.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VehicleUsageEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _agricultural = "agricultural";
    public static final java.lang.String _commercial = "commercial";
    public static final java.lang.String _emergencyServices = "emergencyServices";
    public static final java.lang.String _military = "military";
    public static final java.lang.String _nonCommercial = "nonCommercial";
    public static final java.lang.String _patrol = "patrol";
    public static final java.lang.String _recoveryServices = "recoveryServices";
    public static final java.lang.String _roadMaintenanceOrConstruction = "roadMaintenanceOrConstruction";
    public static final java.lang.String _roadOperator = "roadOperator";
    public static final java.lang.String _taxi = "taxi";
    /**
     * Order matters only relative to the map above. Among themselves these lines can move, since
     * each writes a distinct key.
     */
    public static final VehicleUsageEnum agricultural = new VehicleUsageEnum(_agricultural);
    public static final VehicleUsageEnum commercial = new VehicleUsageEnum(_commercial);
    public static final VehicleUsageEnum emergencyServices = new VehicleUsageEnum(_emergencyServices);
    public static final VehicleUsageEnum military = new VehicleUsageEnum(_military);
    public static final VehicleUsageEnum nonCommercial = new VehicleUsageEnum(_nonCommercial);
    public static final VehicleUsageEnum patrol = new VehicleUsageEnum(_patrol);
    public static final VehicleUsageEnum recoveryServices = new VehicleUsageEnum(_recoveryServices);
    public static final VehicleUsageEnum roadMaintenanceOrConstruction = new VehicleUsageEnum(_roadMaintenanceOrConstruction);
    public static final VehicleUsageEnum roadOperator = new VehicleUsageEnum(_roadOperator);
    public static final VehicleUsageEnum taxi = new VehicleUsageEnum(_taxi);

    public java.lang.String getValue() { return _value_;}
    public static VehicleUsageEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        VehicleUsageEnum enumeration = (VehicleUsageEnum)
            _table_.get(value);
        // For example "taxi" gives the taxi constant. "TAXI" or null misses, and the method throws
        // IllegalArgumentException with no message rather than returning null.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static VehicleUsageEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Built from toString, which returns the value string, so the hash of commercial equals
     * "commercial".hashCode().
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered object. A stream whose string is
     * unregistered makes deserialization fail with IllegalArgumentException.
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
        new org.apache.axis.description.TypeDesc(VehicleUsageEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleUsageEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
