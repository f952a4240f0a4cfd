/*
 * Abstract base for location groups whose members carry no order; it adds only an optional
 * extension to GroupOfLocations. Its static TypeDesc lists that one field for Axis bean
 * serialization. equals and hashCode chain to GroupOfLocations and are in turn called first by
 * subclasses, each level keeping its own re-entry flags.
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
 * This class defines a non-ordered list of locations.
 */
public abstract class NonOrderedLocations extends GroupOfLocations implements Serializable {
    /**
     * Describes only this class's own field; the subclasses keep separate descriptions for theirs.
     */
    private static TypeDesc typeDesc = new TypeDesc(NonOrderedLocations.class, true);
    private _ExtensionType nonOrderedLocationsExtension;
    /**
     * Private to this level, so a subclass equals and this one each keep their own guard during a
     * chained call.
     */
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonOrderedLocations"));
        ElementDesc elemDesc = new ElementDesc();
        elemDesc.setFieldName("nonOrderedLocationsExtension");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "nonOrderedLocationsExtension"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemDesc.setMinOccurs(0);
        elemDesc.setNillable(false);
        typeDesc.addFieldDesc(elemDesc);
    }

    /**
     * Used by subclass no-argument constructors, leaving the extension null.
     */
    public NonOrderedLocations() {
    }

    /**
     * Hands the group extension to GroupOfLocations and keeps its own extension.
     */
    public NonOrderedLocations(_ExtensionType GroupOfLocationsExtension, _ExtensionType nonOrderedLocationsExtension) {
        super(GroupOfLocationsExtension);
        this.nonOrderedLocationsExtension = nonOrderedLocationsExtension;
    }


    public _ExtensionType getNonOrderedLocationsExtension() {
        return nonOrderedLocationsExtension;
    }


    public void setNonOrderedLocationsExtension(_ExtensionType nonOrderedLocationsExtension) {
        this.nonOrderedLocationsExtension = nonOrderedLocationsExtension;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Any subclass instance passes this test, so subclass equals methods add their own class
        // check before calling here.
        if (!(obj instanceof NonOrderedLocations)) return false;
        NonOrderedLocations other = (NonOrderedLocations) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entered call caused by a cycle returns identity with the object already being
        // compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Requires the GroupOfLocations fields to match, then the extension, where two nulls count
        // as equal.
        _equals = super.equals(obj) &&
                ((this.nonOrderedLocationsExtension == null && other.getNonOrderedLocationsExtension() == null) ||
                        (this.nonOrderedLocationsExtension != null && this.nonOrderedLocationsExtension.equals(other.getNonOrderedLocationsExtension())));
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Inherited hash plus the extension's hash when present; re-entry through a cycle adds 0
        // at the guard above.
        int _hashCode = super.hashCode();
        if (getNonOrderedLocationsExtension() != null) {
            _hashCode += getNonOrderedLocationsExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


    /**
     * Returns this level's description, which covers only the nonOrderedLocationsExtension field.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }


    /**
     * mechType plays no part; the bean serializer is driven by typeDesc and the Java and XML types
     * passed in.
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanSerializer(
                        _javaType, _xmlType, typeDesc);
    }


    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanDeserializer(
                        _javaType, _xmlType, typeDesc);
    }

}
