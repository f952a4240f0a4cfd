/*
 * An abstract base bean for road condition records that adds one extension field to what it
 * inherits from Conditions. The full constructor passes every inherited value to Conditions and
 * keeps only roadConditionsExtension. Axis bean serializers use the static typeDesc, which maps
 * that field to its XML element, while equals and hashCode combine the superclass result with the
 * field and guard against recursion through per-instance flags.
 */
package eu.datex2.schema._2._2_0;

public abstract class RoadConditions
    extends                    Conditions
    implements                    java.io.Serializable
{
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(
            RoadConditions.class,
            true);

    /**
     * Holds the object being compared while equals runs; a re-entrant call in a cycle answers by
     * identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Set during hashCode so a re-entrant call returns 0.
     */
    private    boolean     __hashCodeCalc = false;

    // fields
    private eu.datex2.schema._2._2_0._ExtensionType roadConditionsExtension;



    /**
     * Leaves roadConditionsExtension null, for subclasses built empty and then filled through
     * setters.
     */
    public RoadConditions() {
    }



    /**
     * Every parameter except the last goes to the Conditions constructor in the same order.
     * Several neighbours share a type (the Calendar times and the _ExtensionType values), so a
     * reordering would compile but put values in the wrong fields.
     */
    public RoadConditions(

       // **Situation Base**
       java.lang.String id,
       java.lang.String version,
       java.lang.String language,
       java.util.Calendar situationRecordCreationTime,
       java.util.Calendar situationRecordVersionTime,
       java.util.Calendar situationRecordFirstSupplierVersionTime,
       java.util.Calendar situationObservationTime,
       eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityValue,
       eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
       eu.datex2.schema._2._2_0.SeverityEnum severity,
       eu.datex2.schema._2._2_0.Source source,
       eu.datex2.schema._2._2_0.Validity validity,
       eu.datex2.schema._2._2_0.Impact impact,
       eu.datex2.schema._2._2_0.Cause cause,
       eu.datex2.schema._2._2_0.Comment[] otherSituationRecordComments,
       eu.datex2.schema._2._2_0.Comment[] comments,
       eu.datex2.schema._2._2_0.UrlLink[] links,

       // **Publication Situation Record Base **
       eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,

       // **Management Base **
       eu.datex2.schema._2._2_0.Management conditionManagementStrategy,
       eu.datex2.schema._2._2_0._ExtensionType conditionManagementStrategyExtension,

       // **Situation Base **
       eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension,
       eu.datex2.schema._2._2_0.DrivingConditionTypeEnum drivingConditionType,
       eu.datex2.schema._2._2_0._ExtensionType drivingConditionExtension,

       // ** Complete Situation Data **
       eu.datex2.schema._2._2_0._ExtensionType roadConditionsExtension)


    {
        super(
            id,
            version,
            language,
            situationRecordCreationTime,
            situationRecordVersionTime,
            situationRecordFirstSupplierVersionTime,
            situationObservationTime,
            confidentialityValue,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            otherSituationRecordComments,
            comments,
            links,

            groupOfLocations,

            conditionManagementStrategy,
            conditionManagementStrategyExtension,

            situationRecordExtension,
            drivingConditionType,
            drivingConditionExtension);

        // The extension object is stored by reference, not copied.
        this.roadConditionsExtension = roadConditionsExtension;
    }

    /**
     * Gets the roadConditionsExtension value for this RoadConditions.
     *
     * @return roadConditionsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getRoadConditionsExtension() {
        return roadConditionsExtension;
    }


    /**
     * Sets the roadConditionsExtension value for this RoadConditions.
     *
     * @param roadConditionsExtension
     */
    public void setRoadConditionsExtension(eu.datex2.schema._2._2_0._ExtensionType roadConditionsExtension) {
        this.roadConditionsExtension = roadConditionsExtension;
    }

    /**
     * Synchronized so concurrent calls cannot overwrite __equalsCalc. null and non-RoadConditions
     * objects fail the instanceof test and return false before the cast.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof RoadConditions)) return false;
        RoadConditions other = (RoadConditions) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals must pass first. The extension then matches if both sides are null, or if
        // this side is non-null and equals the other; a null here against a non-null there gives
        // false.
        _equals = super.equals(obj) &&
            ((this.roadConditionsExtension==null && other.getRoadConditionsExtension()==null) ||
             (this.roadConditionsExtension!=null &&
              this.roadConditionsExtension.equals(other.getRoadConditionsExtension())));
        // Clears the marker so the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the superclass hash plus the extension's hash when one is present; with no
        // extension, the result is just the superclass hash.
        int hashCode_ = super.hashCode();
        if (getRoadConditionsExtension() != null) {
            hashCode_ += getRoadConditionsExtension().hashCode();
        }
        __hashCodeCalc = false;
        return hashCode_;
    }

    // Type metadata
    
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

    
    static {
        // Names the XML type and registers roadConditionsExtension as an optional element that is
        // not nillable, so a null extension is left out of the XML.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadConditions"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadConditionsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadConditionsExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

}
