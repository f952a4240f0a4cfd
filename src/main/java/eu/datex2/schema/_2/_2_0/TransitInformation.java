/*
 * Extends NonRoadEventInformation with seven transit values: journey origin and destination as
 * multilingual text, a journey reference, service information and service type enumerations, a
 * scheduled departure time and an extension. The constructor forwards its first twenty-one
 * arguments to the parent and stores the remaining seven, while equals and hashCode combine the
 * parent's result with these seven fields under per-instance guards against reference cycles. A
 * static Apache Axis descriptor, built once at class load, lists only these seven elements and
 * lets the bean serializer and deserializer map the object to and from the DATEX II
 * TransitInformation XML type.
 */
package eu.datex2.schema._2._2_0;

public class TransitInformation  extends eu.datex2.schema._2._2_0.NonRoadEventInformation  implements java.io.Serializable {
    /**
     * Origin and destination share the MultilingualString type, so the compiler cannot catch them
     * being swapped; equals and hashCode treat them as independent fields.
     */
    private eu.datex2.schema._2._2_0.MultilingualString journeyDestination;

    private eu.datex2.schema._2._2_0.MultilingualString journeyOrigin;

    /**
     * Serialized as XML Schema string text and compared with String.equals, so any difference in
     * case or whitespace makes two records unequal.
     */
    private java.lang.String journeyReference;

    /**
     * This field and transitServiceType keep the descriptor's default minimum occurrence, while
     * the other five fields are optional; the setters still accept null.
     */
    private eu.datex2.schema._2._2_0.TransitServiceInformationEnum transitServiceInformation;

    private eu.datex2.schema._2._2_0.TransitServiceTypeEnum transitServiceType;

    /**
     * Mapped to XML Schema dateTime; the Calendar reference is stored and returned as is, so a
     * caller that modifies it changes this record.
     */
    private java.util.Calendar scheduledDepartureTime;

    private eu.datex2.schema._2._2_0._ExtensionType transitInformationExtension;

    public TransitInformation() {
    }

    /**
     * The first twenty-one parameters are forwarded unchanged, in order, to the parent
     * constructor, and the last seven are stored directly without checks; swapping two arguments
     * of the same type, such as the Calendar times or the MultilingualString values, compiles but
     * puts values in the wrong fields.
     */
    public TransitInformation(
           java.lang.String id,
           java.lang.String version,
           java.lang.String recordCreationReference,
           java.util.Calendar overallStartTime,
           java.util.Calendar overallEndTime,
           java.util.Calendar recordCreationTime,
           java.util.Calendar versionTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComments,
           eu.datex2.schema._2._2_0.Comment[] nonGeneralPublicComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLink,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType generalPublicExtension,
           eu.datex2.schema._2._2_0._ExtensionType nonGeneralPublicExtension,
           eu.datex2.schema._2._2_0.MultilingualString journeyDestination,
           eu.datex2.schema._2._2_0.MultilingualString journeyOrigin,
           java.lang.String journeyReference,
           eu.datex2.schema._2._2_0.TransitServiceInformationEnum transitServiceInformation,
           eu.datex2.schema._2._2_0.TransitServiceTypeEnum transitServiceType,
           java.util.Calendar scheduledDepartureTime,
           eu.datex2.schema._2._2_0._ExtensionType transitInformationExtension) {
        super(
            id,
            version,
            recordCreationReference,
            overallStartTime,
            overallEndTime,
            recordCreationTime,
            versionTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            generalPublicComments,
            nonGeneralPublicComments,
            urlLink,
            groupOfLocations,
            management,
            generalPublicExtension,
            nonGeneralPublicExtension);
        this.journeyDestination = journeyDestination;
        this.journeyOrigin = journeyOrigin;
        this.journeyReference = journeyReference;
        this.transitServiceInformation = transitServiceInformation;
        this.transitServiceType = transitServiceType;
        this.scheduledDepartureTime = scheduledDepartureTime;
        this.transitInformationExtension = transitInformationExtension;
    }


    /**
     * Gets the journeyDestination value for this TransitInformation.
     * 
     * @return journeyDestination
     */
    public eu.datex2.schema._2._2_0.MultilingualString getJourneyDestination() {
        return journeyDestination;
    }


    /**
     * Sets the journeyDestination value for this TransitInformation.
     * 
     * @param journeyDestination
     */
    public void setJourneyDestination(eu.datex2.schema._2._2_0.MultilingualString journeyDestination) {
        this.journeyDestination = journeyDestination;
    }


    /**
     * Gets the journeyOrigin value for this TransitInformation.
     * 
     * @return journeyOrigin
     */
    public eu.datex2.schema._2._2_0.MultilingualString getJourneyOrigin() {
        return journeyOrigin;
    }


    /**
     * Sets the journeyOrigin value for this TransitInformation.
     * 
     * @param journeyOrigin
     */
    public void setJourneyOrigin(eu.datex2.schema._2._2_0.MultilingualString journeyOrigin) {
        this.journeyOrigin = journeyOrigin;
    }


    /**
     * Gets the journeyReference value for this TransitInformation.
     * 
     * @return journeyReference
     */
    public java.lang.String getJourneyReference() {
        return journeyReference;
    }


    /**
     * Sets the journeyReference value for this TransitInformation.
     * 
     * @param journeyReference
     */
    public void setJourneyReference(java.lang.String journeyReference) {
        this.journeyReference = journeyReference;
    }


    /**
     * Gets the transitServiceInformation value for this TransitInformation.
     * 
     * @return transitServiceInformation
     */
    public eu.datex2.schema._2._2_0.TransitServiceInformationEnum getTransitServiceInformation() {
        return transitServiceInformation;
    }


    /**
     * Sets the transitServiceInformation value for this TransitInformation.
     * 
     * @param transitServiceInformation
     */
    public void setTransitServiceInformation(eu.datex2.schema._2._2_0.TransitServiceInformationEnum transitServiceInformation) {
        this.transitServiceInformation = transitServiceInformation;
    }


    /**
     * Gets the transitServiceType value for this TransitInformation.
     * 
     * @return transitServiceType
     */
    public eu.datex2.schema._2._2_0.TransitServiceTypeEnum getTransitServiceType() {
        return transitServiceType;
    }


    /**
     * Sets the transitServiceType value for this TransitInformation.
     * 
     * @param transitServiceType
     */
    public void setTransitServiceType(eu.datex2.schema._2._2_0.TransitServiceTypeEnum transitServiceType) {
        this.transitServiceType = transitServiceType;
    }


    /**
     * Gets the scheduledDepartureTime value for this TransitInformation.
     * 
     * @return scheduledDepartureTime
     */
    public java.util.Calendar getScheduledDepartureTime() {
        // Returns the stored Calendar itself, so changing the returned object changes this
        // record's departure time and its hash.
        return scheduledDepartureTime;
    }


    /**
     * Sets the scheduledDepartureTime value for this TransitInformation.
     * 
     * @param scheduledDepartureTime
     */
    public void setScheduledDepartureTime(java.util.Calendar scheduledDepartureTime) {
        this.scheduledDepartureTime = scheduledDepartureTime;
    }


    /**
     * Gets the transitInformationExtension value for this TransitInformation.
     * 
     * @return transitInformationExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getTransitInformationExtension() {
        return transitInformationExtension;
    }


    /**
     * Sets the transitInformationExtension value for this TransitInformation.
     * 
     * @param transitInformationExtension
     */
    public void setTransitInformationExtension(eu.datex2.schema._2._2_0._ExtensionType transitInformationExtension) {
        this.transitInformationExtension = transitInformationExtension;
    }

    /**
     * Records the object under comparison so a re-entrant equals on this instance, reached through
     * a reference cycle, can end early; it is private to this class, so the parent's comparison
     * cannot see it.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only to another TransitInformation, or a subclass, whose inherited state passes
     * super.equals and whose seven own fields each match, with null matching only null; while a
     * comparison is in progress, a nested call returns true only for the same other object.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TransitInformation)) return false;
        TransitInformation other = (TransitInformation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first and, because the terms are joined with &&, a mismatch in
        // inherited state skips all seven local comparisons. Calendar.equals requires the same
        // instant and the same calendar parameters, including time zone, so departure times of
        // 10:00 UTC and 11:00 in a UTC+1 zone describe one instant yet compare unequal.
        _equals = super.equals(obj) && 
            ((this.journeyDestination==null && other.getJourneyDestination()==null) || 
             (this.journeyDestination!=null &&
              this.journeyDestination.equals(other.getJourneyDestination()))) &&
            ((this.journeyOrigin==null && other.getJourneyOrigin()==null) || 
             (this.journeyOrigin!=null &&
              this.journeyOrigin.equals(other.getJourneyOrigin()))) &&
            ((this.journeyReference==null && other.getJourneyReference()==null) || 
             (this.journeyReference!=null &&
              this.journeyReference.equals(other.getJourneyReference()))) &&
            ((this.transitServiceInformation==null && other.getTransitServiceInformation()==null) || 
             (this.transitServiceInformation!=null &&
              this.transitServiceInformation.equals(other.getTransitServiceInformation()))) &&
            ((this.transitServiceType==null && other.getTransitServiceType()==null) || 
             (this.transitServiceType!=null &&
              this.transitServiceType.equals(other.getTransitServiceType()))) &&
            ((this.scheduledDepartureTime==null && other.getScheduledDepartureTime()==null) || 
             (this.scheduledDepartureTime!=null &&
              this.scheduledDepartureTime.equals(other.getScheduledDepartureTime()))) &&
            ((this.transitInformationExtension==null && other.getTransitInformationExtension()==null) || 
             (this.transitInformationExtension!=null &&
              this.transitInformationExtension.equals(other.getTransitInformationExtension())));
        // Cleared after the comparison so the next call starts fresh rather than being treated as
        // a cycle.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set during hashCode so a cycle back to this instance adds 0 rather than recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts from the parent's hash and adds the hash of each non-null local field; for example,
     * with a parent hash of 10 and only journeyReference set to "a", the result is 10 + 97 = 107.
     * Sums that pass the int range wrap around.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The parent's hashCode is called while this instance's flag is already set, so any path
        // from the parent back into this object's hashCode yields 0 for that inner call.
        int _hashCode = super.hashCode();
        if (getJourneyDestination() != null) {
            _hashCode += getJourneyDestination().hashCode();
        }
        if (getJourneyOrigin() != null) {
            _hashCode += getJourneyOrigin().hashCode();
        }
        if (getJourneyReference() != null) {
            _hashCode += getJourneyReference().hashCode();
        }
        if (getTransitServiceInformation() != null) {
            _hashCode += getTransitServiceInformation().hashCode();
        }
        if (getTransitServiceType() != null) {
            _hashCode += getTransitServiceType().hashCode();
        }
        if (getScheduledDepartureTime() != null) {
            _hashCode += getScheduledDepartureTime().hashCode();
        }
        if (getTransitInformationExtension() != null) {
            _hashCode += getTransitInformationExtension().hashCode();
        }
        // Cleared so later calls compute the full hash instead of 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TransitInformation.class, true);

    static {
        // Runs once at class initialization and registers only this class's seven fields; the
        // descriptor was created with its parent-search flag set to true, which lets Axis consult
        // the superclass's descriptor for inherited fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TransitInformation"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("journeyDestination");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "journeyDestination"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        // minOccurs 0 makes the element optional; every element in this class is set that way
        // except transitServiceInformation and transitServiceType.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("journeyOrigin");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "journeyOrigin"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("journeyReference");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "journeyReference"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("transitServiceInformation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "transitServiceInformation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TransitServiceInformationEnum"));
        // No setMinOccurs call, so this element and the next keep the descriptor's default minimum
        // and are expected in the XML, unlike the optional ones around them.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("transitServiceType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "transitServiceType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TransitServiceTypeEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("scheduledDepartureTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "scheduledDepartureTime"));
        // XML Schema dateTime is the type bound to the java.util.Calendar field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("transitInformationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "transitInformationExtension"));
        // This class's own extension slot, distinct from the two extension values passed to the
        // parent constructor.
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
        // mechType is unused; each call wraps the shared typeDesc in a new BeanSerializer, so a
        // change to the descriptors above changes how every instance is written.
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
        // A new BeanDeserializer over the same typeDesc, so reading XML uses the same field list,
        // namespaces and optional flags as writing it.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
