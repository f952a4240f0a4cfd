/*
 * Holds the settings shared by network-management operator actions on top of the fields inherited
 * from OperatorAction, and tells Apache Axis how to map them to and from XML. The long constructor
 * forwards the inherited values to the superclass and stores the seven own fields; plain and
 * indexed accessors read and replace them afterwards. equals and hashCode extend the superclass
 * results field by field, and each uses a per-instance guard to stop endless recursion when object
 * graphs loop back. A static block fills one shared TypeDesc that both the serializer and
 * deserializer factories hand to Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * Declared abstract, so instances exist only as subclasses, which inherit these fields and the
 * equals and hashCode logic below.
 */
public abstract class NetworkManagement  extends eu.datex2.schema._2._2_0.OperatorAction  implements java.io.Serializable {
    /**
     * Single enum value, and the only field here whose metadata below has no setMinOccurs call;
     * null means unset, and equals treats two nulls as equal.
     */
    private eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption;

    /**
     * The four array fields hold repeatable elements (maxOccurs unbounded in the metadata); equals
     * treats null and a zero-length array as different values, because the null branch needs both
     * sides null and Arrays.equals returns false when one side is null.
     */
    private eu.datex2.schema._2._2_0.DirectionEnum[] applicableForTrafficDirection;

    private eu.datex2.schema._2._2_0.TrafficTypeEnum[] applicableForTrafficType;

    private eu.datex2.schema._2._2_0.PlacesEnum[] placesAtWhichApplicable;

    /**
     * Boxed so that null can stand for the optional element being absent; the metadata maps it to
     * the XML Schema boolean type.
     */
    private java.lang.Boolean automaticallyInitiated;

    /**
     * Holds VehicleCharacteristics objects, so equality of this array rests on that class's equals
     * and its hash contribution on that class's hashCode.
     */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics[] forVehiclesWithCharacteristicsOf;

    /**
     * Optional extension element whose equality and hash come from _ExtensionType's own equals and
     * hashCode.
     */
    private eu.datex2.schema._2._2_0._ExtensionType networkManagementExtension;

    /**
     * Leaves every field of this class null, the starting state for bean-style creation followed
     * by setter calls.
     */
    public NetworkManagement() {
    }

    /**
     * Parameters come in superclass order first, then this class's own fields in declaration
     * order; the arrays are stored by reference, so later changes the caller makes to those arrays
     * show through this object.
     */
    public NetworkManagement(
           java.lang.String id,
           java.lang.String version,
           java.lang.String country,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar startTime,
           java.util.Calendar endTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityValue,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] otherComments,
           eu.datex2.schema._2._2_0.UrlLink[] links,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionExtension,
           eu.datex2.schema._2._2_0.OperatorActionOriginEnum operatorActionOrigin,
           java.lang.String reference,
           eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionStatusExtension,
           eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption,
           eu.datex2.schema._2._2_0.DirectionEnum[] applicableForTrafficDirection,
           eu.datex2.schema._2._2_0.TrafficTypeEnum[] applicableForTrafficType,
           eu.datex2.schema._2._2_0.PlacesEnum[] placesAtWhichApplicable,
           java.lang.Boolean automaticallyInitiated,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] forVehiclesWithCharacteristicsOf,
           eu.datex2.schema._2._2_0._ExtensionType networkManagementExtension) {
        // The first twenty-four arguments go straight to OperatorAction's constructor, which Java
        // requires to run before the own fields are assigned.
        super(
            id,
            version,
            country,
            creationTime,
            versionTime,
            startTime,
            endTime,
            confidentialityValue,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            otherComments,
            links,
            locations,
            management,
            operatorActionExtension,
            operatorActionOrigin,
            reference,
            operatorActionStatus,
            operatorActionStatusExtension);
        this.complianceOption = complianceOption;
        this.applicableForTrafficDirection = applicableForTrafficDirection;
        this.applicableForTrafficType = applicableForTrafficType;
        this.placesAtWhichApplicable = placesAtWhichApplicable;
        this.automaticallyInitiated = automaticallyInitiated;
        this.forVehiclesWithCharacteristicsOf = forVehiclesWithCharacteristicsOf;
        this.networkManagementExtension = networkManagementExtension;
    }


    /**
     * Gets the complianceOption value for this NetworkManagement.
     * 
     * @return complianceOption
     */
    public eu.datex2.schema._2._2_0.ComplianceOptionEnum getComplianceOption() {
        return complianceOption;
    }


    /**
     * Sets the complianceOption value for this NetworkManagement.
     * 
     * @param complianceOption
     */
    public void setComplianceOption(eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption) {
        this.complianceOption = complianceOption;
    }


    /**
     * Gets the applicableForTrafficDirection value for this NetworkManagement.
     * 
     * @return applicableForTrafficDirection
     */
    public eu.datex2.schema._2._2_0.DirectionEnum[] getApplicableForTrafficDirection() {
        // Returns the stored array itself, not a copy, so element writes through it change this
        // object and its equals and hashCode results.
        return applicableForTrafficDirection;
    }


    /**
     * Sets the applicableForTrafficDirection value for this NetworkManagement.
     * 
     * @param applicableForTrafficDirection
     */
    public void setApplicableForTrafficDirection(eu.datex2.schema._2._2_0.DirectionEnum[] applicableForTrafficDirection) {
        // Replaces the whole array by reference; passing null removes all elements.
        this.applicableForTrafficDirection = applicableForTrafficDirection;
    }

    /**
     * Indexed read with no bounds or null handling: a null array throws NullPointerException, and
     * an index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.DirectionEnum getApplicableForTrafficDirection(int i) {
        return this.applicableForTrafficDirection[i];
    }

    /**
     * Overwrites one slot of the existing array and never grows it; to add elements, build a
     * longer array and pass it to the array setter.
     */
    public void setApplicableForTrafficDirection(int i, eu.datex2.schema._2._2_0.DirectionEnum _value) {
        this.applicableForTrafficDirection[i] = _value;
    }


    /**
     * Gets the applicableForTrafficType value for this NetworkManagement.
     * 
     * @return applicableForTrafficType
     */
    public eu.datex2.schema._2._2_0.TrafficTypeEnum[] getApplicableForTrafficType() {
        return applicableForTrafficType;
    }


    /**
     * Sets the applicableForTrafficType value for this NetworkManagement.
     * 
     * @param applicableForTrafficType
     */
    public void setApplicableForTrafficType(eu.datex2.schema._2._2_0.TrafficTypeEnum[] applicableForTrafficType) {
        this.applicableForTrafficType = applicableForTrafficType;
    }

    public eu.datex2.schema._2._2_0.TrafficTypeEnum getApplicableForTrafficType(int i) {
        return this.applicableForTrafficType[i];
    }

    public void setApplicableForTrafficType(int i, eu.datex2.schema._2._2_0.TrafficTypeEnum _value) {
        this.applicableForTrafficType[i] = _value;
    }


    /**
     * Gets the placesAtWhichApplicable value for this NetworkManagement.
     * 
     * @return placesAtWhichApplicable
     */
    public eu.datex2.schema._2._2_0.PlacesEnum[] getPlacesAtWhichApplicable() {
        return placesAtWhichApplicable;
    }


    /**
     * Sets the placesAtWhichApplicable value for this NetworkManagement.
     * 
     * @param placesAtWhichApplicable
     */
    public void setPlacesAtWhichApplicable(eu.datex2.schema._2._2_0.PlacesEnum[] placesAtWhichApplicable) {
        this.placesAtWhichApplicable = placesAtWhichApplicable;
    }

    public eu.datex2.schema._2._2_0.PlacesEnum getPlacesAtWhichApplicable(int i) {
        return this.placesAtWhichApplicable[i];
    }

    public void setPlacesAtWhichApplicable(int i, eu.datex2.schema._2._2_0.PlacesEnum _value) {
        this.placesAtWhichApplicable[i] = _value;
    }


    /**
     * Gets the automaticallyInitiated value for this NetworkManagement.
     * 
     * @return automaticallyInitiated
     */
    public java.lang.Boolean getAutomaticallyInitiated() {
        return automaticallyInitiated;
    }


    /**
     * Sets the automaticallyInitiated value for this NetworkManagement.
     * 
     * @param automaticallyInitiated
     */
    public void setAutomaticallyInitiated(java.lang.Boolean automaticallyInitiated) {
        this.automaticallyInitiated = automaticallyInitiated;
    }


    /**
     * Gets the forVehiclesWithCharacteristicsOf value for this NetworkManagement.
     * 
     * @return forVehiclesWithCharacteristicsOf
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics[] getForVehiclesWithCharacteristicsOf() {
        return forVehiclesWithCharacteristicsOf;
    }


    /**
     * Sets the forVehiclesWithCharacteristicsOf value for this NetworkManagement.
     * 
     * @param forVehiclesWithCharacteristicsOf
     */
    public void setForVehiclesWithCharacteristicsOf(eu.datex2.schema._2._2_0.VehicleCharacteristics[] forVehiclesWithCharacteristicsOf) {
        this.forVehiclesWithCharacteristicsOf = forVehiclesWithCharacteristicsOf;
    }

    public eu.datex2.schema._2._2_0.VehicleCharacteristics getForVehiclesWithCharacteristicsOf(int i) {
        return this.forVehiclesWithCharacteristicsOf[i];
    }

    /**
     * Writes into the array shared with whoever supplied it, so that caller sees the change too.
     */
    public void setForVehiclesWithCharacteristicsOf(int i, eu.datex2.schema._2._2_0.VehicleCharacteristics _value) {
        this.forVehiclesWithCharacteristicsOf[i] = _value;
    }


    /**
     * Gets the networkManagementExtension value for this NetworkManagement.
     * 
     * @return networkManagementExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getNetworkManagementExtension() {
        return networkManagementExtension;
    }


    /**
     * Sets the networkManagementExtension value for this NetworkManagement.
     * 
     * @param networkManagementExtension
     */
    public void setNetworkManagementExtension(eu.datex2.schema._2._2_0._ExtensionType networkManagementExtension) {
        this.networkManagementExtension = networkManagementExtension;
    }

    /**
     * Holds the object currently being compared while equals runs, and is null otherwise; it keeps
     * a cyclic comparison from recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    @SuppressWarnings("unchecked")
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test rejects null and foreign types before the cast, so the cast cannot
        // fail.
        if (!(obj instanceof NetworkManagement)) return false;
        NetworkManagement other = (NetworkManagement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry during an ongoing comparison answers by identity with the object already in
        // progress instead of comparing fields again. For example, if a.equals(b) leads back to
        // a.equals(b) through nested fields, the inner call returns true because b is the recorded
        // object, while any other argument gives false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or this side's value equals the other's;
        // arrays compare element by element with Arrays.equals, so length and order matter. The &&
        // chain starts with the OperatorAction fields via super.equals and stops at the first
        // mismatch.
        _equals = super.equals(obj) && 
            ((this.complianceOption==null && other.getComplianceOption()==null) || 
             (this.complianceOption!=null &&
              this.complianceOption.equals(other.getComplianceOption()))) &&
            ((this.applicableForTrafficDirection==null && other.getApplicableForTrafficDirection()==null) || 
             (this.applicableForTrafficDirection!=null &&
              java.util.Arrays.equals(this.applicableForTrafficDirection, other.getApplicableForTrafficDirection()))) &&
            ((this.applicableForTrafficType==null && other.getApplicableForTrafficType()==null) || 
             (this.applicableForTrafficType!=null &&
              java.util.Arrays.equals(this.applicableForTrafficType, other.getApplicableForTrafficType()))) &&
            ((this.placesAtWhichApplicable==null && other.getPlacesAtWhichApplicable()==null) || 
             (this.placesAtWhichApplicable!=null &&
              java.util.Arrays.equals(this.placesAtWhichApplicable, other.getPlacesAtWhichApplicable()))) &&
            ((this.automaticallyInitiated==null && other.getAutomaticallyInitiated()==null) || 
             (this.automaticallyInitiated!=null &&
              this.automaticallyInitiated.equals(other.getAutomaticallyInitiated()))) &&
            ((this.forVehiclesWithCharacteristicsOf==null && other.getForVehiclesWithCharacteristicsOf()==null) || 
             (this.forVehiclesWithCharacteristicsOf!=null &&
              java.util.Arrays.equals(this.forVehiclesWithCharacteristicsOf, other.getForVehiclesWithCharacteristicsOf()))) &&
            ((this.networkManagementExtension==null && other.getNetworkManagementExtension()==null) || 
             (this.networkManagementExtension!=null &&
              this.networkManagementExtension.equals(other.getNetworkManagementExtension())));
        // Clears the guard so the next top-level comparison starts fresh; without this, every
        // later equals call would take the identity shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance; a nested call back into it then
     * returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the OperatorAction hash and adds the hash of each non-null field; int
        // addition wraps silently on overflow.
        int _hashCode = super.hashCode();
        if (getComplianceOption() != null) {
            _hashCode += getComplianceOption().hashCode();
        }
        if (getApplicableForTrafficDirection() != null) {
            // Array fields add the hash of each non-null, non-array element, so the sum ignores
            // element order: [A, B] and [B, A] hash alike even though equals tells them apart,
            // which the hashCode contract allows.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getApplicableForTrafficDirection());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getApplicableForTrafficDirection(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getApplicableForTrafficType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getApplicableForTrafficType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getApplicableForTrafficType(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getPlacesAtWhichApplicable() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPlacesAtWhichApplicable());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPlacesAtWhichApplicable(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAutomaticallyInitiated() != null) {
            _hashCode += getAutomaticallyInitiated().hashCode();
        }
        if (getForVehiclesWithCharacteristicsOf() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getForVehiclesWithCharacteristicsOf());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getForVehiclesWithCharacteristicsOf(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getNetworkManagementExtension() != null) {
            _hashCode += getNetworkManagementExtension().hashCode();
        }
        // Resets the flag so later calls compute the full value again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(NetworkManagement.class, true);

    static {
        // Binds the class to the XML type NetworkManagement in the datex2 schema namespace; each
        // ElementDesc below maps one Java field name to an element name and XML type, in the same
        // order as the fields are declared.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NetworkManagement"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("complianceOption");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "complianceOption"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ComplianceOptionEnum"));
        // Marked not nillable, so this element has no explicit-nil form in the XML.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("applicableForTrafficDirection");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "applicableForTrafficDirection"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DirectionEnum"));
        // minOccurs 0 makes the element optional; together with unbounded maxOccurs, the array may
        // be empty or of any length.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("applicableForTrafficType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "applicableForTrafficType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("placesAtWhichApplicable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "placesAtWhichApplicable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PlacesEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("automaticallyInitiated");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "automaticallyInitiated"));
        // Uses the W3C XML Schema boolean type rather than a datex2 type, matching the
        // java.lang.Boolean field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("forVehiclesWithCharacteristicsOf");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "forVehiclesWithCharacteristicsOf"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("networkManagementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "networkManagementExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static instance filled by the static block; changes made to it reach
        // every serializer and deserializer built below.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call around the shared typeDesc; mechType is not
        // used, and the Java and XML types come from the caller.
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
        // Mirrors getSerializer: a new BeanDeserializer on each call, which reads elements through
        // the same typeDesc and fills the object through its setters.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
