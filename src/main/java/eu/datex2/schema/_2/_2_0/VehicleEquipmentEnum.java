/*
 * Represents a closed set of vehicle equipment codes as shared instances, one per text value, each
 * stored in a static map during class initialisation so that fromValue can turn text back into its
 * instance. Identity equality, readResolve and the Axis enum serializer pair all rely on those
 * shared instances.
 */
package eu.datex2.schema._2._2_0;

public class VehicleEquipmentEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay above the constants: static fields initialise top to bottom and each constant's
     * constructor writes into this map, so declaring it later would leave it null at that point.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VehicleEquipmentEnum(String value) {
        _value_ = value;
        // A second instance built with a value already in the map replaces the earlier entry, and
        // fromValue then returns the newer one.
        _table_.put(_value_,this);
    }

    public static final String _notUsingSnowChains = "notUsingSnowChains";
    public static final String _notUsingSnowChainsOrTyres = "notUsingSnowChainsOrTyres";
    public static final String _snowChainsInUse = "snowChainsInUse";
    public static final String _snowChainsOrTyresInUse = "snowChainsOrTyresInUse";
    public static final String _snowTyresInUse = "snowTyresInUse";
    public static final String _withoutSnowTyresOrChainsOnBoard = "withoutSnowTyresOrChainsOnBoard";
    public static final VehicleEquipmentEnum notUsingSnowChains = new VehicleEquipmentEnum(_notUsingSnowChains);
    public static final VehicleEquipmentEnum notUsingSnowChainsOrTyres = new VehicleEquipmentEnum(_notUsingSnowChainsOrTyres);
    public static final VehicleEquipmentEnum snowChainsInUse = new VehicleEquipmentEnum(_snowChainsInUse);
    public static final VehicleEquipmentEnum snowTyresInUse = new VehicleEquipmentEnum(_snowTyresInUse);
    public static final VehicleEquipmentEnum snowChainsOrTyresInUse = new VehicleEquipmentEnum(_snowChainsOrTyresInUse);
    public static final VehicleEquipmentEnum withoutSnowTyresOrChainsOnBoard = new VehicleEquipmentEnum(_withoutSnowTyresOrChainsOnBoard);
    public String getValue() { return _value_;}
    /**
     * Unknown text, null included, finds no entry and raises IllegalArgumentException with no
     * message; for example fromValue("snowTyresInUse") returns the snowTyresInUse constant itself.
     */
    public static VehicleEquipmentEnum fromValue(String value)
          throws IllegalArgumentException {
        VehicleEquipmentEnum enumeration = (VehicleEquipmentEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static VehicleEquipmentEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because instances are shared per value; hashCode hashes the value string,
     * so it agrees with this.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Deserialisation would otherwise produce a separate copy that the identity equals rejects;
     * looking the value up returns the shared constant.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * The mechanism name is ignored; every call returns a new enum serializer for the given type.
     */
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
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VehicleEquipmentEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleEquipmentEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
