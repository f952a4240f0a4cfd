/*
 * LocationByReference is a concrete location given by reference to a predefined location. It
 * passes the inherited members up to Location's constructor and adds the reference and its own
 * extension block. Equality and hashing first defer to Location and then fold in the two new
 * members, with the same reentry guards the parent uses. The static block registers both members
 * as elements in the schema's namespace for Axis, and the factories build bean (de)serializers
 * from that description.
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
* A location defined by reference to a predefined location.
*/

public class LocationByReference  extends eu.datex2.schema._2._2_0.Location  implements Serializable {

    private _PredefinedLocationVersionedReference predefinedLocationReference;

    private _ExtensionType locationByReferenceExtension;

    public LocationByReference() {
    }

    public LocationByReference(
           _ExtensionType extensionType,
           ExternalReferencing[] externalReferencing,
           PointCoordinates locationForDisplay,
           _ExtensionType locationExtension,
           _PredefinedLocationVersionedReference predefinedLocationReference,
           _ExtensionType locationByReferenceExtension) {
        // All four inherited values go up the chain first, so Location and its parent hold them
        // before the two new fields are set.
        super(
            extensionType,
            externalReferencing,
            locationForDisplay,
            locationExtension);
        this.predefinedLocationReference = predefinedLocationReference;
        this.locationByReferenceExtension = locationByReferenceExtension;
    }


    /**
     * Gets the predefinedLocationReference value for this LocationByReference.
     * 
     * @return predefinedLocationReference
     */
    public _PredefinedLocationVersionedReference getPredefinedLocationReference() {
        return predefinedLocationReference;
    }


    /**
     * Sets the predefinedLocationReference value for this LocationByReference.
     * 
     * @param predefinedLocationReference
     */
    public void setPredefinedLocationReference(_PredefinedLocationVersionedReference predefinedLocationReference) {
        this.predefinedLocationReference = predefinedLocationReference;
    }


    /**
     * Gets the locationByReferenceExtension value for this LocationByReference.
     * 
     * @return locationByReferenceExtension
     */
    public _ExtensionType getLocationByReferenceExtension() {
        return locationByReferenceExtension;
    }


    /**
     * Sets the locationByReferenceExtension value for this LocationByReference.
     * 
     * @param locationByReferenceExtension
     */
    public void setLocationByReferenceExtension(_ExtensionType locationByReferenceExtension) {
        this.locationByReferenceExtension = locationByReferenceExtension;
    }

    /**
     * This marker is separate from Location's private one, so each level guards only its own part
     * of the comparison.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Because of the instanceof check, a plain Location whose inherited fields match is never
        // equal to a LocationByReference, and null also gives false.
        if (!(obj instanceof LocationByReference)) return false;
        LocationByReference other = (LocationByReference) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before super.equals runs; Location checks only its own marker, so the parent part of
        // the comparison proceeds normally.
        __equalsCalc = obj;
        boolean _equals;
        // Short-circuits: if the inherited members differ, the reference and the extension are
        // never compared.
        _equals = super.equals(obj) && 
            ((this.predefinedLocationReference==null && other.getPredefinedLocationReference()==null) || 
             (this.predefinedLocationReference!=null &&
              this.predefinedLocationReference.equals(other.getPredefinedLocationReference()))) &&
            ((this.locationByReferenceExtension==null && other.getLocationByReferenceExtension()==null) || 
             (this.locationByReferenceExtension!=null &&
              this.locationByReferenceExtension.equals(other.getLocationByReferenceExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from Location's sum. For example, a parent hash of 12 plus a reference hashing to
        // 7 and a null extension gives 19.
        int _hashCode = super.hashCode();
        if (getPredefinedLocationReference() != null) {
            _hashCode += getPredefinedLocationReference().hashCode();
        }
        if (getLocationByReferenceExtension() != null) {
            _hashCode += getLocationByReferenceExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(LocationByReference.class, true);

    static {
        // No minimum occurrence is set for the reference, so it keeps ElementDesc's default rather
        // than the zero given to the extension below.
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "LocationByReference"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("predefinedLocationReference");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "predefinedLocationReference"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_PredefinedLocationVersionedReference"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("locationByReferenceExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "locationByReferenceExtension"));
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
        // Uses this class's typeDesc, which lists only the two members declared here, not the
        // inherited ones.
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
        // Mirrors getSerializer, reading XML into the bean through the same static typeDesc.
        return 
          new  BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
