/*
 * Holds the thirteen traffic-type codes as singleton objects, each created once while the class
 * initializes and registered under its exact string in a static map. Every conversion from text
 * goes through that map: fromValue, fromString, and Java deserialization via readResolve. Callers
 * therefore receive the object registered for that string and may compare results with ==. The
 * Axis factories and TypeDesc map the class to the XML type TrafficTypeEnum.
 */
package eu.datex2.schema._2._2_0;

public class TrafficTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Written only from the constructor, and the shown code constructs instances only in the
     * static fields below. After class initialization the map is just read, and class
     * initialization orders those writes before any read from another thread.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TrafficTypeEnum(java.lang.String value) {
        _value_ = value;
        // Registering an already used string overwrites the map entry, so fromValue would then
        // return the later object, not the public constant.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _accessOnlyTraffic = "accessOnlyTraffic";
    public static final java.lang.String _destinedForAirport = "destinedForAirport";
    public static final java.lang.String _destinedForAirportArrivals = "destinedForAirportArrivals";
    public static final java.lang.String _destinedForAirportDepartures = "destinedForAirportDepartures";
    public static final java.lang.String _destinedForFerryService = "destinedForFerryService";
    public static final java.lang.String _destinedForRailService = "destinedForRailService";
    public static final java.lang.String _holidayTraffic = "holidayTraffic";
    public static final java.lang.String _localTraffic = "localTraffic";
    public static final java.lang.String _longDistanceTraffic = "longDistanceTraffic";
    public static final java.lang.String _regionalTraffic = "regionalTraffic";
    public static final java.lang.String _residentsOnlyTraffic = "residentsOnlyTraffic";
    public static final java.lang.String _throughTraffic = "throughTraffic";
    public static final java.lang.String _visitorTraffic = "visitorTraffic";
    public static final TrafficTypeEnum accessOnlyTraffic = new TrafficTypeEnum(_accessOnlyTraffic);
    public static final TrafficTypeEnum destinedForAirport = new TrafficTypeEnum(_destinedForAirport);
    public static final TrafficTypeEnum destinedForAirportArrivals = new TrafficTypeEnum(_destinedForAirportArrivals);
    public static final TrafficTypeEnum destinedForAirportDepartures = new TrafficTypeEnum(_destinedForAirportDepartures);
    public static final TrafficTypeEnum destinedForFerryService = new TrafficTypeEnum(_destinedForFerryService);
    public static final TrafficTypeEnum destinedForRailService = new TrafficTypeEnum(_destinedForRailService);
    public static final TrafficTypeEnum holidayTraffic = new TrafficTypeEnum(_holidayTraffic);
    public static final TrafficTypeEnum localTraffic = new TrafficTypeEnum(_localTraffic);
    public static final TrafficTypeEnum longDistanceTraffic = new TrafficTypeEnum(_longDistanceTraffic);
    public static final TrafficTypeEnum regionalTraffic = new TrafficTypeEnum(_regionalTraffic);
    public static final TrafficTypeEnum residentsOnlyTraffic = new TrafficTypeEnum(_residentsOnlyTraffic);
    public static final TrafficTypeEnum throughTraffic = new TrafficTypeEnum(_throughTraffic);
    public static final TrafficTypeEnum visitorTraffic = new TrafficTypeEnum(_visitorTraffic);

    public java.lang.String getValue() { return _value_;}
    public static TrafficTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        TrafficTypeEnum enumeration = (TrafficTypeEnum)
            _table_.get(value);
        // For example "throughTraffic" returns throughTraffic. "through_traffic" or null has no
        // entry, so get returns null and the method throws an IllegalArgumentException without a
        // message instead of returning null.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static TrafficTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is sufficient as long as every instance in use is the registered one, which
     * readResolve ensures for deserialized copies.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Uses the value string's hash, so equal objects agree. Because it goes through toString, a
     * subclass overriding toString would change the hash too.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a freshly deserialized copy for the registered object with the same string. A stream
     * carrying an unregistered string fails with the unchecked IllegalArgumentException, not an
     * ObjectStreamException.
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
        new org.apache.axis.description.TypeDesc(TrafficTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
