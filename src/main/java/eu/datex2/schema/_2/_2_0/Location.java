/*
 * Location is an abstract bean that adds three optional members to the fields it inherits: a
 * repeatable list of external references, a display point and an extension block. The constructors
 * and accessors only store and return references, while equals and hashCode combine the parent's
 * result with these three members. The static block describes each member to Axis as an optional
 * element in the schema's namespace. The serializer and deserializer factories hand that
 * description to Axis bean (de)serializers, so that XML elements and Java fields map one to one.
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
* Information describing a location, supplied with alternative descriptions.
*/

public abstract class Location  extends GroupOfLocations  implements Serializable {

    /**
     * Holds whatever array was set or passed in; null and an empty array are different states, and
     * equals treats a null array as equal only to another null array.
     */
    private ExternalReferencing[] externalReferencing;

    /* The coordinates of the location for display purposes. */
    private PointCoordinates locationForDisplay;

    private _ExtensionType locationExtension;

    public Location() {
    }

    public Location(
           _ExtensionType extensionType,
           ExternalReferencing[] externalReferencing,
           PointCoordinates locationForDisplay,
           _ExtensionType locationExtension) {
        // Only the extension type goes to the parent; the other three arguments are stored in this
        // class.
        super(
            extensionType);
        this.externalReferencing = externalReferencing;
        this.locationForDisplay = locationForDisplay;
        this.locationExtension = locationExtension;
    }


    /**
     * Gets the externalReferencing value for this Location.
     * 
     * @return externalReferencing
     */
    public ExternalReferencing[] getExternalReferencing() {
        return externalReferencing;
    }


    /**
     * Sets the externalReferencing value for this Location.
     * 
     * @param externalReferencing
     */
    public void setExternalReferencing(ExternalReferencing[] externalReferencing) {
        this.externalReferencing = externalReferencing;
    }

    /**
     * Reads straight from the array, so a null array gives NullPointerException and an index
     * outside 0 to length-1 gives ArrayIndexOutOfBoundsException.
     */
    public ExternalReferencing getExternalReferencing(int i) {
        return this.externalReferencing[i];
    }

    /**
     * Replaces one slot in place and cannot grow the array; adding an element means building a new
     * array and passing it to the array setter.
     */
    public void setExternalReferencing(int i, ExternalReferencing _value) {
        this.externalReferencing[i] = _value;
    }


    /**
     * Gets the locationForDisplay value for this Location.
     * 
     * @return locationForDisplay   * The coordinates of the location for display purposes.
     */
    public PointCoordinates getLocationForDisplay() {
        return locationForDisplay;
    }


    /**
     * Sets the locationForDisplay value for this Location.
     * 
     * @param locationForDisplay   * The coordinates of the location for display purposes.
     */
    public void setLocationForDisplay(PointCoordinates locationForDisplay) {
        this.locationForDisplay = locationForDisplay;
    }


    /**
     * Gets the locationExtension value for this Location.
     * 
     * @return locationExtension
     */
    public _ExtensionType getLocationExtension() {
        return locationExtension;
    }


    /**
     * Sets the locationExtension value for this Location.
     * 
     * @param locationExtension
     */
    public void setLocationExtension(_ExtensionType locationExtension) {
        this.locationExtension = locationExtension;
    }

    /**
     * Remembers the object being compared while a comparison is in progress, so a cycle of
     * references that leads back into this equals ends instead of recursing without limit.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Location)) return false;
        Location other = (Location) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On reentry during a comparison, the answer is true only for the object already being
        // compared, which breaks the cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each member counts as equal when both sides are null, or when this side is non-null and
        // equals the other's. The array uses Arrays.equals, so element order matters and [a, b]
        // differs from [b, a].
        _equals = super.equals(obj) && 
            ((this.externalReferencing==null && other.getExternalReferencing()==null) || 
             (this.externalReferencing!=null &&
              Arrays.equals(this.externalReferencing, other.getExternalReferencing()))) &&
            ((this.locationForDisplay==null && other.getLocationForDisplay()==null) || 
             (this.locationForDisplay!=null &&
              this.locationForDisplay.equals(other.getLocationForDisplay()))) &&
            ((this.locationExtension==null && other.getLocationExtension()==null) || 
             (this.locationExtension!=null &&
              this.locationExtension.equals(other.getLocationExtension())));
        // Cleared before returning so the next call is not taken for reentry; synchronized keeps
        // two threads from sharing this marker.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while a hash is being computed; a reentrant call during that time returns 0, so cyclic
     * references terminate.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getExternalReferencing() != null) {
            // Array elements are summed, so their order does not matter: a parent hash of 5 plus
            // elements hashing to 3 and 4 gives 12 in either order. Null elements and elements
            // that are themselves arrays add nothing.
            for (int i=0;
                 i<Array.getLength(getExternalReferencing());
                 i++) {
                Object obj = Array.get(getExternalReferencing(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLocationForDisplay() != null) {
            _hashCode += getLocationForDisplay().hashCode();
        }
        if (getLocationExtension() != null) {
            _hashCode += getLocationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(Location.class, true);

    static {
        // Maps the class to the schema's Location type; the element descriptions below give each
        // Java field its XML name and type.
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Location"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("externalReferencing");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "externalReferencing"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "ExternalReferencing"));
        // A minimum occurrence of zero makes the element optional, and non-nillable means a null
        // field is left out rather than written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // An unbounded maximum lets the element repeat, and the repeats fill the array field.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("locationForDisplay");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "locationForDisplay"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "PointCoordinates"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("locationExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "locationExtension"));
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
        // A new BeanSerializer is built on each call, driven by the shared static typeDesc.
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
