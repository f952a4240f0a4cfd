/*
 * Implements a closed set of four string-valued constants as a class, and keeps each one in a
 * static map from its string to its single instance. fromValue and readResolve look values up in
 * that map, so each string always resolves to one shared object, and equals can therefore compare
 * by identity.
 */
package eu.datex2.schema._2._2_0;

public class InformationStatusEnum implements java.io.Serializable {
    private String _value_;
    /**
     * This map must be declared before the constants, because static fields initialize in order
     * and each constructor call below puts its instance into it. If the order were reversed, the
     * first put would run against a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected InformationStatusEnum(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _real = "real";
    public static final String _securityExercise = "securityExercise";
    public static final String _technicalExercise = "technicalExercise";
    public static final String _test = "test";
    public static final InformationStatusEnum real = new InformationStatusEnum(_real);
    public static final InformationStatusEnum securityExercise = new InformationStatusEnum(_securityExercise);
    public static final InformationStatusEnum technicalExercise = new InformationStatusEnum(_technicalExercise);
    public static final InformationStatusEnum test = new InformationStatusEnum(_test);
    public String getValue() { return _value_;}
    public static InformationStatusEnum fromValue(String value)
          throws IllegalArgumentException {
        InformationStatusEnum enumeration = (InformationStatusEnum)
            _table_.get(value);
        // Any string not registered above, including null, throws an IllegalArgumentException that
        // carries no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static InformationStatusEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison is correct here because fromValue and readResolve only ever hand out the
     * four registered instances.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * The hash is the String hash of the value, which matches toString.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * After Java deserialization, this swaps the new copy for the registered instance with the
     * same value, so identity-based equals still holds.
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
        new org.apache.axis.description.TypeDesc(InformationStatusEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "InformationStatusEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
