/*
 * Holds a roadside-assistance operator action as a serializable bean for Apache Axis SOAP mapping.
 * It adds an assistance type and an optional extension to the fields inherited from
 * OperatorAction. The full constructor passes every inherited value up to the superclass and then
 * sets the two local fields, while the no-argument constructor leaves the two local fields null
 * for the bean deserializer to fill through the setters. equals and hashCode chain to the
 * superclass, add the two local fields and are guarded against re-entry on the same instance. A
 * static TypeDesc, built once when the class loads, gives Axis the XML names and types of the two
 * local elements and is shared by the serializer and deserializer factories.
 */
package eu.datex2.schema._2._2_0;

@SuppressWarnings("unchecked")
public class RoadsideAssistance  extends eu.datex2.schema._2._2_0.OperatorAction  implements java.io.Serializable {
    /**
     * Required in the XML mapping, since the static block sets no minimum of zero for it. It may
     * still be null in memory, and equals and hashCode allow for that.
     */
    private eu.datex2.schema._2._2_0.RoadsideAssistanceTypeEnum roadsideAssistanceType;

    /**
     * Optional element: the static block gives it a minimum occurrence of zero, so null means it
     * is left out of the XML.
     */
    private eu.datex2.schema._2._2_0._ExtensionType roadsideAssistanceExtension;

    public RoadsideAssistance() {
    }

    public RoadsideAssistance(
           java.lang.String id,
           java.lang.String version,
           java.lang.String creationReference,
           java.util.Calendar creationTime,
           java.util.Calendar observationTime,
           java.util.Calendar versionTime,
           java.util.Calendar firstSupplierVersionTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityOverride,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComments,
           eu.datex2.schema._2._2_0.Comment[] operatorComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0.OperatorActionOriginEnum actionOrigin,
           java.lang.String actionOriginDescription,
           eu.datex2.schema._2._2_0.OperatorActionStatusEnum otherOperatorActionStatus,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension,
           eu.datex2.schema._2._2_0.RoadsideAssistanceTypeEnum roadsideAssistanceType,
           eu.datex2.schema._2._2_0._ExtensionType roadsideAssistanceExtension) {
        // Arguments must stay in the superclass constructor's order; only the last two parameters
        // belong to this class and are stored after this call returns.
        super(
            id,
            version,
            creationReference,
            creationTime,
            observationTime,
            versionTime,
            firstSupplierVersionTime,
            confidentialityOverride,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            generalPublicComments,
            operatorComments,
            urlLinks,
            locations,
            management,
            extension,
            actionOrigin,
            actionOriginDescription,
            otherOperatorActionStatus,
            operatorActionExtension);
        this.roadsideAssistanceType = roadsideAssistanceType;
        this.roadsideAssistanceExtension = roadsideAssistanceExtension;
    }


    /**
     * Gets the roadsideAssistanceType value for this RoadsideAssistance.
     * 
     * @return roadsideAssistanceType
     */
    public eu.datex2.schema._2._2_0.RoadsideAssistanceTypeEnum getRoadsideAssistanceType() {
        return roadsideAssistanceType;
    }


    /**
     * Sets the roadsideAssistanceType value for this RoadsideAssistance.
     * 
     * @param roadsideAssistanceType
     */
    public void setRoadsideAssistanceType(eu.datex2.schema._2._2_0.RoadsideAssistanceTypeEnum roadsideAssistanceType) {
        this.roadsideAssistanceType = roadsideAssistanceType;
    }


    /**
     * Gets the roadsideAssistanceExtension value for this RoadsideAssistance.
     * 
     * @return roadsideAssistanceExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getRoadsideAssistanceExtension() {
        return roadsideAssistanceExtension;
    }


    /**
     * Sets the roadsideAssistanceExtension value for this RoadsideAssistance.
     * 
     * @param roadsideAssistanceExtension
     */
    public void setRoadsideAssistanceExtension(eu.datex2.schema._2._2_0._ExtensionType roadsideAssistanceExtension) {
        this.roadsideAssistanceExtension = roadsideAssistanceExtension;
    }

    /**
     * Recursion guard for equals: while a comparison runs it holds the object being compared, so a
     * cycle that leads back to this instance answers by identity instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * synchronized so two threads comparing the same instance at once do not share the guard field
     * mid-comparison.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof RoadsideAssistance)) return false;
        RoadsideAssistance other = (RoadsideAssistance) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached on re-entry during a comparison already in progress: true only if the nested
        // call compares against the same object, which lets cyclic object graphs finish.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field must be null on both sides or equal by its own equals. For example, a null
        // type here against firstAid on the other side gives false without calling equals on null.
        _equals = super.equals(obj) && 
            ((this.roadsideAssistanceType==null && other.getRoadsideAssistanceType()==null) || 
             (this.roadsideAssistanceType!=null &&
              this.roadsideAssistanceType.equals(other.getRoadsideAssistanceType()))) &&
            ((this.roadsideAssistanceExtension==null && other.getRoadsideAssistanceExtension()==null) || 
             (this.roadsideAssistanceExtension!=null &&
              this.roadsideAssistanceExtension.equals(other.getRoadsideAssistanceExtension())));
        // Cleared before returning so the next top-level call compares normally instead of
        // short-cutting.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs so that a cycle reaching this instance again adds 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the inherited hash and adds the hash of each non-null local field; null
        // fields add nothing, and overflow wraps as int addition does.
        int _hashCode = super.hashCode();
        if (getRoadsideAssistanceType() != null) {
            _hashCode += getRoadsideAssistanceType().hashCode();
        }
        if (getRoadsideAssistanceExtension() != null) {
            _hashCode += getRoadsideAssistanceExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadsideAssistance.class, true);

    static {
        // Runs once at class load; Axis matches XML elements against these qualified names, so
        // each name must agree with the schema namespace and element name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideAssistance"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadsideAssistanceType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadsideAssistanceType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideAssistanceTypeEnum"));
        // No minOccurs call here, so the element keeps Axis's default minimum and is treated as
        // required; nillable false means an xsi:nil form is not expected.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadsideAssistanceExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadsideAssistanceExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // A minimum of zero makes the extension element optional in the XML.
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
        // mechType is ignored; each call builds a new BeanSerializer driven by the shared
        // typeDesc.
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
        // Reading counterpart of getSerializer: the bean deserializer uses typeDesc to map
        // incoming elements onto this class's setters.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
