/*
 * LocationCharacteristicsOverride is a standalone bean that records per-case overrides for a
 * location: a lane value, a reversed-flow flag and an extension block. Each member is optional and
 * is null when absent. It has no superclass state, so equality and hashing look only at these
 * three members, with a reentry guard on each and synchronized on the instance. The static block
 * describes the three members to Axis as optional, non-nillable XML elements, with the flag typed
 * as XML Schema boolean, and the factories turn that description into bean (de)serializers.
 */
package eu.datex2.schema._2._2_0;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
* Allows characteristics of a location to be overridden in an individual case.
*/

public class LocationCharacteristicsOverride  implements Serializable {

    /* Overrides the measurement lanes if different from usual. */
    private LaneEnum measurementLanesOverride;

    /* Whether the direction of positive flow is reversed from usual. */
    private Boolean reversedFlow;

    private _ExtensionType locationCharacteristicsOverrideExtension;

    public LocationCharacteristicsOverride() {
    }

    /**
     * Stores the three references as given; any of them may be null.
     */
    public LocationCharacteristicsOverride(
           LaneEnum measurementLanesOverride,
           Boolean reversedFlow,
           _ExtensionType locationCharacteristicsOverrideExtension) {
           this.measurementLanesOverride = measurementLanesOverride;
           this.reversedFlow = reversedFlow;
           this.locationCharacteristicsOverrideExtension = locationCharacteristicsOverrideExtension;
    }


    /**
     * Gets the measurementLanesOverride value for this LocationCharacteristicsOverride.
     * 
     * @return measurementLanesOverride
     */
    public LaneEnum getMeasurementLanesOverride() {
        return measurementLanesOverride;
    }


    /**
     * Sets the measurementLanesOverride value for this LocationCharacteristicsOverride.
     * 
     * @param measurementLanesOverride
     */
    public void setMeasurementLanesOverride(LaneEnum measurementLanesOverride) {
        this.measurementLanesOverride = measurementLanesOverride;
    }


    /**
     * Gets the reversedFlow value for this LocationCharacteristicsOverride.
     * 
     * @return reversedFlow
     */
    public Boolean getReversedFlow() {
        // Returns a Boolean rather than a boolean, so null means the flag was not supplied, which
        // is not the same as false.
        return reversedFlow;
    }


    /**
     * Sets the reversedFlow value for this LocationCharacteristicsOverride.
     * 
     * @param reversedFlow
     */
    public void setReversedFlow(Boolean reversedFlow) {
        this.reversedFlow = reversedFlow;
    }


    /**
     * Gets the locationCharacteristicsOverrideExtension value for this LocationCharacteristicsOverride.
     * 
     * @return locationCharacteristicsOverrideExtension
     */
    public _ExtensionType getLocationCharacteristicsOverrideExtension() {
        return locationCharacteristicsOverrideExtension;
    }


    /**
     * Sets the locationCharacteristicsOverrideExtension value for this LocationCharacteristicsOverride.
     * 
     * @param locationCharacteristicsOverrideExtension
     */
    public void setLocationCharacteristicsOverrideExtension(_ExtensionType locationCharacteristicsOverrideExtension) {
        this.locationCharacteristicsOverrideExtension = locationCharacteristicsOverrideExtension;
    }

    /**
     * Holds the object under comparison while equals runs, so a reference cycle back to this
     * instance stops instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof LocationCharacteristicsOverride)) return false;
        LocationCharacteristicsOverride other = (LocationCharacteristicsOverride) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On reentry, only the object already being compared counts as equal.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The leading true does not change the result, so the three members alone decide. A null
        // on one side against a non-null value on the other is unequal, for example a reversedFlow
        // of null against Boolean.FALSE.
        _equals = true && 
            ((this.measurementLanesOverride==null && other.getMeasurementLanesOverride()==null) || 
             (this.measurementLanesOverride!=null &&
              this.measurementLanesOverride.equals(other.getMeasurementLanesOverride()))) &&
            ((this.reversedFlow==null && other.getReversedFlow()==null) || 
             (this.reversedFlow!=null &&
              this.reversedFlow.equals(other.getReversedFlow()))) &&
            ((this.locationCharacteristicsOverrideExtension==null && other.getLocationCharacteristicsOverrideExtension()==null) || 
             (this.locationCharacteristicsOverrideExtension!=null &&
              this.locationCharacteristicsOverrideExtension.equals(other.getLocationCharacteristicsOverrideExtension())));
        // Cleared so that later comparisons are not mistaken for reentry.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashing; a reentrant call returns 0 so that cycles end.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, so an instance with all three fields null hashes to 1. With only
        // reversedFlow set to Boolean.TRUE, whose hash is 1231, the result is 1232.
        int _hashCode = 1;
        if (getMeasurementLanesOverride() != null) {
            _hashCode += getMeasurementLanesOverride().hashCode();
        }
        if (getReversedFlow() != null) {
            _hashCode += getReversedFlow().hashCode();
        }
        if (getLocationCharacteristicsOverrideExtension() != null) {
            _hashCode += getLocationCharacteristicsOverrideExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(LocationCharacteristicsOverride.class, true);

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "LocationCharacteristicsOverride"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("measurementLanesOverride");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measurementLanesOverride"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "LaneEnum"));
        // Each member is given a minimum occurrence of zero, so a document may omit any or all of
        // them.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("reversedFlow");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "reversedFlow"));
        // The flag uses the XML Schema boolean type rather than a schema-specific type, and Axis
        // converts it to and from the Boolean field.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("locationCharacteristicsOverrideExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "locationCharacteristicsOverrideExtension"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // Builds a new bean serializer on each call from the shared static description.
        return 
          new  BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static  Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new  BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
