package eu.datex2.schema._2._2_0;

/**
 * Bean mapped to the DATEX II 2.0 ParkingChargeBand XML type through Apache Axis. Field names here
 * must match the names registered in typeDesc below, because the bean serializer binds XML
 * elements to properties by those names.
 */
public class ParkingChargeBand  implements java.io.Serializable {
    /* The charge. */
    private java.math.BigDecimal parkingCharge;

    /* The currency in which the charge is levied. */
    private java.lang.String parkingChargeCurrency;

    /* Gives the maximum length of time for which a vehicle can be admitted  and
     * paid for under a particular condition of entitlement. */
    private java.lang.Float maximumParkingDuration;

    /* The time in relation to which the charge is applied. */
    private eu.datex2.schema._2._2_0.Period[] periodDuringWhichChargeApplicable;

    /* An element which makes explicit the characteristics of vehicles which  are
     * entitled to admission. */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichChargeApplicable;

    private eu.datex2.schema._2._2_0._ExtensionType parkingChargeBandExtension;

    public ParkingChargeBand() {
    }

    /**
     * Arrays are stored as passed, so the caller and this bean share the same array instance.
     */
    public ParkingChargeBand(
           java.math.BigDecimal parkingCharge,
           java.lang.String parkingChargeCurrency,
           java.lang.Float maximumParkingDuration,
           eu.datex2.schema._2._2_0.Period[] periodDuringWhichChargeApplicable,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichChargeApplicable,
           eu.datex2.schema._2._2_0._ExtensionType parkingChargeBandExtension) {
           this.parkingCharge = parkingCharge;
           this.parkingChargeCurrency = parkingChargeCurrency;
           this.maximumParkingDuration = maximumParkingDuration;
           this.periodDuringWhichChargeApplicable = periodDuringWhichChargeApplicable;
           this.characteristicsOfVehiclesForWhichChargeApplicable = characteristicsOfVehiclesForWhichChargeApplicable;
           this.parkingChargeBandExtension = parkingChargeBandExtension;
    }


    /**
     * Gets the parkingCharge value for this ParkingChargeBand.
     * 
     * @return parkingCharge   * The charge.
     */
    public java.math.BigDecimal getParkingCharge() {
        return parkingCharge;
    }


    /**
     * Sets the parkingCharge value for this ParkingChargeBand.
     * 
     * @param parkingCharge   * The charge.
     */
    public void setParkingCharge(java.math.BigDecimal parkingCharge) {
        this.parkingCharge = parkingCharge;
    }


    /**
     * Gets the parkingChargeCurrency value for this ParkingChargeBand.
     * 
     * @return parkingChargeCurrency   * The currency in which the charge is levied.
     */
    public java.lang.String getParkingChargeCurrency() {
        return parkingChargeCurrency;
    }


    /**
     * Sets the parkingChargeCurrency value for this ParkingChargeBand.
     * 
     * @param parkingChargeCurrency   * The currency in which the charge is levied.
     */
    public void setParkingChargeCurrency(java.lang.String parkingChargeCurrency) {
        this.parkingChargeCurrency = parkingChargeCurrency;
    }


    /**
     * Gets the maximumParkingDuration value for this ParkingChargeBand.
     * 
     * @return maximumParkingDuration   * Gives the maximum length of time for which a vehicle can be admitted  and
     * paid for under a particular condition of entitlement.
     */
    public java.lang.Float getMaximumParkingDuration() {
        return maximumParkingDuration;
    }


    /**
     * Sets the maximumParkingDuration value for this ParkingChargeBand.
     * 
     * @param maximumParkingDuration   * Gives the maximum length of time for which a vehicle can be admitted  and
     * paid for under a particular condition of entitlement.
     */
    public void setMaximumParkingDuration(java.lang.Float maximumParkingDuration) {
        this.maximumParkingDuration = maximumParkingDuration;
    }


    /**
     * Gets the periodDuringWhichChargeApplicable value for this ParkingChargeBand.
     * 
     * @return periodDuringWhichChargeApplicable   * The time in relation to which the charge is applied.
     */
    public eu.datex2.schema._2._2_0.Period[] getPeriodDuringWhichChargeApplicable() {
        return periodDuringWhichChargeApplicable;
    }


    /**
     * Sets the periodDuringWhichChargeApplicable value for this ParkingChargeBand.
     * 
     * @param periodDuringWhichChargeApplicable   * The time in relation to which the charge is applied.
     */
    public void setPeriodDuringWhichChargeApplicable(eu.datex2.schema._2._2_0.Period[] periodDuringWhichChargeApplicable) {
        this.periodDuringWhichChargeApplicable = periodDuringWhichChargeApplicable;
    }

    /**
     * Throws NullPointerException when the array is unset, and ArrayIndexOutOfBoundsException for
     * i outside its length; the array is never grown.
     */
    public eu.datex2.schema._2._2_0.Period getPeriodDuringWhichChargeApplicable(int i) {
        return this.periodDuringWhichChargeApplicable[i];
    }

    /**
     * Replaces an element in place; the array must already exist and be long enough.
     */
    public void setPeriodDuringWhichChargeApplicable(int i, eu.datex2.schema._2._2_0.Period _value) {
        this.periodDuringWhichChargeApplicable[i] = _value;
    }


    /**
     * Gets the characteristicsOfVehiclesForWhichChargeApplicable value for this ParkingChargeBand.
     * 
     * @return characteristicsOfVehiclesForWhichChargeApplicable   * An element which makes explicit the characteristics of vehicles which  are
     * entitled to admission.
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics[] getCharacteristicsOfVehiclesForWhichChargeApplicable() {
        return characteristicsOfVehiclesForWhichChargeApplicable;
    }


    /**
     * Sets the characteristicsOfVehiclesForWhichChargeApplicable value for this ParkingChargeBand.
     * 
     * @param characteristicsOfVehiclesForWhichChargeApplicable   * An element which makes explicit the characteristics of vehicles which  are
     * entitled to admission.
     */
    public void setCharacteristicsOfVehiclesForWhichChargeApplicable(eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichChargeApplicable) {
        this.characteristicsOfVehiclesForWhichChargeApplicable = characteristicsOfVehiclesForWhichChargeApplicable;
    }

    /**
     * Same limits as the indexed Period accessor: the array must already be set and i must be in
     * range.
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics getCharacteristicsOfVehiclesForWhichChargeApplicable(int i) {
        return this.characteristicsOfVehiclesForWhichChargeApplicable[i];
    }

    /**
     * Writes into the existing array; callers must size it beforehand with the array setter.
     */
    public void setCharacteristicsOfVehiclesForWhichChargeApplicable(int i, eu.datex2.schema._2._2_0.VehicleCharacteristics _value) {
        this.characteristicsOfVehiclesForWhichChargeApplicable[i] = _value;
    }


    /**
     * Gets the parkingChargeBandExtension value for this ParkingChargeBand.
     * 
     * @return parkingChargeBandExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getParkingChargeBandExtension() {
        return parkingChargeBandExtension;
    }


    /**
     * Sets the parkingChargeBandExtension value for this ParkingChargeBand.
     * 
     * @param parkingChargeBandExtension
     */
    public void setParkingChargeBandExtension(eu.datex2.schema._2._2_0._ExtensionType parkingChargeBandExtension) {
        this.parkingChargeBandExtension = parkingChargeBandExtension;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Re-entrancy guard for cyclic object graphs: while a comparison is in progress, a nested call
     * returns true only for the same object being compared, which stops infinite recursion when
     * two beans reference each other. The guard is per instance, so the method is synchronized to
     * keep concurrent callers from seeing each other's marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ParkingChargeBand)) return false;
        ParkingChargeBand other = (ParkingChargeBand) obj;
        // This check can never be true here, because instanceof already returned false for null.
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker must be cleared afterwards; if an exception escaped between here and the
        // reset, every later equals call on this instance would compare by identity only.
        __equalsCalc = obj;
        boolean _equals;
        // Null fields match only null fields, and arrays are compared element by element with
        // Arrays.equals, so two bands with equal but distinct Period arrays are equal.
        _equals = true && 
            ((this.parkingCharge==null && other.getParkingCharge()==null) || 
             (this.parkingCharge!=null &&
              this.parkingCharge.equals(other.getParkingCharge()))) &&
            ((this.parkingChargeCurrency==null && other.getParkingChargeCurrency()==null) || 
             (this.parkingChargeCurrency!=null &&
              this.parkingChargeCurrency.equals(other.getParkingChargeCurrency()))) &&
            ((this.maximumParkingDuration==null && other.getMaximumParkingDuration()==null) || 
             (this.maximumParkingDuration!=null &&
              this.maximumParkingDuration.equals(other.getMaximumParkingDuration()))) &&
            ((this.periodDuringWhichChargeApplicable==null && other.getPeriodDuringWhichChargeApplicable()==null) || 
             (this.periodDuringWhichChargeApplicable!=null &&
              java.util.Arrays.equals(this.periodDuringWhichChargeApplicable, other.getPeriodDuringWhichChargeApplicable()))) &&
            ((this.characteristicsOfVehiclesForWhichChargeApplicable==null && other.getCharacteristicsOfVehiclesForWhichChargeApplicable()==null) || 
             (this.characteristicsOfVehiclesForWhichChargeApplicable!=null &&
              java.util.Arrays.equals(this.characteristicsOfVehiclesForWhichChargeApplicable, other.getCharacteristicsOfVehiclesForWhichChargeApplicable()))) &&
            ((this.parkingChargeBandExtension==null && other.getParkingChargeBandExtension()==null) || 
             (this.parkingChargeBandExtension!=null &&
              this.parkingChargeBandExtension.equals(other.getParkingChargeBandExtension())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Re-entrancy guard for cyclic graphs: a nested call on the same instance while hashing
     * contributes 0 instead of recursing forever. Synchronized for the same reason as equals.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are summed, starting from 1, so the result does not depend on field order.
        // For example, a band whose only set field is a currency whose hash is 5 yields 6, and a
        // band with every field null yields 1.
        int _hashCode = 1;
        if (getParkingCharge() != null) {
            _hashCode += getParkingCharge().hashCode();
        }
        if (getParkingChargeCurrency() != null) {
            _hashCode += getParkingChargeCurrency().hashCode();
        }
        if (getMaximumParkingDuration() != null) {
            _hashCode += getMaximumParkingDuration().hashCode();
        }
        if (getPeriodDuringWhichChargeApplicable() != null) {
            // Arrays are hashed by content to stay consistent with the Arrays.equals check in
            // equals. Null elements and nested arrays are skipped, so an array holding only nulls
            // hashes the same as an empty or absent array.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPeriodDuringWhichChargeApplicable());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPeriodDuringWhichChargeApplicable(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCharacteristicsOfVehiclesForWhichChargeApplicable() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCharacteristicsOfVehiclesForWhichChargeApplicable());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCharacteristicsOfVehiclesForWhichChargeApplicable(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingChargeBandExtension() != null) {
            _hashCode += getParkingChargeBandExtension().hashCode();
        }
        // If a field's hashCode throws before this reset, the flag stays set and every later call
        // on this instance returns 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParkingChargeBand.class, true);

    static {
        // XML namespace and local name used when (de)serializing this type; changing either breaks
        // wire compatibility with DATEX II 2.0 documents.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingChargeBand"));
        // Elements are registered in schema sequence order, which the bean serializer uses when
        // writing child elements.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingCharge");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingCharge"));
        // parkingCharge is the only element left at the default minOccurs, so it is treated as
        // required in the XML.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Decimal"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingChargeCurrency");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingChargeCurrency"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 with nillable false means an absent value is omitted from the output rather
        // than written with xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maximumParkingDuration");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maximumParkingDuration"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("periodDuringWhichChargeApplicable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "periodDuringWhichChargeApplicable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Period"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs maps repeated XML elements onto the Period array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("characteristicsOfVehiclesForWhichChargeApplicable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "characteristicsOfVehiclesForWhichChargeApplicable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeated VehicleCharacteristics elements map onto this array in document order.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingChargeBandExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingChargeBandExtension"));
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
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new serializer is built on every call, all sharing the static typeDesc; mechType is
        // not used.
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
        // The deserializer populates the bean through its setters according to typeDesc, so every
        // registered field needs a matching public accessor pair.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
