/*
 * Abstract Axis bean for the XML type TrafficData, adding two optional elements to BasicData: the
 * vehicle characteristics the data applies to and an extension element. The full constructor
 * forwards the five BasicData values to the superclass and keeps the two of its own. equals and
 * hashCode first defer to BasicData, then fold in the two fields, with guard fields so object
 * graphs that lead back to this instance end instead of recursing. The static block describes both
 * fields as optional, non-nillable elements so BeanSerializer and BeanDeserializer can map them by
 * name.
 */
package eu.datex2.schema._2._2_0;

public abstract class TrafficData  extends eu.datex2.schema._2._2_0.BasicData  implements java.io.Serializable {
    /**
     * May be null; the element is declared with minOccurs 0, so an input without it leaves this
     * unset.
     */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics forVehiclesWithCharacteristicsOf;

    private eu.datex2.schema._2._2_0._ExtensionType trafficDataExtension;

    public TrafficData() {
    }

    /**
     * The first five arguments go to BasicData in the same order. basicDataExtension and
     * trafficDataExtension share a type, so swapping them still compiles but stores each value in
     * the other field.
     */
    public TrafficData(
           eu.datex2.schema._2._2_0.TimePrecisionEnum measurementOrCalculatedTimePrecision,
           java.lang.Float measurementOrCalculationPeriod,
           java.util.Calendar measurementOrCalculationTime,
           eu.datex2.schema._2._2_0.GroupOfLocations pertinentLocation,
           eu.datex2.schema._2._2_0._ExtensionType basicDataExtension,
           eu.datex2.schema._2._2_0.VehicleCharacteristics forVehiclesWithCharacteristicsOf,
           eu.datex2.schema._2._2_0._ExtensionType trafficDataExtension) {
        super(
            measurementOrCalculatedTimePrecision,
            measurementOrCalculationPeriod,
            measurementOrCalculationTime,
            pertinentLocation,
            basicDataExtension);
        this.forVehiclesWithCharacteristicsOf = forVehiclesWithCharacteristicsOf;
        this.trafficDataExtension = trafficDataExtension;
    }


    /**
     * The property name behind this accessor must match the field name registered in the static
     * block for Axis to read it.
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics getForVehiclesWithCharacteristicsOf() {
        return forVehiclesWithCharacteristicsOf;
    }


    /**
     * Axis sets this property by the name given in the ElementDesc.
     */
    public void setForVehiclesWithCharacteristicsOf(eu.datex2.schema._2._2_0.VehicleCharacteristics forVehiclesWithCharacteristicsOf) {
        this.forVehiclesWithCharacteristicsOf = forVehiclesWithCharacteristicsOf;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getTrafficDataExtension() {
        return trafficDataExtension;
    }


    public void setTrafficDataExtension(eu.datex2.schema._2._2_0._ExtensionType trafficDataExtension) {
        this.trafficDataExtension = trafficDataExtension;
    }

    /**
     * Holds the argument while equals runs, so a nested call with the same object returns true by
     * identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized on this instance, so the guard field is never shared by two comparisons running
     * at once.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TrafficData)) return false;
        TrafficData other = (TrafficData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the superclass and child comparisons, because any of them may call back into
        // this method with the same object.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's equals accepts the
        // other's value. For example, if BasicData matches, both vehicle fields are null and the
        // extensions are equal, the result is true; if only this side's vehicle field is null, it
        // is false.
        _equals = super.equals(obj) && 
            ((this.forVehiclesWithCharacteristicsOf==null && other.getForVehiclesWithCharacteristicsOf()==null) || 
             (this.forVehiclesWithCharacteristicsOf!=null &&
              this.forVehiclesWithCharacteristicsOf.equals(other.getForVehiclesWithCharacteristicsOf()))) && 
            ((this.trafficDataExtension==null && other.getTrafficDataExtension()==null) || 
             (this.trafficDataExtension!=null &&
              this.trafficDataExtension.equals(other.getTrafficDataExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made while this hash is being computed returns 0, which ends the cycle.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the BasicData hash and adds each non-null field's hash; null fields add
        // nothing. With a superclass hash of 7, a vehicle hash of 3 and a null extension, the
        // result is 10. The sum may wrap on int overflow.
        int _hashCode = super.hashCode();
        if (getForVehiclesWithCharacteristicsOf() != null) {
            _hashCode += getForVehiclesWithCharacteristicsOf().hashCode();
        }
        if (getTrafficDataExtension() != null) {
            _hashCode += getTrafficDataExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TrafficData.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficData"));
        // One ElementDesc variable is reused; a new object is created for each field before it is
        // added.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("forVehiclesWithCharacteristicsOf");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "forVehiclesWithCharacteristicsOf"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        // minOccurs 0 makes the element optional and nillable false means it is left out rather
        // than written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficDataExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficDataExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Each call returns a new serializer around the shared typeDesc, which lists only this class's
     * two fields.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
