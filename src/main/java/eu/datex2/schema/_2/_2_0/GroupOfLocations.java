/*
 * Abstract Axis bean base whose only state is an optional extension element, which its concrete
 * subclasses inherit. The static block registers that field in typeDesc as element
 * groupOfLocationsExtension of type _ExtensionType, optional and not nillable. Both factory
 * methods hand this typeDesc to Axis bean (de)serializers. equals and hashCode compare and hash
 * only that field, with guards that stop re-entrant calls from recursing through object cycles.
 */
package eu.datex2.schema._2._2_0;

public abstract class GroupOfLocations  implements java.io.Serializable {
    /**
     * Null when the optional element is absent. equals and hashCode both accept null as a normal
     * value.
     */
    private eu.datex2.schema._2._2_0._ExtensionType groupOfLocationsExtension;

    public GroupOfLocations() {
    }

    public GroupOfLocations(
           eu.datex2.schema._2._2_0._ExtensionType groupOfLocationsExtension) {
        this.groupOfLocationsExtension = groupOfLocationsExtension;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getGroupOfLocationsExtension() {
        return groupOfLocationsExtension;
    }


    public void setGroupOfLocationsExtension(eu.datex2.schema._2._2_0._ExtensionType groupOfLocationsExtension) {
        this.groupOfLocationsExtension = groupOfLocationsExtension;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof GroupOfLocations)) return false;
        GroupOfLocations other = (GroupOfLocations) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            // During a nested call made while this object is already comparing, the answer is
            // identity with the object already under comparison.
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both null counts as equal, and only this side null gives false. Otherwise the
        // extension's own equals decides, so a null on the other side is left to that method.
        _equals = true && 
            ((this.groupOfLocationsExtension==null && other.getGroupOfLocationsExtension()==null) || 
             (this.groupOfLocationsExtension!=null &&
              this.groupOfLocationsExtension.equals(other.getGroupOfLocationsExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A call that re-enters while hashing is underway gets 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // The result is seed 1 plus the extension's hash. For example, an extension hashing to 41
        // gives 42, and with no extension the result stays 1.
        if (getGroupOfLocationsExtension() != null) {
            _hashCode += getGroupOfLocationsExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GroupOfLocations.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GroupOfLocations"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("groupOfLocationsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "groupOfLocationsExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // minOccurs 0 lets the element be absent from the XML, in which case the field stays null.
        elemField.setMinOccurs(0);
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
