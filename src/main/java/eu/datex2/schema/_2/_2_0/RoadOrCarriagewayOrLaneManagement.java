/*
 * Holds one road, carriageway or lane management record for XML exchange through Apache Axis,
 * adding a management type, an optional minimum car occupancy and an optional extension to the
 * fields the parent class carries. The full constructor forwards the inherited values to the
 * parent constructor and then stores the three local ones. The no-argument constructor and the
 * setters let the Axis bean deserializer fill an empty instance one field at a time. equals and
 * hashCode combine the parent's result with the three local fields, and the static type
 * description tells the bean serializer and deserializer which XML element maps to each field.
 */
package eu.datex2.schema._2._2_0;

public class RoadOrCarriagewayOrLaneManagement  extends eu.datex2.schema._2._2_0.NetworkManagement  implements java.io.Serializable {
    /**
     * Required element in the metadata below, since no minimum occurrence is set for it. Its enum
     * instances compare by reference, so equality here means both sides hold the same shared
     * constant.
     */
    private eu.datex2.schema._2._2_0.RoadOrCarriagewayOrLaneManagementTypeEnum roadOrCarriagewayOrLaneManagementType;

    /**
     * Uses the Axis type whose values are limited to zero and above; null means the optional
     * element is absent.
     */
    private org.apache.axis.types.NonNegativeInteger minimumCarOccupancy;

    /**
     * Optional extension content; null means the element is absent.
     */
    private eu.datex2.schema._2._2_0._ExtensionType roadOrCarriagewayOrLaneManagementExtension;

    public RoadOrCarriagewayOrLaneManagement() {
    }

    /**
     * The first thirty-one arguments are passed to the parent by position, so their order must
     * match the parent's constructor exactly. Only the last three are stored by this class.
     */
    public RoadOrCarriagewayOrLaneManagement(
           java.lang.String id,
           java.lang.String version,
           java.lang.String sourceIdentification,
           java.util.Calendar situationRecordCreationTime,
           java.util.Calendar situationRecordVersionTime,
           java.util.Calendar situationRecordObservationTime,
           java.util.Calendar situationRecordFirstSupplierVersionTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComments,
           eu.datex2.schema._2._2_0.Comment[] nonGeneralPublicComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType managementExtension,
           eu.datex2.schema._2._2_0.OperatorActionOriginEnum operatorActionOrigin,
           java.lang.String operatorActionSource,
           eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension,
           eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption,
           eu.datex2.schema._2._2_0.DirectionEnum[] directions,
           eu.datex2.schema._2._2_0.TrafficTypeEnum[] trafficTypes,
           eu.datex2.schema._2._2_0.PlacesEnum[] places,
           java.lang.Boolean overridingControl,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] vehicleCharacteristics,
           eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension,
           eu.datex2.schema._2._2_0.RoadOrCarriagewayOrLaneManagementTypeEnum roadOrCarriagewayOrLaneManagementType,
           org.apache.axis.types.NonNegativeInteger minimumCarOccupancy,
           eu.datex2.schema._2._2_0._ExtensionType roadOrCarriagewayOrLaneManagementExtension) {
        // The parent constructor decides how these values are stored; this class never reads them
        // directly.
        super(
            id,
            version,
            sourceIdentification,
            situationRecordCreationTime,
            situationRecordVersionTime,
            situationRecordObservationTime,
            situationRecordFirstSupplierVersionTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            generalPublicComments,
            nonGeneralPublicComments,
            urlLinks,
            groupOfLocations,
            management,
            managementExtension,
            operatorActionOrigin,
            operatorActionSource,
            operatorActionStatus,
            operatorActionExtension,
            complianceOption,
            directions,
            trafficTypes,
            places,
            overridingControl,
            vehicleCharacteristics,
            vehicleCharacteristicsExtension);
        // Stored as given, with no check, so the caller and this object share the same objects
        // afterwards.
        this.roadOrCarriagewayOrLaneManagementType = roadOrCarriagewayOrLaneManagementType;
        this.minimumCarOccupancy = minimumCarOccupancy;
        this.roadOrCarriagewayOrLaneManagementExtension = roadOrCarriagewayOrLaneManagementExtension;
    }


    /**
     * Gets the roadOrCarriagewayOrLaneManagementType value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @return roadOrCarriagewayOrLaneManagementType
     */
    public eu.datex2.schema._2._2_0.RoadOrCarriagewayOrLaneManagementTypeEnum getRoadOrCarriagewayOrLaneManagementType() {
        return roadOrCarriagewayOrLaneManagementType;
    }


    /**
     * Sets the roadOrCarriagewayOrLaneManagementType value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @param roadOrCarriagewayOrLaneManagementType
     */
    public void setRoadOrCarriagewayOrLaneManagementType(eu.datex2.schema._2._2_0.RoadOrCarriagewayOrLaneManagementTypeEnum roadOrCarriagewayOrLaneManagementType) {
        this.roadOrCarriagewayOrLaneManagementType = roadOrCarriagewayOrLaneManagementType;
    }


    /**
     * Gets the minimumCarOccupancy value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @return minimumCarOccupancy
     */
    public org.apache.axis.types.NonNegativeInteger getMinimumCarOccupancy() {
        return minimumCarOccupancy;
    }


    /**
     * Sets the minimumCarOccupancy value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @param minimumCarOccupancy
     */
    public void setMinimumCarOccupancy(org.apache.axis.types.NonNegativeInteger minimumCarOccupancy) {
        this.minimumCarOccupancy = minimumCarOccupancy;
    }


    /**
     * Gets the roadOrCarriagewayOrLaneManagementExtension value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @return roadOrCarriagewayOrLaneManagementExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getRoadOrCarriagewayOrLaneManagementExtension() {
        return roadOrCarriagewayOrLaneManagementExtension;
    }


    /**
     * Sets the roadOrCarriagewayOrLaneManagementExtension value for this RoadOrCarriagewayOrLaneManagement.
     * 
     * @param roadOrCarriagewayOrLaneManagementExtension
     */
    public void setRoadOrCarriagewayOrLaneManagementExtension(eu.datex2.schema._2._2_0._ExtensionType roadOrCarriagewayOrLaneManagementExtension) {
        this.roadOrCarriagewayOrLaneManagementExtension = roadOrCarriagewayOrLaneManagementExtension;
    }

    /**
     * Holds the object under comparison while equals runs, and is null otherwise. It stops endless
     * recursion when the object graph refers back to itself.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads never share the guard field in the middle of a comparison.
     * Each local field matches when both sides are null, or when this side's non-null value
     * accepts the other's value.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof RoadOrCarriagewayOrLaneManagement)) return false;
        RoadOrCarriagewayOrLaneManagement other = (RoadOrCarriagewayOrLaneManagement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made during a comparison answers by identity instead of recursing. For
        // example, comparing A with B returns true for a re-entrant A.equals(B) and false for
        // A.equals(C).
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the parent and field checks and cleared only after them, so any nested call
        // made by those checks sees the guard.
        __equalsCalc = obj;
        boolean _equals;
        // The checks stop at the first mismatch: if the parent's fields differ, the local fields
        // are never compared.
        _equals = super.equals(obj) &&
            ((this.roadOrCarriagewayOrLaneManagementType==null && other.getRoadOrCarriagewayOrLaneManagementType()==null) || 
             (this.roadOrCarriagewayOrLaneManagementType!=null &&
              this.roadOrCarriagewayOrLaneManagementType.equals(other.getRoadOrCarriagewayOrLaneManagementType()))) &&
            ((this.minimumCarOccupancy==null && other.getMinimumCarOccupancy()==null) || 
             (this.minimumCarOccupancy!=null &&
              this.minimumCarOccupancy.equals(other.getMinimumCarOccupancy()))) &&
            ((this.roadOrCarriagewayOrLaneManagementExtension==null && other.getRoadOrCarriagewayOrLaneManagementExtension()==null) || 
             (this.roadOrCarriagewayOrLaneManagementExtension!=null &&
              this.roadOrCarriagewayOrLaneManagementExtension.equals(other.getRoadOrCarriagewayOrLaneManagementExtension())));
        // Cleared so that the next top-level call compares fully again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while a hash is being computed. A nested call in that window returns 0, so a cycle in
     * the object graph cannot recurse forever.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts from the parent's hash and adds the hash of each non-null field, and int overflow
     * simply wraps around. Example: a parent hash of 10, a type hash of 5, a null occupancy and an
     * extension hash of 7 give 22.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getRoadOrCarriagewayOrLaneManagementType() != null) {
            _hashCode += getRoadOrCarriagewayOrLaneManagementType().hashCode();
        }
        if (getMinimumCarOccupancy() != null) {
            _hashCode += getMinimumCarOccupancy().hashCode();
        }
        if (getRoadOrCarriagewayOrLaneManagementExtension() != null) {
            _hashCode += getRoadOrCarriagewayOrLaneManagementExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadOrCarriagewayOrLaneManagement.class, true);

    static {
        // Names this bean's XML type in the DATEX II 2.0 namespace; each element entry below is
        // then matched to a Java field by its field name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadOrCarriagewayOrLaneManagement"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadOrCarriagewayOrLaneManagementType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadOrCarriagewayOrLaneManagementType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadOrCarriagewayOrLaneManagementTypeEnum"));
        // This element has no setMinOccurs call, so it keeps the default, while the two elements
        // below are marked optional. None of the three may be written as nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("minimumCarOccupancy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "minimumCarOccupancy"));
        // Mapped to the XML Schema built-in nonNegativeInteger, which matches the Axis type of the
        // field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadOrCarriagewayOrLaneManagementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadOrCarriagewayOrLaneManagementExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static instance, so callers see the same metadata the serializers
        // use.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Creates a new bean serializer on each call, bound to the shared metadata; mechType is
        // not used.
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
        // Creates a bean deserializer that builds an instance with the no-argument constructor and
        // fills it through the setters, guided by the same metadata.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
