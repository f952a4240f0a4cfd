/*
 * Defines a closed set of management type values as shared instances, one for each allowed XML
 * string, in the pattern Axis uses for schema enumerations. Each instance registers itself in a
 * static lookup table keyed by its string, and fromValue and fromString resolve incoming strings
 * through that table. Because each value exists once, equality is reference identity. readResolve
 * keeps that true after Java deserialization by swapping the copy that was read for the registered
 * instance. The Axis enum serializer and deserializer convert between these instances and their
 * string form.
 */
package eu.datex2.schema._2._2_0;

public class RoadOrCarriagewayOrLaneManagementTypeEnum implements java.io.Serializable {
    /**
     * The string form of this value. It serves as the lookup key, the source of the hash and the
     * text output.
     */
    private java.lang.String _value_;
    /**
     * Each constant gives the exact XML spelling of one value, and each is used by exactly one
     * instance below.
     */
    public static final java.lang.String _carPoolLaneInOperation = "carPoolLaneInOperation";
    public static final java.lang.String _carriagewayClosures = "carriagewayClosures";
    public static final java.lang.String _clearALaneForEmergencyVehicles = "clearALaneForEmergencyVehicles";
    public static final java.lang.String _clearALaneForSnowploughsAndGrittingVehicles = "clearALaneForSnowploughsAndGrittingVehicles";
    public static final java.lang.String _closedPermanentlyForTheWinter = "closedPermanentlyForTheWinter";
    public static final java.lang.String _contraflow = "contraflow";
    public static final java.lang.String _doNotUseSpecifiedLanesOrCarriageways = "doNotUseSpecifiedLanesOrCarriageways";
    public static final java.lang.String _hardShoulderRunningInOperation = "hardShoulderRunningInOperation";
    public static final java.lang.String _heightRestrictionInOperation = "heightRestrictionInOperation";
    public static final java.lang.String _intermittentShortTermClosures = "intermittentShortTermClosures";
    public static final java.lang.String _keepToTheLeft = "keepToTheLeft";
    public static final java.lang.String _keepToTheRight = "keepToTheRight";
    public static final java.lang.String _laneClosures = "laneClosures";
    public static final java.lang.String _lanesDeviated = "lanesDeviated";
    public static final java.lang.String _narrowLanes = "narrowLanes";
    public static final java.lang.String _newRoadworksLayout = "newRoadworksLayout";
    public static final java.lang.String _other = "other";
    public static final java.lang.String _overnightClosures = "overnightClosures";
    public static final java.lang.String _roadCleared = "roadCleared";
    public static final java.lang.String _roadClosed = "roadClosed";
    public static final java.lang.String _rollingRoadBlock = "rollingRoadBlock";
    public static final java.lang.String _rushHourLaneInOperation = "rushHourLaneInOperation";
    public static final java.lang.String _singleAlternateLineTraffic = "singleAlternateLineTraffic";
    public static final java.lang.String _tidalFlowLaneInOperation = "tidalFlowLaneInOperation";
    public static final java.lang.String _turnAroundInOperation = "turnAroundInOperation";
    public static final java.lang.String _useOfSpecifiedLanesOrCarriagewaysAllowed = "useOfSpecifiedLanesOrCarriagewaysAllowed";
    public static final java.lang.String _useSpecifiedLanesOrCarriageways = "useSpecifiedLanesOrCarriageways";
    public static final java.lang.String _vehicleStorageInOperation = "vehicleStorageInOperation";
    public static final java.lang.String _weightRestrictionInOperation = "weightRestrictionInOperation";
    /**
     * Must be declared before the instances, because static initializers run in the order they
     * appear in the source. Moved below them, the table would still be null when the constructor
     * calls put, and class loading would fail. A repeated value string would replace the earlier
     * entry.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected RoadOrCarriagewayOrLaneManagementTypeEnum(java.lang.String value) {
        // Registering is a side effect of construction. Any instance built through this protected
        // constructor, including one built by a subclass, becomes the instance that fromValue
        // returns for its string.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final RoadOrCarriagewayOrLaneManagementTypeEnum carPoolLaneInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_carPoolLaneInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum carriagewayClosures = new RoadOrCarriagewayOrLaneManagementTypeEnum(_carriagewayClosures);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum clearALaneForEmergencyVehicles = new RoadOrCarriagewayOrLaneManagementTypeEnum(_clearALaneForEmergencyVehicles);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum clearALaneForSnowploughsAndGrittingVehicles = new RoadOrCarriagewayOrLaneManagementTypeEnum(_clearALaneForSnowploughsAndGrittingVehicles);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum closedPermanentlyForTheWinter = new RoadOrCarriagewayOrLaneManagementTypeEnum(_closedPermanentlyForTheWinter);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum contraflow = new RoadOrCarriagewayOrLaneManagementTypeEnum(_contraflow);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum doNotUseSpecifiedLanesOrCarriageways = new RoadOrCarriagewayOrLaneManagementTypeEnum(_doNotUseSpecifiedLanesOrCarriageways);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum hardShoulderRunningInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_hardShoulderRunningInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum heightRestrictionInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_heightRestrictionInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum intermittentShortTermClosures = new RoadOrCarriagewayOrLaneManagementTypeEnum(_intermittentShortTermClosures);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum keepToTheLeft = new RoadOrCarriagewayOrLaneManagementTypeEnum(_keepToTheLeft);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum keepToTheRight = new RoadOrCarriagewayOrLaneManagementTypeEnum(_keepToTheRight);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum laneClosures = new RoadOrCarriagewayOrLaneManagementTypeEnum(_laneClosures);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum lanesDeviated = new RoadOrCarriagewayOrLaneManagementTypeEnum(_lanesDeviated);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum narrowLanes = new RoadOrCarriagewayOrLaneManagementTypeEnum(_narrowLanes);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum newRoadworksLayout = new RoadOrCarriagewayOrLaneManagementTypeEnum(_newRoadworksLayout);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum overnightClosures = new RoadOrCarriagewayOrLaneManagementTypeEnum(_overnightClosures);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum roadCleared = new RoadOrCarriagewayOrLaneManagementTypeEnum(_roadCleared);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum roadClosed = new RoadOrCarriagewayOrLaneManagementTypeEnum(_roadClosed);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum rollingRoadBlock = new RoadOrCarriagewayOrLaneManagementTypeEnum(_rollingRoadBlock);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum rushHourLaneInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_rushHourLaneInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum singleAlternateLineTraffic = new RoadOrCarriagewayOrLaneManagementTypeEnum(_singleAlternateLineTraffic);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum tidalFlowLaneInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_tidalFlowLaneInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum turnAroundInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_turnAroundInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum useOfSpecifiedLanesOrCarriagewaysAllowed = new RoadOrCarriagewayOrLaneManagementTypeEnum(_useOfSpecifiedLanesOrCarriagewaysAllowed);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum useSpecifiedLanesOrCarriageways = new RoadOrCarriagewayOrLaneManagementTypeEnum(_useSpecifiedLanesOrCarriageways);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum vehicleStorageInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_vehicleStorageInOperation);
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum weightRestrictionInOperation = new RoadOrCarriagewayOrLaneManagementTypeEnum(_weightRestrictionInOperation);
    /**
     * Created last even though its string constant sits in alphabetical order above. Creation
     * order has no effect on lookup, because the table is keyed by string.
     */
    public static final RoadOrCarriagewayOrLaneManagementTypeEnum other = new RoadOrCarriagewayOrLaneManagementTypeEnum(_other);
    public java.lang.String getValue() { return _value_;}
    /**
     * The lookup is exact and case-sensitive. For example, "roadClosed" returns the roadClosed
     * instance, while "RoadClosed" or null finds nothing and throws IllegalArgumentException with
     * no message.
     */
    public static RoadOrCarriagewayOrLaneManagementTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        RoadOrCarriagewayOrLaneManagementTypeEnum enumValue = (RoadOrCarriagewayOrLaneManagementTypeEnum)
            _table_.get(value);
        if (enumValue==null) throw new java.lang.IllegalArgumentException();
        return enumValue;
    }
    /**
     * Runs the same lookup as fromValue and has the same failure behaviour, under a second name.
     */
    public static RoadOrCarriagewayOrLaneManagementTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough here, because each string has one registered instance and both fromValue
     * and readResolve hand out that instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the value string, which keeps it consistent with identity equality: equal instances
     * are the same object and so share one string.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization creates a fresh object; returning the registered instance for its
     * string restores identity equality. An unknown string read from a stream throws
     * IllegalArgumentException here.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Writes an instance as its value string; mechType is not used.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Reads a value string and turns it back into one of the registered instances; mechType is
        // not used.
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadOrCarriagewayOrLaneManagementTypeEnum.class);

    static {
        // Registers only the XML type name, since this type has no element fields to describe.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadOrCarriagewayOrLaneManagementTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
