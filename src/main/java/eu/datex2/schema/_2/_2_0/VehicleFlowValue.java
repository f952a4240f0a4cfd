/*
 * Holds a vehicle flow rate on top of the fields inherited from DataValue and tells Apache Axis
 * how to map it to and from XML. The full constructor hands the common data fields to the parent
 * and keeps the rate and an optional extension. equals and hashCode combine the parent's result
 * with these two fields and guard against re-entry. The static descriptor block runs once at class
 * load, and the bean serializer and deserializer returned below read it to find each element's
 * name and type.
 */
package eu.datex2.schema._2._2_0;

import org.apache.axis.types.NonNegativeInteger;

public class VehicleFlowValue  extends eu.datex2.schema._2._2_0.DataValue  implements java.io.Serializable {
    private NonNegativeInteger vehicleFlowRate;
    private _ExtensionType vehicleFlowValueExtension;

    public VehicleFlowValue() {
    }

    public VehicleFlowValue(
           Float numberOfInputValuesUsed,
           ComputationMethodEnum dataError2,
           NonNegativeInteger standardDeviation,
           NonNegativeInteger numberOfIncompleteInputs,
           Float defaultValue,
           Float auxiliaryCalculatedValue1,
           Float auxiliaryCalculatedValue2,
           Boolean supplierCalculatedDataQuality,
           MultilingualString supplierCalculatedDataQualityExplanation,
           _ExtensionType dataExtension,
           NonNegativeInteger vehicleFlowRate,
           _ExtensionType vehicleFlowValueExtension) {
        // Arguments must follow the parent constructor's parameter order; only the last two are
        // stored by this class.
        super(
            numberOfInputValuesUsed,
            dataError2,
            standardDeviation,
            numberOfIncompleteInputs,
            defaultValue,
            auxiliaryCalculatedValue1,
            auxiliaryCalculatedValue2,
            supplierCalculatedDataQuality,
            supplierCalculatedDataQualityExplanation,
            dataExtension);
        this.vehicleFlowRate = vehicleFlowRate;
        this.vehicleFlowValueExtension = vehicleFlowValueExtension;
    }


    /**
     * Gets the vehicleFlowRate value for this VehicleFlowValue.
     * 
     * @return vehicleFlowRate
     */
    public NonNegativeInteger getVehicleFlowRate() {
        return vehicleFlowRate;
    }


    /**
     * Sets the vehicleFlowRate value for this VehicleFlowValue.
     * 
     * @param vehicleFlowRate
     */
    public void setVehicleFlowRate(NonNegativeInteger vehicleFlowRate) {
        this.vehicleFlowRate = vehicleFlowRate;
    }


    /**
     * Gets the vehicleFlowValueExtension value for this VehicleFlowValue.
     * 
     * @return vehicleFlowValueExtension
     */
    public _ExtensionType getVehicleFlowValueExtension() {
        return vehicleFlowValueExtension;
    }


    /**
     * Sets the vehicleFlowValueExtension value for this VehicleFlowValue.
     * 
     * @param vehicleFlowValueExtension
     */
    public void setVehicleFlowValueExtension(_ExtensionType vehicleFlowValueExtension) {
        this.vehicleFlowValueExtension = vehicleFlowValueExtension;
    }

    /**
     * Holds the object currently being compared, so that a re-entrant call, such as one reached
     * through a reference cycle between beans, answers by identity instead of recursing without
     * end.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails this instanceof test, so it returns false here.
        if (!(obj instanceof VehicleFlowValue)) return false;
        VehicleFlowValue other = (VehicleFlowValue) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only when equals re-enters on this same object while an earlier comparison is
        // still running.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The parent's fields must match first; then a null field matches only a null field, and
        // otherwise the field's own equals decides.
        _equals = super.equals(obj) && 
            ((this.vehicleFlowRate==null && other.getVehicleFlowRate()==null) || 
             (this.vehicleFlowRate!=null &&
              this.vehicleFlowRate.equals(other.getVehicleFlowRate()))) &&
            ((this.vehicleFlowValueExtension==null && other.getVehicleFlowValueExtension()==null) || 
             (this.vehicleFlowValueExtension!=null &&
              this.vehicleFlowValueExtension.equals(other.getVehicleFlowValueExtension())));
        // Cleared so that the next, unrelated comparison runs a full check.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while a hash is being computed; a nested call on this object during that time returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the parent hash plus each non-null field's hash; for example a parent hash
        // of 10, a rate hashing to 5 and a null extension give 15, and int overflow wraps around.
        int _hashCode = super.hashCode();
        if (getVehicleFlowRate() != null) {
            _hashCode += getVehicleFlowRate().hashCode();
        }
        if (getVehicleFlowValueExtension() != null) {
            _hashCode += getVehicleFlowValueExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VehicleFlowValue.class, true);

    static {
        // The true flag passed when the descriptor was created lets Axis also search parent
        // classes' descriptors.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleFlowValue"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name has to match the bean property behind getVehicleFlowRate and
        // setVehicleFlowRate, since the bean serializer pairs a descriptor with a property by that
        // name.
        elemField.setFieldName("vehicleFlowRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleFlowRate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        // No minOccurs is set, so this element keeps the default of one and is required, while the
        // extension below may be left out.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleFlowValueExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleFlowValueExtension"));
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
        // The mechanism name is ignored; the serializer is given the descriptor built in the
        // static block, so elements are written with the names and types registered there.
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
        // The deserializer uses the same descriptor to map incoming elements back onto the bean's
        // setters.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
