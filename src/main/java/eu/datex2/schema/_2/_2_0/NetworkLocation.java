/*
 * Abstract DATEX II network location bean that extends Location with three optional parts: a
 * supplementary positional description, a destination and an extension element. The full
 * constructor forwards the four inherited values to Location and keeps the other three itself.
 * Getters and setters expose bean properties that the Axis bean serializer and deserializer reach
 * through the static typeDesc. equals and hashCode first defer to Location, then fold in the three
 * local fields, and each is guarded against re-entry when object graphs are cyclic.
 */
package eu.datex2.schema._2._2_0;

public abstract class NetworkLocation  extends eu.datex2.schema._2._2_0.Location  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.SupplementaryPositionalDescription supplementaryPositionalDescription;

    private eu.datex2.schema._2._2_0.Destination destination;

    private eu.datex2.schema._2._2_0._ExtensionType networkLocationExtension;

    public NetworkLocation() {
    }

    /**
     * Argument order matters. The first four values go to the Location constructor in that order,
     * and the last three are stored in this class's fields. Any of them may be null.
     */
    public NetworkLocation(
           eu.datex2.schema._2._2_0._ExtensionType groupOfLocationsExtension,
           eu.datex2.schema._2._2_0.ExternalReferencing[] externalReferencing,
           eu.datex2.schema._2._2_0.PointCoordinates locationForDisplay,
           eu.datex2.schema._2._2_0._ExtensionType locationExtension,
           eu.datex2.schema._2._2_0.SupplementaryPositionalDescription supplementaryPositionalDescription,
           eu.datex2.schema._2._2_0.Destination destination,
           eu.datex2.schema._2._2_0._ExtensionType networkLocationExtension) {
        super(
            groupOfLocationsExtension,
            externalReferencing,
            locationForDisplay,
            locationExtension);
        this.supplementaryPositionalDescription = supplementaryPositionalDescription;
        this.destination = destination;
        this.networkLocationExtension = networkLocationExtension;
    }


    public eu.datex2.schema._2._2_0.SupplementaryPositionalDescription getSupplementaryPositionalDescription() {
        return supplementaryPositionalDescription;
    }


    public void setSupplementaryPositionalDescription(eu.datex2.schema._2._2_0.SupplementaryPositionalDescription supplementaryPositionalDescription) {
        this.supplementaryPositionalDescription = supplementaryPositionalDescription;
    }


    public eu.datex2.schema._2._2_0.Destination getDestination() {
        return destination;
    }


    public void setDestination(eu.datex2.schema._2._2_0.Destination destination) {
        this.destination = destination;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getNetworkLocationExtension() {
        return networkLocationExtension;
    }


    public void setNetworkLocationExtension(eu.datex2.schema._2._2_0._ExtensionType networkLocationExtension) {
        this.networkLocationExtension = networkLocationExtension;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only when Location.equals agrees and each of the three fields is either null on both
     * sides or equal by its own equals. __equalsCalc is set before the nested field comparisons.
     * If a cycle brings the comparison back to this object with the same argument, the inner call
     * returns true instead of recursing without end. The field is cleared again before returning.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof NetworkLocation)) return false;
        NetworkLocation other = (NetworkLocation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field is null-checked first, so a null field on this side matches only a null on
        // the other side and is never dereferenced.
        _equals = super.equals(obj) && 
            ((this.supplementaryPositionalDescription==null && other.getSupplementaryPositionalDescription()==null) || 
             (this.supplementaryPositionalDescription!=null &&
              this.supplementaryPositionalDescription.equals(other.getSupplementaryPositionalDescription()))) && 
            ((this.destination==null && other.getDestination()==null) || 
             (this.destination!=null &&
              this.destination.equals(other.getDestination()))) && 
            ((this.networkLocationExtension==null && other.getNetworkLocationExtension()==null) || 
             (this.networkLocationExtension!=null &&
              this.networkLocationExtension.equals(other.getNetworkLocationExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts from Location's hash and adds the hash of each non-null field; int overflow simply
     * wraps. For example, a base hash of 5 with only a destination hashing to 7 gives 12. A
     * re-entrant call on this object during the computation returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getSupplementaryPositionalDescription() != null) {
            _hashCode += getSupplementaryPositionalDescription().hashCode();
        }
        if (getDestination() != null) {
            _hashCode += getDestination().hashCode();
        }
        if (getNetworkLocationExtension() != null) {
            _hashCode += getNetworkLocationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(NetworkLocation.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NetworkLocation"));
        // Registers one element descriptor per local field, in declaration order. Each field name
        // must match the bean property behind its getter and setter, or Axis cannot map the
        // element. minOccurs 0 lets the element be absent from the XML, and nillable false marks
        // it as not nillable.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPositionalDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPositionalDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SupplementaryPositionalDescription"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("destination");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "destination"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Destination"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("networkLocationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "networkLocationExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Both factories ignore mechType. They build a new bean serializer or deserializer around the
     * shared typeDesc, which holds the three element descriptors registered in the static block.
     */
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
