/*
 * A serializable data bean for one traffic element that reports a fault in roadside equipment or a
 * system. It adds three values to what it inherits from TrafficElement: the kind of fault, the
 * kind of equipment affected, and an optional extension. The full constructor hands the inherited
 * values to the superclass and stores its own three, and setters can replace them later. equals
 * and hashCode add these fields to the superclass results, and per-instance flags stop a call from
 * recursing without end when object graphs point back to themselves. A static TypeDesc, filled
 * once when the class loads, maps each field to its XML element and type, and the two factory
 * methods give it to Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

public class EquipmentOrSystemFault  extends eu.datex2.schema._2._2_0.TrafficElement  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.EquipmentOrSystemFaultTypeEnum equipmentOrSystemFaultType;

    private eu.datex2.schema._2._2_0.EquipmentOrSystemTypeEnum faultyEquipmentOrSystemType;

    /**
     * Optional element: the metadata below gives it minOccurs 0, while the two enum fields keep
     * the ElementDesc default.
     */
    private _ExtensionType equipmentOrSystemFaultExtension;

    /**
     * Leaves every field null; Axis BeanDeserializer creates instances this way and then fills
     * them through the setters.
     */
    public EquipmentOrSystemFault() {
    }

    /**
     * Takes 24 arguments in a fixed order: the first 21 are passed to TrafficElement in the same
     * order, and the last three belong to this class.
     */
    public EquipmentOrSystemFault(
           java.lang.String id,
           java.lang.String version,
           java.lang.String name,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar startTime,
           java.util.Calendar endTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0._ExtensionType secondaryExtension,
           eu.datex2.schema._2._2_0.EquipmentOrSystemFaultTypeEnum equipmentOrSystemFaultType,
           eu.datex2.schema._2._2_0.EquipmentOrSystemTypeEnum faultyEquipmentOrSystemType,
           eu.datex2.schema._2._2_0._ExtensionType equipmentOrSystemFaultExtension) {
        super(
            id,
            version,
            name,
            creationTime,
            versionTime,
            startTime,
            endTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            generalPublicComments,
            urlLinks,
            locations,
            management,
            extension,
            secondaryExtension);
        // Values are stored as given, with no null check, so a null here means the element is
        // absent.
        this.equipmentOrSystemFaultType = equipmentOrSystemFaultType;
        this.faultyEquipmentOrSystemType = faultyEquipmentOrSystemType;
        this.equipmentOrSystemFaultExtension = equipmentOrSystemFaultExtension;
    }


    /**
     * Gets the equipmentOrSystemFaultType value for this EquipmentOrSystemFault.
     * 
     * @return equipmentOrSystemFaultType
     */
    public eu.datex2.schema._2._2_0.EquipmentOrSystemFaultTypeEnum getEquipmentOrSystemFaultType() {
        return equipmentOrSystemFaultType;
    }


    /**
     * Sets the equipmentOrSystemFaultType value for this EquipmentOrSystemFault.
     * 
     * @param equipmentOrSystemFaultType
     */
    public void setEquipmentOrSystemFaultType(eu.datex2.schema._2._2_0.EquipmentOrSystemFaultTypeEnum equipmentOrSystemFaultType) {
        this.equipmentOrSystemFaultType = equipmentOrSystemFaultType;
    }


    /**
     * Gets the faultyEquipmentOrSystemType value for this EquipmentOrSystemFault.
     * 
     * @return faultyEquipmentOrSystemType
     */
    public eu.datex2.schema._2._2_0.EquipmentOrSystemTypeEnum getFaultyEquipmentOrSystemType() {
        return faultyEquipmentOrSystemType;
    }


    /**
     * Sets the faultyEquipmentOrSystemType value for this EquipmentOrSystemFault.
     * 
     * @param faultyEquipmentOrSystemType
     */
    public void setFaultyEquipmentOrSystemType(eu.datex2.schema._2._2_0.EquipmentOrSystemTypeEnum faultyEquipmentOrSystemType) {
        this.faultyEquipmentOrSystemType = faultyEquipmentOrSystemType;
    }


    /**
     * Gets the equipmentOrSystemFaultExtension value for this EquipmentOrSystemFault.
     * 
     * @return equipmentOrSystemFaultExtension
     */
    public _ExtensionType getEquipmentOrSystemFaultExtension() {
        return equipmentOrSystemFaultExtension;
    }


    /**
     * Sets the equipmentOrSystemFaultExtension value for this EquipmentOrSystemFault.
     * 
     * @param equipmentOrSystemFaultExtension
     */
    public void setEquipmentOrSystemFaultExtension(_ExtensionType equipmentOrSystemFaultExtension) {
        this.equipmentOrSystemFaultExtension = equipmentOrSystemFaultExtension;
    }

    /**
     * Holds the object being compared while an equals call is running and is null otherwise, so a
     * nested call on this same instance can spot the cycle.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof EquipmentOrSystemFault)) return false;
        EquipmentOrSystemFault other = (EquipmentOrSystemFault) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry guard: if comparing the fields leads back into this.equals, the call answers
        // true only for the object already being compared, which ends the cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared so that nested calls see it, and reset once the
        // comparison finishes.
        __equalsCalc = obj;
        boolean _equals;
        // The superclass fields are checked first, and && stops at the first mismatch. Each of the
        // three fields matches when both sides are null or when this side's equals accepts the
        // other's value, and the enum fields compare by identity.
        _equals = super.equals(obj) && 
            ((this.equipmentOrSystemFaultType==null && other.getEquipmentOrSystemFaultType()==null) || 
             (this.equipmentOrSystemFaultType!=null &&
              this.equipmentOrSystemFaultType.equals(other.getEquipmentOrSystemFaultType()))) &&
            ((this.faultyEquipmentOrSystemType==null && other.getFaultyEquipmentOrSystemType()==null) || 
             (this.faultyEquipmentOrSystemType!=null &&
              this.faultyEquipmentOrSystemType.equals(other.getFaultyEquipmentOrSystemType()))) &&
            ((this.equipmentOrSystemFaultExtension==null && other.getEquipmentOrSystemFaultExtension()==null) || 
             (this.equipmentOrSystemFaultExtension!=null &&
              this.equipmentOrSystemFaultExtension.equals(other.getEquipmentOrSystemFaultExtension())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A nested call during the same computation adds 0 instead of recursing through a
            // cyclic graph.
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash and adds the hash of each non-null field, so a null
        // field adds nothing. The sum wraps on int overflow, and the enum fields hash their string
        // values, so the result does not change between runs.
        int _hashCode = super.hashCode();
        if (getEquipmentOrSystemFaultType() != null) {
            _hashCode += getEquipmentOrSystemFaultType().hashCode();
        }
        if (getFaultyEquipmentOrSystemType() != null) {
            _hashCode += getFaultyEquipmentOrSystemType().hashCode();
        }
        if (getEquipmentOrSystemFaultExtension() != null) {
            _hashCode += getEquipmentOrSystemFaultExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EquipmentOrSystemFault.class, true);

    static {
        // Links this class to the EquipmentOrSystemFault complex type in the schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EquipmentOrSystemFault"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the bean property name so that Axis can find its getter and
        // setter.
        elemField.setFieldName("equipmentOrSystemFaultType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "equipmentOrSystemFaultType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EquipmentOrSystemFaultTypeEnum"));
        // Not nillable, so the element is never written with an explicit nil marker.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("faultyEquipmentOrSystemType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "faultyEquipmentOrSystemType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EquipmentOrSystemTypeEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("equipmentOrSystemFaultExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "equipmentOrSystemFaultExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // minOccurs 0 makes the extension optional in the XML.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one shared static instance that the serializer factories also use.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on each call, and every one shares the same typeDesc;
        // mechType is not used.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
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
