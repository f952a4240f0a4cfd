/*
 * Models thirty-six lane and roadside codes as fixed shared instances that register themselves by
 * code string during class initialization. The static map built that way drives fromValue and
 * fromString, which turn an incoming string into its constant. readResolve uses the same map so
 * that deserialized copies collapse to those constants, which the identity-based equals relies on.
 * The static Axis serializer and deserializer factories, together with the type descriptor, let
 * the SOAP layer encode the class as its schema enumeration type.
 */
package eu.datex2.schema._2._2_0;

public class LaneEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Its position above the constant fields matters: static initialization runs in source order,
     * and each constructor below writes into this map, which would still be null if it were
     * declared later.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected LaneEnum(java.lang.String value) {
        _value_ = value;
        // Keyed by the exact code string. A repeated code would overwrite the earlier entry rather
        // than coexist with it.
        _table_.put(_value_,this);
    }

    /**
     * These strings are the exact values fromValue accepts. The numbered ones run from lane1 to
     * lane9 only, so a code such as lane10 has no entry.
     */
    public static final java.lang.String _allLanesCompleteCarriageway = "allLanesCompleteCarriageway";
    public static final java.lang.String _busLane = "busLane";
    public static final java.lang.String _busStop = "busStop";
    public static final java.lang.String _carPoolLane = "carPoolLane";
    public static final java.lang.String _centralReservation = "centralReservation";
    public static final java.lang.String _crawlerLane = "crawlerLane";
    public static final java.lang.String _emergencyLane = "emergencyLane";
    public static final java.lang.String _escapeLane = "escapeLane";
    public static final java.lang.String _expressLane = "expressLane";
    public static final java.lang.String _hardShoulder = "hardShoulder";
    public static final java.lang.String _heavyVehicleLane = "heavyVehicleLane";
    public static final java.lang.String _lane1 = "lane1";
    public static final java.lang.String _lane2 = "lane2";
    public static final java.lang.String _lane3 = "lane3";
    public static final java.lang.String _lane4 = "lane4";
    public static final java.lang.String _lane5 = "lane5";
    public static final java.lang.String _lane6 = "lane6";
    public static final java.lang.String _lane7 = "lane7";
    public static final java.lang.String _lane8 = "lane8";
    public static final java.lang.String _lane9 = "lane9";
    public static final java.lang.String _layBy = "layBy";
    public static final java.lang.String _leftHandTurningLane = "leftHandTurningLane";
    public static final java.lang.String _leftLane = "leftLane";
    public static final java.lang.String _localTrafficLane = "localTrafficLane";
    public static final java.lang.String _middleLane = "middleLane";
    public static final java.lang.String _opposingLanes = "opposingLanes";
    public static final java.lang.String _overtakingLane = "overtakingLane";
    public static final java.lang.String _rightHandTurningLane = "rightHandTurningLane";
    public static final java.lang.String _rightLane = "rightLane";
    public static final java.lang.String _rushHourLane = "rushHourLane";
    public static final java.lang.String _setDownArea = "setDownArea";
    public static final java.lang.String _slowVehicleLane = "slowVehicleLane";
    public static final java.lang.String _throughTrafficLane = "throughTrafficLane";
    public static final java.lang.String _tidalFlowLane = "tidalFlowLane";
    public static final java.lang.String _turningLane = "turningLane";
    public static final java.lang.String _verge = "verge";
    /**
     * Each construction below registers itself in _table_, leaving 36 entries once class
     * initialization finishes.
     */
    public static final LaneEnum allLanesCompleteCarriageway = new LaneEnum(_allLanesCompleteCarriageway);
    public static final LaneEnum busLane = new LaneEnum(_busLane);
    public static final LaneEnum busStop = new LaneEnum(_busStop);
    public static final LaneEnum carPoolLane = new LaneEnum(_carPoolLane);
    public static final LaneEnum centralReservation = new LaneEnum(_centralReservation);
    public static final LaneEnum crawlerLane = new LaneEnum(_crawlerLane);
    public static final LaneEnum emergencyLane = new LaneEnum(_emergencyLane);
    public static final LaneEnum escapeLane = new LaneEnum(_escapeLane);
    public static final LaneEnum expressLane = new LaneEnum(_expressLane);
    public static final LaneEnum hardShoulder = new LaneEnum(_hardShoulder);
    public static final LaneEnum heavyVehicleLane = new LaneEnum(_heavyVehicleLane);
    public static final LaneEnum lane1 = new LaneEnum(_lane1);
    public static final LaneEnum lane2 = new LaneEnum(_lane2);
    public static final LaneEnum lane3 = new LaneEnum(_lane3);
    public static final LaneEnum lane4 = new LaneEnum(_lane4);
    public static final LaneEnum lane5 = new LaneEnum(_lane5);
    public static final LaneEnum lane6 = new LaneEnum(_lane6);
    public static final LaneEnum lane7 = new LaneEnum(_lane7);
    public static final LaneEnum lane8 = new LaneEnum(_lane8);
    public static final LaneEnum lane9 = new LaneEnum(_lane9);
    public static final LaneEnum layBy = new LaneEnum(_layBy);
    public static final LaneEnum leftHandTurningLane = new LaneEnum(_leftHandTurningLane);
    public static final LaneEnum leftLane = new LaneEnum(_leftLane);
    public static final LaneEnum localTrafficLane = new LaneEnum(_localTrafficLane);
    public static final LaneEnum middleLane = new LaneEnum(_middleLane);
    public static final LaneEnum opposingLanes = new LaneEnum(_opposingLanes);
    public static final LaneEnum overtakingLane = new LaneEnum(_overtakingLane);
    public static final LaneEnum rightHandTurningLane = new LaneEnum(_rightHandTurningLane);
    public static final LaneEnum rightLane = new LaneEnum(_rightLane);
    public static final LaneEnum rushHourLane = new LaneEnum(_rushHourLane);
    public static final LaneEnum setDownArea = new LaneEnum(_setDownArea);
    public static final LaneEnum slowVehicleLane = new LaneEnum(_slowVehicleLane);
    public static final LaneEnum throughTrafficLane = new LaneEnum(_throughTrafficLane);
    public static final LaneEnum tidalFlowLane = new LaneEnum(_tidalFlowLane);
    public static final LaneEnum turningLane = new LaneEnum(_turningLane);
    public static final LaneEnum verge = new LaneEnum(_verge);

    public java.lang.String getValue() { return _value_;}
    public static LaneEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        LaneEnum enumeration = (LaneEnum)
            _table_.get(value);
        // For example, "hardShoulder" returns hardShoulder, while "HardShoulder", "lane0", an
        // empty string or null misses and throws IllegalArgumentException with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Runs the same lookup under a second name, so callers that use fromString get identical
     * results and exceptions.
     */
    public static LaneEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Compares references only. This holds together because every path in this class that produces
     * an instance from a string returns the registered one.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Derived from the code string through toString, so two references to one constant share a
     * hash, for example "busLane".hashCode() for busLane.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Called by Java serialization after reading an object: it replaces the fresh copy with the
     * registered constant for its code. An unknown code surfaces as IllegalArgumentException from
     * fromValue.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is ignored; each call returns a new EnumSerializer built for the given Java class
     * and XML type.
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
     * mechType is likewise ignored, and a new EnumDeserializer is returned for the given class and
     * XML type on every call.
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
        new org.apache.axis.description.TypeDesc(LaneEnum.class);

    static {
        // Placed after the typeDesc initializer so the descriptor exists when its XML type name is
        // set.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LaneEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
