/*
 * Represents the 26 road-condition values of one XML enumeration as fixed instances for use with
 * Apache Axis. During class initialisation, each constant's constructor stores the instance in a
 * static map keyed by its string. fromValue and fromString resolve incoming text through that map,
 * so parsing returns the very object held by the public field. Comparison is by identity, hash
 * codes come from the string, and readResolve maps deserialized objects back to the registered
 * instances. The serializer and deserializer factories and the type descriptor let Axis convert
 * values to and from XML.
 */
package eu.datex2.schema._2._2_0;

public class WeatherRelatedRoadConditionTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Filled by the constructor, so it must be initialised before the constant fields below run
     * their constructors, which its earlier declaration ensures. Nothing removes entries, so every
     * value ever constructed stays resolvable.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected WeatherRelatedRoadConditionTypeEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These strings are the exact forms matched on lookup, and the instance fields after them use
     * them as keys.
     */
    public static final java.lang.String _blackIce = "blackIce";
    public static final java.lang.String _deepSnow = "deepSnow";
    public static final java.lang.String _dry = "dry";
    public static final java.lang.String _freezingOfWetRoads = "freezingOfWetRoads";
    public static final java.lang.String _freezingPavements = "freezingPavements";
    public static final java.lang.String _freezingRain = "freezingRain";
    public static final java.lang.String _freshSnow = "freshSnow";
    public static final java.lang.String _ice = "ice";
    public static final java.lang.String _iceBuildUp = "iceBuildUp";
    public static final java.lang.String _iceWithWheelBarTracks = "iceWithWheelBarTracks";
    public static final java.lang.String _icyPatches = "icyPatches";
    public static final java.lang.String _looseSnow = "looseSnow";
    public static final java.lang.String _normalWinterConditionsForPedestrians = "normalWinterConditionsForPedestrians";
    public static final java.lang.String _packedSnow = "packedSnow";
    public static final java.lang.String _roadSurfaceMelting = "roadSurfaceMelting";
    public static final java.lang.String _slipperyRoad = "slipperyRoad";
    public static final java.lang.String _slushOnRoad = "slushOnRoad";
    public static final java.lang.String _slushStrings = "slushStrings";
    public static final java.lang.String _snowDrifts = "snowDrifts";
    public static final java.lang.String _snowOnPavement = "snowOnPavement";
    public static final java.lang.String _snowOnTheRoad = "snowOnTheRoad";
    public static final java.lang.String _surfaceWater = "surfaceWater";
    public static final java.lang.String _wet = "wet";
    public static final java.lang.String _wetAndIcyRoad = "wetAndIcyRoad";
    public static final java.lang.String _wetIcyPavement = "wetIcyPavement";
    public static final java.lang.String _other = "other";
    public static final WeatherRelatedRoadConditionTypeEnum blackIce = new WeatherRelatedRoadConditionTypeEnum(_blackIce);
    public static final WeatherRelatedRoadConditionTypeEnum deepSnow = new WeatherRelatedRoadConditionTypeEnum(_deepSnow);
    public static final WeatherRelatedRoadConditionTypeEnum dry = new WeatherRelatedRoadConditionTypeEnum(_dry);
    public static final WeatherRelatedRoadConditionTypeEnum freezingOfWetRoads = new WeatherRelatedRoadConditionTypeEnum(_freezingOfWetRoads);
    public static final WeatherRelatedRoadConditionTypeEnum freezingPavements = new WeatherRelatedRoadConditionTypeEnum(_freezingPavements);
    public static final WeatherRelatedRoadConditionTypeEnum freezingRain = new WeatherRelatedRoadConditionTypeEnum(_freezingRain);
    public static final WeatherRelatedRoadConditionTypeEnum freshSnow = new WeatherRelatedRoadConditionTypeEnum(_freshSnow);
    public static final WeatherRelatedRoadConditionTypeEnum ice = new WeatherRelatedRoadConditionTypeEnum(_ice);
    public static final WeatherRelatedRoadConditionTypeEnum iceBuildUp = new WeatherRelatedRoadConditionTypeEnum(_iceBuildUp);
    public static final WeatherRelatedRoadConditionTypeEnum iceWithWheelBarTracks = new WeatherRelatedRoadConditionTypeEnum(_iceWithWheelBarTracks);
    public static final WeatherRelatedRoadConditionTypeEnum icyPatches = new WeatherRelatedRoadConditionTypeEnum(_icyPatches);
    public static final WeatherRelatedRoadConditionTypeEnum looseSnow = new WeatherRelatedRoadConditionTypeEnum(_looseSnow);
    public static final WeatherRelatedRoadConditionTypeEnum normalWinterConditionsForPedestrians = new WeatherRelatedRoadConditionTypeEnum(_normalWinterConditionsForPedestrians);
    public static final WeatherRelatedRoadConditionTypeEnum packedSnow = new WeatherRelatedRoadConditionTypeEnum(_packedSnow);
    public static final WeatherRelatedRoadConditionTypeEnum roadSurfaceMelting = new WeatherRelatedRoadConditionTypeEnum(_roadSurfaceMelting);
    public static final WeatherRelatedRoadConditionTypeEnum slipperyRoad = new WeatherRelatedRoadConditionTypeEnum(_slipperyRoad);
    public static final WeatherRelatedRoadConditionTypeEnum slushOnRoad = new WeatherRelatedRoadConditionTypeEnum(_slushOnRoad);
    public static final WeatherRelatedRoadConditionTypeEnum slushStrings = new WeatherRelatedRoadConditionTypeEnum(_slushStrings);
    public static final WeatherRelatedRoadConditionTypeEnum snowDrifts = new WeatherRelatedRoadConditionTypeEnum(_snowDrifts);
    public static final WeatherRelatedRoadConditionTypeEnum snowOnPavement = new WeatherRelatedRoadConditionTypeEnum(_snowOnPavement);
    public static final WeatherRelatedRoadConditionTypeEnum snowOnTheRoad = new WeatherRelatedRoadConditionTypeEnum(_snowOnTheRoad);
    public static final WeatherRelatedRoadConditionTypeEnum surfaceWater = new WeatherRelatedRoadConditionTypeEnum(_surfaceWater);
    public static final WeatherRelatedRoadConditionTypeEnum wet = new WeatherRelatedRoadConditionTypeEnum(_wet);
    public static final WeatherRelatedRoadConditionTypeEnum wetAndIcyRoad = new WeatherRelatedRoadConditionTypeEnum(_wetAndIcyRoad);
    public static final WeatherRelatedRoadConditionTypeEnum wetIcyPavement = new WeatherRelatedRoadConditionTypeEnum(_wetIcyPavement);
    public static final WeatherRelatedRoadConditionTypeEnum other = new WeatherRelatedRoadConditionTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    /**
     * Lookup is exact and case-sensitive: fromValue("wet") returns the wet constant, while "Wet",
     * "" or null find no entry and raise IllegalArgumentException with no message.
     */
    public static WeatherRelatedRoadConditionTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        WeatherRelatedRoadConditionTypeEnum enumeration = (WeatherRelatedRoadConditionTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Delegates unchanged to fromValue, so it accepts and rejects exactly the same strings.
     */
    public static WeatherRelatedRoadConditionTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because each value has one registered instance. hashCode is
     * derived from the string, so it stays consistent with equals.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Without this, Java deserialization would create a second object for a value, and
     * identity-based equals would report it unequal to the constant.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * The mechanism-type argument is ignored; both factories build the library's generic enum
     * handlers for the given Java class and XML name.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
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
        new org.apache.axis.description.TypeDesc(WeatherRelatedRoadConditionTypeEnum.class);

    static {
        // Runs after typeDesc is assigned, since static initialisers execute in source order; it
        // ties this class to the schema's enumeration name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "WeatherRelatedRoadConditionTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
