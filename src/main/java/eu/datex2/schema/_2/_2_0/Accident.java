/*
 * Holds one accident record for SOAP exchange through Apache Axis. Its fields add to those
 * inherited from TrafficElement, and a static TypeDesc maps each field to an XML element in the
 * DATEX II 2.0 namespace. The getSerializer and getDeserializer factories hand that shared
 * TypeDesc to Axis bean serializers, which read and write the object through its getters and
 * setters, so the field names in the descriptor must match the property names. The equals and
 * hashCode methods consult the superclass first and then fold in each local field. Per-instance
 * flags stop endless recursion when object graphs refer back to themselves.
 */
package eu.datex2.schema._2._2_0;

public class Accident  extends eu.datex2.schema._2._2_0.TrafficElement  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.AccidentCauseEnum accidentCause;

    /**
     * Array-valued because the schema lets this element repeat, one element per array entry.
     */
    private eu.datex2.schema._2._2_0.AccidentTypeEnum[] accidentType;

    private org.apache.axis.types.NonNegativeInteger totalNumberOfPeopleInvolved;

    private org.apache.axis.types.NonNegativeInteger totalNumberOfVehiclesInvolved;

    private eu.datex2.schema._2._2_0.Vehicle[] vehicleInvolved;

    private eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved[] groupOfVehiclesInvolved;

    private eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved;

    private eu.datex2.schema._2._2_0._ExtensionType accidentExtension;

    /**
     * Holds the object being compared while an equals call on this instance runs, and is reset to
     * null afterwards; a non-null value on entry signals a re-entrant call reached through a
     * reference cycle.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode runs on this instance, so a re-entrant call through a cyclic
     * reference returns 0 instead of recursing forever.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Shared by every instance and by both serializer factories; the true flag lets Axis also
     * search superclass descriptors when looking up field metadata.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Accident.class, true);

    static {
        // Ties the class to the Accident complex type; each block below registers one element, and
        // the order of the addFieldDesc calls is the order Axis uses for the elements.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Accident"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("accidentCause");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "accidentCause"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AccidentCauseEnum"));
        // A minimum of 0 makes the element optional, matching a Java field that may stay null;
        // with nillable false, a null field can be omitted rather than written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("accidentType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "accidentType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AccidentTypeEnum"));
        elemField.setNillable(false);
        // No setMinOccurs call precedes this, so accidentType is the only element here without an
        // explicit minimum of 0 and keeps the ElementDesc default; unbounded maximum lets it
        // repeat once per array entry.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalNumberOfPeopleInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalNumberOfPeopleInvolved"));
        // Typed as XML Schema nonNegativeInteger, which maps to the Axis NonNegativeInteger class
        // rather than a Java primitive, so the count is not limited to int range and stays null
        // when absent.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalNumberOfVehiclesInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalNumberOfVehiclesInvolved"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleInvolved"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Vehicle"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Each Vehicle array entry becomes one repeated vehicleInvolved element; the two group
        // fields below follow the same pattern.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("groupOfVehiclesInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "groupOfVehiclesInvolved"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GroupOfVehiclesInvolved"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("groupOfPeopleInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "groupOfPeopleInvolved"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GroupOfPeopleInvolved"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("accidentExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "accidentExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * No-argument constructor for bean deserialization, which creates an empty instance and fills
     * it through the setters; every local field starts null.
     */
    public Accident() {
    }

    /**
     * The first 21 parameters belong to TrafficElement and the last 8 to this class.
     */
    public Accident(
           java.lang.String id,
           java.lang.String version,
           java.lang.String referenceId,
           java.util.Calendar validityTimeSpecificationOverallStartTime,
           java.util.Calendar validityTimeSpecificationOverallEndTime,
           java.util.Calendar trafficElementInformationCreationTime,
           java.util.Calendar trafficElementInformationVersionTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum trafficElementInformationConfidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comment,
           eu.datex2.schema._2._2_0.Comment[] additionalInformationComment,
           eu.datex2.schema._2._2_0.UrlLink[] urlLink,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocationsLocationForDisplay,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType geographicalInformationExtension,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0.AccidentCauseEnum accidentCause,
           eu.datex2.schema._2._2_0.AccidentTypeEnum[] accidentType,
           org.apache.axis.types.NonNegativeInteger totalNumberOfPeopleInvolved,
           org.apache.axis.types.NonNegativeInteger totalNumberOfVehiclesInvolved,
           eu.datex2.schema._2._2_0.Vehicle[] vehicleInvolved,
           eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved[] groupOfVehiclesInvolved,
           eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved,
           eu.datex2.schema._2._2_0._ExtensionType accidentExtension) {
        // Arguments go to the superclass in the order they arrive, so swapping two parameters of
        // the same type, such as two of the four Calendar times, would compile but store values in
        // the wrong fields.
        super(
            id,
            version,
            referenceId,
            validityTimeSpecificationOverallStartTime,
            validityTimeSpecificationOverallEndTime,
            trafficElementInformationCreationTime,
            trafficElementInformationVersionTime,
            trafficElementInformationConfidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comment,
            additionalInformationComment,
            urlLink,
            groupOfLocationsLocationForDisplay,
            management,
            geographicalInformationExtension,
            extension);
        // Arrays are stored by reference, so later changes to the caller's array show up in this
        // object and in equals and hashCode results.
        this.accidentCause = accidentCause;
        this.accidentType = accidentType;
        this.totalNumberOfPeopleInvolved = totalNumberOfPeopleInvolved;
        this.totalNumberOfVehiclesInvolved = totalNumberOfVehiclesInvolved;
        this.vehicleInvolved = vehicleInvolved;
        this.groupOfVehiclesInvolved = groupOfVehiclesInvolved;
        this.groupOfPeopleInvolved = groupOfPeopleInvolved;
        this.accidentExtension = accidentExtension;
    }


    /**
     * Gets the accidentCause value for this Accident.
     * 
     * @return accidentCause
     */
    public eu.datex2.schema._2._2_0.AccidentCauseEnum getAccidentCause() {
        return accidentCause;
    }


    /**
     * Sets the accidentCause value for this Accident.
     * 
     * @param accidentCause
     */
    public void setAccidentCause(eu.datex2.schema._2._2_0.AccidentCauseEnum accidentCause) {
        this.accidentCause = accidentCause;
    }


    /**
     * Gets the accidentType value for this Accident.
     * 
     * @return accidentType
     */
    public eu.datex2.schema._2._2_0.AccidentTypeEnum[] getAccidentType() {
        return accidentType;
    }


    /**
     * Sets the accidentType value for this Accident.
     * 
     * @param accidentType
     */
    public void setAccidentType(eu.datex2.schema._2._2_0.AccidentTypeEnum[] accidentType) {
        this.accidentType = accidentType;
    }

    /**
     * Reads straight from the array: it throws NullPointerException when the array is null and
     * ArrayIndexOutOfBoundsException for an index outside 0 to length minus 1.
     */
    public eu.datex2.schema._2._2_0.AccidentTypeEnum getAccidentType(int i) {
        return this.accidentType[i];
    }

    /**
     * Replaces one entry in place and never grows the array, with the same failure cases as the
     * indexed getter; the array-valued setter must run first to size the list.
     */
    public void setAccidentType(int i, eu.datex2.schema._2._2_0.AccidentTypeEnum _value) {
        this.accidentType[i] = _value;
    }


    /**
     * Gets the totalNumberOfPeopleInvolved value for this Accident.
     * 
     * @return totalNumberOfPeopleInvolved
     */
    public org.apache.axis.types.NonNegativeInteger getTotalNumberOfPeopleInvolved() {
        return totalNumberOfPeopleInvolved;
    }


    /**
     * Sets the totalNumberOfPeopleInvolved value for this Accident.
     * 
     * @param totalNumberOfPeopleInvolved
     */
    public void setTotalNumberOfPeopleInvolved(org.apache.axis.types.NonNegativeInteger totalNumberOfPeopleInvolved) {
        this.totalNumberOfPeopleInvolved = totalNumberOfPeopleInvolved;
    }


    /**
     * Gets the totalNumberOfVehiclesInvolved value for this Accident.
     * 
     * @return totalNumberOfVehiclesInvolved
     */
    public org.apache.axis.types.NonNegativeInteger getTotalNumberOfVehiclesInvolved() {
        return totalNumberOfVehiclesInvolved;
    }


    /**
     * Sets the totalNumberOfVehiclesInvolved value for this Accident.
     * 
     * @param totalNumberOfVehiclesInvolved
     */
    public void setTotalNumberOfVehiclesInvolved(org.apache.axis.types.NonNegativeInteger totalNumberOfVehiclesInvolved) {
        this.totalNumberOfVehiclesInvolved = totalNumberOfVehiclesInvolved;
    }


    /**
     * Gets the vehicleInvolved value for this Accident.
     * 
     * @return vehicleInvolved
     */
    public eu.datex2.schema._2._2_0.Vehicle[] getVehicleInvolved() {
        return vehicleInvolved;
    }


    /**
     * Sets the vehicleInvolved value for this Accident.
     * 
     * @param vehicleInvolved
     */
    public void setVehicleInvolved(eu.datex2.schema._2._2_0.Vehicle[] vehicleInvolved) {
        this.vehicleInvolved = vehicleInvolved;
    }

    /**
     * Same indexed pattern as accidentType: the index must lie within an array that has already
     * been assigned.
     */
    public eu.datex2.schema._2._2_0.Vehicle getVehicleInvolved(int i) {
        return this.vehicleInvolved[i];
    }

    public void setVehicleInvolved(int i, eu.datex2.schema._2._2_0.Vehicle _value) {
        this.vehicleInvolved[i] = _value;
    }


    /**
     * Gets the groupOfVehiclesInvolved value for this Accident.
     * 
     * @return groupOfVehiclesInvolved
     */
    public eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved[] getGroupOfVehiclesInvolved() {
        return groupOfVehiclesInvolved;
    }


    /**
     * Sets the groupOfVehiclesInvolved value for this Accident.
     * 
     * @param groupOfVehiclesInvolved
     */
    public void setGroupOfVehiclesInvolved(eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved[] groupOfVehiclesInvolved) {
        this.groupOfVehiclesInvolved = groupOfVehiclesInvolved;
    }

    public eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved getGroupOfVehiclesInvolved(int i) {
        return this.groupOfVehiclesInvolved[i];
    }

    public void setGroupOfVehiclesInvolved(int i, eu.datex2.schema._2._2_0.GroupOfVehiclesInvolved _value) {
        this.groupOfVehiclesInvolved[i] = _value;
    }


    /**
     * Gets the groupOfPeopleInvolved value for this Accident.
     * 
     * @return groupOfPeopleInvolved
     */
    public eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] getGroupOfPeopleInvolved() {
        return groupOfPeopleInvolved;
    }


    /**
     * Sets the groupOfPeopleInvolved value for this Accident.
     * 
     * @param groupOfPeopleInvolved
     */
    public void setGroupOfPeopleInvolved(eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved) {
        this.groupOfPeopleInvolved = groupOfPeopleInvolved;
    }

    public eu.datex2.schema._2._2_0.GroupOfPeopleInvolved getGroupOfPeopleInvolved(int i) {
        return this.groupOfPeopleInvolved[i];
    }

    public void setGroupOfPeopleInvolved(int i, eu.datex2.schema._2._2_0.GroupOfPeopleInvolved _value) {
        this.groupOfPeopleInvolved[i] = _value;
    }


    /**
     * Gets the accidentExtension value for this Accident.
     * 
     * @return accidentExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getAccidentExtension() {
        return accidentExtension;
    }


    /**
     * Sets the accidentExtension value for this Accident.
     * 
     * @param accidentExtension
     */
    public void setAccidentExtension(eu.datex2.schema._2._2_0._ExtensionType accidentExtension) {
        this.accidentExtension = accidentExtension;
    }

    /**
     * Synchronized so two threads comparing the same instance do not share the __equalsCalc
     * marker. A non-Accident argument, including null, yields false before any field is read.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Accident)) return false;
        Accident other = (Accident) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A set marker means this instance is already inside its own comparison, reached again
        // through a reference cycle. It then returns true only if the cycle led back to the same
        // argument, which cuts off infinite recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field comparison so that nested calls reaching this instance see it.
        __equalsCalc = obj;
        boolean _equals;
        // Each local field matches when both sides are null, or when this side is non-null and
        // equal. Arrays use Arrays.equals, which compares lengths and then entries pairwise with
        // their equals, so {a, b} and {b, a} differ. For example, a null accidentCause here
        // against a non-null one on the other side gives false.
        _equals = super.equals(obj) && 
            ((this.accidentCause==null && other.getAccidentCause()==null) || 
             (this.accidentCause!=null &&
              this.accidentCause.equals(other.getAccidentCause()))) &&
            ((this.accidentType==null && other.getAccidentType()==null) || 
             (this.accidentType!=null &&
              java.util.Arrays.equals(this.accidentType, other.getAccidentType()))) &&
            ((this.totalNumberOfPeopleInvolved==null && other.getTotalNumberOfPeopleInvolved()==null) || 
             (this.totalNumberOfPeopleInvolved!=null &&
              this.totalNumberOfPeopleInvolved.equals(other.getTotalNumberOfPeopleInvolved()))) &&
            ((this.totalNumberOfVehiclesInvolved==null && other.getTotalNumberOfVehiclesInvolved()==null) || 
             (this.totalNumberOfVehiclesInvolved!=null &&
              this.totalNumberOfVehiclesInvolved.equals(other.getTotalNumberOfVehiclesInvolved()))) &&
            ((this.vehicleInvolved==null && other.getVehicleInvolved()==null) || 
             (this.vehicleInvolved!=null &&
              java.util.Arrays.equals(this.vehicleInvolved, other.getVehicleInvolved()))) &&
            ((this.groupOfVehiclesInvolved==null && other.getGroupOfVehiclesInvolved()==null) || 
             (this.groupOfVehiclesInvolved!=null &&
              java.util.Arrays.equals(this.groupOfVehiclesInvolved, other.getGroupOfVehiclesInvolved()))) &&
            ((this.groupOfPeopleInvolved==null && other.getGroupOfPeopleInvolved()==null) || 
             (this.groupOfPeopleInvolved!=null &&
              java.util.Arrays.equals(this.groupOfPeopleInvolved, other.getGroupOfPeopleInvolved()))) &&
            ((this.accidentExtension==null && other.getAccidentExtension()==null) || 
             (this.accidentExtension!=null &&
              this.accidentExtension.equals(other.getAccidentExtension())));
        // Cleared so the next comparison starts fresh rather than hitting the re-entry shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Adds the superclass hash and the hash of each non-null local field, letting int overflow
     * wrap. The sum over array entries ignores order, so arrays {a, b} and {b, a} hash alike even
     * though equals treats them as different, which the hashCode contract allows.
     */
    public synchronized int hashCode() {
        // Re-entry through a reference cycle contributes 0 rather than recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getAccidentCause() != null) {
            _hashCode += getAccidentCause().hashCode();
        }
        if (getAccidentType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAccidentType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAccidentType(), i);
                // Null entries and entries that are themselves arrays are skipped, so an array
                // holding two nulls adds the same 0 as a null or empty array.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTotalNumberOfPeopleInvolved() != null) {
            _hashCode += getTotalNumberOfPeopleInvolved().hashCode();
        }
        if (getTotalNumberOfVehiclesInvolved() != null) {
            _hashCode += getTotalNumberOfVehiclesInvolved().hashCode();
        }
        if (getVehicleInvolved() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVehicleInvolved());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVehicleInvolved(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getGroupOfVehiclesInvolved() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGroupOfVehiclesInvolved());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getGroupOfVehiclesInvolved(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getGroupOfPeopleInvolved() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGroupOfPeopleInvolved());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getGroupOfPeopleInvolved(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAccidentExtension() != null) {
            _hashCode += getAccidentExtension().hashCode();
        }
        // Reset so later calls compute the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Axis calls this to read the element mapping built in the static block.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; each call builds a new BeanSerializer over the shared typeDesc,
        // which reads the fields through the getters.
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
        // Counterpart of getSerializer: the BeanDeserializer creates an instance with the
        // no-argument constructor and matches incoming elements to setters through the same
        // typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
