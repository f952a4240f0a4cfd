/*
 * Represents a non-ordered group of locations by referring to a predefined group instead of
 * listing the locations, with an optional extension of its own. A static block records both fields
 * in one shared Axis TypeDesc, and getSerializer and getDeserializer pass that description to Axis
 * bean serialization. equals and hashCode extend the NonOrderedLocations versions with the
 * reference and the extension. Each of these two methods uses a per-instance flag so that re-entry
 * through a reference cycle returns at once.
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

public class NonOrderedLocationGroupByReference extends NonOrderedLocations implements Serializable {
    /**
     * One description for the whole class, filled in the static block before any instance is used.
     */
    private static TypeDesc typeDesc = new TypeDesc(NonOrderedLocationGroupByReference.class, true);
    /**
     * Non-null only while equals is running on this instance; it lets a nested call caused by a
     * cycle return without recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Set during hashCode so that a cycle back to this object contributes 0.
     */
    private boolean __hashCodeCalc = false;
    /**
     * The reference to the predefined group that stands in for an explicit location list.
     */
    private _PredefinedNonOrderedLocationGroupVersionedReference predefinedNonOrderedLocationGroupReference;
    private _ExtensionType nonOrderedLocationGroupByReferenceExtension;

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonOrderedLocationGroupByReference"));
        ElementDesc elemDesc = new ElementDesc();
        elemDesc.setFieldName("predefinedNonOrderedLocationGroupReference");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "predefinedNonOrderedLocationGroupReference"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_PredefinedNonOrderedLocationGroupVersionedReference"));
        // No minOccurs is set for the reference, unlike the extension below, and nil is not
        // allowed for it in XML.
        elemDesc.setNillable(false);
        typeDesc.addFieldDesc(elemDesc);
        elemDesc = new ElementDesc();
        elemDesc.setFieldName("nonOrderedLocationGroupByReferenceExtension");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "nonOrderedLocationGroupByReferenceExtension"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // minOccurs 0 marks the extension as optional, so a missing element leaves this field
        // null.
        elemDesc.setMinOccurs(0);
        elemDesc.setNillable(false);
        typeDesc.addFieldDesc(elemDesc);
    }

    /**
     * Creates an empty bean with both fields null, for deserialization through the setters.
     */
    public NonOrderedLocationGroupByReference() {
    }

    /**
     * Passes the two inherited extensions to the superclass and stores the reference and own
     * extension as given.
     */
    public NonOrderedLocationGroupByReference(_ExtensionType GroupOfLocationsExtension, _ExtensionType NonOrderedLocationsExtension, _PredefinedNonOrderedLocationGroupVersionedReference predefinedNonOrderedLocationGroupReference, _ExtensionType nonOrderedLocationGroupByReferenceExtension) {
        super(GroupOfLocationsExtension, NonOrderedLocationsExtension);
        this.predefinedNonOrderedLocationGroupReference = predefinedNonOrderedLocationGroupReference;
        this.nonOrderedLocationGroupByReferenceExtension = nonOrderedLocationGroupByReferenceExtension;
    }


    public _PredefinedNonOrderedLocationGroupVersionedReference getPredefinedNonOrderedLocationGroupReference() {
        return predefinedNonOrderedLocationGroupReference;
    }


    public void setPredefinedNonOrderedLocationGroupReference(_PredefinedNonOrderedLocationGroupVersionedReference predefinedNonOrderedLocationGroupReference) {
        this.predefinedNonOrderedLocationGroupReference = predefinedNonOrderedLocationGroupReference;
    }


    public _ExtensionType getNonOrderedLocationGroupByReferenceExtension() {
        return nonOrderedLocationGroupByReferenceExtension;
    }


    public void setNonOrderedLocationGroupByReferenceExtension(_ExtensionType nonOrderedLocationGroupByReferenceExtension) {
        this.nonOrderedLocationGroupByReferenceExtension = nonOrderedLocationGroupByReferenceExtension;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Rejects null and objects of other classes before the cast on the next line can fail.
        if (!(obj instanceof NonOrderedLocationGroupByReference)) return false;
        NonOrderedLocationGroupByReference other = (NonOrderedLocationGroupByReference) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call through a cycle compares only by identity with the object already under
        // comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's equals accepts the
        // other's value; the superclass fields must match first.
        _equals = super.equals(obj) &&
                ((this.predefinedNonOrderedLocationGroupReference == null && other.getPredefinedNonOrderedLocationGroupReference() == null) ||
                        (this.predefinedNonOrderedLocationGroupReference != null && this.predefinedNonOrderedLocationGroupReference.equals(other.getPredefinedNonOrderedLocationGroupReference()))) &&
                ((this.nonOrderedLocationGroupByReferenceExtension == null && other.getNonOrderedLocationGroupByReferenceExtension() == null) ||
                        (this.nonOrderedLocationGroupByReferenceExtension != null && this.nonOrderedLocationGroupByReferenceExtension.equals(other.getNonOrderedLocationGroupByReferenceExtension())));
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the inherited hash and adds each non-null field's hash, so a null reference
        // and null extension leave the superclass value unchanged.
        int _hashCode = super.hashCode();
        if (getPredefinedNonOrderedLocationGroupReference() != null) {
            _hashCode += getPredefinedNonOrderedLocationGroupReference().hashCode();
        }
        if (getNonOrderedLocationGroupByReferenceExtension() != null) {
            _hashCode += getNonOrderedLocationGroupByReferenceExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


    /**
     * Exposes the shared description that Axis uses to map fields to XML elements.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }


    /**
     * Ignores mechType and builds a bean serializer over typeDesc for the given Java and XML
     * types.
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanSerializer(
                        _javaType, _xmlType, typeDesc);
    }


    /**
     * Builds the matching bean deserializer over the same typeDesc.
     */
    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanDeserializer(
                        _javaType, _xmlType, typeDesc);
    }

}
