/*
 * A typesafe enumeration of response codes (an acknowledgement and several kinds of denied
 * request). Each constant registers under its string value in a static map. fromValue and
 * fromString resolve strings through that map, Axis enum serializers convert to and from XML text,
 * and readResolve returns the registered instance after Java deserialization.
 */
package eu.datex2.schema._2._2_0;

public class ResponseEnum
    implements                    java.io.Serializable
{
    private String _value_;
    /**
     * Declared before the constants so it already exists when their constructors put themselves
     * into it during class initialization.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ResponseEnum(java.lang.String value) {
        _value_ = value;
        // A duplicate string would replace the earlier entry, so each constant string must stay
        // unique.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _acknowledge = "acknowledge";
    public static final java.lang.String _catalogueRequestDenied = "catalogueRequestDenied";
    public static final java.lang.String _filterRequestDenied = "filterRequestDenied";
    public static final java.lang.String _requestDenied = "requestDenied";
    public static final java.lang.String _subscriptionRequestDenied = "subscriptionRequestDenied";
    public static final ResponseEnum acknowledge = new ResponseEnum(_acknowledge);
    public static final ResponseEnum catalogueRequestDenied = new ResponseEnum(_catalogueRequestDenied);
    public static final ResponseEnum filterRequestDenied = new ResponseEnum(_filterRequestDenied);
    public static final ResponseEnum requestDenied = new ResponseEnum(_requestDenied);
    public static final ResponseEnum subscriptionRequestDenied = new ResponseEnum(_subscriptionRequestDenied);
    public java.lang.String getValue() { return _value_;}
    public static ResponseEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // An exact, case-sensitive lookup: "acknowledge" returns acknowledge, while "Acknowledge",
        // null or any unregistered string leads to the IllegalArgumentException below.
        ResponseEnum enumeration = (ResponseEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ResponseEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality relies on every value coming from the registered constants, which
     * readResolve guarantees after deserialization.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Returns the registered constant for the stored string, so a deserialized copy is the same
     * object as its constant.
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
        new org.apache.axis.description.TypeDesc(ResponseEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ResponseEnum"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
