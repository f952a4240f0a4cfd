/*
 * Binds the DATEX II KilogramsConcentrationValue XML type to a bean with no fields of its own, for
 * Apache Axis. The static typeDesc records the qualified XML name. The serializer and deserializer
 * factories build bean (de)serializers around that descriptor.
 */
package eu.datex2.schema._2._2_0;

public class KilogramsConcentrationValue  implements java.io.Serializable {
    public KilogramsConcentrationValue() {
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Reports true for any KilogramsConcentrationValue argument, since nothing is compared. While
     * a comparison is in progress, __equalsCalc holds the argument, so a re-entrant call on this
     * object returns at once.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof KilogramsConcentrationValue)) return false;
        KilogramsConcentrationValue other = (KilogramsConcentrationValue) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true;
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Constant hash of 1 for all instances, consistent with equals.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(KilogramsConcentrationValue.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "KilogramsConcentrationValue"));
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer on each call around the shared typeDesc. The mechType argument
     * has no effect.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
