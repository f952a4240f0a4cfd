/*
 * Defines the holiday-type codes as one object per string, each created at class load and
 * registered in a static map by the constructor. fromValue and fromString look codes up in that
 * map. readResolve sends deserialized copies through the same lookup so the identity-based equals
 * holds. The static Axis hooks supply an enum serializer and deserializer, plus a descriptor
 * naming this type's XML name.
 */
package eu.datex2.schema._2._2_0;

public class PublicHolidayTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * This map must stay above the instance constants so that it exists before the first
     * constructor call, because static fields initialize top to bottom.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PublicHolidayTypeEnum(String value) {
        _value_ = value;
        // The value is the map key, so a later instance with the same string would take over
        // lookups for it.
        _table_.put(_value_,this);
    }

    public static final String _betweenChristmasAndNewYear = "betweenChristmasAndNewYear";
    public static final String _boxingDay = "boxingDay";
    public static final String _bridgeHoliday = "bridgeHoliday";
    public static final String _christmasDayAndBoxingDay = "christmasDayAndBoxingDay";
    public static final String _christmasEve = "christmasEve";
    public static final String _christmasHolidayPeriod = "christmasHolidayPeriod";
    public static final String _dayFollowingPublicHoliday = "dayFollowingPublicHoliday";
    public static final String _easterFridayHoliday = "easterFridayHoliday";
    public static final String _easterHolidayPeriod = "easterHolidayPeriod";
    public static final String _easterMondayHoliday = "easterMondayHoliday";
    public static final String _easterSaturday = "easterSaturday";
    public static final String _easterSunday = "easterSunday";
    public static final String _eveOfPublicHoliday = "eveOfPublicHoliday";
    public static final String _inLieuOfPublicHoliday = "inLieuOfPublicHoliday";
    public static final String _january2ndHoliday = "january2ndHoliday";
    public static final String _newYearsDay = "newYearsDay";
    public static final String _newYearsEve = "newYearsEve";
    public static final String _notPublicHoliday = "notPublicHoliday";
    public static final String _publicHoliday = "publicHoliday";
    /**
     * Declaration order here (christmasEve before christmasDayAndBoxingDay) differs from the
     * string list but has no effect, since lookup goes through the map.
     */
    public static final PublicHolidayTypeEnum betweenChristmasAndNewYear = new PublicHolidayTypeEnum(_betweenChristmasAndNewYear);
    public static final PublicHolidayTypeEnum boxingDay = new PublicHolidayTypeEnum(_boxingDay);
    public static final PublicHolidayTypeEnum bridgeHoliday = new PublicHolidayTypeEnum(_bridgeHoliday);
    public static final PublicHolidayTypeEnum christmasEve = new PublicHolidayTypeEnum(_christmasEve);
    public static final PublicHolidayTypeEnum christmasDayAndBoxingDay = new PublicHolidayTypeEnum(_christmasDayAndBoxingDay);
    public static final PublicHolidayTypeEnum christmasHolidayPeriod = new PublicHolidayTypeEnum(_christmasHolidayPeriod);
    public static final PublicHolidayTypeEnum dayFollowingPublicHoliday = new PublicHolidayTypeEnum(_dayFollowingPublicHoliday);
    public static final PublicHolidayTypeEnum easterFridayHoliday = new PublicHolidayTypeEnum(_easterFridayHoliday);
    public static final PublicHolidayTypeEnum easterHolidayPeriod = new PublicHolidayTypeEnum(_easterHolidayPeriod);
    public static final PublicHolidayTypeEnum easterMondayHoliday = new PublicHolidayTypeEnum(_easterMondayHoliday);
    public static final PublicHolidayTypeEnum easterSaturday = new PublicHolidayTypeEnum(_easterSaturday);
    public static final PublicHolidayTypeEnum easterSunday = new PublicHolidayTypeEnum(_easterSunday);
    public static final PublicHolidayTypeEnum eveOfPublicHoliday = new PublicHolidayTypeEnum(_eveOfPublicHoliday);
    public static final PublicHolidayTypeEnum inLieuOfPublicHoliday = new PublicHolidayTypeEnum(_inLieuOfPublicHoliday);
    public static final PublicHolidayTypeEnum january2ndHoliday = new PublicHolidayTypeEnum(_january2ndHoliday);
    public static final PublicHolidayTypeEnum newYearsDay = new PublicHolidayTypeEnum(_newYearsDay);
    public static final PublicHolidayTypeEnum newYearsEve = new PublicHolidayTypeEnum(_newYearsEve);
    public static final PublicHolidayTypeEnum notPublicHoliday = new PublicHolidayTypeEnum(_notPublicHoliday);
    public static final PublicHolidayTypeEnum publicHoliday = new PublicHolidayTypeEnum(_publicHoliday);
    public String getValue() { return _value_;}
    /**
     * Exact-match lookup: fromValue("boxingDay") yields boxingDay, while "BoxingDay", " boxingDay"
     * and null find nothing and raise IllegalArgumentException with no message.
     */
    public static PublicHolidayTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        PublicHolidayTypeEnum phte = (PublicHolidayTypeEnum)
            _table_.get(value);
        if (phte == null) throw new IllegalArgumentException();
        return phte;
    }
    /**
     * Same lookup under a second name, with no extra normalization of the input.
     */
    public static PublicHolidayTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity serves as value equality only because each code has one instance; readResolve keeps
     * that true after deserialization.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the value string, which agrees with equals because one instance means one string.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Substitutes the registered instance for the one just read from a stream; an unknown value
     * makes the read fail with IllegalArgumentException.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is ignored; the same kind of Axis enum serializer is returned for any mechanism,
     * and getDeserializer below does likewise.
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
        new org.apache.axis.description.TypeDesc(PublicHolidayTypeEnum.class);

    static {
        // Gives the descriptor this type's XML name in the schema namespace; it runs right after
        // typeDesc is assigned.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PublicHolidayTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
