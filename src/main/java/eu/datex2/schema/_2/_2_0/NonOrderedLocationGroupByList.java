/*
 * Holds a group of locations given as an array of Location values plus an optional extension. It
 * also describes itself to Apache Axis so that BeanSerializer and BeanDeserializer can map it to
 * and from the DATEX II XML type of the same name. The static block fills one TypeDesc shared by
 * all instances, and getSerializer and getDeserializer hand that description to Axis. equals and
 * hashCode first defer to the inherited NonOrderedLocations versions and then add this class's two
 * fields. Each of the two methods is guarded by its own instance flag, so a reference cycle back
 * to the same object ends instead of recursing.
 */
package eu.datex2.schema._2._2_0;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * Defines a group of locations by providing a non-ordered list of locations.
 * It contains at least one location.
 */
public class NonOrderedLocationGroupByList extends NonOrderedLocations implements Serializable {
    /**
     * Shared by every instance and filled once by the static block below; Axis reads it through
     * getTypeDesc and the two factory methods.
     */
    private static TypeDesc typeDesc = new TypeDesc(NonOrderedLocationGroupByList.class, true);
    private Location[] locationContainedInGroup;
    private _ExtensionType nonOrderedLocationGroupByListExtension;
    /**
     * Holds the argument of the equals call in progress; a non-null value tells a re-entered
     * equals that it was reached through a cycle.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode runs on this instance, so a cyclic path back here adds 0 instead of
     * recursing without end.
     */
    private boolean __hashCodeCalc = false;

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonOrderedLocationGroupByList"));
        ElementDesc elemDesc = new ElementDesc();
        elemDesc.setFieldName("locationContainedInGroup");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "locationContainedInGroup"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Location"));
        elemDesc.setNillable(false);
        // Lets the element repeat in XML, each occurrence becoming one entry of the array field.
        elemDesc.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemDesc);
        elemDesc = new ElementDesc();
        elemDesc.setFieldName("nonOrderedLocationGroupByListExtension");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "nonOrderedLocationGroupByListExtension"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // Makes the extension optional in XML, so the field stays null when the element is absent.
        elemDesc.setMinOccurs(0);
        elemDesc.setNillable(false);
        typeDesc.addFieldDesc(elemDesc);
    }

    /**
     * Leaves both fields null; bean deserialization creates the object this way and fills it
     * through the setters.
     */
    public NonOrderedLocationGroupByList() {
    }

    /**
     * The first two extensions are passed up the superclass chain, and the array is kept as given,
     * so later changes to it are visible through this object.
     */
    public NonOrderedLocationGroupByList(_ExtensionType GroupOfLocationsExtension, _ExtensionType NonOrderedLocationsExtension, Location[] locationContainedInGroup, _ExtensionType nonOrderedLocationGroupByListExtension) {
        super(GroupOfLocationsExtension, NonOrderedLocationsExtension);
        this.locationContainedInGroup = locationContainedInGroup;
        this.nonOrderedLocationGroupByListExtension = nonOrderedLocationGroupByListExtension;
    }


    public Location[] getLocationContainedInGroup() {
        return locationContainedInGroup;
    }


    public void setLocationContainedInGroup(Location[] locationContainedInGroup) {
        this.locationContainedInGroup = locationContainedInGroup;
    }

    /**
     * Reads the array directly: a null array throws NullPointerException, and an index outside 0
     * to length-1 throws ArrayIndexOutOfBoundsException.
     */
    public Location getLocationContainedInGroup(int i) {
        return this.locationContainedInGroup[i];
    }

    /**
     * Replaces one slot in place and never grows the array, so with a 3-element array only i = 0,
     * 1 or 2 works.
     */
    public void setLocationContainedInGroup(int i, Location value) {
        this.locationContainedInGroup[i] = value;
    }


    public _ExtensionType getNonOrderedLocationGroupByListExtension() {
        return nonOrderedLocationGroupByListExtension;
    }


    public void setNonOrderedLocationGroupByListExtension(_ExtensionType nonOrderedLocationGroupByListExtension) {
        this.nonOrderedLocationGroupByListExtension = nonOrderedLocationGroupByListExtension;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument already returns false here.
        if (!(obj instanceof NonOrderedLocationGroupByList)) return false;
        NonOrderedLocationGroupByList other = (NonOrderedLocationGroupByList) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached again through a cycle while the first comparison is still running; the answer
        // then falls back to identity with the object first compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals compares position by position with each Location's equals, so two groups
        // holding the same locations in a different order are unequal.
        _equals = super.equals(obj) &&
                ((this.locationContainedInGroup == null && other.getLocationContainedInGroup() == null) ||
                        (this.locationContainedInGroup != null && Arrays.equals(this.locationContainedInGroup, other.getLocationContainedInGroup()))) &&
                ((this.nonOrderedLocationGroupByListExtension == null && other.getNonOrderedLocationGroupByListExtension() == null) ||
                        (this.nonOrderedLocationGroupByListExtension != null && this.nonOrderedLocationGroupByListExtension.equals(other.getNonOrderedLocationGroupByListExtension())));
        // Cleared so the next call starts a fresh comparison rather than taking the identity
        // shortcut.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getLocationContainedInGroup() != null) {
            // Sums element hashes and skips null entries and nested arrays, so the result ignores
            // order: elements hashing to 5 and 7 add 12 either way, which keeps equal objects on
            // equal hashes.
            for (int i = 0; i < Array.getLength(getLocationContainedInGroup()); i++) {
                Object obj = Array.get(getLocationContainedInGroup(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getNonOrderedLocationGroupByListExtension() != null) {
            _hashCode += getNonOrderedLocationGroupByListExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


    /**
     * Gives Axis the field-to-XML mapping built in the static block.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }


    /**
     * mechType is not used; the serializer writes the fields listed in typeDesc under the
     * requested XML type.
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
     * Builds a bean deserializer that uses the same typeDesc to match XML child elements to the
     * setters of _javaType.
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
