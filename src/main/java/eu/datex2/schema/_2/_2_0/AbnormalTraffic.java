/*
 * Holds one abnormal-traffic record as a bean that Apache Axis can convert to and from XML in the
 * DATEX II 2.0 namespace. The static type descriptor lists seven optional child elements beyond
 * those the TrafficElement base class carries. getSerializer and getDeserializer pass that same
 * descriptor to Axis bean (de)serializers, so the field names registered there must match the bean
 * properties exposed by the getters and setters. The no-argument constructor leaves every field
 * null for the deserializer to fill through the setters. equals and hashCode combine the
 * base-class result with the seven fields and guard against being re-entered on the same object
 * while a call is in progress.
 */
package eu.datex2.schema._2._2_0;

import org.apache.axis.types.NonNegativeInteger;

/**
 * This is a group of circumstances at a location where the flow of traffic is
 * significantly different from normal traffic.
 */
public class AbnormalTraffic extends TrafficElement  implements java.io.Serializable { 
    /**
     * One descriptor is shared by every instance and by both factory methods below, and it is
     * filled once by the static block before any serializer can read it.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AbnormalTraffic.class, true);

    static {
        // This XML type name is what ties the class to the schema type AbnormalTraffic when Axis
        // maps types.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AbnormalTraffic"));
        // Each block below describes one field: setFieldName must equal the Java bean property
        // name, and setXmlName gives the element name. setMinOccurs(0) makes the element optional,
        // so a null field is left out, and setNillable(false) means it is not written as an
        // explicit nil.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("abnormalTrafficType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "abnormalTrafficType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AbnormalTrafficTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfVehiclesWaiting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfVehiclesWaiting"));
        // This element uses XML Schema's built-in nonNegativeInteger, which matches the Axis
        // NonNegativeInteger field type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("queueLength");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "queueLength"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("relativeTrafficFlow");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "relativeTrafficFlow"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RelativeTrafficFlowEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficFlowCharacteristics");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficFlowCharacteristics"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficFlowCharacteristicsEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficTrendType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficTrendType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficTrendTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("abnormalTrafficExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "abnormalTrafficExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Each of the seven own fields may be null, meaning the element was absent; equals and
     * hashCode treat null as a distinct value.
     */
    private AbnormalTrafficTypeEnum abnormalTrafficType;

    /**
     * Negative values are rejected by the NonNegativeInteger type itself, not by this class.
     */
    private NonNegativeInteger numberOfVehiclesWaiting;

    private NonNegativeInteger queueLength;

    private RelativeTrafficFlowEnum relativeTrafficFlow;

    private TrafficFlowCharacteristicsEnum trafficFlowCharacteristics;

    private TrafficTrendTypeEnum trafficTrendType;

    private _ExtensionType abnormalTrafficExtension;

    /**
     * The Axis bean deserializer needs this constructor; it then sets each element it finds
     * through the matching setter.
     */
    public AbnormalTraffic() {
    }

    public AbnormalTraffic(
           java.lang.String id,
           java.lang.String version,
           java.lang.String recordTypeName,
           java.util.Calendar overallStartTime,
           java.util.Calendar overallEndTime,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           ConfidentialityValueEnum confidentialityValue,
           ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] impactOnTraffic,
           eu.datex2.schema._2._2_0.UrlLink[] alertCUrl,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           _ExtensionType miscellaneousExtension,
           _ExtensionType impactOnTrafficExtension,
           AbnormalTrafficTypeEnum abnormalTrafficType,
           NonNegativeInteger numberOfVehiclesWaiting,
           NonNegativeInteger queueLength,
           RelativeTrafficFlowEnum relativeTrafficFlow,
           TrafficFlowCharacteristicsEnum trafficFlowCharacteristics,
           TrafficTrendTypeEnum trafficTrendType,
           _ExtensionType abnormalTrafficExtension) {
        // The arguments must stay in the exact order of the TrafficElement constructor. Many of
        // them share a type (String, Calendar, Comment[], _ExtensionType), so a swap would still
        // compile and silently misplace data.
        super(
            id,
            version,
            recordTypeName,
            overallStartTime,
            overallEndTime,
            creationTime,
            versionTime,
            confidentialityValue,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            impactOnTraffic,
            alertCUrl,
            groupOfLocations,
            management,
            miscellaneousExtension,
            impactOnTrafficExtension);
        // Values are stored as given, with no copying or validation; any of them may be null.
        this.abnormalTrafficType = abnormalTrafficType;
        this.numberOfVehiclesWaiting = numberOfVehiclesWaiting;
        this.queueLength = queueLength;
        this.relativeTrafficFlow = relativeTrafficFlow;
        this.trafficFlowCharacteristics = trafficFlowCharacteristics;
        this.trafficTrendType = trafficTrendType;
        this.abnormalTrafficExtension = abnormalTrafficExtension;
    }


    /**
     * Gets the abnormalTrafficType value for this AbnormalTraffic.
     * 
     * @return abnormalTrafficType
     */
    public AbnormalTrafficTypeEnum getAbnormalTrafficType() {
        return abnormalTrafficType;
    }


    /**
     * Sets the abnormalTrafficType value for this AbnormalTraffic.
     * 
     * @param abnormalTrafficType
     */
    public void setAbnormalTrafficType(AbnormalTrafficTypeEnum abnormalTrafficType) {
        this.abnormalTrafficType = abnormalTrafficType;
    }


    /**
     * Gets the numberOfVehiclesWaiting value for this AbnormalTraffic.
     * 
     * @return numberOfVehiclesWaiting
     */
    public NonNegativeInteger getNumberOfVehiclesWaiting() {
        return numberOfVehiclesWaiting;
    }


    /**
     * Sets the numberOfVehiclesWaiting value for this AbnormalTraffic.
     * 
     * @param numberOfVehiclesWaiting
     */
    public void setNumberOfVehiclesWaiting(NonNegativeInteger numberOfVehiclesWaiting) {
        this.numberOfVehiclesWaiting = numberOfVehiclesWaiting;
    }


    /**
     * Gets the queueLength value for this AbnormalTraffic.
     * 
     * @return queueLength
     */
    public NonNegativeInteger getQueueLength() {
        return queueLength;
    }


    /**
     * Sets the queueLength value for this AbnormalTraffic.
     * 
     * @param queueLength
     */
    public void setQueueLength(NonNegativeInteger queueLength) {
        this.queueLength = queueLength;
    }


    /**
     * Gets the relativeTrafficFlow value for this AbnormalTraffic.
     * 
     * @return relativeTrafficFlow
     */
    public RelativeTrafficFlowEnum getRelativeTrafficFlow() {
        return relativeTrafficFlow;
    }


    /**
     * Sets the relativeTrafficFlow value for this AbnormalTraffic.
     * 
     * @param relativeTrafficFlow
     */
    public void setRelativeTrafficFlow(RelativeTrafficFlowEnum relativeTrafficFlow) {
        this.relativeTrafficFlow = relativeTrafficFlow;
    }


    /**
     * Gets the trafficFlowCharacteristics value for this AbnormalTraffic.
     * 
     * @return trafficFlowCharacteristics
     */
    public TrafficFlowCharacteristicsEnum getTrafficFlowCharacteristics() {
        return trafficFlowCharacteristics;
    }


    /**
     * Sets the trafficFlowCharacteristics value for this AbnormalTraffic.
     * 
     * @param trafficFlowCharacteristics
     */
    public void setTrafficFlowCharacteristics(TrafficFlowCharacteristicsEnum trafficFlowCharacteristics) {
        this.trafficFlowCharacteristics = trafficFlowCharacteristics;
    }


    /**
     * Gets the trafficTrendType value for this AbnormalTraffic.
     * 
     * @return trafficTrendType
     */
    public TrafficTrendTypeEnum getTrafficTrendType() {
        return trafficTrendType;
    }


    /**
     * Sets the trafficTrendType value for this AbnormalTraffic.
     * 
     * @param trafficTrendType
     */
    public void setTrafficTrendType(TrafficTrendTypeEnum trafficTrendType) {
        this.trafficTrendType = trafficTrendType;
    }


    /**
     * Gets the abnormalTrafficExtension value for this AbnormalTraffic.
     * 
     * @return abnormalTrafficExtension
     */
    public _ExtensionType getAbnormalTrafficExtension() {
        return abnormalTrafficExtension;
    }


    /**
     * Sets the abnormalTrafficExtension value for this AbnormalTraffic.
     * 
     * @param abnormalTrafficExtension
     */
    public void setAbnormalTrafficExtension(_ExtensionType abnormalTrafficExtension) {
        this.abnormalTrafficExtension = abnormalTrafficExtension;
    }

    /**
     * Holds the object being compared while equals runs, so a nested call on this instance can
     * spot the repeat instead of recursing without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the single __equalsCalc slot must not be shared by two threads
     * comparing at once.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof AbnormalTraffic)) return false;
        AbnormalTraffic other = (AbnormalTraffic) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The method has been re-entered during a comparison already in progress, so it answers by
        // identity. If A.equals(B) reaches A.equals(B) again through a field, this returns true; a
        // nested A.equals(C) returns false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Base-class fields are compared first, then each own field. Two nulls count as equal, a
        // null and a non-null count as different, and otherwise the field's own equals decides.
        _equals = super.equals(obj) && 
            ((this.abnormalTrafficType==null && other.getAbnormalTrafficType()==null) || 
             (this.abnormalTrafficType!=null &&
              this.abnormalTrafficType.equals(other.getAbnormalTrafficType()))) &&
            ((this.numberOfVehiclesWaiting==null && other.getNumberOfVehiclesWaiting()==null) || 
             (this.numberOfVehiclesWaiting!=null &&
              this.numberOfVehiclesWaiting.equals(other.getNumberOfVehiclesWaiting()))) &&
            ((this.queueLength==null && other.getQueueLength()==null) || 
             (this.queueLength!=null &&
              this.queueLength.equals(other.getQueueLength()))) &&
            ((this.relativeTrafficFlow==null && other.getRelativeTrafficFlow()==null) || 
             (this.relativeTrafficFlow!=null &&
              this.relativeTrafficFlow.equals(other.getRelativeTrafficFlow()))) &&
            ((this.trafficFlowCharacteristics==null && other.getTrafficFlowCharacteristics()==null) || 
             (this.trafficFlowCharacteristics!=null &&
              this.trafficFlowCharacteristics.equals(other.getTrafficFlowCharacteristics()))) &&
            ((this.trafficTrendType==null && other.getTrafficTrendType()==null) || 
             (this.trafficTrendType!=null &&
              this.trafficTrendType.equals(other.getTrafficTrendType()))) &&
            ((this.abnormalTrafficExtension==null && other.getAbnormalTrafficExtension()==null) || 
             (this.abnormalTrafficExtension!=null &&
              this.abnormalTrafficExtension.equals(other.getAbnormalTrafficExtension())));
        // Reset so later, unrelated calls go through the full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while a hash is being computed, so a nested call on this instance returns 0 instead of
     * recursing without end.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the base-class hash and adds the hash of each non-null field, with int
        // addition wrapping on overflow. For example, with only queueLength set, the result is
        // super.hashCode() + queueLength.hashCode().
        int _hashCode = super.hashCode();
        if (getAbnormalTrafficType() != null) {
            _hashCode += getAbnormalTrafficType().hashCode();
        }
        if (getNumberOfVehiclesWaiting() != null) {
            _hashCode += getNumberOfVehiclesWaiting().hashCode();
        }
        if (getQueueLength() != null) {
            _hashCode += getQueueLength().hashCode();
        }
        if (getRelativeTrafficFlow() != null) {
            _hashCode += getRelativeTrafficFlow().hashCode();
        }
        if (getTrafficFlowCharacteristics() != null) {
            _hashCode += getTrafficFlowCharacteristics().hashCode();
        }
        if (getTrafficTrendType() != null) {
            _hashCode += getTrafficTrendType().hashCode();
        }
        if (getAbnormalTrafficExtension() != null) {
            _hashCode += getAbnormalTrafficExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static descriptor itself, so any change made through it affects all
        // later serialization of this class.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call, driven by the shared typeDesc; mechType is not
        // used.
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
        // Builds a new BeanDeserializer on each call from the same typeDesc, so reading and
        // writing use one field list.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
