/*
 * Represents the thirty-one vehicle-type codes as singleton objects, one per exact string, for XML
 * exchange through Axis. Building each public constant runs the protected constructor, which
 * records the object in a static map. fromValue and fromString look strings up in that map, and
 * readResolve does the same after Java deserialization. Every conversion therefore ends at a
 * registered object, so equals can compare by identity. getTypeDesc and the serializer factories
 * supply Axis with the class's XML name VehicleTypeEnum and with enum encoders.
 */
package eu.datex2.schema._2._2_0;

public class VehicleTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Registry from value string to instance. Static fields initialize in textual order, so this
     * declaration must precede the constants. Otherwise the first constructor would call put on a
     * null map and the class would fail to initialize.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VehicleTypeEnum(java.lang.String value) {
        _value_ = value;
        // Keys are the exact strings. A second instance built by a subclass with an existing
        // string, such as "car", would replace that entry, and fromValue would then return the
        // newer object.
        _table_.put(_value_,this);
    }

    /**
     * These are compile-time constants, inlined where used, so the instance declarations below see
     * these values regardless of order. They are also the accepted inputs of fromValue.
     */
    public static final java.lang.String _agriculturalVehicle = "agriculturalVehicle";
    public static final java.lang.String _anyVehicle = "anyVehicle";
    public static final java.lang.String _articulatedVehicle = "articulatedVehicle";
    public static final java.lang.String _bicycle = "bicycle";
    public static final java.lang.String _bus = "bus";
    public static final java.lang.String _car = "car";
    public static final java.lang.String _caravan = "caravan";
    public static final java.lang.String _carOrLightVehicle = "carOrLightVehicle";
    public static final java.lang.String _carWithCaravan = "carWithCaravan";
    public static final java.lang.String _carWithTrailer = "carWithTrailer";
    public static final java.lang.String _constructionOrMaintenanceVehicle = "constructionOrMaintenanceVehicle";
    public static final java.lang.String _fourWheelDrive = "fourWheelDrive";
    public static final java.lang.String _highSidedVehicle = "highSidedVehicle";
    public static final java.lang.String _lorry = "lorry";
    public static final java.lang.String _moped = "moped";
    public static final java.lang.String _motorcycle = "motorcycle";
    public static final java.lang.String _motorcycleWithSideCar = "motorcycleWithSideCar";
    public static final java.lang.String _motorscooter = "motorscooter";
    public static final java.lang.String _tanker = "tanker";
    public static final java.lang.String _threeWheeledVehicle = "threeWheeledVehicle";
    public static final java.lang.String _trailer = "trailer";
    public static final java.lang.String _tram = "tram";
    public static final java.lang.String _twoWheeledVehicle = "twoWheeledVehicle";
    public static final java.lang.String _van = "van";
    public static final java.lang.String _vehicleWithCatalyticConverter = "vehicleWithCatalyticConverter";
    public static final java.lang.String _vehicleWithoutCatalyticConverter = "vehicleWithoutCatalyticConverter";
    public static final java.lang.String _vehicleWithCaravan = "vehicleWithCaravan";
    public static final java.lang.String _vehicleWithTrailer = "vehicleWithTrailer";
    public static final java.lang.String _withEvenNumberedRegistrationPlates = "withEvenNumberedRegistrationPlates";
    public static final java.lang.String _withOddNumberedRegistrationPlates = "withOddNumberedRegistrationPlates";
    public static final java.lang.String _other = "other";
    /**
     * Each line adds one map entry. After the last, the map holds thirty-one entries, and no other
     * line in this class adds any.
     */
    public static final VehicleTypeEnum agriculturalVehicle = new VehicleTypeEnum(_agriculturalVehicle);
    public static final VehicleTypeEnum anyVehicle = new VehicleTypeEnum(_anyVehicle);
    public static final VehicleTypeEnum articulatedVehicle = new VehicleTypeEnum(_articulatedVehicle);
    public static final VehicleTypeEnum bicycle = new VehicleTypeEnum(_bicycle);
    public static final VehicleTypeEnum bus = new VehicleTypeEnum(_bus);
    public static final VehicleTypeEnum car = new VehicleTypeEnum(_car);
    public static final VehicleTypeEnum caravan = new VehicleTypeEnum(_caravan);
    public static final VehicleTypeEnum carOrLightVehicle = new VehicleTypeEnum(_carOrLightVehicle);
    public static final VehicleTypeEnum carWithCaravan = new VehicleTypeEnum(_carWithCaravan);
    public static final VehicleTypeEnum carWithTrailer = new VehicleTypeEnum(_carWithTrailer);
    public static final VehicleTypeEnum constructionOrMaintenanceVehicle = new VehicleTypeEnum(_constructionOrMaintenanceVehicle);
    public static final VehicleTypeEnum fourWheelDrive = new VehicleTypeEnum(_fourWheelDrive);
    public static final VehicleTypeEnum highSidedVehicle = new VehicleTypeEnum(_highSidedVehicle);
    public static final VehicleTypeEnum lorry = new VehicleTypeEnum(_lorry);
    public static final VehicleTypeEnum moped = new VehicleTypeEnum(_moped);
    public static final VehicleTypeEnum motorcycle = new VehicleTypeEnum(_motorcycle);
    public static final VehicleTypeEnum motorcycleWithSideCar = new VehicleTypeEnum(_motorcycleWithSideCar);
    public static final VehicleTypeEnum motorscooter = new VehicleTypeEnum(_motorscooter);
    public static final VehicleTypeEnum tanker = new VehicleTypeEnum(_tanker);
    public static final VehicleTypeEnum threeWheeledVehicle = new VehicleTypeEnum(_threeWheeledVehicle);
    public static final VehicleTypeEnum trailer = new VehicleTypeEnum(_trailer);
    public static final VehicleTypeEnum tram = new VehicleTypeEnum(_tram);
    public static final VehicleTypeEnum twoWheeledVehicle = new VehicleTypeEnum(_twoWheeledVehicle);
    public static final VehicleTypeEnum van = new VehicleTypeEnum(_van);
    public static final VehicleTypeEnum vehicleWithCatalyticConverter = new VehicleTypeEnum(_vehicleWithCatalyticConverter);
    public static final VehicleTypeEnum vehicleWithoutCatalyticConverter = new VehicleTypeEnum(_vehicleWithoutCatalyticConverter);
    public static final VehicleTypeEnum vehicleWithCaravan = new VehicleTypeEnum(_vehicleWithCaravan);
    public static final VehicleTypeEnum vehicleWithTrailer = new VehicleTypeEnum(_vehicleWithTrailer);
    public static final VehicleTypeEnum withEvenNumberedRegistrationPlates = new VehicleTypeEnum(_withEvenNumberedRegistrationPlates);
    public static final VehicleTypeEnum withOddNumberedRegistrationPlates = new VehicleTypeEnum(_withOddNumberedRegistrationPlates);
    public static final VehicleTypeEnum other = new VehicleTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    /**
     * Plain HashMap lookup with no trimming or case folding. "lorry" returns lorry, but " lorry",
     * "Lorry" or null find no entry and produce an IllegalArgumentException with no detail
     * message. Callers parsing outside text should catch that unchecked exception.
     */
    public static VehicleTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        VehicleTypeEnum enumeration = (VehicleTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Gives the same result and exceptions as fromValue for every input.
     */
    public static VehicleTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Correct as long as only the registered objects circulate, which readResolve maintains for
     * deserialized copies.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Delegates to toString, which is the value string, so two references to the same constant
     * give the same number.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization creates a new object whose _value_ is read from the stream. Returning
     * the registered one instead keeps identity equals working. An unregistered or null string
     * makes this throw IllegalArgumentException.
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
    /**
     * mechType is not used. Each call returns a new EnumDeserializer for the class and QName Axis
     * passes in.
     */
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
        new org.apache.axis.description.TypeDesc(VehicleTypeEnum.class);

    static {
        // Runs once during class initialization, after typeDesc is created. The namespace and
        // local name set here are what Axis reads through getTypeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
