/*
 * Holds one parking area's status as a Serializable bean that Apache Axis reads from and writes to
 * the ParkingAreaStatus XML type. Values enter through the constructors or setters and leave
 * through the getters. The static TypeDesc built at class load tells the BeanSerializer and
 * BeanDeserializer from the two factory methods which XML element and schema type match each
 * field. equals and hashCode cover all nine fields, and each keeps a per-instance flag so that a
 * cycle leading back to the same object stops instead of recursing without end.
 */
package eu.datex2.schema._2._2_0;

public class ParkingAreaStatus  implements java.io.Serializable {
    /**
     * Boxed Float rather than float, so null can mean the element was absent; the metadata gives
     * this element minOccurs 0.
     */
    private java.lang.Float parkingAreaOccupancy;

    private eu.datex2.schema._2._2_0.ParkingOccupancyTrendEnum parkingAreaOccupancyTrend;

    private eu.datex2.schema._2._2_0._ParkingAreaVersionedReference parkingAreaReference;

    /**
     * Along with the three capacity override fields, this uses Axis's NonNegativeInteger so the
     * value maps to the XML Schema nonNegativeInteger type declared in the static block.
     */
    private org.apache.axis.types.NonNegativeInteger parkingAreaTotalNumberOfVacantParkingSpaces;

    private org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTermOverride;

    private org.apache.axis.types.NonNegativeInteger totalParkingCapacityOverride;

    private org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTermOverride;

    /**
     * Repeated child elements map to this array, which may be null; equals treats a null array and
     * an empty array as different.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityStatus[] parkingFacilityStatus;

    private eu.datex2.schema._2._2_0._ExtensionType parkingAreaStatusExtension;

    /**
     * Needed by BeanDeserializer, which creates an empty instance and then fills it through the
     * setters, so every field starts as null.
     */
    public ParkingAreaStatus() {
    }

    /**
     * Stores each argument exactly as given, with no null check or validation; the facility array
     * is kept by reference, so later changes the caller makes to it show up in this object.
     */
    public ParkingAreaStatus(
           java.lang.Float parkingAreaOccupancy,
           eu.datex2.schema._2._2_0.ParkingOccupancyTrendEnum parkingAreaOccupancyTrend,
           eu.datex2.schema._2._2_0._ParkingAreaVersionedReference parkingAreaReference,
           org.apache.axis.types.NonNegativeInteger parkingAreaTotalNumberOfVacantParkingSpaces,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTermOverride,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacityOverride,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTermOverride,
           eu.datex2.schema._2._2_0.ParkingFacilityStatus[] parkingFacilityStatus,
           eu.datex2.schema._2._2_0._ExtensionType parkingAreaStatusExtension) {
           this.parkingAreaOccupancy = parkingAreaOccupancy;
           this.parkingAreaOccupancyTrend = parkingAreaOccupancyTrend;
           this.parkingAreaReference = parkingAreaReference;
           this.parkingAreaTotalNumberOfVacantParkingSpaces = parkingAreaTotalNumberOfVacantParkingSpaces;
           this.totalParkingCapacityLongTermOverride = totalParkingCapacityLongTermOverride;
           this.totalParkingCapacityOverride = totalParkingCapacityOverride;
           this.totalParkingCapacityShortTermOverride = totalParkingCapacityShortTermOverride;
           this.parkingFacilityStatus = parkingFacilityStatus;
           this.parkingAreaStatusExtension = parkingAreaStatusExtension;
    }


    /**
     * Gets the parkingAreaOccupancy value for this ParkingAreaStatus.
     * 
     * @return parkingAreaOccupancy
     */
    public java.lang.Float getParkingAreaOccupancy() {
        return parkingAreaOccupancy;
    }


    /**
     * Sets the parkingAreaOccupancy value for this ParkingAreaStatus.
     * 
     * @param parkingAreaOccupancy
     */
    public void setParkingAreaOccupancy(java.lang.Float parkingAreaOccupancy) {
        this.parkingAreaOccupancy = parkingAreaOccupancy;
    }


    /**
     * Gets the parkingAreaOccupancyTrend value for this ParkingAreaStatus.
     * 
     * @return parkingAreaOccupancyTrend
     */
    public eu.datex2.schema._2._2_0.ParkingOccupancyTrendEnum getParkingAreaOccupancyTrend() {
        return parkingAreaOccupancyTrend;
    }


    /**
     * Sets the parkingAreaOccupancyTrend value for this ParkingAreaStatus.
     * 
     * @param parkingAreaOccupancyTrend
     */
    public void setParkingAreaOccupancyTrend(eu.datex2.schema._2._2_0.ParkingOccupancyTrendEnum parkingAreaOccupancyTrend) {
        this.parkingAreaOccupancyTrend = parkingAreaOccupancyTrend;
    }


    /**
     * Gets the parkingAreaReference value for this ParkingAreaStatus.
     * 
     * @return parkingAreaReference
     */
    public eu.datex2.schema._2._2_0._ParkingAreaVersionedReference getParkingAreaReference() {
        return parkingAreaReference;
    }


    /**
     * Sets the parkingAreaReference value for this ParkingAreaStatus.
     * 
     * @param parkingAreaReference
     */
    public void setParkingAreaReference(eu.datex2.schema._2._2_0._ParkingAreaVersionedReference parkingAreaReference) {
        this.parkingAreaReference = parkingAreaReference;
    }


    /**
     * Gets the parkingAreaTotalNumberOfVacantParkingSpaces value for this ParkingAreaStatus.
     * 
     * @return parkingAreaTotalNumberOfVacantParkingSpaces
     */
    public org.apache.axis.types.NonNegativeInteger getParkingAreaTotalNumberOfVacantParkingSpaces() {
        return parkingAreaTotalNumberOfVacantParkingSpaces;
    }


    /**
     * Sets the parkingAreaTotalNumberOfVacantParkingSpaces value for this ParkingAreaStatus.
     * 
     * @param parkingAreaTotalNumberOfVacantParkingSpaces
     */
    public void setParkingAreaTotalNumberOfVacantParkingSpaces(org.apache.axis.types.NonNegativeInteger parkingAreaTotalNumberOfVacantParkingSpaces) {
        this.parkingAreaTotalNumberOfVacantParkingSpaces = parkingAreaTotalNumberOfVacantParkingSpaces;
    }


    /**
     * Gets the totalParkingCapacityLongTermOverride value for this ParkingAreaStatus.
     * 
     * @return totalParkingCapacityLongTermOverride
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacityLongTermOverride() {
        return totalParkingCapacityLongTermOverride;
    }


    /**
     * Sets the totalParkingCapacityLongTermOverride value for this ParkingAreaStatus.
     * 
     * @param totalParkingCapacityLongTermOverride
     */
    public void setTotalParkingCapacityLongTermOverride(org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTermOverride) {
        this.totalParkingCapacityLongTermOverride = totalParkingCapacityLongTermOverride;
    }


    /**
     * Gets the totalParkingCapacityOverride value for this ParkingAreaStatus.
     * 
     * @return totalParkingCapacityOverride
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacityOverride() {
        return totalParkingCapacityOverride;
    }


    /**
     * Sets the totalParkingCapacityOverride value for this ParkingAreaStatus.
     * 
     * @param totalParkingCapacityOverride
     */
    public void setTotalParkingCapacityOverride(org.apache.axis.types.NonNegativeInteger totalParkingCapacityOverride) {
        this.totalParkingCapacityOverride = totalParkingCapacityOverride;
    }


    /**
     * Gets the totalParkingCapacityShortTermOverride value for this ParkingAreaStatus.
     * 
     * @return totalParkingCapacityShortTermOverride
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacityShortTermOverride() {
        return totalParkingCapacityShortTermOverride;
    }


    /**
     * Sets the totalParkingCapacityShortTermOverride value for this ParkingAreaStatus.
     * 
     * @param totalParkingCapacityShortTermOverride
     */
    public void setTotalParkingCapacityShortTermOverride(org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTermOverride) {
        this.totalParkingCapacityShortTermOverride = totalParkingCapacityShortTermOverride;
    }


    /**
     * Gets the parkingFacilityStatus value for this ParkingAreaStatus.
     * 
     * @return parkingFacilityStatus
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityStatus[] getParkingFacilityStatus() {
        // Returns the stored array itself, not a copy, so writing into it changes this object's
        // state.
        return parkingFacilityStatus;
    }


    /**
     * Sets the parkingFacilityStatus value for this ParkingAreaStatus.
     * 
     * @param parkingFacilityStatus
     */
    public void setParkingFacilityStatus(eu.datex2.schema._2._2_0.ParkingFacilityStatus[] parkingFacilityStatus) {
        // Keeps the caller's array reference; passing null clears the list.
        this.parkingFacilityStatus = parkingFacilityStatus;
    }

    /**
     * Reads one element directly, so it throws NullPointerException when the array is null and
     * ArrayIndexOutOfBoundsException when i is outside 0 to length minus one.
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityStatus getParkingFacilityStatus(int i) {
        return this.parkingFacilityStatus[i];
    }

    /**
     * Overwrites a slot in the existing array and never grows it; to add an element, build a
     * longer array and pass it to setParkingFacilityStatus(array).
     */
    public void setParkingFacilityStatus(int i, eu.datex2.schema._2._2_0.ParkingFacilityStatus _value) {
        this.parkingFacilityStatus[i] = _value;
    }


    /**
     * Gets the parkingAreaStatusExtension value for this ParkingAreaStatus.
     * 
     * @return parkingAreaStatusExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getParkingAreaStatusExtension() {
        return parkingAreaStatusExtension;
    }


    /**
     * Sets the parkingAreaStatusExtension value for this ParkingAreaStatus.
     * 
     * @param parkingAreaStatusExtension
     */
    public void setParkingAreaStatusExtension(eu.datex2.schema._2._2_0._ExtensionType parkingAreaStatusExtension) {
        this.parkingAreaStatusExtension = parkingAreaStatusExtension;
    }

    /**
     * Holds the object currently being compared while equals runs, and is null otherwise; a nested
     * call that reaches this instance during that comparison uses it to stop.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance cannot overwrite each other's
     * __equalsCalc marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test also returns false for null, because null is never an instance of
        // any type.
        if (!(obj instanceof ParkingAreaStatus)) return false;
        ParkingAreaStatus other = (ParkingAreaStatus) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call during a comparison already in progress returns true only when it is
        // asked about the same object again; this breaks cycles such as an extension that refers
        // back to this status.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparisons begin, so any nested equals call that reaches this
        // instance takes the early return above.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's value equals the
        // other's. A null here against a non-null value on the other side fails. The facility
        // arrays are compared element by element with Arrays.equals, so {a, b} and {b, a} are
        // unequal.
        _equals = true && 
            ((this.parkingAreaOccupancy==null && other.getParkingAreaOccupancy()==null) || 
             (this.parkingAreaOccupancy!=null &&
              this.parkingAreaOccupancy.equals(other.getParkingAreaOccupancy()))) &&
            ((this.parkingAreaOccupancyTrend==null && other.getParkingAreaOccupancyTrend()==null) || 
             (this.parkingAreaOccupancyTrend!=null &&
              this.parkingAreaOccupancyTrend.equals(other.getParkingAreaOccupancyTrend()))) &&
            ((this.parkingAreaReference==null && other.getParkingAreaReference()==null) || 
             (this.parkingAreaReference!=null &&
              this.parkingAreaReference.equals(other.getParkingAreaReference()))) &&
            ((this.parkingAreaTotalNumberOfVacantParkingSpaces==null && other.getParkingAreaTotalNumberOfVacantParkingSpaces()==null) || 
             (this.parkingAreaTotalNumberOfVacantParkingSpaces!=null &&
              this.parkingAreaTotalNumberOfVacantParkingSpaces.equals(other.getParkingAreaTotalNumberOfVacantParkingSpaces()))) &&
            ((this.totalParkingCapacityLongTermOverride==null && other.getTotalParkingCapacityLongTermOverride()==null) || 
             (this.totalParkingCapacityLongTermOverride!=null &&
              this.totalParkingCapacityLongTermOverride.equals(other.getTotalParkingCapacityLongTermOverride()))) &&
            ((this.totalParkingCapacityOverride==null && other.getTotalParkingCapacityOverride()==null) || 
             (this.totalParkingCapacityOverride!=null &&
              this.totalParkingCapacityOverride.equals(other.getTotalParkingCapacityOverride()))) &&
            ((this.totalParkingCapacityShortTermOverride==null && other.getTotalParkingCapacityShortTermOverride()==null) || 
             (this.totalParkingCapacityShortTermOverride!=null &&
              this.totalParkingCapacityShortTermOverride.equals(other.getTotalParkingCapacityShortTermOverride()))) &&
            ((this.parkingFacilityStatus==null && other.getParkingFacilityStatus()==null) || 
             (this.parkingFacilityStatus!=null &&
              java.util.Arrays.equals(this.parkingFacilityStatus, other.getParkingFacilityStatus()))) &&
            ((this.parkingAreaStatusExtension==null && other.getParkingAreaStatusExtension()==null) || 
             (this.parkingAreaStatusExtension!=null &&
              this.parkingAreaStatusExtension.equals(other.getParkingAreaStatusExtension())));
        // Cleared before returning so the next top-level comparison runs in full instead of taking
        // the re-entrant shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance; it turns a cyclic re-entry into a
     * constant result instead of unbounded recursion.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals, since the guard flag is shared instance state.
     */
    public synchronized int hashCode() {
        // A re-entrant call contributes 0, which leaves the outer sum unchanged.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field; int addition wraps silently on
        // overflow. For example, with only two facility entries whose hashes are 10 and 20, the
        // result is 1 + 10 + 20 = 31.
        int _hashCode = 1;
        if (getParkingAreaOccupancy() != null) {
            _hashCode += getParkingAreaOccupancy().hashCode();
        }
        if (getParkingAreaOccupancyTrend() != null) {
            _hashCode += getParkingAreaOccupancyTrend().hashCode();
        }
        if (getParkingAreaReference() != null) {
            _hashCode += getParkingAreaReference().hashCode();
        }
        if (getParkingAreaTotalNumberOfVacantParkingSpaces() != null) {
            _hashCode += getParkingAreaTotalNumberOfVacantParkingSpaces().hashCode();
        }
        if (getTotalParkingCapacityLongTermOverride() != null) {
            _hashCode += getTotalParkingCapacityLongTermOverride().hashCode();
        }
        if (getTotalParkingCapacityOverride() != null) {
            _hashCode += getTotalParkingCapacityOverride().hashCode();
        }
        if (getTotalParkingCapacityShortTermOverride() != null) {
            _hashCode += getTotalParkingCapacityShortTermOverride().hashCode();
        }
        // Reads the array through reflection one element at a time. The elements are summed, so
        // their order does not affect the hash, which still agrees with the order-sensitive
        // Arrays.equals.
        if (getParkingFacilityStatus() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getParkingFacilityStatus());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getParkingFacilityStatus(), i);
                // Null slots and any element that is itself an array are skipped, so neither adds
                // anything to the sum.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingAreaStatusExtension() != null) {
            _hashCode += getParkingAreaStatusExtension().hashCode();
        }
        // Reset so that later calls compute the hash again from the current field values, which
        // may have changed through the setters.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParkingAreaStatus.class, true);

    static {
        // Binds this class to the ParkingAreaStatus type in the DATEX II 2.0 namespace. Each
        // ElementDesc that follows links one Java field name to its XML element name and schema
        // type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingAreaStatus"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingAreaOccupancy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingAreaOccupancy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        // minOccurs 0 lets the element be left out of the XML; after deserialization the field is
        // then null. Nillable false means the element is not written with xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingAreaOccupancyTrend");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingAreaOccupancyTrend"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingOccupancyTrendEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Unlike the other elements, parkingAreaReference gets no setMinOccurs call, so it keeps
        // ElementDesc's default occurrence count.
        elemField.setFieldName("parkingAreaReference");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingAreaReference"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ParkingAreaVersionedReference"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingAreaTotalNumberOfVacantParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingAreaTotalNumberOfVacantParkingSpaces"));
        // Unlike the DATEX II types used for the other elements, this type is taken from the XML
        // Schema namespace; the two capacity override elements that follow do the same.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacityLongTermOverride");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacityLongTermOverride"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacityOverride");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacityOverride"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacityShortTermOverride");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacityShortTermOverride"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityStatus"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets parkingFacilityStatus repeat any number of times, and the
        // repeated elements are collected into the array field.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingAreaStatusExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingAreaStatusExtension"));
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
        // mechType is not used; each call builds a new BeanSerializer from the given Java type,
        // the XML type and the shared typeDesc.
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
        // Builds a new BeanDeserializer on each call. It relies on the no-argument constructor and
        // the setters, matching elements to fields through typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
