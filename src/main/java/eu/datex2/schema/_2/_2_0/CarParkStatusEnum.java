/*
 * Enumeration class for the sixteen car park status values, in the form Axis uses for XML
 * enumerations. Class initialization builds one instance per value, and each registers itself in a
 * static table keyed by its string. fromValue turns XML text back into that instance. readResolve
 * keeps deserialized copies identical to it. Axis EnumSerializer and EnumDeserializer write and
 * read the value string, and typeDesc ties the class to the CarParkStatusEnum XML type.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.util.HashMap;

import javax.xml.namespace.QName;

public class CarParkStatusEnum implements java.io.Serializable {
    private String _value_ = null;
    /**
     * Must stay declared above the constants: static fields are initialized in source order, so
     * the constructors below need this map to exist already.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected CarParkStatusEnum(String value) {
        _value_ = value;
        // Each instance is reachable through fromValue from the moment it is built; a repeated
        // value would replace the earlier entry.
        _table_.put(_value_,this);
    }

    public static final String _allCarParksFull = "allCarParksFull";
    public static final String _carParkClosed = "carParkClosed";
    public static final String _carParkFacilityFaulty = "carParkFacilityFaulty";
    public static final String _carParkFull = "carParkFull";
    public static final String _carParkStatusUnknown = "carParkStatusUnknown";
    public static final String _enoughSpacesAvailable = "enoughSpacesAvailable";
    public static final String _multiStoryCarParksFull = "multiStoryCarParksFull";
    public static final String _noMoreParkingSpacesAvailable = "noMoreParkingSpacesAvailable";
    public static final String _noParkAndRideInformation = "noParkAndRideInformation";
    public static final String _noParkingAllowed = "noParkingAllowed";
    public static final String _noParkingInformationAvailable = "noParkingInformationAvailable";
    public static final String _normalParkingRestrictionsLifted = "normalParkingRestrictionsLifted";
    public static final String _onlyAFewSpacesAvailable = "onlyAFewSpacesAvailable";
    public static final String _parkAndRideServiceNotOperating = "parkAndRideServiceNotOperating";
    public static final String _parkAndRideServiceOperating = "parkAndRideServiceOperating";
    public static final String _specialParkingRestrictionsInForce = "specialParkingRestrictionsInForce";
    /**
     * The creation order differs from the order of the strings above, but lookup is keyed by the
     * string, so the order has no effect.
     */
    public static final CarParkStatusEnum carParkClosed = new CarParkStatusEnum(_carParkClosed);
    public static final CarParkStatusEnum allCarParksFull = new CarParkStatusEnum(_allCarParksFull);
    public static final CarParkStatusEnum carParkFacilityFaulty = new CarParkStatusEnum(_carParkFacilityFaulty);
    public static final CarParkStatusEnum carParkFull = new CarParkStatusEnum(_carParkFull);
    public static final CarParkStatusEnum carParkStatusUnknown = new CarParkStatusEnum(_carParkStatusUnknown);
    public static final CarParkStatusEnum enoughSpacesAvailable = new CarParkStatusEnum(_enoughSpacesAvailable);
    public static final CarParkStatusEnum multiStoryCarParksFull = new CarParkStatusEnum(_multiStoryCarParksFull);
    public static final CarParkStatusEnum noMoreParkingSpacesAvailable = new CarParkStatusEnum(_noMoreParkingSpacesAvailable);
    public static final CarParkStatusEnum noParkAndRideInformation = new CarParkStatusEnum(_noParkAndRideInformation);
    public static final CarParkStatusEnum noParkingAllowed = new CarParkStatusEnum(_noParkingAllowed);
    public static final CarParkStatusEnum noParkingInformationAvailable = new CarParkStatusEnum(_noParkingInformationAvailable);
    public static final CarParkStatusEnum normalParkingRestrictionsLifted = new CarParkStatusEnum(_normalParkingRestrictionsLifted);
    public static final CarParkStatusEnum onlyAFewSpacesAvailable = new CarParkStatusEnum(_onlyAFewSpacesAvailable);
    public static final CarParkStatusEnum parkAndRideServiceNotOperating = new CarParkStatusEnum(_parkAndRideServiceNotOperating);
    public static final CarParkStatusEnum parkAndRideServiceOperating = new CarParkStatusEnum(_parkAndRideServiceOperating);
    public static final CarParkStatusEnum specialParkingRestrictionsInForce = new CarParkStatusEnum(_specialParkingRestrictionsInForce);

    public String getValue() { return _value_;}
    public static CarParkStatusEnum fromValue(String value)
          throws IllegalArgumentException {
        CarParkStatusEnum enumerated = (CarParkStatusEnum)
            _table_.get(value);
        // Unknown text, wrong case or null has no entry and gives an IllegalArgumentException with
        // no message; for example, "CarParkFull" fails while "carParkFull" succeeds.
        if (enumerated==null) throw new IllegalArgumentException();
        return enumerated;
    }
    /**
     * Same lookup under the fromString name, with the same exception on an unknown value.
     */
    public static CarParkStatusEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Equality is identity, which holds because fromValue and readResolve always return the single
     * registered instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * The hash comes from the value string, so it is the same in every JVM and consistent with
     * identity equality.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Runs after Java deserialization and replaces the new copy with the registered constant; a
     * value missing from the table throws IllegalArgumentException.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // Axis calls this with the Java class and XML type it has registered; the serializer
        // writes the value string.
        return new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // The deserializer turns element text back into an instance through this class's
        // fromString lookup.
        return new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CarParkStatusEnum.class);

    static {
        // Binds this class to the CarParkStatusEnum type in the schema namespace, which Axis uses
        // to find this class's serializer and deserializer.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarParkStatusEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
