/*
 * A typesafe enumeration of transit-service status values for the DATEX II 2.0 schema, exchanged
 * with Apache Axis as plain strings. Each public constant is built once when the class loads, and
 * its constructor registers it in a shared table keyed by its string. fromValue and fromString
 * read that table to turn an incoming string into the registered instance, and readResolve does
 * the same after Java deserialization. Because lookups hand back the registered object, equality
 * is plain identity. The Axis enum serializer, the enum deserializer and the static TypeDesc tie
 * the class to its XML type name.
 */
package eu.datex2.schema._2._2_0;

public class TransitServiceInformationEnum implements java.io.Serializable {
    /**
     * The exact string for this constant. It is the key in the lookup table, the result of
     * toString and the source of hashCode.
     */
    private String _value_;
    /**
     * This table must be declared above the constants. Static fields initialize in textual order,
     * so a constant created before this line would call put on a null map. A later registration of
     * an equal string replaces the earlier entry.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TransitServiceInformationEnum(String value) {
        // Registration is a side effect of construction. Any further instance built with an
        // existing string would become the result of fromValue for that string.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These string constants are compile-time constants, so they exist before the instances below
     * are created. They are also the case-sensitive keys that fromValue accepts.
     */
    public static final String _cancellations = "cancellations";
    public static final String _delayDueToBadWeather = "delayDueToBadWeather";
    public static final String _delayDueToRepairs = "delayDueToRepairs";
    public static final String _delayedUntilFurtherNotice = "delayedUntilFurtherNotice";
    public static final String _delaysDueToFlotsam = "delaysDueToFlotsam";
    public static final String _departureOnSchedule = "departureOnSchedule";
    public static final String _ferryReplacedByIceRoad = "ferryReplacedByIceRoad";
    public static final String _freeShuttleServiceOperating = "freeShuttleServiceOperating";
    public static final String _informationServiceNotAvailable = "informationServiceNotAvailable";
    public static final String _irregularServiceDelays = "irregularServiceDelays";
    public static final String _loadCapacityChanged = "loadCapacityChanged";
    public static final String _restrictionsForLongerVehicles = "restrictionsForLongerVehicles";
    public static final String _serviceDelays = "serviceDelays";
    public static final String _serviceDelaysOfUncertainDuration = "serviceDelaysOfUncertainDuration";
    public static final String _serviceFullyBooked = "serviceFullyBooked";
    public static final String _serviceNotOperating = "serviceNotOperating";
    public static final String _serviceNotOperatingSubstituteServiceAvailable = "serviceNotOperatingSubstituteServiceAvailable";
    public static final String _serviceSuspended = "serviceSuspended";
    public static final String _serviceWithdrawn = "serviceWithdrawn";
    public static final String _shuttleServiceOperating = "shuttleServiceOperating";
    public static final String _temporaryChangesToTimetables = "temporaryChangesToTimetables";
    public static final String _other = "other";
    /**
     * Each of these instances is created in this order during class initialization, and each
     * constructor call adds one table entry.
     */
    public static final TransitServiceInformationEnum cancellations = new TransitServiceInformationEnum(_cancellations);
    public static final TransitServiceInformationEnum delayDueToBadWeather = new TransitServiceInformationEnum(_delayDueToBadWeather);
    public static final TransitServiceInformationEnum delayDueToRepairs = new TransitServiceInformationEnum(_delayDueToRepairs);
    public static final TransitServiceInformationEnum delayedUntilFurtherNotice = new TransitServiceInformationEnum(_delayedUntilFurtherNotice);
    public static final TransitServiceInformationEnum delaysDueToFlotsam = new TransitServiceInformationEnum(_delaysDueToFlotsam);
    public static final TransitServiceInformationEnum departureOnSchedule = new TransitServiceInformationEnum(_departureOnSchedule);
    public static final TransitServiceInformationEnum ferryReplacedByIceRoad = new TransitServiceInformationEnum(_ferryReplacedByIceRoad);
    public static final TransitServiceInformationEnum freeShuttleServiceOperating = new TransitServiceInformationEnum(_freeShuttleServiceOperating);
    public static final TransitServiceInformationEnum informationServiceNotAvailable = new TransitServiceInformationEnum(_informationServiceNotAvailable);
    public static final TransitServiceInformationEnum irregularServiceDelays = new TransitServiceInformationEnum(_irregularServiceDelays);
    public static final TransitServiceInformationEnum loadCapacityChanged = new TransitServiceInformationEnum(_loadCapacityChanged);
    public static final TransitServiceInformationEnum restrictionsForLongerVehicles = new TransitServiceInformationEnum(_restrictionsForLongerVehicles);
    public static final TransitServiceInformationEnum serviceDelays = new TransitServiceInformationEnum(_serviceDelays);
    public static final TransitServiceInformationEnum serviceDelaysOfUncertainDuration = new TransitServiceInformationEnum(_serviceDelaysOfUncertainDuration);
    public static final TransitServiceInformationEnum serviceFullyBooked = new TransitServiceInformationEnum(_serviceFullyBooked);
    public static final TransitServiceInformationEnum serviceNotOperating = new TransitServiceInformationEnum(_serviceNotOperating);
    public static final TransitServiceInformationEnum serviceNotOperatingSubstituteServiceAvailable = new TransitServiceInformationEnum(_serviceNotOperatingSubstituteServiceAvailable);
    public static final TransitServiceInformationEnum serviceSuspended = new TransitServiceInformationEnum(_serviceSuspended);
    public static final TransitServiceInformationEnum serviceWithdrawn = new TransitServiceInformationEnum(_serviceWithdrawn);
    public static final TransitServiceInformationEnum shuttleServiceOperating = new TransitServiceInformationEnum(_shuttleServiceOperating);
    public static final TransitServiceInformationEnum temporaryChangesToTimetables = new TransitServiceInformationEnum(_temporaryChangesToTimetables);
    public static final TransitServiceInformationEnum other = new TransitServiceInformationEnum(_other);
    public String getValue() { return _value_;}
    public static TransitServiceInformationEnum fromValue(String value)
          throws IllegalArgumentException {
        // The lookup matches the exact string. fromValue("ferryReplacedByIceRoad") returns the
        // ferryReplacedByIceRoad constant. "FerryReplacedByIceRoad", an unknown string or null
        // find no entry and end in an IllegalArgumentException with no message.
        TransitServiceInformationEnum enumeration = (TransitServiceInformationEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static TransitServiceInformationEnum fromString(String value)
          throws IllegalArgumentException {
        // fromString delegates here, so both lookup entry points share the same table and the same
        // failure behaviour.
        return fromValue(value);
    }
    /**
     * Identity comparison works because fromValue and readResolve return the registered instance
     * rather than a new one.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashing the string gives identical instances the same hash code. Two different constants can
     * still collide.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization creates a fresh object. This swaps it for the registered instance with
     * the same string, so identity-based equals keeps matching. It throws IllegalArgumentException
     * if the string is not registered.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Each call returns a new Axis enum serializer for the given Java and XML types. mechType
        // does not change the result.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The matching Axis enum deserializer is built the same way, one new instance per call.
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TransitServiceInformationEnum.class);
    static {
        // This binds the class to its XML type name in the DATEX II 2.0 namespace. It runs after
        // the constants are registered, because static initializers run in file order.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TransitServiceInformationEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
