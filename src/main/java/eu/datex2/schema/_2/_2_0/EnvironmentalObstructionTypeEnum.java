/*
 * Models a closed set of obstruction categories as a class with one shared instance per string
 * value, all registered in a static map while the class initializes. fromValue and fromString turn
 * a string back into its registered instance, and toString and getValue return that string.
 * Because only one instance exists per string, equals compares identity, and readResolve keeps
 * that true for objects restored by Java serialization. Axis converts the values with
 * EnumSerializer and EnumDeserializer, under the XML type name set in the static block.
 */
package eu.datex2.schema._2._2_0;

public class EnvironmentalObstructionTypeEnum implements java.io.Serializable {
    /**
     * The string this constant stands for, which serves as its XML text, its map key and its
     * toString result.
     */
    private String _value_;
    /**
     * Maps each string to its single instance. This field must stay declared above the constants,
     * because static initializers run in source order and each constant's constructor writes to
     * this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EnvironmentalObstructionTypeEnum(String value) {
        // Each construction registers itself, so fromValue can find every constant. A second
        // instance built with an existing string would replace the earlier entry, which would
        // break identity equality for that value.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Each category appears as a pair: a string constant that can be used in switch statements and
     * comparisons, and the shared instance built from it. There are 18 pairs in all.
     */
    public static final java.lang.String _avalanches = "avalanches";
    public static final EnvironmentalObstructionTypeEnum avalanches = new EnvironmentalObstructionTypeEnum(_avalanches);
    public static final java.lang.String _earthquakeDamage = "earthquakeDamage";
    public static final EnvironmentalObstructionTypeEnum earthquakeDamage = new EnvironmentalObstructionTypeEnum(_earthquakeDamage);
    public static final java.lang.String _fallenTrees = "fallenTrees";
    public static final EnvironmentalObstructionTypeEnum fallenTrees = new EnvironmentalObstructionTypeEnum(_fallenTrees);
    public static final java.lang.String _fallingIce = "fallingIce";
    public static final EnvironmentalObstructionTypeEnum fallingIce = new EnvironmentalObstructionTypeEnum(_fallingIce);
    public static final java.lang.String _fallingLightIceOrSnow = "fallingLightIceOrSnow";
    public static final EnvironmentalObstructionTypeEnum fallingLightIceOrSnow = new EnvironmentalObstructionTypeEnum(_fallingLightIceOrSnow);
    public static final java.lang.String _flashFloods = "flashFloods";
    public static final EnvironmentalObstructionTypeEnum flashFloods = new EnvironmentalObstructionTypeEnum(_flashFloods);
    public static final java.lang.String _flooding = "flooding";
    public static final EnvironmentalObstructionTypeEnum flooding = new EnvironmentalObstructionTypeEnum(_flooding);
    public static final java.lang.String _forestFire = "forestFire";
    public static final EnvironmentalObstructionTypeEnum forestFire = new EnvironmentalObstructionTypeEnum(_forestFire);
    public static final java.lang.String _grassFire = "grassFire";
    public static final EnvironmentalObstructionTypeEnum grassFire = new EnvironmentalObstructionTypeEnum(_grassFire);
    public static final java.lang.String _landslips = "landslips";
    public static final EnvironmentalObstructionTypeEnum landslips = new EnvironmentalObstructionTypeEnum(_landslips);
    public static final java.lang.String _mudSlide = "mudSlide";
    public static final EnvironmentalObstructionTypeEnum mudSlide = new EnvironmentalObstructionTypeEnum(_mudSlide);
    public static final java.lang.String _sewerOverflow = "sewerOverflow";
    public static final EnvironmentalObstructionTypeEnum sewerOverflow = new EnvironmentalObstructionTypeEnum(_sewerOverflow);
    public static final java.lang.String _rockfalls = "rockfalls";
    public static final EnvironmentalObstructionTypeEnum rockfalls = new EnvironmentalObstructionTypeEnum(_rockfalls);
    public static final java.lang.String _seriousFire = "seriousFire";
    public static final EnvironmentalObstructionTypeEnum seriousFire = new EnvironmentalObstructionTypeEnum(_seriousFire);
    public static final java.lang.String _smokeOrFumes = "smokeOrFumes";
    public static final EnvironmentalObstructionTypeEnum smokeOrFumes = new EnvironmentalObstructionTypeEnum(_smokeOrFumes);
    public static final java.lang.String _stormDamage = "stormDamage";
    public static final EnvironmentalObstructionTypeEnum stormDamage = new EnvironmentalObstructionTypeEnum(_stormDamage);
    public static final java.lang.String _subsidence = "subsidence";
    public static final EnvironmentalObstructionTypeEnum subsidence = new EnvironmentalObstructionTypeEnum(_subsidence);
    /**
     * other is the catch-all category, and it is registered like any other constant.
     */
    public static final java.lang.String _other = "other";
    public static final EnvironmentalObstructionTypeEnum other = new EnvironmentalObstructionTypeEnum(_other);
    public java.lang.String getValue() { return _value_;}
    /**
     * Looks the string up in the registry. An unknown string, a string with the wrong case, or
     * null finds no entry, so the method throws an IllegalArgumentException with no message
     * instead of returning null.
     */
    public static EnvironmentalObstructionTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        EnvironmentalObstructionTypeEnum enumeration = (EnvironmentalObstructionTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Delegates unchanged to fromValue, so both methods accept exactly the same strings and fail
     * the same way.
     */
    public static EnvironmentalObstructionTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because every valid value has exactly one registered instance,
     * and readResolve maps deserialized copies back onto it.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * The hash comes from the string, so it is the same across runs and matches identity equality,
     * since equal instances share one string.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an object, and it swaps the new copy for the
     * registered instance. A stored string that is no longer registered makes fromValue throw
     * IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns an Axis EnumSerializer for this class, which Axis uses to write values of this type.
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
     * Returns an Axis EnumDeserializer that turns XML text back into one of the registered
     * instances.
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
        new org.apache.axis.description.TypeDesc(EnvironmentalObstructionTypeEnum.class);

    static {
        // The descriptor names only the XML type, because this enum has no element fields to
        // describe.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EnvironmentalObstructionTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
