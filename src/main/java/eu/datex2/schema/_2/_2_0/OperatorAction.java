/*
 * Abstract bean for the OperatorAction type. It extends SituationRecord with four optional values:
 * an origin enum, a free-text origin description, a status enum and an extension element. The full
 * constructor hands every inherited situation-record value to the superclass before storing its
 * own four. The no-argument constructor and setters let the bean deserializer build instances step
 * by step. equals and hashCode defer to the superclass first and then take in the four fields. The
 * static TypeDesc lists those fields as optional XML elements for the serializer and deserializer
 * factories.
 */
package eu.datex2.schema._2._2_0;

public abstract class OperatorAction  extends eu.datex2.schema._2._2_0.SituationRecord  implements java.io.Serializable {
    /**
     * The enum types compare by identity, so this field matches only the same registered instance.
     * Null means the element is absent.
     */
    private eu.datex2.schema._2._2_0.OperatorActionOriginEnum actionOrigin;

    /**
     * Plain string with no length or content checks. It maps to xs:string in the metadata.
     */
    private java.lang.String actionOriginDescription;

    private eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus;

    private eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension;

    /**
     * The deserializer needs this no-argument constructor: it creates the object empty and then
     * calls the setters for each element it reads.
     */
    public OperatorAction() {
    }

    public OperatorAction(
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
           eu.datex2.schema._2._2_0.OperatorActionOriginEnum actionOrigin,
           java.lang.String actionOriginDescription,
           eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension) {
        // Superclass values must be set first. The order must match the SituationRecord
        // constructor exactly, because several neighbouring parameters share a type (three leading
        // Strings, four Calendars, two Comment arrays), so a swap would compile without error.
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
        // The four values are kept as given; nothing is copied or checked.
        this.actionOrigin = actionOrigin;
        this.actionOriginDescription = actionOriginDescription;
        this.operatorActionStatus = operatorActionStatus;
        this.operatorActionExtension = operatorActionExtension;
    }


    public eu.datex2.schema._2._2_0.OperatorActionOriginEnum getActionOrigin() {
        return actionOrigin;
    }


    public void setActionOrigin(eu.datex2.schema._2._2_0.OperatorActionOriginEnum actionOrigin) {
        this.actionOrigin = actionOrigin;
    }


    public java.lang.String getActionOriginDescription() {
        return actionOriginDescription;
    }


    public void setActionOriginDescription(java.lang.String actionOriginDescription) {
        this.actionOriginDescription = actionOriginDescription;
    }


    public eu.datex2.schema._2._2_0.OperatorActionStatusEnum getOperatorActionStatus() {
        return operatorActionStatus;
    }


    public void setOperatorActionStatus(eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus) {
        this.operatorActionStatus = operatorActionStatus;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getOperatorActionExtension() {
        return operatorActionExtension;
    }


    public void setOperatorActionExtension(eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension) {
        this.operatorActionExtension = operatorActionExtension;
    }

    /**
     * Holds the argument while equals runs. A re-entrant call on this instance during that time
     * returns whether it was handed the same object, which stops endless recursion through cyclic
     * references.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails this instanceof test and returns false. Subclass instances can
        // still compare equal.
        if (!(obj instanceof OperatorAction)) return false;
        OperatorAction other = (OperatorAction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass comparison runs first, then each field in turn, stopping at the first
        // mismatch. A field matches when both sides are null, or when this side is non-null and
        // equals the other. For example, the same origin instance, both descriptions "closed",
        // both statuses null and equal extensions give true only if super.equals also does.
        _equals = super.equals(obj) && 
            ((this.actionOrigin==null && other.getActionOrigin()==null) || 
             (this.actionOrigin!=null &&
              this.actionOrigin.equals(other.getActionOrigin()))) && 
            ((this.actionOriginDescription==null && other.getActionOriginDescription()==null) || 
             (this.actionOriginDescription!=null &&
              this.actionOriginDescription.equals(other.getActionOriginDescription()))) && 
            ((this.operatorActionStatus==null && other.getOperatorActionStatus()==null) || 
             (this.operatorActionStatus!=null &&
              this.operatorActionStatus.equals(other.getOperatorActionStatus()))) && 
            ((this.operatorActionExtension==null && other.getOperatorActionExtension()==null) || 
             (this.operatorActionExtension!=null &&
              this.operatorActionExtension.equals(other.getOperatorActionExtension())));
        // Cleared so later calls compare fields again instead of answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cycle back into this instance adds 0 rather than looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash and adds each non-null field's hash, skipping nulls.
        // Integer overflow wraps. Objects that are equal get the same sum, because each part comes
        // from equal values.
        int _hashCode = super.hashCode();
        if (getActionOrigin() != null) {
            _hashCode += getActionOrigin().hashCode();
        }
        if (getActionOriginDescription() != null) {
            _hashCode += getActionOriginDescription().hashCode();
        }
        if (getOperatorActionStatus() != null) {
            _hashCode += getOperatorActionStatus().hashCode();
        }
        if (getOperatorActionExtension() != null) {
            _hashCode += getOperatorActionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(OperatorAction.class, true);

    static {
        // Runs once when the class loads. Each ElementDesc binds a Java property to its XML
        // element and schema type. The field names must match the bean property names, or the
        // serializer cannot reach them.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OperatorAction"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("actionOrigin");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "actionOrigin"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OperatorActionOriginEnum"));
        // minOccurs 0 lets the element be missing, leaving the property null. With nillable false,
        // a null value is omitted rather than written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("actionOriginDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "actionOriginDescription"));
        // Unlike the other three fields, this one uses the XML Schema string type rather than a
        // type from the DATEX II namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("operatorActionStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "operatorActionStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OperatorActionStatusEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("operatorActionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "operatorActionExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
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
        // Creates a new serializer on every call, all sharing the static typeDesc. mechType is not
        // read.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Uses the same metadata for reading, so any change to the field list affects both
        // serializing and deserializing.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
