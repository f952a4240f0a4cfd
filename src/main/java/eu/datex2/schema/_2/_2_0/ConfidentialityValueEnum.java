/*
 * Represents the six DATEX II confidentiality levels as shared objects, each holding its schema
 * string. Instances register themselves in a static map during class initialization, and fromValue
 * resolves XML text to them. equals compares identity, and readResolve keeps that working across
 * Java serialization. The static Axis methods supply the enum serializer, deserializer and XML
 * type name.
 */
package eu.datex2.schema._2._2_0;

public class ConfidentialityValueEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * String-to-instance map populated by the constructor; it must precede the constants because
     * static initializers run in textual order.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ConfidentialityValueEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * No ordering or ranking between the levels is defined in this class; equals matches only the
     * same instance, and no comparison method exists.
     */
    public static final java.lang.String _internalUse = "internalUse";
    public static final java.lang.String _noRestriction = "noRestriction";
    public static final java.lang.String _restrictedToAuthorities = "restrictedToAuthorities";
    public static final java.lang.String _restrictedToAuthoritiesAndTrafficOperators = "restrictedToAuthoritiesAndTrafficOperators";
    public static final java.lang.String _restrictedToAuthoritiesTrafficOperatorsAndPublishers = "restrictedToAuthoritiesTrafficOperatorsAndPublishers";
    public static final java.lang.String _restrictedToAuthoritiesTrafficOperatorsAndVms = "restrictedToAuthoritiesTrafficOperatorsAndVms";
    public static final ConfidentialityValueEnum internalUse = new ConfidentialityValueEnum(_internalUse);
    public static final ConfidentialityValueEnum noRestriction = new ConfidentialityValueEnum(_noRestriction);
    public static final ConfidentialityValueEnum restrictedToAuthorities = new ConfidentialityValueEnum(_restrictedToAuthorities);
    public static final ConfidentialityValueEnum restrictedToAuthoritiesAndTrafficOperators = new ConfidentialityValueEnum(_restrictedToAuthoritiesAndTrafficOperators);
    public static final ConfidentialityValueEnum restrictedToAuthoritiesTrafficOperatorsAndPublishers = new ConfidentialityValueEnum(_restrictedToAuthoritiesTrafficOperatorsAndPublishers);
    public static final ConfidentialityValueEnum restrictedToAuthoritiesTrafficOperatorsAndVms = new ConfidentialityValueEnum(_restrictedToAuthoritiesTrafficOperatorsAndVms);

    public java.lang.String getValue() { return _value_;}
    /**
     * Exact, case-sensitive lookup: fromValue("internalUse") returns internalUse, while
     * "InternalUse" or null throws IllegalArgumentException.
     */
    public static ConfidentialityValueEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        ConfidentialityValueEnum enumeration = (ConfidentialityValueEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ConfidentialityValueEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality is valid because each level exists once in the map, and fromValue and
     * readResolve return that object.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a deserialized duplicate for the registered level; an unknown stored string makes
     * fromValue throw.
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
        new org.apache.axis.description.TypeDesc(ConfidentialityValueEnum.class);

    static {
        // Binds the class to the ConfidentialityValueEnum type in the DATEX II 2.0 namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ConfidentialityValueEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
