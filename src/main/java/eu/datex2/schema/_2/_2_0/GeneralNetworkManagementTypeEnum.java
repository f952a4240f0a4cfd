/*
 * Defines a closed set of string-valued constants for the kind of general network management,
 * implemented as a class with one shared instance per value rather than as a Java enum. Each
 * constant registers itself in a static lookup table when it is created. fromValue and fromString
 * use that table to map a wire string back to the shared instance, and readResolve does the same
 * after Java deserialization. Because each value has exactly one instance, equality is identity,
 * and the Axis enum serializer and deserializer convert instances to and from their string values.
 */
package eu.datex2.schema._2._2_0;

public class GeneralNetworkManagementTypeEnum implements java.io.Serializable {
    public static final String _bridgeSwingInOperation = "bridgeSwingInOperation";

    public static final String _convoyService = "convoyService";

    public static final String _obstacleSignalling = "obstacleSignalling";

    public static final String _other = "other";

    public static final String _rampMeteringInOperation = "rampMeteringInOperation";

    public static final String _temporaryTrafficLights = "temporaryTrafficLights";

    public static final String _tollGatesOpen = "tollGatesOpen";

    public static final String _trafficBeingManuallyDirected = "trafficBeingManuallyDirected";

    public static final String _trafficHeld = "trafficHeld";
    /**
     * Maps each string value to its single instance. It must be declared above the constant
     * fields: static initializers run top to bottom and the constructor puts into this map, so a
     * later declaration would leave it null while the constants are built.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected GeneralNetworkManagementTypeEnum(String value) {
        // Registering here is what makes fromValue work. A new instance whose value already exists
        // would replace the earlier one in the table, breaking the one-instance-per-value rule
        // that equals depends on.
        _value_ = value;
        _table_.put(_value_,this);
    }
    public static final GeneralNetworkManagementTypeEnum bridgeSwingInOperation = new GeneralNetworkManagementTypeEnum(_bridgeSwingInOperation);
    public static final GeneralNetworkManagementTypeEnum convoyService = new GeneralNetworkManagementTypeEnum(_convoyService);
    public static final GeneralNetworkManagementTypeEnum obstacleSignalling = new GeneralNetworkManagementTypeEnum(_obstacleSignalling);
    public static final GeneralNetworkManagementTypeEnum rampMeteringInOperation = new GeneralNetworkManagementTypeEnum(_rampMeteringInOperation);
    public static final GeneralNetworkManagementTypeEnum temporaryTrafficLights = new GeneralNetworkManagementTypeEnum(_temporaryTrafficLights);
    public static final GeneralNetworkManagementTypeEnum tollGatesOpen = new GeneralNetworkManagementTypeEnum(_tollGatesOpen);
    public static final GeneralNetworkManagementTypeEnum trafficBeingManuallyDirected = new GeneralNetworkManagementTypeEnum(_trafficBeingManuallyDirected);
    public static final GeneralNetworkManagementTypeEnum trafficHeld = new GeneralNetworkManagementTypeEnum(_trafficHeld);
    public static final GeneralNetworkManagementTypeEnum other = new GeneralNetworkManagementTypeEnum(_other);
    public String getValue() { return _value_;}
    /**
     * Looks the string up in the table, so "trafficHeld" returns the trafficHeld constant. An
     * unknown or differently cased string, or null, finds nothing and throws an
     * IllegalArgumentException with no message.
     */
    public static GeneralNetworkManagementTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        GeneralNetworkManagementTypeEnum enumeration = (GeneralNetworkManagementTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static GeneralNetworkManagementTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    @Override
	public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a freshly deserialized copy for the registered constant, so identity equality still
     * holds after Java serialization.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException
    { return fromValue(_value_);}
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
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
    private String _value_;

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GeneralNetworkManagementTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralNetworkManagementTypeEnum"));
    }
}
