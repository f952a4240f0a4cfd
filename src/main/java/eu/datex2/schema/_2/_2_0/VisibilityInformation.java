/*
 * Holds a weather data record that adds a visibility value and an optional extension to the fields
 * inherited from WeatherData, and describes itself to Apache Axis for XML binding. Equality and
 * hashing defer to the superclass first and then compare or add the two local fields. Each of
 * these methods is guarded against re-entry by a per-instance field under the object lock. A
 * static TypeDesc is filled once when the class loads, maps both fields to elements of the schema
 * namespace, and backs the bean serializer and deserializer factories.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class VisibilityInformation  extends eu.datex2.schema._2._2_0.WeatherData   implements java.io.Serializable {
    /**
     * Required element: the type description below marks it non-nillable and, unlike the
     * extension, gives it no minOccurs of 0.
     */
    private Visibility visibility;

    /**
     * Registered with minOccurs 0, so it may be absent and then stays null.
     */
    private _ExtensionType visibilityInformationExtension;
    /**
     * Object being compared while equals runs on this instance, or null when no comparison is in
     * progress.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True while hashCode runs on this instance, so a nested call on the same object returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;


    public VisibilityInformation() {
    }

    /**
     * Passes the six inherited values to WeatherData and stores the two local ones as given,
     * without checks, so nulls are accepted.
     */
    public VisibilityInformation(TimePrecisionEnum timePrecision, Float accuracy, Calendar sourceTime, GroupOfLocations originLocation, _ExtensionType basicDataExtension, _ExtensionType weatherDataExtension, Visibility visibility, _ExtensionType visibilityInformationExtension) {
        super(timePrecision, accuracy, sourceTime, originLocation, basicDataExtension, weatherDataExtension);
        this.visibility = visibility;
        this.visibilityInformationExtension = visibilityInformationExtension;
    }


    /**
     * Gets the visibility value for this VisibilityInformation.
     * 
     * @return visibility
     */
    public Visibility getVisibility() {
        return visibility;
    }


    /**
     * Sets the visibility value for this VisibilityInformation.
     * 
     * @param visibility
     */
    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }


    /**
     * Gets the visibilityInformationExtension value for this VisibilityInformation.
     * 
     * @return visibilityInformationExtension
     */
    public _ExtensionType getVisibilityInformationExtension() {
        return visibilityInformationExtension;
    }


    /**
     * Sets the visibilityInformationExtension value for this VisibilityInformation.
     * 
     * @param visibilityInformationExtension
     */
    public void setVisibilityInformationExtension(_ExtensionType visibilityInformationExtension) {
        this.visibilityInformationExtension = visibilityInformationExtension;
    }

    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails the instanceof test and returns false here, as does any
        // WeatherData that is not a VisibilityInformation.
        if (!(obj instanceof VisibilityInformation)) return false;
        VisibilityInformation other = (VisibilityInformation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Guards against endless recursion through cyclic references
        if (__equalsCalc != null) {
            // During a comparison already under way, a nested call answers true only for the same
            // object, which stops a cycle of references from recursing forever.
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The super call runs first, so a mismatch in inherited fields skips the local checks.
        // Each local field matches when both sides are null or when this side's equals accepts the
        // other's value.
        _equals = super.equals(obj) && 
            ((this.visibility==null && other.getVisibility()==null) || 
             (this.visibility!=null &&
              this.visibility.equals(other.getVisibility()))) &&
            ((this.visibilityInformationExtension==null && other.getVisibilityInformationExtension()==null) || 
             (this.visibilityInformationExtension!=null &&
              this.visibilityInformationExtension.equals(other.getVisibilityInformationExtension())));
        // Clearing the marker lets later comparisons run in full.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        // Guards against endless recursion through cyclic references
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the inherited hash and adds each non-null field's hash. A null field adds
        // nothing, and int addition wraps silently on overflow.
        int _hashCode = super.hashCode();
        if (getVisibility() != null) {
            _hashCode += getVisibility().hashCode();
        }
        if (getVisibilityInformationExtension() != null) {
            _hashCode += getVisibilityInformationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Shared Axis metadata for this class, filled by the static block at class load before any
     * factory below can hand it out.
     */
    private static TypeDesc typeDesc =
        new TypeDesc(VisibilityInformation.class, true);

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VisibilityInformation"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("visibility");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "visibility"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Visibility"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("visibilityInformationExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "visibilityInformationExtension"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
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
        // Builds a new bean serializer on every call, bound to the shared typeDesc, so the element
        // mapping always comes from the static block.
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

}
