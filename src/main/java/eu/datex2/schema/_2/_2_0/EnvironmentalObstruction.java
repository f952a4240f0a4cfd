/*
 * Adds three values to an obstruction that Apache Axis can bind to XML: a depth, a category taken
 * from EnvironmentalObstructionTypeEnum, and an extension element. The full constructor passes 24
 * inherited values up the Obstruction chain and stores the last three itself, and the setters
 * replace those three values afterwards without checks. equals and hashCode first defer to the
 * superclass and then add the three fields, with a per-instance guard against recursion through
 * cyclic references. A static TypeDesc describes the three fields, and getSerializer and
 * getDeserializer give it to Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * EnvironmentalObstruction defines the characteristics of an environmental obstruction.
 */
public class EnvironmentalObstruction  extends eu.datex2.schema._2._2_0.Obstruction  implements java.io.Serializable {
    /**
     * A null value marks the depth as not set. The type metadata declares it optional, so only the
     * obstruction type element is left without a setMinOccurs(0).
     */
    private java.lang.Float depth;

    private eu.datex2.schema._2._2_0.EnvironmentalObstructionTypeEnum environmentalObstructionType;

    private eu.datex2.schema._2._2_0._ExtensionType environmentalObstructionExtension;

    /**
     * All three fields declared here stay null, and bean deserialization fills them later through
     * the setters.
     */
    public EnvironmentalObstruction() {
    }

    /**
     * The first 24 parameters go to the superclass in exactly this order, and several of them
     * share a type, such as the Calendar and Comment[] groups, so a swap would compile without
     * error. Only the last three are stored in this class.
     */
    public EnvironmentalObstruction(
           java.lang.String overallRequestReference,
           java.lang.String situationVersion,
           java.lang.String situationVersionReference,
           java.util.Calendar situationVersionTime,
           java.util.Calendar licenceStatementTime,
           java.util.Calendar overallStartTime,
           java.util.Calendar overallEndTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum overallConfidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum overallProbabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum overallSeverity,
           eu.datex2.schema._2._2_0.Source overallSource,
           eu.datex2.schema._2._2_0.Validity overallValidity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] overrulingComments,
           eu.datex2.schema._2._2_0.Comment[] additionalComments,
           eu.datex2.schema._2._2_0.UrlLink[] overallPublicEvent,
           eu.datex2.schema._2._2_0.GroupOfLocations locationReference,
           eu.datex2.schema._2._2_0.Management overallManagement,
           eu.datex2.schema._2._2_0._ExtensionType obstructionExtension,
           eu.datex2.schema._2._2_0._ExtensionType componentExtension,
           org.apache.axis.types.NonNegativeInteger reducedNumberOfLanes,
           eu.datex2.schema._2._2_0.Mobility overallMobility,
           eu.datex2.schema._2._2_0._ExtensionType overallMobilityExtension,
           java.lang.Float depth,
           eu.datex2.schema._2._2_0.EnvironmentalObstructionTypeEnum environmentalObstructionType,
           eu.datex2.schema._2._2_0._ExtensionType environmentalObstructionExtension) {
        // Java requires the superclass constructor call to come first, so every inherited field is
        // set before depth and the type.
        super(
            overallRequestReference,
            situationVersion,
            situationVersionReference,
            situationVersionTime,
            licenceStatementTime,
            overallStartTime,
            overallEndTime,
            overallConfidentiality,
            overallProbabilityOfOccurrence,
            overallSeverity,
            overallSource,
            overallValidity,
            impact,
            cause,
            overrulingComments,
            additionalComments,
            overallPublicEvent,
            locationReference,
            overallManagement,
            obstructionExtension,
            componentExtension,
            reducedNumberOfLanes,
            overallMobility,
            overallMobilityExtension);
        this.depth = depth;
        // No check is made here. A null type is accepted even though the type metadata does not
        // mark this element as optional.
        this.environmentalObstructionType = environmentalObstructionType;
        this.environmentalObstructionExtension = environmentalObstructionExtension;
    }


    /**
     * Gets the depth value for this EnvironmentalObstruction.
     * 
     * @return depth
     */
    public java.lang.Float getDepth() {
        return depth;
    }


    /**
     * Sets the depth value for this EnvironmentalObstruction.
     * 
     * @param depth
     */
    public void setDepth(java.lang.Float depth) {
        this.depth = depth;
    }


    /**
     * Gets the environmentalObstructionType value for this EnvironmentalObstruction.
     * 
     * @return environmentalObstructionType
     */
    public eu.datex2.schema._2._2_0.EnvironmentalObstructionTypeEnum getEnvironmentalObstructionType() {
        return environmentalObstructionType;
    }


    /**
     * Sets the environmentalObstructionType value for this EnvironmentalObstruction.
     * 
     * @param environmentalObstructionType
     */
    public void setEnvironmentalObstructionType(eu.datex2.schema._2._2_0.EnvironmentalObstructionTypeEnum environmentalObstructionType) {
        this.environmentalObstructionType = environmentalObstructionType;
    }


    /**
     * Gets the environmentalObstructionExtension value for this EnvironmentalObstruction.
     * 
     * @return environmentalObstructionExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getEnvironmentalObstructionExtension() {
        return environmentalObstructionExtension;
    }


    /**
     * Sets the environmentalObstructionExtension value for this EnvironmentalObstruction.
     * 
     * @param environmentalObstructionExtension
     */
    public void setEnvironmentalObstructionExtension(eu.datex2.schema._2._2_0._ExtensionType environmentalObstructionExtension) {
        this.environmentalObstructionExtension = environmentalObstructionExtension;
    }

    /**
     * Holds the object being compared while equals runs on this instance, and is null otherwise. A
     * nested call that reaches this instance during the comparison reads it to stop the recursion.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Non-matching types and null give false at the instanceof test. A re-entrant call during a
     * comparison returns true only when it is comparing against the same object as the outer call.
     * The guard is set before the superclass and field comparisons and cleared afterwards.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof EnvironmentalObstruction)) return false;
        EnvironmentalObstruction other = (EnvironmentalObstruction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The type comparison uses the enum class's identity equals. This works because that class
        // keeps one instance per string value, so two objects holding the same category refer to
        // the same constant.
        _equals = super.equals(obj) && 
            ((this.depth==null && other.getDepth()==null) || 
             (this.depth!=null &&
              this.depth.equals(other.getDepth()))) &&
            ((this.environmentalObstructionType==null && other.getEnvironmentalObstructionType()==null) || 
             (this.environmentalObstructionType!=null &&
              this.environmentalObstructionType.equals(other.getEnvironmentalObstructionType()))) &&
            ((this.environmentalObstructionExtension==null && other.getEnvironmentalObstructionExtension()==null) || 
             (this.environmentalObstructionExtension!=null &&
              this.environmentalObstructionExtension.equals(other.getEnvironmentalObstructionExtension())));
        // Clearing the guard lets later comparisons run in full. If an exception is thrown during
        // the comparison, the guard stays set.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * This flag is true only while hashCode runs. A nested call during that time gets 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The superclass hash is the starting point, and each non-null field adds its own hash,
        // with integer overflow wrapping around. The enum contributes the hash of its string, so
        // the result for the same category is the same in every run.
        int _hashCode = super.hashCode();
        if (getDepth() != null) {
            _hashCode += getDepth().hashCode();
        }
        if (getEnvironmentalObstructionType() != null) {
            _hashCode += getEnvironmentalObstructionType().hashCode();
        }
        if (getEnvironmentalObstructionExtension() != null) {
            _hashCode += getEnvironmentalObstructionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EnvironmentalObstruction.class, true);

    static {
        // The static initializer runs once when the class loads, and the true passed to the
        // TypeDesc constructor lets Axis look in parent classes for the inherited field
        // descriptors.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EnvironmentalObstruction"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("depth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "depth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("environmentalObstructionType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "environmentalObstructionType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EnvironmentalObstructionTypeEnum"));
        // environmentalObstructionType is the only element here without setMinOccurs(0), so it is
        // not marked optional.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("environmentalObstructionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "environmentalObstructionExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared descriptor that is built once in the static block.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call returns a new BeanSerializer that uses the shared typeDesc to map fields to
        // XML elements.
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
        // Builds the matching BeanDeserializer from the same descriptor, so reading and writing
        // use one element mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
