/*
 * Lists the DATEX II fuel types as shared objects, each holding its schema string. Construction
 * registers every instance in a static map as the class initializes, and fromValue and fromString
 * look values up there. equals is identity, and readResolve keeps that true after Java
 * deserialization. The Axis methods at the end supply enum serialization and the XML type name.
 */
package eu.datex2.schema._2._2_0;

public class FuelTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Lookup map filled by the constructor with the eleven fuel values; declared before the
     * constants so it exists when they register.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected FuelTypeEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * lpg and liquidGas are separate values with separate instances; nothing here treats one as an
     * alias for the other.
     */
    public static final java.lang.String _battery = "battery";
    public static final java.lang.String _biodiesel = "biodiesel";
    public static final java.lang.String _diesel = "diesel";
    public static final java.lang.String _dieselBatteryHybrid = "dieselBatteryHybrid";
    public static final java.lang.String _ethanol = "ethanol";
    public static final java.lang.String _hydrogen = "hydrogen";
    public static final java.lang.String _liquidGas = "liquidGas";
    public static final java.lang.String _lpg = "lpg";
    public static final java.lang.String _methane = "methane";
    public static final java.lang.String _petrol = "petrol";
    public static final java.lang.String _petrolBatteryHybrid = "petrolBatteryHybrid";
    public static final FuelTypeEnum battery = new FuelTypeEnum(_battery);
    public static final FuelTypeEnum biodiesel = new FuelTypeEnum(_biodiesel);
    public static final FuelTypeEnum diesel = new FuelTypeEnum(_diesel);
    public static final FuelTypeEnum dieselBatteryHybrid = new FuelTypeEnum(_dieselBatteryHybrid);
    public static final FuelTypeEnum ethanol = new FuelTypeEnum(_ethanol);
    public static final FuelTypeEnum hydrogen = new FuelTypeEnum(_hydrogen);
    public static final FuelTypeEnum liquidGas = new FuelTypeEnum(_liquidGas);
    public static final FuelTypeEnum lpg = new FuelTypeEnum(_lpg);
    public static final FuelTypeEnum methane = new FuelTypeEnum(_methane);
    public static final FuelTypeEnum petrol = new FuelTypeEnum(_petrol);
    public static final FuelTypeEnum petrolBatteryHybrid = new FuelTypeEnum(_petrolBatteryHybrid);

    public java.lang.String getValue() { return _value_;}
    /**
     * Case-sensitive lookup: fromValue("lpg") returns lpg, but "LPG" or null throws
     * IllegalArgumentException without a message.
     */
    public static FuelTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        FuelTypeEnum enumeration = (FuelTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static FuelTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because each fuel value is registered once and always returned
     * from the map.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash follows the value string, so petrol hashes like "petrol", consistent with identity
     * equality.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the registered instance; a stored value not in the map makes
     * fromValue throw.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns an Axis EnumSerializer for the given class and XML type; mechType is unused.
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
        new org.apache.axis.description.TypeDesc(FuelTypeEnum.class);

    static {
        // Binds the class to the FuelTypeEnum XML type in the DATEX II 2.0 namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FuelTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
