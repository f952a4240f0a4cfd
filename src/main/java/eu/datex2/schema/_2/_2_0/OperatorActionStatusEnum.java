/*
 * Keeps seven status codes as one shared object per code, created during class initialization and
 * registered by string in a static map. fromValue and fromString resolve a string through that
 * map, and readResolve does the same for deserialized objects, so reference equality identifies a
 * status. Static Axis factory methods and the type descriptor let SOAP encoding treat the class as
 * its schema enumeration type.
 */
package eu.datex2.schema._2._2_0;

public class OperatorActionStatusEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Sits above the constants because static initializers run in order and each constructor below
     * puts into this map; declared later, it would still be null.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected OperatorActionStatusEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * The codes are independent registered strings; this class keeps no order among them and no
     * rule about moving from one status to another.
     */
    public static final java.lang.String _requested = "requested";
    public static final java.lang.String _approved = "approved";
    public static final java.lang.String _beingImplemented = "beingImplemented";
    public static final java.lang.String _implemented = "implemented";
    public static final java.lang.String _rejected = "rejected";
    public static final java.lang.String _terminationRequested = "terminationRequested";
    public static final java.lang.String _beingTerminated = "beingTerminated";
    public static final OperatorActionStatusEnum requested = new OperatorActionStatusEnum(_requested);
    public static final OperatorActionStatusEnum approved = new OperatorActionStatusEnum(_approved);
    public static final OperatorActionStatusEnum beingImplemented = new OperatorActionStatusEnum(_beingImplemented);
    public static final OperatorActionStatusEnum implemented = new OperatorActionStatusEnum(_implemented);
    public static final OperatorActionStatusEnum rejected = new OperatorActionStatusEnum(_rejected);
    public static final OperatorActionStatusEnum terminationRequested = new OperatorActionStatusEnum(_terminationRequested);
    public static final OperatorActionStatusEnum beingTerminated = new OperatorActionStatusEnum(_beingTerminated);

    public java.lang.String getValue() { return _value_;}
    public static OperatorActionStatusEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        OperatorActionStatusEnum enumeration = (OperatorActionStatusEnum)
            _table_.get(value);
        // Case-sensitive exact match: "implemented" returns implemented, while "Implemented",
        // "done" or null throws IllegalArgumentException without a message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static OperatorActionStatusEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an object, and it returns the registered
     * constant with the same code in place of the copy. An unrecognized code propagates
     * IllegalArgumentException.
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
        new org.apache.axis.description.TypeDesc(OperatorActionStatusEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OperatorActionStatusEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
