/*
 * Lists the DATEX II methods for computing a value from samples, such as arithmetic, harmonic,
 * median or moving averages, as shared objects keyed by their schema string. The constructor
 * registers each one in a static map during class initialization, and fromValue and fromString
 * read that map. Identity equals relies on that single registration, and readResolve restores it
 * after deserialization. Static Axis methods provide enum serialization and the XML type name.
 */
package eu.datex2.schema._2._2_0;

public class ComputationMethodEnum implements java.io.Serializable {
    private java.lang.String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ComputationMethodEnum(java.lang.String value) {
        _value_ = value;
        // Adds the new instance to the lookup map; the map field is declared above the constants
        // so it exists by the time these constructor calls run.
        _table_.put(_value_,this);
    }

    /**
     * The strings must match the schema spelling exactly; a shortened form such as "movingAverage"
     * is not in the map and makes fromValue throw.
     */
    public static final java.lang.String _arithmeticAverageOfSamplesBasedOnAFixedNumberOfSamples = "arithmeticAverageOfSamplesBasedOnAFixedNumberOfSamples";
    public static final java.lang.String _arithmeticAverageOfSamplesInATimePeriod = "arithmeticAverageOfSamplesInATimePeriod";
    public static final java.lang.String _harmonicAverageOfSamplesInATimePeriod = "harmonicAverageOfSamplesInATimePeriod";
    public static final java.lang.String _medianOfSamplesInATimePeriod = "medianOfSamplesInATimePeriod";
    public static final java.lang.String _movingAverageOfSamples = "movingAverageOfSamples";
    public static final ComputationMethodEnum arithmeticAverageOfSamplesBasedOnAFixedNumberOfSamples = new ComputationMethodEnum(_arithmeticAverageOfSamplesBasedOnAFixedNumberOfSamples);
    public static final ComputationMethodEnum arithmeticAverageOfSamplesInATimePeriod = new ComputationMethodEnum(_arithmeticAverageOfSamplesInATimePeriod);
    public static final ComputationMethodEnum harmonicAverageOfSamplesInATimePeriod = new ComputationMethodEnum(_harmonicAverageOfSamplesInATimePeriod);
    public static final ComputationMethodEnum medianOfSamplesInATimePeriod = new ComputationMethodEnum(_medianOfSamplesInATimePeriod);
    public static final ComputationMethodEnum movingAverageOfSamples = new ComputationMethodEnum(_movingAverageOfSamples);

    public java.lang.String getValue() { return _value_;}
    /**
     * Returns the registered instance for an exact string, for example movingAverageOfSamples for
     * "movingAverageOfSamples"; a miss or null raises IllegalArgumentException.
     */
    public static ComputationMethodEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        ComputationMethodEnum enumeration = (ComputationMethodEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ComputationMethodEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hash is derived from the string value, consistent with identity equals because each value
     * has one instance.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * After Java deserialization the new copy is discarded in favour of the registered instance,
     * so == comparisons against the constants still succeed.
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
        new org.apache.axis.description.TypeDesc(ComputationMethodEnum.class);

    static {
        // Declares the XML type ComputationMethodEnum in the DATEX II 2.0 namespace for the Axis
        // type description.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ComputationMethodEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
