/*
 * Describes an obstruction bean that adds a damage-type value and an extension slot to the many
 * fields it inherits from Obstruction. Axis maps it to XML through the static TypeDesc below. In
 * that metadata the damage type is the only local element that does not set a minimum occurrence
 * of zero. The equals and hashCode methods check the parent's result first, then the two local
 * fields, and use per-instance flags to avoid endless recursion on cyclic graphs.
 */
package eu.datex2.schema._2._2_0;

/**
 * Both local fields keep the references they were given without copying them. Either can be null
 * in memory, even though the metadata treats the damage type as required in XML.
 */
public class InfrastructureDamageObstruction  extends eu.datex2.schema._2._2_0.Obstruction  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.InfrastructureDamageTypeEnum infrastructureDamageType;

    private eu.datex2.schema._2._2_0._ExtensionType infrastructureDamageObstructionExtension;

    /**
     * The deserializer builds an empty instance through this constructor and then fills every
     * field through setters.
     */
    public InfrastructureDamageObstruction() {
    }

    /**
     * Arguments one to twenty-four are passed to Obstruction unchanged and in the same order. Only
     * the last two are stored here, and neither one is checked.
     */
    public InfrastructureDamageObstruction(
           java.lang.String id,
           java.lang.String version,
           java.lang.String sourceIdentification,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar validityTimeSpecification_overallStartTime,
           java.util.Calendar validityTimeSpecification_overallEndTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validityTimeSpecification_validity,
           eu.datex2.schema._2._2_0.Impact impactOnTraffic,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] situationComment,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComment,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management datex2ApplicationSpecificInformation,
           eu.datex2.schema._2._2_0._ExtensionType commonExtension,
           eu.datex2.schema._2._2_0._ExtensionType generalExtension,
           org.apache.axis.types.NonNegativeInteger numberOfLanesAffected,
           eu.datex2.schema._2._2_0.Mobility mobility,
           eu.datex2.schema._2._2_0._ExtensionType obstructionExtension,
           eu.datex2.schema._2._2_0.InfrastructureDamageTypeEnum infrastructureDamageType,
           eu.datex2.schema._2._2_0._ExtensionType infrastructureDamageObstructionExtension) {
        // The parent constructor runs before the local assignments, as Java requires.
        super(
            id,
            version,
            sourceIdentification,
            creationTime,
            versionTime,
            validityTimeSpecification_overallStartTime,
            validityTimeSpecification_overallEndTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validityTimeSpecification_validity,
            impactOnTraffic,
            cause,
            situationComment,
            generalPublicComment,
            urlLinks,
            groupOfLocations,
            datex2ApplicationSpecificInformation,
            commonExtension,
            generalExtension,
            numberOfLanesAffected,
            mobility,
            obstructionExtension);
        this.infrastructureDamageType = infrastructureDamageType;
        this.infrastructureDamageObstructionExtension = infrastructureDamageObstructionExtension;
    }


    /**
     * Gets the infrastructureDamageType value for this InfrastructureDamageObstruction.
     * 
     * @return infrastructureDamageType
     */
    public eu.datex2.schema._2._2_0.InfrastructureDamageTypeEnum getInfrastructureDamageType() {
        return infrastructureDamageType;
    }


    /**
     * Sets the infrastructureDamageType value for this InfrastructureDamageObstruction.
     * 
     * @param infrastructureDamageType
     */
    public void setInfrastructureDamageType(eu.datex2.schema._2._2_0.InfrastructureDamageTypeEnum infrastructureDamageType) {
        this.infrastructureDamageType = infrastructureDamageType;
    }


    /**
     * Gets the infrastructureDamageObstructionExtension value for this InfrastructureDamageObstruction.
     * 
     * @return infrastructureDamageObstructionExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getInfrastructureDamageObstructionExtension() {
        return infrastructureDamageObstructionExtension;
    }


    /**
     * Sets the infrastructureDamageObstructionExtension value for this InfrastructureDamageObstruction.
     * 
     * @param infrastructureDamageObstructionExtension
     */
    public void setInfrastructureDamageObstructionExtension(eu.datex2.schema._2._2_0._ExtensionType infrastructureDamageObstructionExtension) {
        this.infrastructureDamageObstructionExtension = infrastructureDamageObstructionExtension;
    }

    /**
     * Holds the object being compared while equals runs. A nested comparison that loops back here
     * is answered by checking identity with that object.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Null and unrelated types fail this instanceof check and return false. Subclass instances
        // pass it.
        if (!(obj instanceof InfrastructureDamageObstruction)) return false;
        InfrastructureDamageObstruction other = (InfrastructureDamageObstruction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means this call re-entered an outer comparison. It returns true only
        // for the same object as that outer call.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The parent's fields are checked first, then the two local fields. For each local field,
        // both null counts as a match, and a non-null value on this side is compared with equals.
        // For example, a null damage type on this side against a non-null one on the other side
        // gives false.
        _equals = super.equals(obj) && 
            ((this.infrastructureDamageType==null && other.getInfrastructureDamageType()==null) || 
             (this.infrastructureDamageType!=null &&
              this.infrastructureDamageType.equals(other.getInfrastructureDamageType()))) &&
            ((this.infrastructureDamageObstructionExtension==null && other.getInfrastructureDamageObstructionExtension()==null) || 
             (this.infrastructureDamageObstructionExtension!=null &&
              this.infrastructureDamageObstructionExtension.equals(other.getInfrastructureDamageObstructionExtension())));
        // The marker is cleared so that the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call returns 0, which ends any loop through the object graph.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the parent hash plus the hash of each non-null local field. For example, a
        // parent hash of 7 and a damage-type hash of 3 with a null extension gives 10.
        int _hashCode = super.hashCode();
        if (getInfrastructureDamageType() != null) {
            _hashCode += getInfrastructureDamageType().hashCode();
        }
        if (getInfrastructureDamageObstructionExtension() != null) {
            _hashCode += getInfrastructureDamageObstructionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(InfrastructureDamageObstruction.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "InfrastructureDamageObstruction"));
        // This entry never calls setMinOccurs(0), so it keeps the ElementDesc default of one and
        // the damage-type element is treated as required. The extension entry below is optional.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("infrastructureDamageType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "infrastructureDamageType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "InfrastructureDamageTypeEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The extension element may be left out, and setting nillable to false means it is never
        // written as nil.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("infrastructureDamageObstructionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "infrastructureDamageObstructionExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. Each call creates a new bean serializer that is driven by the
        // shared static typeDesc.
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
        // Each call creates a new bean deserializer that uses the same shared typeDesc as the
        // serializer.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
