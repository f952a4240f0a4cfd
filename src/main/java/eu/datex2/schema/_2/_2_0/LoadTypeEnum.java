/*
 * Represents a closed set of load-type codes as a type-safe enumeration. Each of the 31 public
 * instances is created once at class load and registers itself in a static map keyed by its string
 * code. fromValue and fromString turn a string back into that single shared instance, and
 * readResolve does the same after Java deserialization, which is what lets equals compare by
 * identity. Axis gets enum serializers and a TypeDesc that names the XML type.
 */
package eu.datex2.schema._2._2_0;

public class LoadTypeEnum implements java.io.Serializable {
    /**
     * The string code; it is also what toString returns and what hashCode hashes.
     */
    private String _value_;
    /**
     * Must be declared above the instance constants, because static initializers run in source
     * order and each constructor puts into this map; declared lower, the map would still be null
     * when the constructors ran.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected LoadTypeEnum(String value) {
        _value_ = value;
        // Registration is a side effect of construction, so every instance becomes reachable
        // through fromValue.
        _table_.put(_value_,this);
    }

    /**
     * Exact, case-sensitive string codes, one for each instance below; each instance is built from
     * its matching constant.
     */
    public static final java.lang.String _abnormalLoad = "abnormalLoad";
    public static final java.lang.String _ammunition = "ammunition";
    public static final java.lang.String _chemicals = "chemicals";
    public static final java.lang.String _combustibleMaterials = "combustibleMaterials";
    public static final java.lang.String _corrosiveMaterials = "corrosiveMaterials";
    public static final java.lang.String _debris = "debris";
    public static final java.lang.String _empty = "empty";
    public static final java.lang.String _explosiveMaterials = "explosiveMaterials";
    public static final java.lang.String _extraHighLoad = "extraHighLoad";
    public static final java.lang.String _extraLongLoad = "extraLongLoad";
    public static final java.lang.String _extraWideLoad = "extraWideLoad";
    public static final java.lang.String _fuel = "fuel";
    public static final java.lang.String _glass = "glass";
    public static final java.lang.String _goods = "goods";
    public static final java.lang.String _hazardousMaterials = "hazardousMaterials";
    public static final java.lang.String _liquid = "liquid";
    public static final java.lang.String _livestock = "livestock";
    public static final java.lang.String _materials = "materials";
    public static final java.lang.String _materialsDangerousForPeople = "materialsDangerousForPeople";
    public static final java.lang.String _materialsDangerousForTheEnvironment = "materialsDangerousForTheEnvironment";
    public static final java.lang.String _materialsDangerousForWater = "materialsDangerousForWater";
    public static final java.lang.String _oil = "oil";
    public static final java.lang.String _ordinary = "ordinary";
    public static final java.lang.String _other = "other";
    public static final java.lang.String _perishableProducts = "perishableProducts";
    public static final java.lang.String _petrol = "petrol";
    public static final java.lang.String _pharmaceuticalMaterials = "pharmaceuticalMaterials";
    public static final java.lang.String _radioactiveMaterials = "radioactiveMaterials";
    public static final java.lang.String _refuse = "refuse";
    public static final java.lang.String _toxicMaterials = "toxicMaterials";
    public static final java.lang.String _vehicles = "vehicles";
    /**
     * Each line adds one map entry. other is created last even though its string constant sits in
     * alphabetical order among the rest; creation order does not affect lookup.
     */
    public static final LoadTypeEnum abnormalLoad = new LoadTypeEnum(_abnormalLoad);
    public static final LoadTypeEnum ammunition = new LoadTypeEnum(_ammunition);
    public static final LoadTypeEnum chemicals = new LoadTypeEnum(_chemicals);
    public static final LoadTypeEnum combustibleMaterials = new LoadTypeEnum(_combustibleMaterials);
    public static final LoadTypeEnum corrosiveMaterials = new LoadTypeEnum(_corrosiveMaterials);
    public static final LoadTypeEnum debris = new LoadTypeEnum(_debris);
    public static final LoadTypeEnum empty = new LoadTypeEnum(_empty);
    public static final LoadTypeEnum explosiveMaterials = new LoadTypeEnum(_explosiveMaterials);
    public static final LoadTypeEnum extraHighLoad = new LoadTypeEnum(_extraHighLoad);
    public static final LoadTypeEnum extraLongLoad = new LoadTypeEnum(_extraLongLoad);
    public static final LoadTypeEnum extraWideLoad = new LoadTypeEnum(_extraWideLoad);
    public static final LoadTypeEnum fuel = new LoadTypeEnum(_fuel);
    public static final LoadTypeEnum glass = new LoadTypeEnum(_glass);
    public static final LoadTypeEnum goods = new LoadTypeEnum(_goods);
    public static final LoadTypeEnum hazardousMaterials = new LoadTypeEnum(_hazardousMaterials);
    public static final LoadTypeEnum liquid = new LoadTypeEnum(_liquid);
    public static final LoadTypeEnum livestock = new LoadTypeEnum(_livestock);
    public static final LoadTypeEnum materials = new LoadTypeEnum(_materials);
    public static final LoadTypeEnum materialsDangerousForPeople = new LoadTypeEnum(_materialsDangerousForPeople);
    public static final LoadTypeEnum materialsDangerousForTheEnvironment = new LoadTypeEnum(_materialsDangerousForTheEnvironment);
    public static final LoadTypeEnum materialsDangerousForWater = new LoadTypeEnum(_materialsDangerousForWater);
    public static final LoadTypeEnum oil = new LoadTypeEnum(_oil);
    public static final LoadTypeEnum ordinary = new LoadTypeEnum(_ordinary);
    public static final LoadTypeEnum perishableProducts = new LoadTypeEnum(_perishableProducts);
    public static final LoadTypeEnum petrol = new LoadTypeEnum(_petrol);
    public static final LoadTypeEnum pharmaceuticalMaterials = new LoadTypeEnum(_pharmaceuticalMaterials);
    public static final LoadTypeEnum radioactiveMaterials = new LoadTypeEnum(_radioactiveMaterials);
    public static final LoadTypeEnum refuse = new LoadTypeEnum(_refuse);
    public static final LoadTypeEnum toxicMaterials = new LoadTypeEnum(_toxicMaterials);
    public static final LoadTypeEnum vehicles = new LoadTypeEnum(_vehicles);
    public static final LoadTypeEnum other = new LoadTypeEnum(_other);
    public java.lang.String getValue() { return _value_;}
    public static LoadTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Exact map lookup, so "fuel" finds an instance but "Fuel" or null finds none.
        LoadTypeEnum enumeration = (LoadTypeEnum)
            _table_.get(value);
        // An unknown code becomes an IllegalArgumentException with no message instead of a null
        // return.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static LoadTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Gives the same lookup under a second method name; it behaves identically to fromValue,
        // including the exception.
        return fromValue(value);
    }
    /**
     * Identity is enough because each code has one registered instance, and readResolve maps
     * deserialized copies back to it.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the string code, so equal instances, which are the same object, always hash alike.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java deserialization makes a new object; this swaps it for the registered instance with the
     * same code, and a code with no entry throws IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new serializer on each call, built only from the Java and XML types the caller passes.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new deserializer on each call, mirroring getSerializer.
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LoadTypeEnum.class);

    static {
        // Links this class to the LoadTypeEnum XML type in the DATEX II namespace; unlike the bean
        // class, no field descriptions are added.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LoadTypeEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
