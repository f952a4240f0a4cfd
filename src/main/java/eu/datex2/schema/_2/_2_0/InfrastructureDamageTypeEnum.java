/*
 * Keeps fifteen damage codes as one shared instance each, built during class initialization. Each
 * instance registers itself under its code string in a static map. String-to-instance lookup, the
 * identity-based equals and readResolve all depend on that map holding the instance for each code.
 * The static Axis hooks return an enum serializer and deserializer for the class, and the type
 * descriptor names the XML schema type it maps to.
 */
package eu.datex2.schema._2._2_0;

public class InfrastructureDamageTypeEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared before the constants on purpose: static initializers run top to bottom, and each
     * constant's constructor writes here, so a later declaration would leave the map null when the
     * first put runs.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected InfrastructureDamageTypeEnum(java.lang.String value) {
        _value_ = value;
        // Registers the instance under its code string. If a second instance were built with a
        // code already present, it would replace the earlier entry, and fromValue would then
        // return the newer object.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _burstPipe = "burstPipe";
    public static final java.lang.String _burstWaterMain = "burstWaterMain";
    public static final java.lang.String _collapsedSewer = "collapsedSewer";
    public static final java.lang.String _damagedBridge = "damagedBridge";
    public static final java.lang.String _damagedCrashBarrier = "damagedCrashBarrier";
    public static final java.lang.String _damagedFlyover = "damagedFlyover";
    public static final java.lang.String _damagedGallery = "damagedGallery";
    public static final java.lang.String _damagedGantry = "damagedGantry";
    public static final java.lang.String _damagedRoadSurface = "damagedRoadSurface";
    public static final java.lang.String _damagedTunnel = "damagedTunnel";
    public static final java.lang.String _damagedViaduct = "damagedViaduct";
    public static final java.lang.String _fallenPowerCables = "fallenPowerCables";
    public static final java.lang.String _gasLeak = "gasLeak";
    public static final java.lang.String _weakBridge = "weakBridge";
    public static final java.lang.String _other = "other";
    public static final InfrastructureDamageTypeEnum burstPipe = new InfrastructureDamageTypeEnum(_burstPipe);
    public static final InfrastructureDamageTypeEnum burstWaterMain = new InfrastructureDamageTypeEnum(_burstWaterMain);
    public static final InfrastructureDamageTypeEnum collapsedSewer = new InfrastructureDamageTypeEnum(_collapsedSewer);
    public static final InfrastructureDamageTypeEnum damagedBridge = new InfrastructureDamageTypeEnum(_damagedBridge);
    public static final InfrastructureDamageTypeEnum damagedCrashBarrier = new InfrastructureDamageTypeEnum(_damagedCrashBarrier);
    public static final InfrastructureDamageTypeEnum damagedFlyover = new InfrastructureDamageTypeEnum(_damagedFlyover);
    public static final InfrastructureDamageTypeEnum damagedGallery = new InfrastructureDamageTypeEnum(_damagedGallery);
    public static final InfrastructureDamageTypeEnum damagedGantry = new InfrastructureDamageTypeEnum(_damagedGantry);
    public static final InfrastructureDamageTypeEnum damagedRoadSurface = new InfrastructureDamageTypeEnum(_damagedRoadSurface);
    public static final InfrastructureDamageTypeEnum damagedTunnel = new InfrastructureDamageTypeEnum(_damagedTunnel);
    public static final InfrastructureDamageTypeEnum damagedViaduct = new InfrastructureDamageTypeEnum(_damagedViaduct);
    public static final InfrastructureDamageTypeEnum fallenPowerCables = new InfrastructureDamageTypeEnum(_fallenPowerCables);
    public static final InfrastructureDamageTypeEnum gasLeak = new InfrastructureDamageTypeEnum(_gasLeak);
    public static final InfrastructureDamageTypeEnum weakBridge = new InfrastructureDamageTypeEnum(_weakBridge);
    public static final InfrastructureDamageTypeEnum other = new InfrastructureDamageTypeEnum(_other);

    public java.lang.String getValue() { return _value_;}
    public static InfrastructureDamageTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        InfrastructureDamageTypeEnum enumeration = (InfrastructureDamageTypeEnum)
            _table_.get(value);
        // No partial or case-insensitive matching is done. "gasLeak" yields gasLeak, but "gasleak"
        // or null misses the map and throws IllegalArgumentException without a message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static InfrastructureDamageTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is enough because fromValue and readResolve both hand back the
     * registered instance rather than building a new one.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the code string, so an instance's hash is fixed by its code; damagedBridge, for
     * example, hashes as "damagedBridge".hashCode().
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an instance, and the copy is swapped for the
     * registered constant with the same code, which keeps identity equals working. A stream
     * carrying an unregistered code makes fromValue throw IllegalArgumentException out of
     * deserialization.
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
        new org.apache.axis.description.TypeDesc(InfrastructureDamageTypeEnum.class);

    static {
        // Sits below the typeDesc initializer so the field is set before this runs. It records the
        // XML schema type name this class maps to.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "InfrastructureDamageTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
