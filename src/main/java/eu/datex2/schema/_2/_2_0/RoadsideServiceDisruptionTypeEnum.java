/*
 * Lists the kinds of roadside-service disruption as string-backed singleton constants for Apache
 * Axis XML mapping, written as a hand-built enumeration class. Constructing each constant
 * registers it in a shared static map keyed by its string, and fromValue and fromString resolve
 * incoming strings through that map. Because each string has a single registered instance, equals
 * compares by identity and hashCode comes from the string. readResolve returns the registered
 * instance after Java deserialization, so the identity test still holds.
 */
package eu.datex2.schema._2._2_0;

@SuppressWarnings("unchecked")
public class RoadsideServiceDisruptionTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Declared ahead of the constants: static initialisers run top to bottom and the constructor
     * puts into this map, so the map must already exist when the first constant is built.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected RoadsideServiceDisruptionTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Wire strings wrapped by the constants below; fromValue keys on exactly these spellings.
     */
    public static final String _barClosed = "barClosed";
    public static final String _dieselShortage = "dieselShortage";
    public static final String _fuelShortage = "fuelShortage";
    public static final String _methaneShortage = "methaneShortage";
    public static final String _noDieselForHeavyVehicles = "noDieselForHeavyVehicles";
    public static final String _noDieselForLightVehicles = "noDieselForLightVehicles";
    public static final String _noPublicTelephones = "noPublicTelephones";
    public static final String _noToiletFacilities = "noToiletFacilities";
    public static final String _noVehicleRepairFacilities = "noVehicleRepairFacilities";
    public static final String _petrolShortage = "petrolShortage";
    public static final String _lpgShortage = "lpgShortage";
    public static final String _restAreaBusy = "restAreaBusy";
    public static final String _restAreaClosed = "restAreaClosed";
    public static final String _restAreaOvercrowdedDriveToAnotherRestArea = "restAreaOvercrowdedDriveToAnotherRestArea";
    public static final String _serviceAreaBusy = "serviceAreaBusy";
    public static final String _serviceAreaClosed = "serviceAreaClosed";
    public static final String _serviceAreaFuelStationClosed = "serviceAreaFuelStationClosed";
    public static final String _serviceAreaOvercrowdedDriveToAnotherServiceArea = "serviceAreaOvercrowdedDriveToAnotherServiceArea";
    public static final String _serviceAreaRestaurantClosed = "serviceAreaRestaurantClosed";
    public static final String _someCommercialServicesClosed = "someCommercialServicesClosed";
    public static final String _waterShortage = "waterShortage";
    /**
     * Created in this order at class load, each adding one map entry, so after loading the map
     * holds these 21 distinct values plus any a subclass registers.
     */
    public static final RoadsideServiceDisruptionTypeEnum barClosed = new RoadsideServiceDisruptionTypeEnum(_barClosed);
    public static final RoadsideServiceDisruptionTypeEnum dieselShortage = new RoadsideServiceDisruptionTypeEnum(_dieselShortage);
    public static final RoadsideServiceDisruptionTypeEnum fuelShortage = new RoadsideServiceDisruptionTypeEnum(_fuelShortage);
    public static final RoadsideServiceDisruptionTypeEnum methaneShortage = new RoadsideServiceDisruptionTypeEnum(_methaneShortage);
    public static final RoadsideServiceDisruptionTypeEnum noDieselForHeavyVehicles = new RoadsideServiceDisruptionTypeEnum(_noDieselForHeavyVehicles);
    public static final RoadsideServiceDisruptionTypeEnum noDieselForLightVehicles = new RoadsideServiceDisruptionTypeEnum(_noDieselForLightVehicles);
    public static final RoadsideServiceDisruptionTypeEnum noPublicTelephones = new RoadsideServiceDisruptionTypeEnum(_noPublicTelephones);
    public static final RoadsideServiceDisruptionTypeEnum noToiletFacilities = new RoadsideServiceDisruptionTypeEnum(_noToiletFacilities);
    public static final RoadsideServiceDisruptionTypeEnum noVehicleRepairFacilities = new RoadsideServiceDisruptionTypeEnum(_noVehicleRepairFacilities);
    public static final RoadsideServiceDisruptionTypeEnum petrolShortage = new RoadsideServiceDisruptionTypeEnum(_petrolShortage);
    public static final RoadsideServiceDisruptionTypeEnum lpgShortage = new RoadsideServiceDisruptionTypeEnum(_lpgShortage);
    public static final RoadsideServiceDisruptionTypeEnum restAreaBusy = new RoadsideServiceDisruptionTypeEnum(_restAreaBusy);
    public static final RoadsideServiceDisruptionTypeEnum restAreaClosed = new RoadsideServiceDisruptionTypeEnum(_restAreaClosed);
    public static final RoadsideServiceDisruptionTypeEnum restAreaOvercrowdedDriveToAnotherRestArea = new RoadsideServiceDisruptionTypeEnum(_restAreaOvercrowdedDriveToAnotherRestArea);
    public static final RoadsideServiceDisruptionTypeEnum serviceAreaBusy = new RoadsideServiceDisruptionTypeEnum(_serviceAreaBusy);
    public static final RoadsideServiceDisruptionTypeEnum serviceAreaClosed = new RoadsideServiceDisruptionTypeEnum(_serviceAreaClosed);
    public static final RoadsideServiceDisruptionTypeEnum serviceAreaFuelStationClosed = new RoadsideServiceDisruptionTypeEnum(_serviceAreaFuelStationClosed);
    public static final RoadsideServiceDisruptionTypeEnum serviceAreaOvercrowdedDriveToAnotherServiceArea = new RoadsideServiceDisruptionTypeEnum(_serviceAreaOvercrowdedDriveToAnotherServiceArea);
    public static final RoadsideServiceDisruptionTypeEnum serviceAreaRestaurantClosed = new RoadsideServiceDisruptionTypeEnum(_serviceAreaRestaurantClosed);
    public static final RoadsideServiceDisruptionTypeEnum someCommercialServicesClosed = new RoadsideServiceDisruptionTypeEnum(_someCommercialServicesClosed);
    public static final RoadsideServiceDisruptionTypeEnum waterShortage = new RoadsideServiceDisruptionTypeEnum(_waterShortage);
    public String getValue() { return _value_;}
    public static RoadsideServiceDisruptionTypeEnum fromValue(String value)
          throws java.lang.IllegalArgumentException {
        // Exact, case-sensitive lookup: "lpgShortage" returns the lpgShortage constant, while
        // "LPGShortage" or any unregistered value throws IllegalArgumentException with no message.
        RoadsideServiceDisruptionTypeEnum enumeration = (RoadsideServiceDisruptionTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same lookup and same exception as fromValue.
     */
    public static RoadsideServiceDisruptionTypeEnum fromString(String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity test; it works because lookups and readResolve hand back the registered instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash of the string value, which matches for the single instance each value has.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization creates a fresh object, and returning the registered constant here
     * keeps identity equality consistent. An unregistered value in the stream makes fromValue
     * throw IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Axis factory hook; mechType is ignored and a new enum serializer is returned on each
        // call, with the deserializer below following the same pattern.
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
        new org.apache.axis.description.TypeDesc(RoadsideServiceDisruptionTypeEnum.class);

    static {
        // Binds this class to its XML type name in the schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideServiceDisruptionTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
