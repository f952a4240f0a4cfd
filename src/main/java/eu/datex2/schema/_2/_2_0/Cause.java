/*
 * Abstract DATEX II cause that carries one optional extension. equals and hashCode cover only that
 * extension. The static TypeDesc describes it to Axis as an optional, non-nillable element, so the
 * bean (de)serializers built from typeDesc can map it to and from XML.
 */
package eu.datex2.schema._2._2_0;

public abstract class Cause  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0._ExtensionType causeExtension;

    public Cause() {
    }

    /**
     * Same as the no-argument constructor followed by setCauseExtension.
     */
    public Cause(
           eu.datex2.schema._2._2_0._ExtensionType causeExtension) {
        this.causeExtension = causeExtension;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getCauseExtension() {
        return causeExtension;
    }


    public void setCauseExtension(eu.datex2.schema._2._2_0._ExtensionType causeExtension) {
        this.causeExtension = causeExtension;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // Any Cause subclass passes this check, and the comparison below looks only at
        // causeExtension, so subclass state does not affect the result here.
        if (!(obj instanceof Cause)) return false;
        Cause other = (Cause) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry with the same object, as in a cycle through the extension, answers by identity
        // instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two nulls are equal. A null here against a non-null extension on the other side is
        // unequal. Otherwise the extension's own equals decides.
        _equals = true && 
            ((this.causeExtension==null && other.getCauseExtension()==null) || 
             (this.causeExtension!=null &&
              this.causeExtension.equals(other.getCauseExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A nested hashCode call reached through the extension gets 0, which breaks the cycle.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getCauseExtension() != null) {
            // Example: with no extension the hash is 1; an extension whose hashCode is 10 gives
            // 11.
            _hashCode += getCauseExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Cause.class, true);

    static {
        // Runs at class initialisation, so typeDesc already describes the element before any
        // serializer uses it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Cause"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Must match the Java property name so that the bean serializer finds getCauseExtension
        // and setCauseExtension.
        elemField.setFieldName("causeExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "causeExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // minOccurs 0 lets the element be absent from the XML, in which case the field stays null.
        elemField.setMinOccurs(0);
        // Not nillable, so the element is either present with content or absent, never an explicit
        // nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; the same bean serializer kind comes back for any mechanism.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
