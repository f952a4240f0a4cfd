/*
 * Models an obstruction caused by vehicles, adding an obstruction type code, a list of obstructing
 * vehicles and an optional extension to what Obstruction carries. The long constructor passes the
 * situation record fields to the parent unchanged and keeps the three new ones. The vehicle array
 * is stored and handed out as the same reference, and the indexed accessors work directly on it.
 * equals and hashCode chain to the parent and guard against re-entry. The static descriptor tells
 * the Axis bean serializer that the vehicle element may repeat any number of times, zero included.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import org.apache.axis.types.NonNegativeInteger;

public class VehicleObstruction  extends eu.datex2.schema._2._2_0.Obstruction  implements java.io.Serializable {
    private VehicleObstructionTypeEnum vehicleObstructionType;
    private Vehicle[] obstructingVehicle;
    private _ExtensionType vehicleObstructionExtension;

    public VehicleObstruction() {
    }

    public VehicleObstruction(
           String version,
           String id,
           String version2,
           Calendar overallStartTime,
           Calendar overallEndTime,
           Calendar referenceTime,
           Calendar creationTime,
           ConfidentialityValueEnum confidentiality,
           ProbabilityOfOccurrenceEnum informationStatus,
           SeverityEnum severity,
           Source source,
           Validity validity,
           Impact impact,
           Cause cause,
           Comment[] comment,
           Comment[] decisionReason,
           UrlLink[] urlLinks,
           GroupOfLocations groupOfLocations,
           Management management,
           _ExtensionType extensionType,
           _ExtensionType definingMap_extension,
           NonNegativeInteger priority,
           Mobility mobility,
           _ExtensionType situationRecordExtension,
           VehicleObstructionTypeEnum vehicleObstructionType,
           Vehicle[] obstructingVehicle,
           _ExtensionType vehicleObstructionExtension) {
        // Twenty-four arguments go to the parent in its declared order; swapping two of the same
        // type, such as the Calendar times, still compiles but stores values in the wrong fields.
        super(
            version,
            id,
            version2,
            overallStartTime,
            overallEndTime,
            referenceTime,
            creationTime,
            confidentiality,
            informationStatus,
            severity,
            source,
            validity,
            impact,
            cause,
            comment,
            decisionReason,
            urlLinks,
            groupOfLocations,
            management,
            extensionType,
            definingMap_extension,
            priority,
            mobility,
            situationRecordExtension);
        this.vehicleObstructionType = vehicleObstructionType;
        // The caller's array reference is kept as given, so later writes into that array by the
        // caller show up in this object.
        this.obstructingVehicle = obstructingVehicle;
        this.vehicleObstructionExtension = vehicleObstructionExtension;
    }


    /**
     * Gets the vehicleObstructionType value for this VehicleObstruction.
     * 
     * @return vehicleObstructionType
     */
    public VehicleObstructionTypeEnum getVehicleObstructionType() {
        return vehicleObstructionType;
    }


    /**
     * Sets the vehicleObstructionType value for this VehicleObstruction.
     * 
     * @param vehicleObstructionType
     */
    public void setVehicleObstructionType(VehicleObstructionTypeEnum vehicleObstructionType) {
        this.vehicleObstructionType = vehicleObstructionType;
    }


    /**
     * Gets the obstructingVehicle value for this VehicleObstruction.
     * 
     * @return obstructingVehicle
     */
    public Vehicle[] getObstructingVehicle() {
        // Returns the stored array itself, so writing into the result changes this object.
        return obstructingVehicle;
    }


    /**
     * Sets the obstructingVehicle value for this VehicleObstruction.
     * 
     * @param obstructingVehicle
     */
    public void setObstructingVehicle(Vehicle[] obstructingVehicle) {
        this.obstructingVehicle = obstructingVehicle;
    }

    /**
     * Reads straight from the array: a null array gives NullPointerException, and an index outside
     * 0 to length minus one gives ArrayIndexOutOfBoundsException.
     */
    public Vehicle getObstructingVehicle(int i) {
        return this.obstructingVehicle[i];
    }

    /**
     * Replaces an existing slot only; the array is never created or grown here, so it must first
     * be set through setObstructingVehicle(Vehicle[]) with enough room.
     */
    public void setObstructingVehicle(int i, Vehicle _value) {
        this.obstructingVehicle[i] = _value;
    }


    /**
     * Gets the vehicleObstructionExtension value for this VehicleObstruction.
     * 
     * @return vehicleObstructionExtension
     */
    public _ExtensionType getVehicleObstructionExtension() {
        return vehicleObstructionExtension;
    }


    /**
     * Sets the vehicleObstructionExtension value for this VehicleObstruction.
     * 
     * @param vehicleObstructionExtension
     */
    public void setVehicleObstructionExtension(_ExtensionType vehicleObstructionExtension) {
        this.vehicleObstructionExtension = vehicleObstructionExtension;
    }

    /**
     * Marks the object under comparison, so a nested equals on this instance, reached through
     * cyclic references among the beans, returns by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Null fails this instanceof test, so the method returns false before any field is read.
        if (!(obj instanceof VehicleObstruction)) return false;
        VehicleObstruction other = (VehicleObstruction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs the same length and pairwise equal elements in the same order, so
        // two lists holding the same vehicles in a different order are not equal.
        _equals = super.equals(obj) && 
            ((this.vehicleObstructionType==null && other.getVehicleObstructionType()==null) || 
             (this.vehicleObstructionType!=null &&
              this.vehicleObstructionType.equals(other.getVehicleObstructionType()))) &&
            ((this.obstructingVehicle==null && other.getObstructingVehicle()==null) || 
             (this.obstructingVehicle!=null &&
              java.util.Arrays.equals(this.obstructingVehicle, other.getObstructingVehicle()))) &&
            ((this.vehicleObstructionExtension==null && other.getVehicleObstructionExtension()==null) || 
             (this.vehicleObstructionExtension!=null &&
              this.vehicleObstructionExtension.equals(other.getVehicleObstructionExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 to a nested call on this instance made while its hash is still being computed.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getVehicleObstructionType() != null) {
            _hashCode += getVehicleObstructionType().hashCode();
        }
        // Each non-null element that is not itself an array adds its hash; the sum ignores order,
        // so vehicles hashing to 3 and 4 add 7 either way, which stays consistent with the
        // order-sensitive equals.
        if (getObstructingVehicle() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getObstructingVehicle());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getObstructingVehicle(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVehicleObstructionExtension() != null) {
            _hashCode += getVehicleObstructionExtension().hashCode();
        }
        // Reset so that later calls compute the hash afresh.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VehicleObstruction.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleObstruction"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleObstructionType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleObstructionType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleObstructionTypeEnum"));
        // No minOccurs is set, so the default of one makes this element required, and nillable
        // false means it is not written as a nil element.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("obstructingVehicle");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "obstructingVehicle"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Vehicle"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // An unbounded maximum together with a minimum of 0 lets the element appear any number of
        // times or not at all, with one Vehicle per occurrence.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleObstructionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleObstructionExtension"));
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
        // The mechanism name is ignored; the serializer is given the descriptor from the static
        // block, including the repeating vehicle element.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The deserializer reads incoming elements through the same descriptor and sets them
        // through the bean's setters.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
