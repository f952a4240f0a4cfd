/*
 * Adds an optional multilingual description, a cause-type enum and an extension element to the
 * Cause base class, with bean accessors, field-by-field equals and hashCode, and Axis XML mapping.
 * Construction passes the inherited extension to Cause and stores the three own fields. equals and
 * hashCode build on the superclass results, and each carries a per-instance guard against
 * recursing forever through cyclic object graphs. The static block fills one shared TypeDesc that
 * the serializer and deserializer factories pass to Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * Concrete, so it can be created directly with the no-argument constructor and filled through the
 * setters.
 */
public class NonManagedCause  extends eu.datex2.schema._2._2_0.Cause  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.MultilingualString causeDescription;

    private eu.datex2.schema._2._2_0.CauseTypeEnum causeType;

    private eu.datex2.schema._2._2_0._ExtensionType nonManagedCauseExtension;

    public NonManagedCause() {
    }

    /**
     * Takes the Cause field first and then this class's three fields in declaration order; values
     * are stored as given, with no checks, so any of them may be null.
     */
    public NonManagedCause(
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0.MultilingualString causeDescription,
           eu.datex2.schema._2._2_0.CauseTypeEnum causeType,
           eu.datex2.schema._2._2_0._ExtensionType nonManagedCauseExtension) {
        super(
            extension);
        this.causeDescription = causeDescription;
        this.causeType = causeType;
        this.nonManagedCauseExtension = nonManagedCauseExtension;
    }


    /**
     * Gets the causeDescription value for this NonManagedCause.
     * 
     * @return causeDescription
     */
    public eu.datex2.schema._2._2_0.MultilingualString getCauseDescription() {
        return causeDescription;
    }


    /**
     * Sets the causeDescription value for this NonManagedCause.
     * 
     * @param causeDescription
     */
    public void setCauseDescription(eu.datex2.schema._2._2_0.MultilingualString causeDescription) {
        this.causeDescription = causeDescription;
    }


    /**
     * Gets the causeType value for this NonManagedCause.
     * 
     * @return causeType
     */
    public eu.datex2.schema._2._2_0.CauseTypeEnum getCauseType() {
        return causeType;
    }


    /**
     * Sets the causeType value for this NonManagedCause.
     * 
     * @param causeType
     */
    public void setCauseType(eu.datex2.schema._2._2_0.CauseTypeEnum causeType) {
        this.causeType = causeType;
    }


    /**
     * Gets the nonManagedCauseExtension value for this NonManagedCause.
     * 
     * @return nonManagedCauseExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getNonManagedCauseExtension() {
        return nonManagedCauseExtension;
    }


    /**
     * Sets the nonManagedCauseExtension value for this NonManagedCause.
     * 
     * @param nonManagedCauseExtension
     */
    public void setNonManagedCauseExtension(eu.datex2.schema._2._2_0._ExtensionType nonManagedCauseExtension) {
        this.nonManagedCauseExtension = nonManagedCauseExtension;
    }

    /**
     * Records the argument of an equals call in progress; a nested call on the same instance then
     * compares by identity with it instead of descending again, and the field is reset to null
     * once the comparison ends.
     */
    private java.lang.Object __equalsCalc = null;
    @SuppressWarnings("unchecked")
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof NonManagedCause)) return false;
        NonManagedCause other = (NonManagedCause) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two causes are equal when the Cause part matches and each own field is either null on
        // both sides or equal by its type's equals; for example, a description present on one side
        // and null on the other makes the result false.
        _equals = super.equals(obj) && 
            ((this.causeDescription==null && other.getCauseDescription()==null) || 
             (this.causeDescription!=null &&
              this.causeDescription.equals(other.getCauseDescription()))) &&
            ((this.causeType==null && other.getCauseType()==null) || 
             (this.causeType!=null &&
              this.causeType.equals(other.getCauseType()))) &&
            ((this.nonManagedCauseExtension==null && other.getNonManagedCauseExtension()==null) || 
             (this.nonManagedCauseExtension!=null &&
              this.nonManagedCauseExtension.equals(other.getNonManagedCauseExtension())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cycle that leads back here adds 0 instead of overflowing the
     * stack.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the hashes of the non-null fields to the Cause hash; absent fields contribute
        // nothing, so a cause with only causeType set hashes as the base hash plus that enum's
        // hash.
        int _hashCode = super.hashCode();
        if (getCauseDescription() != null) {
            _hashCode += getCauseDescription().hashCode();
        }
        if (getCauseType() != null) {
            _hashCode += getCauseType().hashCode();
        }
        if (getNonManagedCauseExtension() != null) {
            _hashCode += getNonManagedCauseExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(NonManagedCause.class, true);

    static {
        // Registers the XML type NonManagedCause and three optional, non-nillable elements
        // (minOccurs 0) in field-declaration order.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonManagedCause"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("causeDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "causeDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("causeType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "causeType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CauseTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nonManagedCauseExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "nonManagedCauseExtension"));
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
        // Returns a new bean serializer bound to the shared typeDesc on each call; mechType is not
        // consulted.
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
        // Returns a new bean deserializer on each call, which uses the same typeDesc so that
        // reading matches the mapping used for writing.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
