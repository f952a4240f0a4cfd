/*
 * Represents the fixed set of DATEX II cause-type values as shared objects, each wrapping the
 * exact XML string it stands for. The protected constructor registers every instance in a static
 * map while the class initializes. fromValue and fromString use that map to turn text back into
 * the same instance. Identity-based equals and readResolve keep one object per value, even after
 * Java deserialization. The Axis hooks at the end provide enum serializers and the XML type name,
 * so the SOAP layer can convert these objects to and from text.
 */
package eu.datex2.schema._2._2_0;

public class CauseTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Maps each string value to its instance and is filled only by the constructor. Static fields
     * initialize in textual order, so this map must stay declared above the instance constants;
     * otherwise the first constructor call would put into a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected CauseTypeEnum(java.lang.String value) {
        _value_ = value;
        // Registering here means every constant below can be found by fromValue once the class has
        // loaded. A second instance built with an existing string would replace the earlier entry
        // in the map.
        _table_.put(_value_,this);
    }

    /**
     * These are compile-time string constants holding the exact schema spellings, so they exist
     * before any instance below is created and each instance takes its value from one of them.
     */
    public static final java.lang.String _accident = "accident";
    public static final java.lang.String _congestion = "congestion";
    public static final java.lang.String _earlierAccident = "earlierAccident";
    public static final java.lang.String _earlierEvent = "earlierEvent";
    public static final java.lang.String _earlierIncident = "earlierIncident";
    public static final java.lang.String _equipmentFailure = "equipmentFailure";
    public static final java.lang.String _excessiveHeat = "excessiveHeat";
    public static final java.lang.String _frost = "frost";
    public static final java.lang.String _holidayTraffic = "holidayTraffic";
    public static final java.lang.String _infrastructureFailure = "infrastructureFailure";
    public static final java.lang.String _largeNumbersOfVisitors = "largeNumbersOfVisitors";
    public static final java.lang.String _obstruction = "obstruction";
    public static final java.lang.String _pollutionAlert = "pollutionAlert";
    public static final java.lang.String _poorWeather = "poorWeather";
    public static final java.lang.String _problemsAtBorderPost = "problemsAtBorderPost";
    public static final java.lang.String _problemsAtCustomPost = "problemsAtCustomPost";
    public static final java.lang.String _problemsOnLocalRoads = "problemsOnLocalRoads";
    public static final java.lang.String _radioactiveLeakAlert = "radioactiveLeakAlert";
    public static final java.lang.String _roadsideEvent = "roadsideEvent";
    public static final java.lang.String _rubberNecking = "rubberNecking";
    public static final java.lang.String _securityIncident = "securityIncident";
    public static final java.lang.String _shearWeightOfTraffic = "shearWeightOfTraffic";
    public static final java.lang.String _technicalProblems = "technicalProblems";
    public static final java.lang.String _terrorism = "terrorism";
    public static final java.lang.String _toxicCloudAlert = "toxicCloudAlert";
    public static final java.lang.String _vandalism = "vandalism";
    public static final java.lang.String _other = "other";
    /**
     * One shared instance per value, created in declaration order, each adding itself to the
     * lookup map as it is built.
     */
    public static final CauseTypeEnum accident = new CauseTypeEnum(_accident);
    public static final CauseTypeEnum congestion = new CauseTypeEnum(_congestion);
    public static final CauseTypeEnum earlierAccident = new CauseTypeEnum(_earlierAccident);
    public static final CauseTypeEnum earlierEvent = new CauseTypeEnum(_earlierEvent);
    public static final CauseTypeEnum earlierIncident = new CauseTypeEnum(_earlierIncident);
    public static final CauseTypeEnum equipmentFailure = new CauseTypeEnum(_equipmentFailure);
    public static final CauseTypeEnum excessiveHeat = new CauseTypeEnum(_excessiveHeat);
    public static final CauseTypeEnum frost = new CauseTypeEnum(_frost);
    public static final CauseTypeEnum holidayTraffic = new CauseTypeEnum(_holidayTraffic);
    public static final CauseTypeEnum infrastructureFailure = new CauseTypeEnum(_infrastructureFailure);
    public static final CauseTypeEnum largeNumbersOfVisitors = new CauseTypeEnum(_largeNumbersOfVisitors);
    public static final CauseTypeEnum obstruction = new CauseTypeEnum(_obstruction);
    public static final CauseTypeEnum pollutionAlert = new CauseTypeEnum(_pollutionAlert);
    public static final CauseTypeEnum poorWeather = new CauseTypeEnum(_poorWeather);
    public static final CauseTypeEnum problemsAtBorderPost = new CauseTypeEnum(_problemsAtBorderPost);
    public static final CauseTypeEnum problemsAtCustomPost = new CauseTypeEnum(_problemsAtCustomPost);
    public static final CauseTypeEnum problemsOnLocalRoads = new CauseTypeEnum(_problemsOnLocalRoads);
    public static final CauseTypeEnum radioactiveLeakAlert = new CauseTypeEnum(_radioactiveLeakAlert);
    public static final CauseTypeEnum roadsideEvent = new CauseTypeEnum(_roadsideEvent);
    public static final CauseTypeEnum rubberNecking = new CauseTypeEnum(_rubberNecking);
    public static final CauseTypeEnum securityIncident = new CauseTypeEnum(_securityIncident);
    public static final CauseTypeEnum shearWeightOfTraffic = new CauseTypeEnum(_shearWeightOfTraffic);
    public static final CauseTypeEnum technicalProblems = new CauseTypeEnum(_technicalProblems);
    public static final CauseTypeEnum terrorism = new CauseTypeEnum(_terrorism);
    public static final CauseTypeEnum toxicCloudAlert = new CauseTypeEnum(_toxicCloudAlert);
    public static final CauseTypeEnum vandalism = new CauseTypeEnum(_vandalism);
    public static final CauseTypeEnum other = new CauseTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    /**
     * Lookup is exact and case-sensitive: fromValue("frost") returns frost, while "Frost" or null
     * finds no entry and raises an IllegalArgumentException without a message rather than
     * returning null.
     */
    public static CauseTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        CauseTypeEnum enumeration = (CauseTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same lookup as fromValue under a second name, so either can be used as the
     * string-to-instance factory.
     */
    public static CauseTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison suffices because fromValue and readResolve hand back the registered
     * instance; a separately constructed object carrying the same string would not be equal.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash is taken from the string value, so accident hashes like the string "accident", and
     * identical objects always share a hash.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization builds a fresh object; this swaps it for the registered instance so
     * identity equals keeps working, and a stored value missing from the map ends in an
     * IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns an Axis EnumSerializer bound to the given Java class and XML type; mechType is not
     * used.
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
     * Counterpart to getSerializer: returns an Axis EnumDeserializer for the same class and XML
     * type, again ignoring mechType.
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
        new org.apache.axis.description.TypeDesc(CauseTypeEnum.class);

    static {
        // Ties this class to the CauseTypeEnum type in the DATEX II 2.0 schema namespace. The
        // typeDesc field above is initialized first, so it exists when this block runs.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CauseTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
