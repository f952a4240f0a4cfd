package eu.datex2.schema._2._2_0;

/**
 * Abstract Axis bean for the XML type TrafficElement, adding one optional extension element to
 * SituationRecord. The full constructor passes twenty values unchanged to SituationRecord and
 * keeps the last one itself. equals and hashCode defer to the superclass first and then take in
 * the extension, with per-instance guard fields that stop endless recursion through cyclic
 * references. The static block records the extension as an optional, non-nillable element so
 * BeanSerializer and BeanDeserializer can map it by name.
 */
public abstract class TrafficElement  extends eu.datex2.schema._2._2_0.SituationRecord  implements java.io.Serializable {
    /**
     * Optional extension content; null when the element is absent, since it is declared with
     * minOccurs 0.
     */
    private eu.datex2.schema._2._2_0._ExtensionType trafficElementExtension;

    public TrafficElement() {
    }

    /**
     * All but the last argument go to SituationRecord in the order shown. situationRecordExtension
     * and trafficElementExtension have the same type and sit side by side, so swapping them
     * compiles silently and puts each value in the other slot.
     */
    public TrafficElement(
           java.lang.String id,
           java.lang.String version,
           java.lang.String situationRecordCreationReference,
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
           eu.datex2.schema._2._2_0.Comment[] otherComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension,
           eu.datex2.schema._2._2_0._ExtensionType trafficElementExtension) {
        super(
            id,
            version,
            situationRecordCreationReference,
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
            otherComments,
            urlLinks,
            groupOfLocations,
            management,
            situationRecordExtension);
        this.trafficElementExtension = trafficElementExtension;
    }


    /**
     * Axis finds this property through the field name registered in the static block, so the two
     * must stay in step.
     */
    public eu.datex2.schema._2._2_0._ExtensionType getTrafficElementExtension() {
        return trafficElementExtension;
    }


    public void setTrafficElementExtension(eu.datex2.schema._2._2_0._ExtensionType trafficElementExtension) {
        this.trafficElementExtension = trafficElementExtension;
    }

    /**
     * Holds the object being compared during equals so a re-entrant call with that object returns
     * true by identity.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance do not overwrite each other's
     * guard value.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TrafficElement)) return false;
        TrafficElement other = (TrafficElement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before super.equals runs, since the superclass or a nested value may compare back to
        // this same pair.
        __equalsCalc = obj;
        boolean _equals;
        // True only when SituationRecord matches and the extensions are both null or equal by this
        // side's equals. For example, equal superclass state with a null extension here and a
        // non-null one on the other side gives false.
        _equals = super.equals(obj) && 
            ((this.trafficElementExtension==null && other.getTrafficElementExtension()==null) || 
             (this.trafficElementExtension!=null &&
              this.trafficElementExtension.equals(other.getTrafficElementExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 to a nested call made during this instance's own hash computation.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Begins with the SituationRecord hash and adds the extension's hash when it is present. A
        // superclass hash of 12 with an extension hash of 5 gives 17; with no extension it stays
        // 12. Overflow wraps silently.
        int _hashCode = super.hashCode();
        if (getTrafficElementExtension() != null) {
            _hashCode += getTrafficElementExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TrafficElement.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficElement"));
        // Describes the only field this class adds; the superclass describes its own fields in its
        // own TypeDesc.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficElementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficElementExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // Optional element; nillable false means it is left out rather than written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call builds a new BeanSerializer with this class's typeDesc.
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
     * Each call returns a new BeanDeserializer sharing the static typeDesc.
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
