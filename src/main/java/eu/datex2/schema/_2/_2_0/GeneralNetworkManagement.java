/*
 * Holds one general network-management record: the state inherited from NetworkManagement plus
 * three values of its own, a management type, the category of person directing traffic by hand,
 * and an extension block. The full constructor passes every inherited value to the parent
 * constructor and then stores its own three. The no-argument constructor and the setters instead
 * let an empty bean be filled one property at a time, which is how a bean deserializer builds it.
 * Equality and hashing defer to the parent first and then fold in the three local fields, each
 * guarded against re-entry through cyclic object graphs. A static type description maps each local
 * field to an XML element in the 2_0 namespace, and the serializer and deserializer factories hand
 * that description to Axis.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

public class GeneralNetworkManagement  extends eu.datex2.schema._2._2_0.NetworkManagement  implements java.io.Serializable {

	/**
	 * Unlike the other two local elements, its element description never lowers minOccurs to 0.
	 * The Java field still starts out null, and equals and hashCode treat null as an ordinary
	 * value.
	 */
	private eu.datex2.schema._2._2_0.GeneralNetworkManagementTypeEnum generalNetworkManagementType;
    private eu.datex2.schema._2._2_0.PersonCategoryEnum trafficManuallyDirectedBy;
    private _ExtensionType generalNetworkManagementExtension;

    /**
     * Leaves every field, inherited and local, null. A bean deserializer creates the object
     * through this constructor and then fills it via the setters.
     */
    public GeneralNetworkManagement() {
    }

    public GeneralNetworkManagement(
			  String id,
			  String version,
			  String recordReference,
			  Calendar creationTime,
			  Calendar versionTime,
			  Calendar startTime,
			  Calendar endTime,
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
			  _ExtensionType situationRecordExtension,
			  eu.datex2.schema._2._2_0.OperatorActionOriginEnum operatorActionOrigin,
			  String operatorActionDescription,
			  eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
			  _ExtensionType operatorActionExtension,
			  eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption,
			  eu.datex2.schema._2._2_0.DirectionEnum[] directions,
			  eu.datex2.schema._2._2_0.TrafficTypeEnum[] trafficTypes,
			  eu.datex2.schema._2._2_0.PlacesEnum[] places,
			  Boolean ongoing,
			  eu.datex2.schema._2._2_0.VehicleCharacteristics[] vehicleCharacteristics,
			  _ExtensionType vehicleCharacteristicsExtension,
			  eu.datex2.schema._2._2_0.GeneralNetworkManagementTypeEnum generalNetworkManagementType,
			  eu.datex2.schema._2._2_0.PersonCategoryEnum trafficManuallyDirectedBy,
			  _ExtensionType generalNetworkManagementExtension) {
        // Arguments must follow the parent constructor's order exactly. Several neighbours share a
        // type, such as the four Calendar values, the two Comment arrays and the extension blocks,
        // so swapping two of them still compiles and silently stores data in the wrong property.
        super(
				id,
				version,
				recordReference,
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
				situationRecordExtension,
				operatorActionOrigin,
				operatorActionDescription,
				operatorActionStatus,
				operatorActionExtension,
				complianceOption,
				directions,
				trafficTypes,
				places,
				ongoing,
				vehicleCharacteristics,
				vehicleCharacteristicsExtension);
        this.generalNetworkManagementType = generalNetworkManagementType;
        this.trafficManuallyDirectedBy = trafficManuallyDirectedBy;
        this.generalNetworkManagementExtension = generalNetworkManagementExtension;
    }


    /**
     * Gets the generalNetworkManagementType value for this GeneralNetworkManagement.
     * 
     * @return generalNetworkManagementType
     */
    public eu.datex2.schema._2._2_0.GeneralNetworkManagementTypeEnum getGeneralNetworkManagementType() {
        return generalNetworkManagementType;
    }


    /**
     * Sets the generalNetworkManagementType value for this GeneralNetworkManagement.
     * 
     * @param generalNetworkManagementType
     */
    public void setGeneralNetworkManagementType(eu.datex2.schema._2._2_0.GeneralNetworkManagementTypeEnum generalNetworkManagementType) {
        this.generalNetworkManagementType = generalNetworkManagementType;
    }


    /**
     * Gets the trafficManuallyDirectedBy value for this GeneralNetworkManagement.
     * 
     * @return trafficManuallyDirectedBy
     */
    public eu.datex2.schema._2._2_0.PersonCategoryEnum getTrafficManuallyDirectedBy() {
        return trafficManuallyDirectedBy;
    }


    /**
     * Sets the trafficManuallyDirectedBy value for this GeneralNetworkManagement.
     * 
     * @param trafficManuallyDirectedBy
     */
    public void setTrafficManuallyDirectedBy(eu.datex2.schema._2._2_0.PersonCategoryEnum trafficManuallyDirectedBy) {
        this.trafficManuallyDirectedBy = trafficManuallyDirectedBy;
    }


    /**
     * Gets the generalNetworkManagementExtension value for this GeneralNetworkManagement.
     * 
     * @return generalNetworkManagementExtension
     */
    public _ExtensionType getGeneralNetworkManagementExtension() {
        return generalNetworkManagementExtension;
    }


    /**
     * Sets the generalNetworkManagementExtension value for this GeneralNetworkManagement.
     * 
     * @param generalNetworkManagementExtension
     */
    public void setGeneralNetworkManagementExtension(_ExtensionType generalNetworkManagementExtension) {
        this.generalNetworkManagementExtension = generalNetworkManagementExtension;
    }

    /**
     * Holds the object being compared while an equals call on this instance is running, and is
     * null otherwise. Because equals is synchronized, only a nested call on the same thread,
     * reached through a reference cycle, can observe it set.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GeneralNetworkManagement)) return false;
        GeneralNetworkManagement other = (GeneralNetworkManagement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry case: if a comparison on this instance is already under way, answer by identity
        // with the partner already being compared, instead of recursing through the cycle forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The parent comparison runs first and short-circuits the rest. Each local field then
        // counts as equal when both sides are null, or when this side is non-null and equals the
        // other side's value. The type enum's equals is identity, so that field matches only the
        // same constant.
        _equals = super.equals(obj) && 
            ((this.generalNetworkManagementType==null && other.getGeneralNetworkManagementType()==null) || 
             (this.generalNetworkManagementType!=null &&
              this.generalNetworkManagementType.equals(other.getGeneralNetworkManagementType()))) &&
            ((this.trafficManuallyDirectedBy==null && other.getTrafficManuallyDirectedBy()==null) || 
             (this.trafficManuallyDirectedBy!=null &&
              this.trafficManuallyDirectedBy.equals(other.getTrafficManuallyDirectedBy()))) &&
            ((this.generalNetworkManagementExtension==null && other.getGeneralNetworkManagementExtension()==null) || 
             (this.generalNetworkManagementExtension!=null &&
              this.generalNetworkManagementExtension.equals(other.getGeneralNetworkManagementExtension())));
        // Cleared before returning so the next call on this instance performs a full comparison
        // again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entry flag for hashCode: while a hash is being computed, a nested call on this instance
     * returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the parent's hash and adds the hash of each non-null local field; null
        // fields add nothing. With all three local fields null, the result equals the parent part
        // alone. Sums that overflow simply wrap around, as int addition does.
        int _hashCode = super.hashCode();
        if (getGeneralNetworkManagementType() != null) {
            _hashCode += getGeneralNetworkManagementType().hashCode();
        }
        if (getTrafficManuallyDirectedBy() != null) {
            _hashCode += getTrafficManuallyDirectedBy().hashCode();
        }
        if (getGeneralNetworkManagementExtension() != null) {
            _hashCode += getGeneralNetworkManagementExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GeneralNetworkManagement.class, true);

    static {
        // Names this bean's XML type, then adds one element description per local field. Inherited
        // fields are not listed here; the true passed when typeDesc was built lets lookups search
        // the parent class's metadata.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralNetworkManagement"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("generalNetworkManagementType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalNetworkManagementType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralNetworkManagementTypeEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficManuallyDirectedBy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficManuallyDirectedBy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PersonCategoryEnum"));
        // minOccurs 0 makes the element optional in the XML. Nillable false means a null value is
        // left out rather than written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("generalNetworkManagementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalNetworkManagementExtension"));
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
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. The serializer walks the bean's properties, taking element names
        // and XML types from typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The deserializer is driven by the same typeDesc, so element names read back match the
        // ones the serializer writes.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
