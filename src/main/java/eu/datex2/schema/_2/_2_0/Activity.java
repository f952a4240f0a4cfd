/*
 * Adds two optional properties, a mobility value and an extension, on top of the inherited
 * traffic-element fields, and describes them for Apache Axis bean serialization. The class is
 * abstract, so only subclasses are instantiated. Their constructors pass the inherited values up
 * through the long constructor, which hands all but the last two to TrafficElement's constructor.
 * equals and hashCode extend the superclass versions with the two fields and guard against
 * re-entry on cyclic object graphs. The static TypeDesc lists the two elements so the bean
 * serializer and deserializer know their XML names and types.
 */
package eu.datex2.schema._2._2_0;

public abstract class Activity  extends eu.datex2.schema._2._2_0.TrafficElement  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.Mobility mobilityOfActivity;

    private eu.datex2.schema._2._2_0._ExtensionType activityExtension;

    /**
     * Used when a bean is built empty and then filled through its setters.
     */
    public Activity() {
    }

    public Activity(
           java.lang.String id,
           java.lang.String version,
           java.lang.String name,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar overallStartTime,
           java.util.Calendar overallEndTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityValue,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comment,
           eu.datex2.schema._2._2_0.Comment[] additionalInformation,
           eu.datex2.schema._2._2_0.UrlLink[] moreInformation,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0._ExtensionType additionalExtension,
           eu.datex2.schema._2._2_0.Mobility mobilityOfActivity,
           eu.datex2.schema._2._2_0._ExtensionType activityExtension) {
        // Argument order must match TrafficElement's constructor exactly. Swapping two arguments
        // of the same type, such as the Calendar or Comment[] ones, would still compile but store
        // values in the wrong fields.
        super(
            id,
            version,
            name,
            creationTime,
            versionTime,
            overallStartTime,
            overallEndTime,
            confidentialityValue,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comment,
            additionalInformation,
            moreInformation,
            groupOfLocations,
            management,
            extension,
            additionalExtension);
        this.mobilityOfActivity = mobilityOfActivity;
        this.activityExtension = activityExtension;
    }


    /**
     * Gets the mobilityOfActivity value for this Activity.
     * 
     * @return mobilityOfActivity
     */
    public eu.datex2.schema._2._2_0.Mobility getMobilityOfActivity() {
        return mobilityOfActivity;
    }


    /**
     * Sets the mobilityOfActivity value for this Activity.
     * 
     * @param mobilityOfActivity
     */
    public void setMobilityOfActivity(eu.datex2.schema._2._2_0.Mobility mobilityOfActivity) {
        this.mobilityOfActivity = mobilityOfActivity;
    }


    /**
     * Gets the activityExtension value for this Activity.
     * 
     * @return activityExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getActivityExtension() {
        return activityExtension;
    }


    /**
     * Sets the activityExtension value for this Activity.
     * 
     * @param activityExtension
     */
    public void setActivityExtension(eu.datex2.schema._2._2_0._ExtensionType activityExtension) {
        this.activityExtension = activityExtension;
    }

    /**
     * Holds the object being compared against while equals runs. If a nested field leads back to
     * this object, the inner call finds it set and answers by identity instead of recursing
     * forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads do not share the __equalsCalc slot. Two instances are equal
     * when their superclass parts match and each field is either null on both sides or equal by
     * its own equals.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Activity)) return false;
        Activity other = (Activity) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // This is a re-entrant call within the same comparison; it returns true only if it is
        // comparing against that same object again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.mobilityOfActivity==null && other.getMobilityOfActivity()==null) || 
             (this.mobilityOfActivity!=null &&
              this.mobilityOfActivity.equals(other.getMobilityOfActivity()))) &&
            ((this.activityExtension==null && other.getActivityExtension()==null) || 
             (this.activityExtension!=null &&
              this.activityExtension.equals(other.getActivityExtension())));
        // Cleared before returning so the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Marks a hashCode call in progress. A re-entrant call through a cycle adds 0 instead of
     * looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the hash of the inherited fields and adds the hash of each non-null field. A
        // null field adds nothing, so an Activity with both fields null hashes the same as its
        // TrafficElement part.
        int _hashCode = super.hashCode();
        if (getMobilityOfActivity() != null) {
            _hashCode += getMobilityOfActivity().hashCode();
        }
        if (getActivityExtension() != null) {
            _hashCode += getActivityExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Activity.class, true);

    static {
        // Registers the XML type name and both child elements. Each element is optional (minOccurs
        // 0) and not nillable, so a null field is left out rather than written as nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Activity"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("mobilityOfActivity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "mobilityOfActivity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Mobility"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("activityExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "activityExtension"));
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
        // The bean serializer walks typeDesc to get element names and types; mechType is not used.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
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
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
