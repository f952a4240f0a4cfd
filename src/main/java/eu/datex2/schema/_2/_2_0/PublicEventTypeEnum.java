/*
 * Defines a fixed set of public-event type codes as singleton objects. Each one is created once at
 * class load, and its constructor registers it under its code string in a shared static map.
 * fromValue and fromString resolve a string through that map. readResolve routes deserialized
 * copies through the same lookup, so the identity-based equals still holds after serialization.
 * The static Axis hooks hand out enum serializers and deserializers, plus a type descriptor that
 * binds the class to its XML type in the schema namespace.
 */
package eu.datex2.schema._2._2_0;

public class PublicEventTypeEnum implements java.io.Serializable {
    /**
     * The code string this instance stands for; it is set once in the constructor, returned
     * unchanged by getValue and toString, and used as this instance's key in _table_.
     */
    private String _value_;
    /**
     * Registry from code string to the instance for it, filled as a side effect of construction.
     * It must be declared above the instance constants: static fields initialize in textual order,
     * so placed after them the constructor would call put on a null map and class loading would
     * fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PublicEventTypeEnum(String value) {
        // Registering here makes every instance findable by fromValue, including one a subclass
        // builds through this protected constructor; a second instance with an existing value
        // replaces the earlier map entry.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These code strings are compile-time constants, so they are inlined where used and can serve
     * as switch labels, and their order relative to the instances below does not matter.
     */
    public static final String _agriculturalShow = "agriculturalShow";
    public static final String _airShow = "airShow";
    public static final String _athleticsMeeting = "athleticsMeeting";
    public static final String _ballGame = "ballGame";
    public static final String _baseballGame = "baseballGame";
    public static final String _basketballGame = "basketballGame";
    public static final String _bicycleRace = "bicycleRace";
    public static final String _boatRace = "boatRace";
    public static final String _boatShow = "boatShow";
    public static final String _boxingTournament = "boxingTournament";
    public static final String _bullFight = "bullFight";
    public static final String _ceremonialEvent = "ceremonialEvent";
    public static final String _commercialEvent = "commercialEvent";
    public static final String _concert = "concert";
    public static final String _cricketMatch = "cricketMatch";
    public static final String _culturalEvent = "culturalEvent";
    public static final String _exhibition = "exhibition";
    public static final String _fair = "fair";
    public static final String _festival = "festival";
    public static final String _filmTVMaking = "filmTVMaking";
    public static final String _footballMatch = "footballMatch";
    public static final String _funfair = "funfair";
    public static final String _gardeningOrFlowerShow = "gardeningOrFlowerShow";
    public static final String _golfTournament = "golfTournament";
    public static final String _hockeyGame = "hockeyGame";
    public static final String _horseRaceMeeting = "horseRaceMeeting";
    public static final String _internationalSportsMeeting = "internationalSportsMeeting";
    public static final String _majorEvent = "majorEvent";
    public static final String _marathon = "marathon";
    public static final String _market = "market";
    public static final String _match = "match";
    public static final String _motorShow = "motorShow";
    public static final String _motorSportRaceMeeting = "motorSportRaceMeeting";
    public static final String _other = "other";
    public static final String _parade = "parade";
    public static final String _procession = "procession";
    public static final String _raceMeeting = "raceMeeting";
    public static final String _rugbyMatch = "rugbyMatch";
    public static final String _severalMajorEvents = "severalMajorEvents";
    public static final String _show = "show";
    public static final String _showJumping = "showJumping";
    public static final String _sportsMeeting = "sportsMeeting";
    public static final String _stateOccasion = "stateOccasion";
    public static final String _tennisTournament = "tennisTournament";
    public static final String _tournament = "tournament";
    public static final String _tradeFair = "tradeFair";
    public static final String _waterSportsMeeting = "waterSportsMeeting";
    public static final String _winterSportsMeeting = "winterSportsMeeting";
    /**
     * One instance per code string, so instances can be compared with ==. Their order differs from
     * the string list above, which has no effect because lookup goes through the map keyed by
     * value, not by position.
     */
    public static final PublicEventTypeEnum agriculturalShow = new PublicEventTypeEnum(_agriculturalShow);
    public static final PublicEventTypeEnum airShow = new PublicEventTypeEnum(_airShow);
    public static final PublicEventTypeEnum athleticsMeeting = new PublicEventTypeEnum(_athleticsMeeting);
    public static final PublicEventTypeEnum commercialEvent = new PublicEventTypeEnum(_commercialEvent);
    public static final PublicEventTypeEnum culturalEvent = new PublicEventTypeEnum(_culturalEvent);
    public static final PublicEventTypeEnum ballGame = new PublicEventTypeEnum(_ballGame);
    public static final PublicEventTypeEnum baseballGame = new PublicEventTypeEnum(_baseballGame);
    public static final PublicEventTypeEnum basketballGame = new PublicEventTypeEnum(_basketballGame);
    public static final PublicEventTypeEnum bicycleRace = new PublicEventTypeEnum(_bicycleRace);
    public static final PublicEventTypeEnum boatRace = new PublicEventTypeEnum(_boatRace);
    public static final PublicEventTypeEnum boatShow = new PublicEventTypeEnum(_boatShow);
    public static final PublicEventTypeEnum boxingTournament = new PublicEventTypeEnum(_boxingTournament);
    public static final PublicEventTypeEnum bullFight = new PublicEventTypeEnum(_bullFight);
    public static final PublicEventTypeEnum ceremonialEvent = new PublicEventTypeEnum(_ceremonialEvent);
    public static final PublicEventTypeEnum concert = new PublicEventTypeEnum(_concert);
    public static final PublicEventTypeEnum cricketMatch = new PublicEventTypeEnum(_cricketMatch);
    public static final PublicEventTypeEnum exhibition = new PublicEventTypeEnum(_exhibition);
    public static final PublicEventTypeEnum fair = new PublicEventTypeEnum(_fair);
    public static final PublicEventTypeEnum festival = new PublicEventTypeEnum(_festival);
    public static final PublicEventTypeEnum filmTVMaking = new PublicEventTypeEnum(_filmTVMaking);
    public static final PublicEventTypeEnum footballMatch = new PublicEventTypeEnum(_footballMatch);
    public static final PublicEventTypeEnum funfair = new PublicEventTypeEnum(_funfair);
    public static final PublicEventTypeEnum gardeningOrFlowerShow = new PublicEventTypeEnum(_gardeningOrFlowerShow);
    public static final PublicEventTypeEnum golfTournament = new PublicEventTypeEnum(_golfTournament);
    public static final PublicEventTypeEnum hockeyGame = new PublicEventTypeEnum(_hockeyGame);
    public static final PublicEventTypeEnum horseRaceMeeting = new PublicEventTypeEnum(_horseRaceMeeting);
    public static final PublicEventTypeEnum internationalSportsMeeting = new PublicEventTypeEnum(_internationalSportsMeeting);
    public static final PublicEventTypeEnum majorEvent = new PublicEventTypeEnum(_majorEvent);
    public static final PublicEventTypeEnum marathon = new PublicEventTypeEnum(_marathon);
    public static final PublicEventTypeEnum market = new PublicEventTypeEnum(_market);
    public static final PublicEventTypeEnum match = new PublicEventTypeEnum(_match);
    public static final PublicEventTypeEnum motorShow = new PublicEventTypeEnum(_motorShow);
    public static final PublicEventTypeEnum motorSportRaceMeeting = new PublicEventTypeEnum(_motorSportRaceMeeting);
    public static final PublicEventTypeEnum parade = new PublicEventTypeEnum(_parade);
    public static final PublicEventTypeEnum procession = new PublicEventTypeEnum(_procession);
    public static final PublicEventTypeEnum raceMeeting = new PublicEventTypeEnum(_raceMeeting);
    public static final PublicEventTypeEnum rugbyMatch = new PublicEventTypeEnum(_rugbyMatch);
    public static final PublicEventTypeEnum severalMajorEvents = new PublicEventTypeEnum(_severalMajorEvents);
    public static final PublicEventTypeEnum show = new PublicEventTypeEnum(_show);
    public static final PublicEventTypeEnum showJumping = new PublicEventTypeEnum(_showJumping);
    public static final PublicEventTypeEnum sportsMeeting = new PublicEventTypeEnum(_sportsMeeting);
    public static final PublicEventTypeEnum stateOccasion = new PublicEventTypeEnum(_stateOccasion);
    public static final PublicEventTypeEnum tennisTournament = new PublicEventTypeEnum(_tennisTournament);
    public static final PublicEventTypeEnum tournament = new PublicEventTypeEnum(_tournament);
    public static final PublicEventTypeEnum tradeFair = new PublicEventTypeEnum(_tradeFair);
    public static final PublicEventTypeEnum waterSportsMeeting = new PublicEventTypeEnum(_waterSportsMeeting);
    public static final PublicEventTypeEnum winterSportsMeeting = new PublicEventTypeEnum(_winterSportsMeeting);
    public static final PublicEventTypeEnum other = new PublicEventTypeEnum(_other);
    public String getValue() { return _value_;}
    /**
     * Resolves a code string by exact, case-sensitive map lookup: fromValue("concert") returns
     * concert, while "Concert", an unlisted string or null all miss and raise
     * IllegalArgumentException with no message.
     */
    public static PublicEventTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        PublicEventTypeEnum pete = (PublicEventTypeEnum)
            _table_.get(value);
        if (pete == null) throw new IllegalArgumentException();
        return pete;
    }
    /**
     * Same lookup as fromValue under a second name; it adds no trimming, parsing or case folding.
     */
    public static PublicEventTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison stands in for value equality because the constants give each code one
     * instance and readResolve keeps deserialized copies from surviving as separate objects.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Derived from the value string, so identical instances hash alike and the number is the same
     * across JVM runs, since String hashing is fully specified.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an instance; returning the registry entry for
     * its value discards the freshly read copy, so == and equals keep working. A stream carrying a
     * value not in the table makes fromValue throw, and the read fails.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is not consulted; an Axis enum serializer is built for whatever Java class and XML
     * type the caller passes, and getDeserializer below does the same for reading.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PublicEventTypeEnum.class);

    static {
        // Runs right after typeDesc is assigned, because static initializers follow textual order,
        // and gives the descriptor its XML type name in the schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PublicEventTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
