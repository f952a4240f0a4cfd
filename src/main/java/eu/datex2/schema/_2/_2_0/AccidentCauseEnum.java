/*
 * Emulates an enumeration of accident causes as a class with a fixed set of singleton instances,
 * one per allowed string. Each constructor call records its instance in a static map keyed by that
 * string, and fromValue resolves strings through the map, so parsing returns a registered instance
 * or throws. Equality is by identity, and readResolve keeps that true after Java deserialization.
 * The Axis enum serializers convert instances to and from their string values.
 */
package eu.datex2.schema._2._2_0;

public class AccidentCauseEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the constants because static fields initialize in textual order: the map
     * must exist before the first constructor call puts an entry into it, or that call would throw
     * NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected AccidentCauseEnum(String value) {
        _value_ = value;
        // Registers under the string value; a second instance built with an existing value would
        // replace the earlier map entry, and fromValue would then return the newer one.
        _table_.put(_value_,this);
    }

    public static final String _avoidanceOfObstacles = "avoidanceOfObstacles";
    public static final String _driverDistraction = "driverDistraction";
    public static final String _driverDrugAbuse = "driverDrugAbuse";
    public static final String _driverIllness = "driverIllness";
    public static final String _exceedingSpeedsLimits = "exceedingSpeedsLimits";
    public static final String _excessAlcohol = "excessAlcohol";
    public static final String _excessiveDriverTiredness = "excessiveDriverTiredness";
    public static final String _impermissibleManoeuvre = "impermissibleManoeuvre";
    public static final String _limitedVisibility = "limitedVisibility";
    public static final String _notKeepingASafeDistance = "notKeepingASafeDistance";
    public static final String _onTheWrongSideOfTheRoad = "onTheWrongSideOfTheRoad";
    public static final String _other = "other";
    public static final String _pedestrianInRoad = "pedestrianInRoad";
    public static final String _poorLaneAdherence = "poorLaneAdherence";
    public static final String _poorMergeEntryOrExitJudgement = "poorMergeEntryOrExitJudgement";
    public static final String _poorRoadSurfaceCondition = "poorRoadSurfaceCondition";
    public static final String _poorSurfaceAdherence = "poorSurfaceAdherence";
    public static final String _undisclosed = "undisclosed";
    public static final String _unknown = "unknown";
    public static final String _vehicleFailure = "vehicleFailure";
    /**
     * Each of the 20 constants is created once during class initialization, from the matching
     * String constant above, which is also its XML value.
     */
    public static final AccidentCauseEnum avoidanceOfObstacles = new AccidentCauseEnum(_avoidanceOfObstacles);
    public static final AccidentCauseEnum driverDistraction = new AccidentCauseEnum(_driverDistraction);
    public static final AccidentCauseEnum driverDrugAbuse = new AccidentCauseEnum(_driverDrugAbuse);
    public static final AccidentCauseEnum driverIllness = new AccidentCauseEnum(_driverIllness);
    public static final AccidentCauseEnum exceedingSpeedsLimits = new AccidentCauseEnum(_exceedingSpeedsLimits);
    public static final AccidentCauseEnum excessAlcohol = new AccidentCauseEnum(_excessAlcohol);
    public static final AccidentCauseEnum excessiveDriverTiredness = new AccidentCauseEnum(_excessiveDriverTiredness);
    public static final AccidentCauseEnum impermissibleManoeuvre = new AccidentCauseEnum(_impermissibleManoeuvre);
    public static final AccidentCauseEnum limitedVisibility = new AccidentCauseEnum(_limitedVisibility);
    public static final AccidentCauseEnum notKeepingASafeDistance = new AccidentCauseEnum(_notKeepingASafeDistance);
    public static final AccidentCauseEnum onTheWrongSideOfTheRoad = new AccidentCauseEnum(_onTheWrongSideOfTheRoad);
    public static final AccidentCauseEnum pedestrianInRoad = new AccidentCauseEnum(_pedestrianInRoad);
    public static final AccidentCauseEnum poorLaneAdherence = new AccidentCauseEnum(_poorLaneAdherence);
    public static final AccidentCauseEnum poorMergeEntryOrExitJudgement = new AccidentCauseEnum(_poorMergeEntryOrExitJudgement);
    public static final AccidentCauseEnum poorRoadSurfaceCondition = new AccidentCauseEnum(_poorRoadSurfaceCondition);
    public static final AccidentCauseEnum poorSurfaceAdherence = new AccidentCauseEnum(_poorSurfaceAdherence);
    public static final AccidentCauseEnum undisclosed = new AccidentCauseEnum(_undisclosed);
    public static final AccidentCauseEnum unknown = new AccidentCauseEnum(_unknown);
    public static final AccidentCauseEnum vehicleFailure = new AccidentCauseEnum(_vehicleFailure);
    public static final AccidentCauseEnum other = new AccidentCauseEnum(_other);
    public String getValue() { return _value_;}
    public static AccidentCauseEnum fromValue(String value)
          throws IllegalArgumentException {
        AccidentCauseEnum enumeration = (AccidentCauseEnum)
            _table_.get(value);
        // Unknown strings, null and case variants such as "Other" all miss the map and throw an
        // IllegalArgumentException without a message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Behaves exactly like fromValue.
     */
    public static AccidentCauseEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because each value is registered once; hashCode uses the string,
     * so equal instances hash alike.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization produces a fresh object; returning the registered instance for its
     * string restores the one-instance-per-value rule that equals depends on.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Writes the instance as its string value; mechType is not used.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Turns incoming text back into an instance.
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AccidentCauseEnum.class);

    static {
        // Names the XML type this class maps to; typeDesc is declared after the constants, so this
        // block runs once all values are registered.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AccidentCauseEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
