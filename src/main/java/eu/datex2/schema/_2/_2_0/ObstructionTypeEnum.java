/*
 * Holds twenty-seven obstruction codes as one shared object per code, each created during class
 * initialization and recorded in a static map keyed by its string. Lookups by string, the
 * reference-based equals and readResolve all lean on that map holding the instance for each code.
 * On the SOAP side, static factory methods give Axis an enum serializer and deserializer for the
 * class, and a static type descriptor carries the schema type name used when encoding.
 */
package eu.datex2.schema._2._2_0;

public class ObstructionTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared ahead of the constants because static initialization is sequential and the
     * constructors put into it; moving it below them would make the first put fail on a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ObstructionTypeEnum(java.lang.String value) {
        _value_ = value;
        // Adds the instance under its code string. A later instance with the same code would
        // overwrite the entry, and fromValue would return that newer one.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _airCrash = "airCrash";
    public static final java.lang.String _childrenOnRoadway = "childrenOnRoadway";
    public static final java.lang.String _clearanceWork = "clearanceWork";
    public static final java.lang.String _craneOperating = "craneOperating";
    public static final java.lang.String _cyclistsOnRoadway = "cyclistsOnRoadway";
    public static final java.lang.String _debris = "debris";
    public static final java.lang.String _explosion = "explosion";
    public static final java.lang.String _explosionHazard = "explosionHazard";
    public static final java.lang.String _hazardsOnTheRoad = "hazardsOnTheRoad";
    public static final java.lang.String _highSpeedChase = "highSpeedChase";
    public static final java.lang.String _houseFire = "houseFire";
    public static final java.lang.String _incident = "incident";
    public static final java.lang.String _industrialAccident = "industrialAccident";
    public static final java.lang.String _objectOnTheRoad = "objectOnTheRoad";
    public static final java.lang.String _objectsFallingFromMovingVehicle = "objectsFallingFromMovingVehicle";
    public static final java.lang.String _obstructionOnTheRoad = "obstructionOnTheRoad";
    public static final java.lang.String _peopleOnRoadway = "peopleOnRoadway";
    public static final java.lang.String _railCrash = "railCrash";
    public static final java.lang.String _recklessDriver = "recklessDriver";
    public static final java.lang.String _rescueAndRecoveryWork = "rescueAndRecoveryWork";
    public static final java.lang.String _severeFrostDamagedRoadway = "severeFrostDamagedRoadway";
    public static final java.lang.String _shedLoad = "shedLoad";
    public static final java.lang.String _snowAndIceDebris = "snowAndIceDebris";
    public static final java.lang.String _spillageOccurringFromMovingVehicle = "spillageOccurringFromMovingVehicle";
    public static final java.lang.String _spillageOnTheRoad = "spillageOnTheRoad";
    public static final java.lang.String _unprotectedAccidentArea = "unprotectedAccidentArea";
    /**
     * other is an ordinary registered code like the rest, so fromValue("other") returns the other
     * constant, while any string outside these 27 codes throws.
     */
    public static final java.lang.String _other = "other";
    /**
     * These 27 constructions fill _table_ during class initialization, which finishes before any
     * static method of this class can run a lookup.
     */
    public static final ObstructionTypeEnum airCrash = new ObstructionTypeEnum(_airCrash);
    public static final ObstructionTypeEnum childrenOnRoadway = new ObstructionTypeEnum(_childrenOnRoadway);
    public static final ObstructionTypeEnum clearanceWork = new ObstructionTypeEnum(_clearanceWork);
    public static final ObstructionTypeEnum craneOperating = new ObstructionTypeEnum(_craneOperating);
    public static final ObstructionTypeEnum cyclistsOnRoadway = new ObstructionTypeEnum(_cyclistsOnRoadway);
    public static final ObstructionTypeEnum debris = new ObstructionTypeEnum(_debris);
    public static final ObstructionTypeEnum explosion = new ObstructionTypeEnum(_explosion);
    public static final ObstructionTypeEnum explosionHazard = new ObstructionTypeEnum(_explosionHazard);
    public static final ObstructionTypeEnum hazardsOnTheRoad = new ObstructionTypeEnum(_hazardsOnTheRoad);
    public static final ObstructionTypeEnum highSpeedChase = new ObstructionTypeEnum(_highSpeedChase);
    public static final ObstructionTypeEnum houseFire = new ObstructionTypeEnum(_houseFire);
    public static final ObstructionTypeEnum incident = new ObstructionTypeEnum(_incident);
    public static final ObstructionTypeEnum industrialAccident = new ObstructionTypeEnum(_industrialAccident);
    public static final ObstructionTypeEnum objectOnTheRoad = new ObstructionTypeEnum(_objectOnTheRoad);
    public static final ObstructionTypeEnum objectsFallingFromMovingVehicle = new ObstructionTypeEnum(_objectsFallingFromMovingVehicle);
    public static final ObstructionTypeEnum obstructionOnTheRoad = new ObstructionTypeEnum(_obstructionOnTheRoad);
    public static final ObstructionTypeEnum peopleOnRoadway = new ObstructionTypeEnum(_peopleOnRoadway);
    public static final ObstructionTypeEnum railCrash = new ObstructionTypeEnum(_railCrash);
    public static final ObstructionTypeEnum recklessDriver = new ObstructionTypeEnum(_recklessDriver);
    public static final ObstructionTypeEnum rescueAndRecoveryWork = new ObstructionTypeEnum(_rescueAndRecoveryWork);
    public static final ObstructionTypeEnum severeFrostDamagedRoadway = new ObstructionTypeEnum(_severeFrostDamagedRoadway);
    public static final ObstructionTypeEnum shedLoad = new ObstructionTypeEnum(_shedLoad);
    public static final ObstructionTypeEnum snowAndIceDebris = new ObstructionTypeEnum(_snowAndIceDebris);
    public static final ObstructionTypeEnum spillageOccurringFromMovingVehicle = new ObstructionTypeEnum(_spillageOccurringFromMovingVehicle);
    public static final ObstructionTypeEnum spillageOnTheRoad = new ObstructionTypeEnum(_spillageOnTheRoad);
    public static final ObstructionTypeEnum unprotectedAccidentArea = new ObstructionTypeEnum(_unprotectedAccidentArea);
    public static final ObstructionTypeEnum other = new ObstructionTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    public static ObstructionTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        ObstructionTypeEnum enumeration = (ObstructionTypeEnum)
            _table_.get(value);
        // The match is exact. "shedLoad" returns shedLoad, whereas "shed load", "ShedLoad" or null
        // throws IllegalArgumentException with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Delegates straight to fromValue, so it gives the same results and the same exception for
     * unknown or null input.
     */
    public static ObstructionTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Reference equality suffices because the lookup paths in this class return the registered
     * instance, never a fresh one.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash comes from the code string, so railCrash always hashes as "railCrash".hashCode(),
     * consistent with identity equals.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Invoked by Java serialization once an object is read, it substitutes the registered constant
     * for the copy so that equals keeps working. A stream holding a code not in the map ends
     * deserialization with IllegalArgumentException.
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
    /**
     * Ignores mechType and creates a new EnumDeserializer for the supplied Java class and XML type
     * on each call.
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
        new org.apache.axis.description.TypeDesc(ObstructionTypeEnum.class);

    static {
        // Comes after the typeDesc field initializer in source order, so the descriptor is
        // non-null when its XML type is assigned.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ObstructionTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
