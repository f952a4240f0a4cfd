/*
 * Holds the DATEX II direction values as shared objects, each wrapping its schema string. The
 * protected constructor registers every instance in a static map while the class initializes.
 * fromValue and fromString resolve incoming text through that map. Identity equals and readResolve
 * rely on there being one registered object per string. The Axis hooks give the SOAP layer an enum
 * serializer, a deserializer and the XML type name.
 */
package eu.datex2.schema._2._2_0;

public class DirectionEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Holds the nineteen string-to-instance entries once the class is loaded; it is declared above
     * the constants so it is not null when they register.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DirectionEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Nineteen values cover several kinds of direction, each as its own string: compass bearings,
     * ring-road senses, movement relative to a town, and the fallbacks unknown, opposite and
     * other.
     */
    public static final java.lang.String _allDirections = "allDirections";
    public static final java.lang.String _bothWays = "bothWays";
    public static final java.lang.String _clockwise = "clockwise";
    public static final java.lang.String _anticlockwise = "anticlockwise";
    public static final java.lang.String _innerRing = "innerRing";
    public static final java.lang.String _outerRing = "outerRing";
    public static final java.lang.String _northBound = "northBound";
    public static final java.lang.String _northEastBound = "northEastBound";
    public static final java.lang.String _eastBound = "eastBound";
    public static final java.lang.String _southEastBound = "southEastBound";
    public static final java.lang.String _southBound = "southBound";
    public static final java.lang.String _southWestBound = "southWestBound";
    public static final java.lang.String _westBound = "westBound";
    public static final java.lang.String _northWestBound = "northWestBound";
    public static final java.lang.String _inboundTowardsTown = "inboundTowardsTown";
    public static final java.lang.String _outboundFromTown = "outboundFromTown";
    public static final java.lang.String _unknown = "unknown";
    public static final java.lang.String _opposite = "opposite";
    public static final java.lang.String _other = "other";
    public static final DirectionEnum allDirections = new DirectionEnum(_allDirections);
    public static final DirectionEnum bothWays = new DirectionEnum(_bothWays);
    public static final DirectionEnum clockwise = new DirectionEnum(_clockwise);
    public static final DirectionEnum anticlockwise = new DirectionEnum(_anticlockwise);
    public static final DirectionEnum innerRing = new DirectionEnum(_innerRing);
    public static final DirectionEnum outerRing = new DirectionEnum(_outerRing);
    public static final DirectionEnum northBound = new DirectionEnum(_northBound);
    public static final DirectionEnum northEastBound = new DirectionEnum(_northEastBound);
    public static final DirectionEnum eastBound = new DirectionEnum(_eastBound);
    public static final DirectionEnum southEastBound = new DirectionEnum(_southEastBound);
    public static final DirectionEnum southBound = new DirectionEnum(_southBound);
    public static final DirectionEnum southWestBound = new DirectionEnum(_southWestBound);
    public static final DirectionEnum westBound = new DirectionEnum(_westBound);
    public static final DirectionEnum northWestBound = new DirectionEnum(_northWestBound);
    public static final DirectionEnum inboundTowardsTown = new DirectionEnum(_inboundTowardsTown);
    public static final DirectionEnum outboundFromTown = new DirectionEnum(_outboundFromTown);
    public static final DirectionEnum unknown = new DirectionEnum(_unknown);
    public static final DirectionEnum opposite = new DirectionEnum(_opposite);
    public static final DirectionEnum other = new DirectionEnum(_other);

    public java.lang.String getValue() { return _value_;}
    /**
     * Only the exact strings above resolve: fromValue("northBound") returns northBound, but
     * "north" or null throws IllegalArgumentException.
     */
    public static DirectionEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        DirectionEnum enumeration = (DirectionEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Second name for the same lookup, delegating straight to fromValue.
     */
    public static DirectionEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality depends on each direction being created once and always returned from the
     * map.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash equals that of the value string, for example northBound hashes like "northBound", which
     * keeps hashing consistent with equals.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Deserialized copies are replaced by the registered instance so comparisons with the
     * constants keep working; unknown strings make fromValue throw.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns an Axis EnumSerializer for the given class and XML type; mechType is ignored.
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
     * Returns an Axis EnumDeserializer for the given class and XML type; mechType is ignored.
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
        new org.apache.axis.description.TypeDesc(DirectionEnum.class);

    static {
        // Sets the XML type to DirectionEnum in the DATEX II 2.0 namespace, after typeDesc has
        // been built by the field initializer above.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DirectionEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
