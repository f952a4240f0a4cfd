/*
 * An Axis-mapped data bean for a DATEX II 2.0 travel-time measurement, extending the common fields
 * of BasicData. It adds trend and type codes, vehicle types, measured, free-flow and normally
 * expected travel times, free-flow speed and an extension element. The full constructor passes the
 * five inherited values to BasicData and stores the rest, and getters, setters and indexed
 * accessors for the vehicle-type array expose them. equals and hashCode combine the superclass
 * result with every field and guard against re-entry on cyclic object graphs. A static TypeDesc
 * gives each element's XML name, type and cardinality, and the bean serializer and deserializer
 * use it to read and write XML.
 */
package eu.datex2.schema._2._2_0;

public class TravelTimeData  extends eu.datex2.schema._2._2_0.BasicData  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.TravelTimeTrendTypeEnum travelTimeTrendType;
    private eu.datex2.schema._2._2_0.TravelTimeTypeEnum travelTimeType;
    /**
     * The repeatable vehicle-type element is held as an array. A null array and a zero-length
     * array are different states: equals tells them apart, but both add nothing to hashCode.
     */
    private eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType;
    /**
     * Any of these optional values may be null. The metadata below gives each of them minOccurs 0.
     */
    private eu.datex2.schema._2._2_0.DurationValue travelTime;
    private eu.datex2.schema._2._2_0.DurationValue freeFlowTravelTime;
    private eu.datex2.schema._2._2_0.DurationValue normallyExpectedTravelTime;
    private eu.datex2.schema._2._2_0.SpeedValue freeFlowSpeed;
    private eu.datex2.schema._2._2_0._ExtensionType travelTimeDataExtension;

    /**
     * The no-argument constructor leaves every field null. The Axis bean deserializer starts from
     * this state and fills it through the setters.
     */
    public TravelTimeData() {
    }

    public TravelTimeData(
           eu.datex2.schema._2._2_0.TimePrecisionEnum timePrecision,
           java.lang.Float version,
           java.util.Calendar publicationTime,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0.TravelTimeTrendTypeEnum travelTimeTrendType,
           eu.datex2.schema._2._2_0.TravelTimeTypeEnum travelTimeType,
           eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType,
           eu.datex2.schema._2._2_0.DurationValue travelTime,
           eu.datex2.schema._2._2_0.DurationValue freeFlowTravelTime,
           eu.datex2.schema._2._2_0.DurationValue normallyExpectedTravelTime,
           eu.datex2.schema._2._2_0.SpeedValue freeFlowSpeed,
           eu.datex2.schema._2._2_0._ExtensionType travelTimeDataExtension) {
        // The first five arguments go to BasicData. The remaining eight are stored as given, with
        // no null or range checks.
        super(
            timePrecision,
            version,
            publicationTime,
            locations,
            extension);
        this.travelTimeTrendType = travelTimeTrendType;
        this.travelTimeType = travelTimeType;
        // The caller's array reference is kept, not copied, so later writes to that array show up
        // in this object and in equals and hashCode.
        this.vehicleType = vehicleType;
        this.travelTime = travelTime;
        this.freeFlowTravelTime = freeFlowTravelTime;
        this.normallyExpectedTravelTime = normallyExpectedTravelTime;
        this.freeFlowSpeed = freeFlowSpeed;
        this.travelTimeDataExtension = travelTimeDataExtension;
    }


    /**
     * Gets the travelTimeTrendType value for this TravelTimeData.
     * 
     * @return travelTimeTrendType
     */
    public eu.datex2.schema._2._2_0.TravelTimeTrendTypeEnum getTravelTimeTrendType() {
        return travelTimeTrendType;
    }


    /**
     * Sets the travelTimeTrendType value for this TravelTimeData.
     * 
     * @param travelTimeTrendType
     */
    public void setTravelTimeTrendType(eu.datex2.schema._2._2_0.TravelTimeTrendTypeEnum travelTimeTrendType) {
        this.travelTimeTrendType = travelTimeTrendType;
    }


    /**
     * Gets the travelTimeType value for this TravelTimeData.
     * 
     * @return travelTimeType
     */
    public eu.datex2.schema._2._2_0.TravelTimeTypeEnum getTravelTimeType() {
        return travelTimeType;
    }


    /**
     * Sets the travelTimeType value for this TravelTimeData.
     * 
     * @param travelTimeType
     */
    public void setTravelTimeType(eu.datex2.schema._2._2_0.TravelTimeTypeEnum travelTimeType) {
        this.travelTimeType = travelTimeType;
    }


    /**
     * Gets the vehicleType value for this TravelTimeData.
     * 
     * @return vehicleType
     */
    public eu.datex2.schema._2._2_0.VehicleTypeEnum[] getVehicleType() {
        // Returns the stored array itself, so writes through it change this object.
        return vehicleType;
    }


    /**
     * Sets the vehicleType value for this TravelTimeData.
     * 
     * @param vehicleType
     */
    public void setVehicleType(eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType) {
        // Replaces the whole array. Passing null removes every vehicle type.
        this.vehicleType = vehicleType;
    }

    public eu.datex2.schema._2._2_0.VehicleTypeEnum getVehicleType(int i) {
        // Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException
        // for i outside 0 to length minus 1.
        return this.vehicleType[i];
    }

    public void setVehicleType(int i, eu.datex2.schema._2._2_0.VehicleTypeEnum _value) {
        // Writes only into the existing array and cannot grow it. Adding an element first needs
        // setVehicleType with a larger array.
        this.vehicleType[i] = _value;
    }


    /**
     * Gets the travelTime value for this TravelTimeData.
     * 
     * @return travelTime
     */
    public eu.datex2.schema._2._2_0.DurationValue getTravelTime() {
        return travelTime;
    }


    /**
     * Sets the travelTime value for this TravelTimeData.
     * 
     * @param travelTime
     */
    public void setTravelTime(eu.datex2.schema._2._2_0.DurationValue travelTime) {
        this.travelTime = travelTime;
    }


    /**
     * Gets the freeFlowTravelTime value for this TravelTimeData.
     * 
     * @return freeFlowTravelTime
     */
    public eu.datex2.schema._2._2_0.DurationValue getFreeFlowTravelTime() {
        return freeFlowTravelTime;
    }


    /**
     * Sets the freeFlowTravelTime value for this TravelTimeData.
     * 
     * @param freeFlowTravelTime
     */
    public void setFreeFlowTravelTime(eu.datex2.schema._2._2_0.DurationValue freeFlowTravelTime) {
        this.freeFlowTravelTime = freeFlowTravelTime;
    }


    /**
     * Gets the normallyExpectedTravelTime value for this TravelTimeData.
     * 
     * @return normallyExpectedTravelTime
     */
    public eu.datex2.schema._2._2_0.DurationValue getNormallyExpectedTravelTime() {
        return normallyExpectedTravelTime;
    }


    /**
     * Sets the normallyExpectedTravelTime value for this TravelTimeData.
     * 
     * @param normallyExpectedTravelTime
     */
    public void setNormallyExpectedTravelTime(eu.datex2.schema._2._2_0.DurationValue normallyExpectedTravelTime) {
        this.normallyExpectedTravelTime = normallyExpectedTravelTime;
    }


    /**
     * Gets the freeFlowSpeed value for this TravelTimeData.
     * 
     * @return freeFlowSpeed
     */
    public eu.datex2.schema._2._2_0.SpeedValue getFreeFlowSpeed() {
        return freeFlowSpeed;
    }


    /**
     * Sets the freeFlowSpeed value for this TravelTimeData.
     * 
     * @param freeFlowSpeed
     */
    public void setFreeFlowSpeed(eu.datex2.schema._2._2_0.SpeedValue freeFlowSpeed) {
        this.freeFlowSpeed = freeFlowSpeed;
    }


    /**
     * Gets the travelTimeDataExtension value for this TravelTimeData.
     * 
     * @return travelTimeDataExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getTravelTimeDataExtension() {
        return travelTimeDataExtension;
    }


    /**
     * Sets the travelTimeDataExtension value for this TravelTimeData.
     * 
     * @param travelTimeDataExtension
     */
    public void setTravelTimeDataExtension(eu.datex2.schema._2._2_0._ExtensionType travelTimeDataExtension) {
        this.travelTimeDataExtension = travelTimeDataExtension;
    }

    /**
     * Holds the object this instance is currently being compared with. A comparison that loops
     * back to the same pair then stops instead of recursing without end.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so that the marker in __equalsCalc belongs to one comparison at a time on this
     * instance.
     */
    public synchronized boolean equals(Object obj) {
        // Anything that is not a TravelTimeData, including null, is unequal.
        if (!(obj instanceof TravelTimeData)) return false;
        TravelTimeData other = (TravelTimeData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made while this comparison runs returns true only for the object already
        // being compared, which breaks cycles. During that time, comparison with any other object
        // returns false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // BasicData's equals is checked first. Then each field must be null on both sides or equal
        // by its own equals. Vehicle types use Arrays.equals, so an array holding x then y equals
        // another holding x then y, but not one holding y then x.
        _equals = super.equals(obj) && 
            ((this.travelTimeTrendType==null && other.getTravelTimeTrendType()==null) || 
             (this.travelTimeTrendType!=null &&
              this.travelTimeTrendType.equals(other.getTravelTimeTrendType()))) &&
            ((this.travelTimeType==null && other.getTravelTimeType()==null) || 
             (this.travelTimeType!=null &&
              this.travelTimeType.equals(other.getTravelTimeType()))) &&
            ((this.vehicleType==null && other.getVehicleType()==null) || 
             (this.vehicleType!=null &&
              java.util.Arrays.equals(this.vehicleType, other.getVehicleType()))) &&
            ((this.travelTime==null && other.getTravelTime()==null) || 
             (this.travelTime!=null &&
              this.travelTime.equals(other.getTravelTime()))) &&
            ((this.freeFlowTravelTime==null && other.getFreeFlowTravelTime()==null) || 
             (this.freeFlowTravelTime!=null &&
              this.freeFlowTravelTime.equals(other.getFreeFlowTravelTime()))) &&
            ((this.normallyExpectedTravelTime==null && other.getNormallyExpectedTravelTime()==null) || 
             (this.normallyExpectedTravelTime!=null &&
              this.normallyExpectedTravelTime.equals(other.getNormallyExpectedTravelTime()))) &&
            ((this.freeFlowSpeed==null && other.getFreeFlowSpeed()==null) || 
             (this.freeFlowSpeed!=null &&
              this.freeFlowSpeed.equals(other.getFreeFlowSpeed()))) &&
            ((this.travelTimeDataExtension==null && other.getTravelTimeDataExtension()==null) || 
             (this.travelTimeDataExtension!=null &&
              this.travelTimeDataExtension.equals(other.getTravelTimeDataExtension())));
        // The marker is cleared so the next call, with any object, does the full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * This is set while hashCode runs, so a cyclic reference back to this object adds 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the BasicData hash plus the hash of each non-null field. Null fields add
        // nothing, and int addition wraps on overflow.
        int _hashCode = super.hashCode();
        if (getTravelTimeTrendType() != null) {
            _hashCode += getTravelTimeTrendType().hashCode();
        }
        if (getTravelTimeType() != null) {
            _hashCode += getTravelTimeType().hashCode();
        }
        // Each element's hash is added, so order does not matter: x then y hashes the same as y
        // then x. equals still treats those two arrays as different, which hash codes allow.
        if (getVehicleType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVehicleType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVehicleType(), i);
                // Null entries are skipped, so an array with a null element hashes like the same
                // array without it. Nested arrays are skipped too.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTravelTime() != null) {
            _hashCode += getTravelTime().hashCode();
        }
        if (getFreeFlowTravelTime() != null) {
            _hashCode += getFreeFlowTravelTime().hashCode();
        }
        if (getNormallyExpectedTravelTime() != null) {
            _hashCode += getNormallyExpectedTravelTime().hashCode();
        }
        if (getFreeFlowSpeed() != null) {
            _hashCode += getFreeFlowSpeed().hashCode();
        }
        if (getTravelTimeDataExtension() != null) {
            _hashCode += getTravelTimeDataExtension().hashCode();
        }
        // The flag is reset so later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TravelTimeData.class, true);

    static {
        // Names the XML type this bean maps to in the DATEX II 2.0 namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TravelTimeData"));
        // There is one ElementDesc per field, naming the Java property, the XML element and the
        // XML type. Every element here has minOccurs 0 and nillable false, so each may be absent
        // from the XML and none is declared as a nil element.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("travelTimeTrendType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "travelTimeTrendType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TravelTimeTrendTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Fields are registered in the same order as the constructor's own parameters and the
        // equals and hashCode checks. That makes the lists easy to compare when a field is added.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("travelTimeType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "travelTimeType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TravelTimeTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets the vehicleType element repeat. The repeated elements map onto
        // the VehicleTypeEnum array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("travelTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "travelTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("freeFlowTravelTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "freeFlowTravelTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("normallyExpectedTravelTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "normallyExpectedTravelTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("freeFlowSpeed");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "freeFlowSpeed"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SpeedValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("travelTimeDataExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "travelTimeDataExtension"));
        // The extension element uses the _ExtensionType XML type, the same Java type as the
        // extension argument passed to BasicData.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static metadata, which the static block above fills once.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new bean serializer driven by the shared typeDesc, so a change to the
        // field list above changes what is written.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The matching bean deserializer uses the same typeDesc to map incoming elements onto this
        // bean's properties.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
