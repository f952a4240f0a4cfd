/*
 * Models a closed set of accident-type codes as a type-safe enumeration over strings. Each
 * constant pairs a public string with a single instance, and every instance registers itself in a
 * shared static map keyed by that string as it is built. fromValue and fromString look a string up
 * in that map, and getValue and toString give it back. readResolve sends deserialized objects
 * through the same lookup, so comparing by identity keeps working. The static getSerializer,
 * getDeserializer and getTypeDesc hooks let Apache Axis map the type to and from its XML
 * enumeration.
 */
package eu.datex2.schema._2._2_0;

/**
 * Equality is by identity, so each code string must have exactly one instance for equals, hashCode
 * and map lookups to agree with each other.
 */
public class AccidentTypeEnum implements java.io.Serializable {
    // Constructor
    protected AccidentTypeEnum(java.lang.String value) {
        // Registers the new instance under its string. A second instance built with the same
        // string would replace the first in the map, so fromValue would return the newer one while
        // the older reference stayed unequal to it.
        _value_ = value;
        _table_.put(_value_, this);
    }

    // Fields
    private java.lang.String _value_;
    /**
     * Must stay declared above the constants. Static initializers run in textual order and each
     * constant's constructor writes into this map, so moving it below them would leave it null at
     * that point and make class initialization fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constants
    public static final java.lang.String _accident = "accident";
    /**
     * Every code below follows this pattern. The string is a compile-time constant that can be
     * used in switch cases, and the instance is the one canonical object for that code.
     */
    public static final AccidentTypeEnum accident = new AccidentTypeEnum(_accident);
    public static final java.lang.String _accidentInvolvingBicycles = "accidentInvolvingBicycles";
    public static final AccidentTypeEnum accidentInvolvingBicycles = new AccidentTypeEnum(_accidentInvolvingBicycles);
    public static final java.lang.String _accidentInvolvingBuses = "accidentInvolvingBuses";
    public static final AccidentTypeEnum accidentInvolvingBuses = new AccidentTypeEnum(_accidentInvolvingBuses);
    public static final java.lang.String _accidentInvolvingHazardousMaterials = "accidentInvolvingHazardousMaterials";
    public static final AccidentTypeEnum accidentInvolvingHazardousMaterials = new AccidentTypeEnum(_accidentInvolvingHazardousMaterials);
    public static final java.lang.String _accidentInvolvingHeavyLorries = "accidentInvolvingHeavyLorries";
    public static final AccidentTypeEnum accidentInvolvingHeavyLorries = new AccidentTypeEnum(_accidentInvolvingHeavyLorries);
    public static final java.lang.String _accidentInvolvingMassTransitVehicle = "accidentInvolvingMassTransitVehicle";
    public static final AccidentTypeEnum accidentInvolvingMassTransitVehicle = new AccidentTypeEnum(_accidentInvolvingMassTransitVehicle);
    public static final java.lang.String _accidentInvolvingMopeds = "accidentInvolvingMopeds";
    public static final AccidentTypeEnum accidentInvolvingMopeds = new AccidentTypeEnum(_accidentInvolvingMopeds);
    public static final java.lang.String _accidentInvolvingMotorcycles = "accidentInvolvingMotorcycles";
    public static final AccidentTypeEnum accidentInvolvingMotorcycles = new AccidentTypeEnum(_accidentInvolvingMotorcycles);
    public static final java.lang.String _accidentInvolvingRadioactiveMaterial = "accidentInvolvingRadioactiveMaterial";
    public static final AccidentTypeEnum accidentInvolvingRadioactiveMaterial = new AccidentTypeEnum(_accidentInvolvingRadioactiveMaterial);
    public static final java.lang.String _accidentInvolvingTrain = "accidentInvolvingTrain";
    public static final AccidentTypeEnum accidentInvolvingTrain = new AccidentTypeEnum(_accidentInvolvingTrain);
    public static final java.lang.String _chemicalSpillageAccident = "chemicalSpillageAccident";
    public static final AccidentTypeEnum chemicalSpillageAccident = new AccidentTypeEnum(_chemicalSpillageAccident);
    public static final java.lang.String _collision = "collision";
    public static final AccidentTypeEnum collision = new AccidentTypeEnum(_collision);
    public static final java.lang.String _collisionWithAnimal = "collisionWithAnimal";
    public static final AccidentTypeEnum collisionWithAnimal = new AccidentTypeEnum(_collisionWithAnimal);
    public static final java.lang.String _collisionWithObstruction = "collisionWithObstruction";
    public static final AccidentTypeEnum collisionWithObstruction = new AccidentTypeEnum(_collisionWithObstruction);
    public static final java.lang.String _collisionWithPerson = "collisionWithPerson";
    public static final AccidentTypeEnum collisionWithPerson = new AccidentTypeEnum(_collisionWithPerson);
    public static final java.lang.String _earlierAccident = "earlierAccident";
    public static final AccidentTypeEnum earlierAccident = new AccidentTypeEnum(_earlierAccident);
    public static final java.lang.String _fuelSpillageAccident = "fuelSpillageAccident";
    public static final AccidentTypeEnum fuelSpillageAccident = new AccidentTypeEnum(_fuelSpillageAccident);
    public static final java.lang.String _headOnCollision = "headOnCollision";
    public static final AccidentTypeEnum headOnCollision = new AccidentTypeEnum(_headOnCollision);
    public static final java.lang.String _headOnOrSideCollision = "headOnOrSideCollision";
    public static final AccidentTypeEnum headOnOrSideCollision = new AccidentTypeEnum(_headOnOrSideCollision);
    public static final java.lang.String _jackknifedArticulatedLorry = "jackknifedArticulatedLorry";
    public static final AccidentTypeEnum jackknifedArticulatedLorry = new AccidentTypeEnum(_jackknifedArticulatedLorry);
    public static final java.lang.String _jackknifedCaravan = "jackknifedCaravan";
    public static final AccidentTypeEnum jackknifedCaravan = new AccidentTypeEnum(_jackknifedCaravan);
    public static final java.lang.String _jackknifedTrailer = "jackknifedTrailer";
    public static final AccidentTypeEnum jackknifedTrailer = new AccidentTypeEnum(_jackknifedTrailer);
    public static final java.lang.String _multipleVehicleCollision = "multipleVehicleCollision";
    public static final AccidentTypeEnum multipleVehicleCollision = new AccidentTypeEnum(_multipleVehicleCollision);
    public static final java.lang.String _multivehicleAccident = "multivehicleAccident";
    public static final AccidentTypeEnum multivehicleAccident = new AccidentTypeEnum(_multivehicleAccident);
    public static final java.lang.String _oilSpillageAccident = "oilSpillageAccident";
    public static final AccidentTypeEnum oilSpillageAccident = new AccidentTypeEnum(_oilSpillageAccident);
    public static final java.lang.String _overturnedHeavyLorry = "overturnedHeavyLorry";
    public static final AccidentTypeEnum overturnedHeavyLorry = new AccidentTypeEnum(_overturnedHeavyLorry);
    public static final java.lang.String _overturnedTrailer = "overturnedTrailer";
    public static final AccidentTypeEnum overturnedTrailer = new AccidentTypeEnum(_overturnedTrailer);
    public static final java.lang.String _overturnedVehicle = "overturnedVehicle";
    public static final AccidentTypeEnum overturnedVehicle = new AccidentTypeEnum(_overturnedVehicle);
    public static final java.lang.String _rearCollision = "rearCollision";
    public static final AccidentTypeEnum rearCollision = new AccidentTypeEnum(_rearCollision);
    public static final java.lang.String _secondaryAccident = "secondaryAccident";
    public static final AccidentTypeEnum secondaryAccident = new AccidentTypeEnum(_secondaryAccident);
    public static final java.lang.String _seriousAccident = "seriousAccident";
    public static final AccidentTypeEnum seriousAccident = new AccidentTypeEnum(_seriousAccident);
    public static final java.lang.String _sideCollision = "sideCollision";
    public static final AccidentTypeEnum sideCollision = new AccidentTypeEnum(_sideCollision);
    public static final java.lang.String _vehicleOffRoad = "vehicleOffRoad";
    public static final AccidentTypeEnum vehicleOffRoad = new AccidentTypeEnum(_vehicleOffRoad);
    public static final java.lang.String _vehicleSpunAround = "vehicleSpunAround";
    public static final AccidentTypeEnum vehicleSpunAround = new AccidentTypeEnum(_vehicleSpunAround);
    public static final java.lang.String _other = "other";
    public static final AccidentTypeEnum other = new AccidentTypeEnum(_other);

    // Methods
    public java.lang.String getValue() { return _value_;}
    /**
     * Does an exact, case-sensitive lookup. fromValue("rearCollision") returns the rearCollision
     * constant, while "RearCollision", an unknown code or null all find nothing in the map and end
     * in an IllegalArgumentException with no message.
     */
    public static AccidentTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        AccidentTypeEnum enumeration = (AccidentTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Alias of fromValue, with the same result and the same exceptions.
     */
    public static AccidentTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because the registered constants are the only instances in
     * use, and readResolve maps deserialized copies back to them.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Derived from the code string, so it agrees with equals: equal objects are the same instance
     * and therefore share one string.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an object. It returns the registered constant
     * for the stored string, so a deserialized value is == to the constant. A string with no
     * registered constant would throw IllegalArgumentException here.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Axis finds this factory method on the class by name. The mechType argument is not used.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart of getSerializer; mechType is likewise not used.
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
        new org.apache.axis.description.TypeDesc(AccidentTypeEnum.class);

    static {
        // Ties the Java class to the AccidentTypeEnum type name in the schema namespace. It runs
        // once during class initialization, after every constant above has been created.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AccidentTypeEnum"));
    }
    /**
     * Returns the shared metadata built by the static block.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
