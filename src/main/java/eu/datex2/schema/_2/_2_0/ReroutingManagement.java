/*
 * A serializable bean for a rerouting management record in the DATEX II 2.2 schema namespace. It
 * adds eight rerouting fields to what it inherits from NetworkManagement. Values arrive through
 * the full constructor or the setters and leave through the getters. Apache Axis turns XML into
 * this object and back with BeanSerializer and BeanDeserializer, guided by the static typeDesc
 * that the static block at the end fills with one element entry per field. equals and hashCode
 * first take the superclass result, then fold in the local fields, using per-instance flags under
 * synchronization to stop endless recursion through cyclic object graphs.
 */
package eu.datex2.schema._2._2_0;

public class ReroutingManagement
    extends                    NetworkManagement
    implements                    java.io.Serializable
{
    /**
     * One metadata object shared by every instance. Static initializers run top to bottom, so this
     * exists before the static block at the end of the class adds field entries to it; getTypeDesc
     * and both serializer factories hand out this same object.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(
            ReroutingManagement.class,
            true);

    /**
     * Holds the object being compared while equals runs on this instance. A non-null value means a
     * comparison is already in progress, so a re-entrant call (for example, a reference cycle that
     * leads back here) answers by identity instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True while hashCode is running on this instance, so a re-entrant call returns 0 instead of
     * looping through a cycle.
     */
    private    boolean     __hashCodeCalc = false;

    // fields
    private eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum[] reroutingManagementType;
    /**
     * Every local field is a nullable reference, and null means the value is absent; equals and
     * hashCode handle null explicitly for each one.
     */
    private eu.datex2.schema._2._2_0.MultilingualString             reroutingItineraryDescription;
    private java.lang.Boolean                                       signedRerouting;
    private java.lang.String                                        entry;
    private java.lang.String                                        exit;
    private java.lang.String                                        roadOrJunctionNumber;
    private eu.datex2.schema._2._2_0.Itinerary[]                    alternativeRoute;
    private eu.datex2.schema._2._2_0._ExtensionType                 reroutingManagementExtension;



    /**
     * Leaves every local field null, which gives the create-empty-then-fill-by-setters style of
     * construction that bean-based deserialization uses.
     */
    public ReroutingManagement() {
    }



    /**
     * Parameters are grouped by ancestor level. All but the last eight go to the NetworkManagement
     * constructor in the same order. Several neighbours share a type (the four Calendar times, the
     * _ExtensionType values), so swapping two of them still compiles but assigns the wrong fields;
     * keep this list aligned with the super call.
     */
    public ReroutingManagement(


       // **Situation Base**
       java.lang.String id,
       java.lang.String version,
       java.lang.String language,
       java.util.Calendar situationRecordCreationTime,
       java.util.Calendar situationRecordVersionTime,
       java.util.Calendar situationRecordFirstSupplierVersionTime,
       java.util.Calendar situationRecordObservationTime,
       eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityValue,
       eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
       eu.datex2.schema._2._2_0.SeverityEnum severity,
       eu.datex2.schema._2._2_0.Source source,
       eu.datex2.schema._2._2_0.Validity validity,
       eu.datex2.schema._2._2_0.Impact impact,
       eu.datex2.schema._2._2_0.Cause cause,
       eu.datex2.schema._2._2_0.Comment[] otherSituationRecordComments,
       eu.datex2.schema._2._2_0.Comment[] comments,
       eu.datex2.schema._2._2_0.UrlLink[] links,

       // **Publication Situation Record Base **
       eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,

       // **Management Base **
       eu.datex2.schema._2._2_0.Management reroutingManagementFunction,
       eu.datex2.schema._2._2_0._ExtensionType reroutingManagementFunctionExtension,
       eu.datex2.schema._2._2_0.OperatorActionOriginEnum operatorActionOrigin,
       java.lang.String operatorActionStatusText,
       eu.datex2.schema._2._2_0.OperatorActionStatusEnum operatorActionStatus,
       eu.datex2.schema._2._2_0._ExtensionType operatorActionStatusExtension,

       // **Network Management Base **
       eu.datex2.schema._2._2_0.ComplianceOptionEnum compliance,
       eu.datex2.schema._2._2_0.DirectionEnum[] forVehiclesWithCharacteristicsOf,
       eu.datex2.schema._2._2_0.TrafficTypeEnum[] forVehiclesOfType,
       eu.datex2.schema._2._2_0.PlacesEnum[] applicableForPlaces,
       java.lang.Boolean applicableForAll,
       eu.datex2.schema._2._2_0.VehicleCharacteristics[] applicableForVehiclesWithCharacteristicsOf,
       eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension,


       // **Complete Situation Data**
       eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum[] reroutingManagementType,
       eu.datex2.schema._2._2_0.MultilingualString reroutingItineraryDescription,
       java.lang.Boolean signedRerouting,
       java.lang.String entry,
       java.lang.String exit,
       java.lang.String roadOrJunctionNumber,
       eu.datex2.schema._2._2_0.Itinerary[] alternativeRoute,
       eu.datex2.schema._2._2_0._ExtensionType reroutingManagementExtension)
    {
        super(
            id,
            version,
            language,
            situationRecordCreationTime,
            situationRecordVersionTime,
            situationRecordFirstSupplierVersionTime,
            situationRecordObservationTime,
            confidentialityValue,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            otherSituationRecordComments,
            comments,
            links,
            groupOfLocations,
            reroutingManagementFunction,
            reroutingManagementFunctionExtension,
            operatorActionOrigin,
            operatorActionStatusText,
            operatorActionStatus,
            operatorActionStatusExtension,
            compliance,
            forVehiclesWithCharacteristicsOf,
            forVehiclesOfType,
            applicableForPlaces,
            applicableForAll,
            applicableForVehiclesWithCharacteristicsOf,
            vehicleCharacteristicsExtension);

        // Arrays and objects are stored by reference and never copied, so later changes to a
        // caller's array show through the getters and change equals and hashCode results.
        this.reroutingManagementType = reroutingManagementType;
        this.reroutingItineraryDescription = reroutingItineraryDescription;
        this.signedRerouting = signedRerouting;
        this.entry = entry;
        this.exit = exit;
        this.roadOrJunctionNumber = roadOrJunctionNumber;
        this.alternativeRoute = alternativeRoute;
        this.reroutingManagementExtension = reroutingManagementExtension;
    }



    /**
     * Gets the reroutingManagementType value for this ReroutingManagement.
     *
     * @return reroutingManagementType
     */
    public eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum[] getReroutingManagementType() {
        return reroutingManagementType;
    }


    /**
     * Sets the reroutingManagementType value for this ReroutingManagement.
     *
     * @param reroutingManagementType
     */
    public void setReroutingManagementType(eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum[] reroutingManagementType) {
        // Stores the given array reference as is, with no copy; null is accepted and clears the
        // value.
        this.reroutingManagementType = reroutingManagementType;
    }

    /**
     * Reads straight from the array. It throws NullPointerException when the array is null and
     * ArrayIndexOutOfBoundsException when i is outside 0 to length-1; for example, with two
     * entries, i = 2 throws.
     */
    public eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum getReroutingManagementType(int i) {
        return this.reroutingManagementType[i];
    }

    /**
     * Overwrites one slot in place and never grows the array. A fresh instance from the no-arg
     * constructor holds null here, so pass a full array to setReroutingManagementType first, with
     * a length greater than i.
     */
    public void setReroutingManagementType(int i, eu.datex2.schema._2._2_0.ReroutingManagementTypeEnum _value) {
        this.reroutingManagementType[i] = _value;
    }


    /**
     * Gets the reroutingItineraryDescription value for this ReroutingManagement.
     *
     * @return reroutingItineraryDescription
     */
    public eu.datex2.schema._2._2_0.MultilingualString getReroutingItineraryDescription() {
        return reroutingItineraryDescription;
    }


    /**
     * Sets the reroutingItineraryDescription value for this ReroutingManagement.
     *
     * @param reroutingItineraryDescription
     */
    public void setReroutingItineraryDescription(eu.datex2.schema._2._2_0.MultilingualString reroutingItineraryDescription) {
        this.reroutingItineraryDescription = reroutingItineraryDescription;
    }


    /**
     * Gets the signedRerouting value for this ReroutingManagement.
     *
     * @return signedRerouting
     */
    public java.lang.Boolean getSignedRerouting() {
        return signedRerouting;
    }


    /**
     * Sets the signedRerouting value for this ReroutingManagement.
     *
     * @param signedRerouting
     */
    public void setSignedRerouting(java.lang.Boolean signedRerouting) {
        this.signedRerouting = signedRerouting;
    }


    /**
     * Gets the entry value for this ReroutingManagement.
     *
     * @return entry
     */
    public java.lang.String getEntry() {
        return entry;
    }


    /**
     * Sets the entry value for this ReroutingManagement.
     *
     * @param entry
     */
    public void setEntry(java.lang.String entry) {
        this.entry = entry;
    }


    /**
     * Gets the exit value for this ReroutingManagement.
     *
     * @return exit
     */
    public java.lang.String getExit() {
        return exit;
    }


    /**
     * Sets the exit value for this ReroutingManagement.
     *
     * @param exit
     */
    public void setExit(java.lang.String exit) {
        this.exit = exit;
    }


    /**
     * Gets the roadOrJunctionNumber value for this ReroutingManagement.
     *
     * @return roadOrJunctionNumber
     */
    public java.lang.String getRoadOrJunctionNumber() {
        return roadOrJunctionNumber;
    }


    /**
     * Sets the roadOrJunctionNumber value for this ReroutingManagement.
     *
     * @param roadOrJunctionNumber
     */
    public void setRoadOrJunctionNumber(java.lang.String roadOrJunctionNumber) {
        this.roadOrJunctionNumber = roadOrJunctionNumber;
    }


    /**
     * Gets the alternativeRoute value for this ReroutingManagement.
     *
     * @return alternativeRoute
     */
    public eu.datex2.schema._2._2_0.Itinerary[] getAlternativeRoute() {
        return alternativeRoute;
    }


    /**
     * Sets the alternativeRoute value for this ReroutingManagement.
     *
     * @param alternativeRoute
     */
    public void setAlternativeRoute(eu.datex2.schema._2._2_0.Itinerary[] alternativeRoute) {
        // Like the other array setter, this keeps the caller's array itself, so both sides share
        // it.
        this.alternativeRoute = alternativeRoute;
    }

    /**
     * Has the same null and bounds behaviour as the indexed getter for reroutingManagementType.
     */
    public eu.datex2.schema._2._2_0.Itinerary getAlternativeRoute(int i) {
        return this.alternativeRoute[i];
    }

    /**
     * Replaces an existing slot only; the array must already be set and longer than i.
     */
    public void setAlternativeRoute(int i, eu.datex2.schema._2._2_0.Itinerary _value) {
        this.alternativeRoute[i] = _value;
    }


    /**
     * Gets the reroutingManagementExtension value for this ReroutingManagement.
     *
     * @return reroutingManagementExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getReroutingManagementExtension() {
        return reroutingManagementExtension;
    }


    /**
     * Sets the reroutingManagementExtension value for this ReroutingManagement.
     *
     * @param reroutingManagementExtension
     */
    public void setReroutingManagementExtension(eu.datex2.schema._2._2_0._ExtensionType reroutingManagementExtension) {
        this.reroutingManagementExtension = reroutingManagementExtension;
    }

    /**
     * Synchronized on this instance so two threads cannot overwrite each other's __equalsCalc
     * marker. The instanceof test is false for null and for other types, so those return false
     * before the cast.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ReroutingManagement)) return false;
        ReroutingManagement other = (ReroutingManagement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A comparison is already running on this instance, so answer by identity instead of
        // recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before any field comparison, because super.equals and the field equals
        // calls may lead back to this method.
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first and short-circuits the rest. Each field matches only if both
        // sides are null, or this side is non-null and equals the other side. Arrays go through
        // Arrays.equals, so length and order must match and each element is checked with its own
        // equals, which is identity for the enum elements.
        _equals = super.equals(obj) &&
            ((this.reroutingManagementType==null && other.getReroutingManagementType()==null) ||
             (this.reroutingManagementType!=null &&
              java.util.Arrays.equals(this.reroutingManagementType, other.getReroutingManagementType()))) &&
            ((this.reroutingItineraryDescription==null && other.getReroutingItineraryDescription()==null) ||
             (this.reroutingItineraryDescription!=null &&
              this.reroutingItineraryDescription.equals(other.getReroutingItineraryDescription()))) &&
            ((this.signedRerouting==null && other.getSignedRerouting()==null) ||
             (this.signedRerouting!=null &&
              this.signedRerouting.equals(other.getSignedRerouting()))) &&
            ((this.entry==null && other.getEntry()==null) ||
             (this.entry!=null &&
              this.entry.equals(other.getEntry()))) &&
            ((this.exit==null && other.getExit()==null) ||
             (this.exit!=null &&
              this.exit.equals(other.getExit()))) &&
            ((this.roadOrJunctionNumber==null && other.getRoadOrJunctionNumber()==null) ||
             (this.roadOrJunctionNumber!=null &&
              this.roadOrJunctionNumber.equals(other.getRoadOrJunctionNumber()))) &&
            ((this.alternativeRoute==null && other.getAlternativeRoute()==null) ||
             (this.alternativeRoute!=null &&
              java.util.Arrays.equals(this.alternativeRoute, other.getAlternativeRoute()))) &&
            ((this.reroutingManagementExtension==null && other.getReroutingManagementExtension()==null) ||
             (this.reroutingManagementExtension!=null &&
              this.reroutingManagementExtension.equals(other.getReroutingManagementExtension())));
        // Clears the marker so the next call on this instance compares from scratch.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * The result is the superclass hash plus the hash of each non-null field; int addition wraps
     * on overflow, which is harmless for a hash.
     */
    public synchronized int hashCode() {
        // A re-entrant call during a cycle contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int hashCode_ = super.hashCode();
        // Array elements are added one by one, skipping null slots and nested arrays, so order
        // does not matter. {useEntry, useExit} and {useExit, useEntry} both give
        // "useEntry".hashCode() + "useExit".hashCode(), even though equals tells the two apart.
        if (getReroutingManagementType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getReroutingManagementType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getReroutingManagementType(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    hashCode_ += obj.hashCode();
                }
            }
        }
        if (getReroutingItineraryDescription() != null) {
            hashCode_ += getReroutingItineraryDescription().hashCode();
        }
        if (getSignedRerouting() != null) {
            hashCode_ += getSignedRerouting().hashCode();
        }
        if (getEntry() != null) {
            hashCode_ += getEntry().hashCode();
        }
        if (getExit() != null) {
            hashCode_ += getExit().hashCode();
        }
        if (getRoadOrJunctionNumber() != null) {
            hashCode_ += getRoadOrJunctionNumber().hashCode();
        }
        if (getAlternativeRoute() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAlternativeRoute());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAlternativeRoute(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    hashCode_ += obj.hashCode();
                }
            }
        }
        if (getReroutingManagementExtension() != null) {
            hashCode_ += getReroutingManagementExtension().hashCode();
        }
        __hashCodeCalc = false;
        return hashCode_;
    }

    // Type metadata
    

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared metadata object itself, so any change to it affects how every
        // instance of this type is serialized.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call, tied to the given Java and XML types and to
        // this class's typeDesc, so fields are written as the elements declared in the static
        // block.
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
        // The reading counterpart of getSerializer; it rebuilds field values from the elements
        // described by the same typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }



    static {
        // Names the XML type, then registers one element per local field. The field name string is
        // what ties each entry to the getter and setter of the same name, so renaming a field or
        // accessor means updating the matching entry here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ReroutingManagement"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reroutingManagementType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "reroutingManagementType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ReroutingManagementTypeEnum"));
        elemField.setNillable(false);
        // Marked as repeatable to match the array field. Unlike every other entry here, it gets no
        // setMinOccurs(0) call.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reroutingItineraryDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "reroutingItineraryDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        // minOccurs 0 makes the element optional, and because it is not nillable, a null value is
        // left out rather than written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("signedRerouting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "signedRerouting"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("entry");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "entry"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("exit");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "exit"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadOrJunctionNumber");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadOrJunctionNumber"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("alternativeRoute");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "alternativeRoute"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Itinerary"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // alternativeRoute is both optional and repeatable, which matches its array field.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reroutingManagementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "reroutingManagementExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

}
