/*
 * Provides a fixed set of vehicle obstruction type codes as shared instances. Each instance is
 * created during class initialisation and stored in a static map keyed by its text value.
 * fromValue and fromString look text up in that map. readResolve maps a deserialised copy back to
 * the shared instance, and equals compares by identity. Axis writes and reads the value as the
 * VehicleObstructionTypeEnum XML type through the enum serializer pair and the descriptor below.
 */
package eu.datex2.schema._2._2_0;

public class VehicleObstructionTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Declared ahead of the constants because static initialisers run top to bottom and each
     * constant's constructor puts itself into this map; placing it below them would make those
     * puts fail with NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VehicleObstructionTypeEnum(String value) {
        _value_ = value;
        // Keyed by the exact string, so lookups are case-sensitive, and a repeated value
        // overwrites the earlier mapping.
        _table_.put(_value_,this);
    }

    /**
     * These are compile-time constants, so the compiler copies their values into calling code, and
     * changing one means recompiling the callers.
     */
    public static final String _abandonedVehicle = "abandonedVehicle";
    public static final String _abnormalLoad = "abnormalLoad";
    public static final String _brokenDownBus = "brokenDownBus";
    public static final String _brokenDownHeavyLorry = "brokenDownHeavyLorry";
    public static final String _brokenDownVehicle = "brokenDownVehicle";
    public static final String _convoy = "convoy";
    public static final String _damagedVehicle = "damagedVehicle";
    public static final String _dangerousSlowMovingVehicle = "dangerousSlowMovingVehicle";
    public static final String _emergencyVehicle = "emergencyVehicle";
    public static final String _highSpeedEmergencyVehicle = "highSpeedEmergencyVehicle";
    public static final String _longLoad = "longLoad";
    public static final String _militaryConvoy = "militaryConvoy";
    public static final String _other = "other";
    public static final String _overheightVehicle = "overheightVehicle";
    public static final String _prohibitedVehicleOnTheRoadway = "prohibitedVehicleOnTheRoadway";
    public static final String _saltingOrGrittingVehicleInUse = "saltingOrGrittingVehicleInUse";
    public static final String _slowMovingMaintenanceVehicle = "slowMovingMaintenanceVehicle";
    public static final String _slowVehicle = "slowVehicle";
    public static final String _snowplough = "snowplough";
    public static final String _trackLayingVehicle = "trackLayingVehicle";
    public static final String _unlitVehicleOnTheRoad = "unlitVehicleOnTheRoad";
    public static final String _vehicleCarryingHazardousMaterials = "vehicleCarryingHazardousMaterials";
    public static final String _vehicleInDifficulty = "vehicleInDifficulty";
    public static final String _vehicleOnFire = "vehicleOnFire";
    public static final String _vehicleOnWrongCarriageway = "vehicleOnWrongCarriageway";
    public static final String _vehicleStuck = "vehicleStuck";
    public static final String _vehicleStuckUnderBridge = "vehicleStuckUnderBridge";
    public static final String _vehicleWithOverheightLoad = "vehicleWithOverheightLoad";
    public static final String _vehicleWithOverwideLoad = "vehicleWithOverwideLoad";
    /**
     * The order of these instances does not affect lookup, since each is found by its value; other
     * is created last here even though its string sits in the middle of the list above.
     */
    public static final VehicleObstructionTypeEnum abandonedVehicle = new VehicleObstructionTypeEnum(_abandonedVehicle);
    public static final VehicleObstructionTypeEnum abnormalLoad = new VehicleObstructionTypeEnum(_abnormalLoad);
    public static final VehicleObstructionTypeEnum brokenDownBus = new VehicleObstructionTypeEnum(_brokenDownBus);
    public static final VehicleObstructionTypeEnum brokenDownHeavyLorry = new VehicleObstructionTypeEnum(_brokenDownHeavyLorry);
    public static final VehicleObstructionTypeEnum brokenDownVehicle = new VehicleObstructionTypeEnum(_brokenDownVehicle);
    public static final VehicleObstructionTypeEnum convoy = new VehicleObstructionTypeEnum(_convoy);
    public static final VehicleObstructionTypeEnum damagedVehicle = new VehicleObstructionTypeEnum(_damagedVehicle);
    public static final VehicleObstructionTypeEnum dangerousSlowMovingVehicle = new VehicleObstructionTypeEnum(_dangerousSlowMovingVehicle);
    public static final VehicleObstructionTypeEnum emergencyVehicle = new VehicleObstructionTypeEnum(_emergencyVehicle);
    public static final VehicleObstructionTypeEnum highSpeedEmergencyVehicle = new VehicleObstructionTypeEnum(_highSpeedEmergencyVehicle);
    public static final VehicleObstructionTypeEnum longLoad = new VehicleObstructionTypeEnum(_longLoad);
    public static final VehicleObstructionTypeEnum militaryConvoy = new VehicleObstructionTypeEnum(_militaryConvoy);
    public static final VehicleObstructionTypeEnum overheightVehicle = new VehicleObstructionTypeEnum(_overheightVehicle);
    public static final VehicleObstructionTypeEnum prohibitedVehicleOnTheRoadway = new VehicleObstructionTypeEnum(_prohibitedVehicleOnTheRoadway);
    public static final VehicleObstructionTypeEnum saltingOrGrittingVehicleInUse = new VehicleObstructionTypeEnum(_saltingOrGrittingVehicleInUse);
    public static final VehicleObstructionTypeEnum slowMovingMaintenanceVehicle = new VehicleObstructionTypeEnum(_slowMovingMaintenanceVehicle);
    public static final VehicleObstructionTypeEnum slowVehicle = new VehicleObstructionTypeEnum(_slowVehicle);
    public static final VehicleObstructionTypeEnum snowplough = new VehicleObstructionTypeEnum(_snowplough);
    public static final VehicleObstructionTypeEnum trackLayingVehicle = new VehicleObstructionTypeEnum(_trackLayingVehicle);
    public static final VehicleObstructionTypeEnum unlitVehicleOnTheRoad = new VehicleObstructionTypeEnum(_unlitVehicleOnTheRoad);
    public static final VehicleObstructionTypeEnum vehicleOnFire = new VehicleObstructionTypeEnum(_vehicleOnFire);
    public static final VehicleObstructionTypeEnum vehicleCarryingHazardousMaterials = new VehicleObstructionTypeEnum(_vehicleCarryingHazardousMaterials);
    public static final VehicleObstructionTypeEnum vehicleInDifficulty = new VehicleObstructionTypeEnum(_vehicleInDifficulty);
    public static final VehicleObstructionTypeEnum vehicleOnWrongCarriageway = new VehicleObstructionTypeEnum(_vehicleOnWrongCarriageway);
    public static final VehicleObstructionTypeEnum vehicleStuck = new VehicleObstructionTypeEnum(_vehicleStuck);
    public static final VehicleObstructionTypeEnum vehicleStuckUnderBridge = new VehicleObstructionTypeEnum(_vehicleStuckUnderBridge);
    public static final VehicleObstructionTypeEnum vehicleWithOverheightLoad = new VehicleObstructionTypeEnum(_vehicleWithOverheightLoad);
    public static final VehicleObstructionTypeEnum vehicleWithOverwideLoad = new VehicleObstructionTypeEnum(_vehicleWithOverwideLoad);
    public static final VehicleObstructionTypeEnum other = new VehicleObstructionTypeEnum(_other);
    public String getValue() { return _value_;}
    /**
     * Unknown or null input raises IllegalArgumentException without a message; fromValue("convoy")
     * returns the convoy constant, while "Convoy" fails because matching is exact.
     */
    public static VehicleObstructionTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        VehicleObstructionTypeEnum enumeration = (VehicleObstructionTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Alias of fromValue, with the same lookup and the same exception.
     */
    public static VehicleObstructionTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because the constants are shared per value and readResolve returns
     * them; hashCode uses the value string, so equal instances hash alike.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Without this, a deserialised object would be a separate copy that equals rejects even
     * against the same constant; a stored value that is not in the map makes this throw
     * IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * The mechanism name argument is not used; every call returns a new enum serializer for the
     * given type.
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
        new org.apache.axis.description.TypeDesc(VehicleObstructionTypeEnum.class);

    static {
        // Only the XML type is set on this descriptor, and no element fields are registered.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleObstructionTypeEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
