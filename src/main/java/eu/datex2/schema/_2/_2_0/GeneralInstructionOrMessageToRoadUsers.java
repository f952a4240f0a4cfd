/*
 * Holds a general instruction or free-text message for road users on top of the network-management
 * fields it inherits, and lets Apache Axis map it to and from XML. The long constructor passes the
 * inherited values to the superclass and stores three fields of its own, which can also be set
 * later through the setters. equals and hashCode first take the superclass result and then fold in
 * the three fields, each guarded against re-entry. A static initializer builds one shared TypeDesc
 * describing three optional elements, and the static serializer and deserializer factories hand
 * that metadata to the Axis bean (de)serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * Instances are Serializable and inherit all identification, validity, location and
 * operator-action data from NetworkManagement.
 */
public class GeneralInstructionOrMessageToRoadUsers extends NetworkManagement implements java.io.Serializable {
    /**
     * The instruction kind, or null when absent; the enum compares by reference, and its
     * readResolve maps deserialized copies back to the shared constants, so equality here is
     * identity of those constants.
     */
    private GeneralInstructionToRoadUsersTypeEnum generalInstructionToRoadUsersType;

    /**
     * Free text shown to road users, possibly in several languages; null when absent.
     */
    private MultilingualString generalMessageToRoadUsers;

    /**
     * Extension element for this type, or null.
     */
    private _ExtensionType generalInstructionOrMessageToRoadUsersExtension;

    /**
     * Leaves all three fields null, so the bean deserializer can create an empty instance and fill
     * it through the setters.
     */
    public GeneralInstructionOrMessageToRoadUsers() {
    }

    /**
     * The first 31 parameters must match the NetworkManagement constructor in type and order; only
     * the last three belong to this class.
     */
    public GeneralInstructionOrMessageToRoadUsers(
           java.lang.String id,
           java.lang.String version,
           java.lang.String sourceIdentification,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar startTimeOfData,
           java.util.Calendar finalValidityDate,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comment,
           eu.datex2.schema._2._2_0.Comment[] additionalInformation,
           eu.datex2.schema._2._2_0.UrlLink[] urlLink,
           eu.datex2.schema._2._2_0.GroupOfLocations locationReference,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType managementExtension,
           eu.datex2.schema._2._2_0.OperatorActionOriginEnum operatorActionOrigin,
           java.lang.String operatorActionGuid,
           eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
           eu.datex2.schema._2._2_0._ExtensionType operatorActionStatusExtension,
           eu.datex2.schema._2._2_0.ComplianceOptionEnum complianceOption,
           eu.datex2.schema._2._2_0.DirectionEnum[] direction,
           eu.datex2.schema._2._2_0.TrafficTypeEnum[] trafficType,
           eu.datex2.schema._2._2_0.PlacesEnum[] locationDescriptor,
           java.lang.Boolean emergencyActionCode,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] vehicleCharacteristics,
           eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension,
           eu.datex2.schema._2._2_0.GeneralInstructionToRoadUsersTypeEnum generalInstructionToRoadUsersType,
           eu.datex2.schema._2._2_0.MultilingualString generalMessageToRoadUsers,
           eu.datex2.schema._2._2_0._ExtensionType generalInstructionOrMessageToRoadUsersExtension) {
        // Forwards the inherited values positionally, so reordering either parameter list silently
        // assigns values to the wrong fields.
        super(
            id,
            version,
            sourceIdentification,
            creationTime,
            versionTime,
            startTimeOfData,
            finalValidityDate,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comment,
            additionalInformation,
            urlLink,
            locationReference,
            management,
            managementExtension,
            operatorActionOrigin,
            operatorActionGuid,
            operatorActionStatus,
            operatorActionStatusExtension,
            complianceOption,
            direction,
            trafficType,
            locationDescriptor,
            emergencyActionCode,
            vehicleCharacteristics,
            vehicleCharacteristicsExtension);
        // References are stored as passed, so later changes to the caller's objects show through
        // this instance.
        this.generalInstructionToRoadUsersType = generalInstructionToRoadUsersType;
        this.generalMessageToRoadUsers = generalMessageToRoadUsers;
        this.generalInstructionOrMessageToRoadUsersExtension = generalInstructionOrMessageToRoadUsersExtension;
    }


    /**
     * Gets the generalInstructionToRoadUsersType value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @return generalInstructionToRoadUsersType
     */
    public eu.datex2.schema._2._2_0.GeneralInstructionToRoadUsersTypeEnum getGeneralInstructionToRoadUsersType() {
        return generalInstructionToRoadUsersType;
    }


    /**
     * Sets the generalInstructionToRoadUsersType value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @param generalInstructionToRoadUsersType
     */
    public void setGeneralInstructionToRoadUsersType(eu.datex2.schema._2._2_0.GeneralInstructionToRoadUsersTypeEnum generalInstructionToRoadUsersType) {
        this.generalInstructionToRoadUsersType = generalInstructionToRoadUsersType;
    }


    /**
     * Gets the generalMessageToRoadUsers value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @return generalMessageToRoadUsers
     */
    public eu.datex2.schema._2._2_0.MultilingualString getGeneralMessageToRoadUsers() {
        return generalMessageToRoadUsers;
    }


    /**
     * Sets the generalMessageToRoadUsers value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @param generalMessageToRoadUsers
     */
    public void setGeneralMessageToRoadUsers(eu.datex2.schema._2._2_0.MultilingualString generalMessageToRoadUsers) {
        this.generalMessageToRoadUsers = generalMessageToRoadUsers;
    }


    /**
     * Gets the generalInstructionOrMessageToRoadUsersExtension value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @return generalInstructionOrMessageToRoadUsersExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getGeneralInstructionOrMessageToRoadUsersExtension() {
        return generalInstructionOrMessageToRoadUsersExtension;
    }


    /**
     * Sets the generalInstructionOrMessageToRoadUsersExtension value for this GeneralInstructionOrMessageToRoadUsers.
     * 
     * @param generalInstructionOrMessageToRoadUsersExtension
     */
    public void setGeneralInstructionOrMessageToRoadUsersExtension(eu.datex2.schema._2._2_0._ExtensionType generalInstructionOrMessageToRoadUsersExtension) {
        this.generalInstructionOrMessageToRoadUsersExtension = generalInstructionOrMessageToRoadUsersExtension;
    }

    /**
     * Holds the object being compared while equals runs, so a cycle in the object graph that leads
     * back here ends instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null and for unrelated types, so both give false; instances of
        // subclasses pass.
        if (!(obj instanceof GeneralInstructionOrMessageToRoadUsers)) return false;
        GeneralInstructionOrMessageToRoadUsers other = (GeneralInstructionOrMessageToRoadUsers) obj;
        if (obj == null) return false;
        // The same reference is equal without touching the guard or any field.
        if (this == obj) return true;
        // A nested call during a comparison in progress returns true only if it compares against
        // the same object, and false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard is set before any field is compared so that nested calls meet it.
        __equalsCalc = obj;
        boolean _equals;
        // The superclass compares the inherited fields first, and && stops at the first mismatch;
        // each own field matches when both sides are null or this side's equals accepts the
        // other's value, so a null here against a non-null there fails.
        _equals = super.equals(obj) && 
            ((this.generalInstructionToRoadUsersType==null && other.getGeneralInstructionToRoadUsersType()==null) || 
             (this.generalInstructionToRoadUsersType!=null &&
              this.generalInstructionToRoadUsersType.equals(other.getGeneralInstructionToRoadUsersType()))) &&
            ((this.generalMessageToRoadUsers==null && other.getGeneralMessageToRoadUsers()==null) || 
             (this.generalMessageToRoadUsers!=null &&
              this.generalMessageToRoadUsers.equals(other.getGeneralMessageToRoadUsers()))) &&
            ((this.generalInstructionOrMessageToRoadUsersExtension==null && other.getGeneralInstructionOrMessageToRoadUsersExtension()==null) || 
             (this.generalInstructionOrMessageToRoadUsersExtension!=null &&
              this.generalInstructionOrMessageToRoadUsersExtension.equals(other.getGeneralInstructionOrMessageToRoadUsersExtension())));
        // Cleared so the next, independent call compares afresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call through a cycle contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums the superclass hash with the hash of each non-null field, and int overflow wraps;
        // for example a superclass hash of 10, a type hash of 5, a null message and an extension
        // hash of 3 give 18. Equal objects have equal fields and so equal sums.
        int _hashCode = super.hashCode();
        if (getGeneralInstructionToRoadUsersType() != null) {
            // The enum hashes its string value, so this term depends only on the instruction name.
            _hashCode += getGeneralInstructionToRoadUsersType().hashCode();
        }
        if (getGeneralMessageToRoadUsers() != null) {
            _hashCode += getGeneralMessageToRoadUsers().hashCode();
        }
        if (getGeneralInstructionOrMessageToRoadUsersExtension() != null) {
            _hashCode += getGeneralInstructionOrMessageToRoadUsersExtension().hashCode();
        }
        // Reset so later calls compute the full value again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GeneralInstructionOrMessageToRoadUsers.class, true);

    static {
        // Ties this class to the named XML type in the schema namespace used by every element
        // below.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralInstructionOrMessageToRoadUsers"));
        // One ElementDesc per field; the variable is reused for each element after it is
        // registered.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name has to match the bean property so Axis finds the getter and setter.
        elemField.setFieldName("generalInstructionToRoadUsersType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalInstructionToRoadUsersType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralInstructionToRoadUsersTypeEnum"));
        // minOccurs 0 makes the element optional, and nillable false means it is not written as an
        // explicit nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("generalMessageToRoadUsers");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalMessageToRoadUsers"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("generalInstructionOrMessageToRoadUsersExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalInstructionOrMessageToRoadUsersExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // All serializers of this class share this one static instance.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new serializer is built on each call; mechType is not used, and the element mapping
        // comes from typeDesc.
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
        // Uses the same typeDesc as the serializer, so element names read back into the same
        // fields they were written from.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
