/*
 * Holds one parking facility record as a plain data bean that Apache Axis maps to and from the
 * ParkingFacility XML type: 41 private fields, each with a getter and setter, plus indexed
 * accessors for the 13 array-valued fields. Nothing is validated or derived here. Values enter
 * through the constructors or setters and leave through the getters, while the static TypeDesc
 * tells the Axis BeanSerializer and BeanDeserializer which fields are XML attributes (id,
 * version), which are elements, which are optional and which repeat. equals and hashCode walk all
 * fields and use the instance markers __equalsCalc and __hashCodeCalc to stop when a reference
 * cycle leads back into the same bean; both methods are synchronized on the instance.
 */
package eu.datex2.schema._2._2_0;

/**
 * Implementing java.io.Serializable means Java serialization writes all non-transient instance
 * fields, including the two equality and hash markers. The static typeDesc is not part of the
 * serialized state.
 */
public class ParkingFacility  implements java.io.Serializable {
    /**
     * Optional element (minOccurs 0 in the static metadata) holding one
     * PaymentMethodForParkingEnum value. Null stands for no value, and equals and hashCode handle
     * null as an ordinary state: two nulls match, and a null adds nothing to the hash.
     */
    private eu.datex2.schema._2._2_0.PaymentMethodForParkingEnum methodOfPaymentForParking;

    /**
     * Tri-state flag mapped to xs:boolean. It is a Boolean rather than a boolean, so null (not
     * given) stays distinct from an explicit false in both equals and hashCode.
     */
    private java.lang.Boolean overnightParkingPermitted;

    /**
     * Optional string element. The field, its accessors and the XML element in the metadata share
     * this exact spelling, and the metadata links them only by that string, so a rename must
     * change all of them together.
     */
    private java.lang.String parkingFaciIityIdentity;

    /**
     * Optional MultilingualString element. The bean keeps the reference it was given, so later
     * edits to that object show up here and change the result of equals and hashCode.
     */
    private eu.datex2.schema._2._2_0.MultilingualString parkingFacilityAlias;

    /**
     * Optional free-text string element. This class applies no length or content check.
     */
    private java.lang.String parkingFacilityDescription;

    /**
     * Optional ParkingFacilityLayoutEnum element, stored exactly as given with no default
     * substituted for null.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityLayoutEnum parkingFacilityLayout;

    /**
     * Second MultilingualString element, compared and hashed in the same way as the alias field.
     */
    private eu.datex2.schema._2._2_0.MultilingualString parkingFacilityName;

    /**
     * Mapped to xs:dateTime and, unlike most elements, registered without a minOccurs of 0.
     * Calendar is mutable, so changing the shared instance after it is set changes this bean's
     * equality and hash.
     */
    private java.util.Calendar parkingFacilityRecordVersionTime;

    /**
     * Optional ParkingFacilityTypeEnum element, kept as the reference passed in.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityTypeEnum parkingFacilityType;

    /**
     * Held as the Axis URI type, which the metadata maps to xs:anyURI.
     */
    private org.apache.axis.types.URI parkingFacilityUrl;

    /**
     * Optional xs:boolean element. Null, TRUE and FALSE are three distinct states for equals.
     */
    private java.lang.Boolean parkingReservationServiceAvailable;

    /**
     * Optional xs:boolean element with the same null-versus-false distinction as the other Boolean
     * fields.
     */
    private java.lang.Boolean picnicPermitted;

    /**
     * Mapped to xs:nonNegativeInteger and held as the Axis NonNegativeInteger type. This class
     * does not compare it with the other capacity fields.
     */
    private org.apache.axis.types.NonNegativeInteger principalParkingCapacity;

    /**
     * Optional xs:boolean element stored apart from the prohibitedHazardousMaterials and
     * permittedHazardousMaterials arrays. This class does not reconcile the flag with their
     * contents.
     */
    private java.lang.Boolean prohibitedForAnyHazardousMaterialLoads;

    /**
     * Optional xs:nonNegativeInteger element. No rule here requires it and the short-term value to
     * add up to totalParkingCapacity.
     */
    private org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTerm;

    /**
     * Optional xs:nonNegativeInteger element, independent of the long-term and total capacity
     * fields.
     */
    private org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTerm;

    /**
     * Optional xs:nonNegativeInteger element, stored as given and not computed from the long-term
     * and short-term values.
     */
    private org.apache.axis.types.NonNegativeInteger totalParkingCapacity;

    /**
     * Repeatable element (maxOccurs unbounded) held as an array. A null array and a zero-length
     * array are different values for equals, although both add nothing to hashCode.
     */
    private eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference[] vmsUnitUsedToManageParkingFacility;

    /**
     * Optional OpeningTimes element, compared with its own equals.
     */
    private eu.datex2.schema._2._2_0.OpeningTimes openingTimes;

    /**
     * Location element registered without a minOccurs of 0, like the record version time. The
     * field can still be null in memory, because nothing here checks it.
     */
    private eu.datex2.schema._2._2_0.Location facilityLocation;

    /**
     * Repeatable Point element for entrances. The array reference is shared with whoever supplied
     * it.
     */
    private eu.datex2.schema._2._2_0.Point[] entranceLocation;

    /**
     * Repeatable Point element for exits. It has the same type as entranceLocation, so the two can
     * be swapped by mistake in the long constructor without a compile error.
     */
    private eu.datex2.schema._2._2_0.Point[] exitLocation;

    /**
     * Repeatable VehicleCharacteristics element. Element order matters for equals but not for
     * hashCode.
     */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfPermittedVehicles;

    /**
     * Repeatable VehicleCharacteristics element with the same type as the permitted list. Position
     * in the constructor is the only thing that tells the two apart.
     */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfProhibitedVehicles;

    /**
     * Repeatable HazardousMaterials element, stored apart from the Boolean
     * prohibitedForAnyHazardousMaterialLoads flag.
     */
    private eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterials;

    /**
     * Repeatable HazardousMaterials element. It has the same type as the prohibited list and lies
     * adjacent to it in the constructor parameters.
     */
    private eu.datex2.schema._2._2_0.HazardousMaterials[] permittedHazardousMaterials;

    /**
     * Optional single ParkingCustomerFacilities element.
     */
    private eu.datex2.schema._2._2_0.ParkingCustomerFacilities parkingCustomerFacilities;

    /**
     * Optional single ParkingTariffTable element.
     */
    private eu.datex2.schema._2._2_0.ParkingTariffTable parkingTariffTable;

    /**
     * Optional single ParkingFacilityConfiguration element.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityConfiguration parkingFacilityConfiguration;

    /**
     * The Java name ends in 24Hours, but the metadata maps it to the XML element
     * additionalServicesNot24hours with a lowercase h. The two spellings are linked only in the
     * static block.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServicesNot24Hours;

    /**
     * Repeatable Contact element. It is one of three Contact arrays, with operator and
     * servicePartner.
     */
    private eu.datex2.schema._2._2_0.Contact[] emergencyContact;

    /**
     * The only single-valued Contact field. The other three Contact fields are arrays with indexed
     * accessors.
     */
    private eu.datex2.schema._2._2_0.Contact owner;

    /**
     * Repeatable Contact element held as an array, unlike owner.
     */
    private eu.datex2.schema._2._2_0.Contact[] operator;

    /**
     * Repeatable Contact element, hashed element by element like the other arrays.
     */
    private eu.datex2.schema._2._2_0.Contact[] servicePartner;

    /**
     * Repeatable element of the _ParkingFacilityIndexAssignedParkingSpaces type.
     */
    private eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces[] assignedParkingSpaces;

    /**
     * Repeatable TaggedValue element.
     */
    private eu.datex2.schema._2._2_0.TaggedValue[] carParkDetails;

    /**
     * Repeatable TaggedValue element with the same type as carParkDetails. The constructor places
     * the two next to each other.
     */
    private eu.datex2.schema._2._2_0.TaggedValue[] nonParkingFacilities;

    /**
     * Maps to the XML element additionalServices24hours with a lowercase h, while the Java name
     * and accessors use 24Hours. It shares its type with additionalServicesNot24Hours.
     */
    private eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServices24Hours;

    /**
     * Optional _ExtensionType element, kept as an opaque object and compared with its own equals.
     */
    private eu.datex2.schema._2._2_0._ExtensionType parkingFacilityExtension;

    /**
     * Written as an unqualified XML attribute of type xs:string rather than as a child element.
     */
    private java.lang.String id;

    /**
     * Unqualified xs:string XML attribute, registered alongside id before all the elements.
     */
    private java.lang.String version;

    /**
     * Leaves all 41 data fields null; the object is then filled through the setters. The equality
     * and hash markers start at null and false from their initializers.
     */
    public ParkingFacility() {
    }

    /**
     * Takes one argument per field, in declaration order, 41 in all. Several neighbouring
     * parameters share a type (four Boolean, four NonNegativeInteger, two Point[], two
     * VehicleCharacteristics[], two HazardousMaterials[], three Contact[], two TaggedValue[]), so
     * a swapped argument still compiles and silently stores data in the wrong field.
     */
    public ParkingFacility(
           eu.datex2.schema._2._2_0.PaymentMethodForParkingEnum methodOfPaymentForParking,
           java.lang.Boolean overnightParkingPermitted,
           java.lang.String parkingFaciIityIdentity,
           eu.datex2.schema._2._2_0.MultilingualString parkingFacilityAlias,
           java.lang.String parkingFacilityDescription,
           eu.datex2.schema._2._2_0.ParkingFacilityLayoutEnum parkingFacilityLayout,
           eu.datex2.schema._2._2_0.MultilingualString parkingFacilityName,
           java.util.Calendar parkingFacilityRecordVersionTime,
           eu.datex2.schema._2._2_0.ParkingFacilityTypeEnum parkingFacilityType,
           org.apache.axis.types.URI parkingFacilityUrl,
           java.lang.Boolean parkingReservationServiceAvailable,
           java.lang.Boolean picnicPermitted,
           org.apache.axis.types.NonNegativeInteger principalParkingCapacity,
           java.lang.Boolean prohibitedForAnyHazardousMaterialLoads,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTerm,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTerm,
           org.apache.axis.types.NonNegativeInteger totalParkingCapacity,
           eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference[] vmsUnitUsedToManageParkingFacility,
           eu.datex2.schema._2._2_0.OpeningTimes openingTimes,
           eu.datex2.schema._2._2_0.Location facilityLocation,
           eu.datex2.schema._2._2_0.Point[] entranceLocation,
           eu.datex2.schema._2._2_0.Point[] exitLocation,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfPermittedVehicles,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfProhibitedVehicles,
           eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterials,
           eu.datex2.schema._2._2_0.HazardousMaterials[] permittedHazardousMaterials,
           eu.datex2.schema._2._2_0.ParkingCustomerFacilities parkingCustomerFacilities,
           eu.datex2.schema._2._2_0.ParkingTariffTable parkingTariffTable,
           eu.datex2.schema._2._2_0.ParkingFacilityConfiguration parkingFacilityConfiguration,
           eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServicesNot24Hours,
           eu.datex2.schema._2._2_0.Contact[] emergencyContact,
           eu.datex2.schema._2._2_0.Contact owner,
           eu.datex2.schema._2._2_0.Contact[] operator,
           eu.datex2.schema._2._2_0.Contact[] servicePartner,
           eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces[] assignedParkingSpaces,
           eu.datex2.schema._2._2_0.TaggedValue[] carParkDetails,
           eu.datex2.schema._2._2_0.TaggedValue[] nonParkingFacilities,
           eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServices24Hours,
           eu.datex2.schema._2._2_0._ExtensionType parkingFacilityExtension,
           java.lang.String id,
           java.lang.String version) {
           // Each assignment stores the argument as given, with no null check, range check or
           // copy. Arrays and the Calendar stay shared with the caller, who can still change them.
           this.methodOfPaymentForParking = methodOfPaymentForParking;
           this.overnightParkingPermitted = overnightParkingPermitted;
           this.parkingFaciIityIdentity = parkingFaciIityIdentity;
           this.parkingFacilityAlias = parkingFacilityAlias;
           this.parkingFacilityDescription = parkingFacilityDescription;
           this.parkingFacilityLayout = parkingFacilityLayout;
           this.parkingFacilityName = parkingFacilityName;
           this.parkingFacilityRecordVersionTime = parkingFacilityRecordVersionTime;
           this.parkingFacilityType = parkingFacilityType;
           this.parkingFacilityUrl = parkingFacilityUrl;
           this.parkingReservationServiceAvailable = parkingReservationServiceAvailable;
           this.picnicPermitted = picnicPermitted;
           this.principalParkingCapacity = principalParkingCapacity;
           this.prohibitedForAnyHazardousMaterialLoads = prohibitedForAnyHazardousMaterialLoads;
           this.totalParkingCapacityLongTerm = totalParkingCapacityLongTerm;
           this.totalParkingCapacityShortTerm = totalParkingCapacityShortTerm;
           this.totalParkingCapacity = totalParkingCapacity;
           this.vmsUnitUsedToManageParkingFacility = vmsUnitUsedToManageParkingFacility;
           this.openingTimes = openingTimes;
           this.facilityLocation = facilityLocation;
           this.entranceLocation = entranceLocation;
           this.exitLocation = exitLocation;
           this.characteristicsOfPermittedVehicles = characteristicsOfPermittedVehicles;
           this.characteristicsOfProhibitedVehicles = characteristicsOfProhibitedVehicles;
           this.prohibitedHazardousMaterials = prohibitedHazardousMaterials;
           this.permittedHazardousMaterials = permittedHazardousMaterials;
           this.parkingCustomerFacilities = parkingCustomerFacilities;
           this.parkingTariffTable = parkingTariffTable;
           this.parkingFacilityConfiguration = parkingFacilityConfiguration;
           this.additionalServicesNot24Hours = additionalServicesNot24Hours;
           this.emergencyContact = emergencyContact;
           this.owner = owner;
           this.operator = operator;
           this.servicePartner = servicePartner;
           this.assignedParkingSpaces = assignedParkingSpaces;
           this.carParkDetails = carParkDetails;
           this.nonParkingFacilities = nonParkingFacilities;
           this.additionalServices24Hours = additionalServices24Hours;
           this.parkingFacilityExtension = parkingFacilityExtension;
           this.id = id;
           this.version = version;
    }


    /**
     * Gets the methodOfPaymentForParking value for this ParkingFacility.
     * 
     * @return methodOfPaymentForParking
     */
    public eu.datex2.schema._2._2_0.PaymentMethodForParkingEnum getMethodOfPaymentForParking() {
        // Returns the stored enum reference; null when the element was not set.
        return methodOfPaymentForParking;
    }


    /**
     * Sets the methodOfPaymentForParking value for this ParkingFacility.
     * 
     * @param methodOfPaymentForParking
     */
    public void setMethodOfPaymentForParking(eu.datex2.schema._2._2_0.PaymentMethodForParkingEnum methodOfPaymentForParking) {
        this.methodOfPaymentForParking = methodOfPaymentForParking;
    }


    /**
     * Gets the overnightParkingPermitted value for this ParkingFacility.
     * 
     * @return overnightParkingPermitted
     */
    public java.lang.Boolean getOvernightParkingPermitted() {
        // A null result means not given, which is different from FALSE; unboxing it directly into
        // a boolean throws NullPointerException.
        return overnightParkingPermitted;
    }


    /**
     * Sets the overnightParkingPermitted value for this ParkingFacility.
     * 
     * @param overnightParkingPermitted
     */
    public void setOvernightParkingPermitted(java.lang.Boolean overnightParkingPermitted) {
        this.overnightParkingPermitted = overnightParkingPermitted;
    }


    /**
     * Gets the parkingFaciIityIdentity value for this ParkingFacility.
     * 
     * @return parkingFaciIityIdentity
     */
    public java.lang.String getParkingFaciIityIdentity() {
        // Returns the stored string as is; null when unset.
        return parkingFaciIityIdentity;
    }


    /**
     * Sets the parkingFaciIityIdentity value for this ParkingFacility.
     * 
     * @param parkingFaciIityIdentity
     */
    public void setParkingFaciIityIdentity(java.lang.String parkingFaciIityIdentity) {
        this.parkingFaciIityIdentity = parkingFaciIityIdentity;
    }


    /**
     * Gets the parkingFacilityAlias value for this ParkingFacility.
     * 
     * @return parkingFacilityAlias
     */
    public eu.datex2.schema._2._2_0.MultilingualString getParkingFacilityAlias() {
        // Returns the same MultilingualString instance the bean holds, so edits through it change
        // this bean.
        return parkingFacilityAlias;
    }


    /**
     * Sets the parkingFacilityAlias value for this ParkingFacility.
     * 
     * @param parkingFacilityAlias
     */
    public void setParkingFacilityAlias(eu.datex2.schema._2._2_0.MultilingualString parkingFacilityAlias) {
        this.parkingFacilityAlias = parkingFacilityAlias;
    }


    /**
     * Gets the parkingFacilityDescription value for this ParkingFacility.
     * 
     * @return parkingFacilityDescription
     */
    public java.lang.String getParkingFacilityDescription() {
        // Returns the stored description, possibly null.
        return parkingFacilityDescription;
    }


    /**
     * Sets the parkingFacilityDescription value for this ParkingFacility.
     * 
     * @param parkingFacilityDescription
     */
    public void setParkingFacilityDescription(java.lang.String parkingFacilityDescription) {
        this.parkingFacilityDescription = parkingFacilityDescription;
    }


    /**
     * Gets the parkingFacilityLayout value for this ParkingFacility.
     * 
     * @return parkingFacilityLayout
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityLayoutEnum getParkingFacilityLayout() {
        // Returns the stored layout enum, possibly null.
        return parkingFacilityLayout;
    }


    /**
     * Sets the parkingFacilityLayout value for this ParkingFacility.
     * 
     * @param parkingFacilityLayout
     */
    public void setParkingFacilityLayout(eu.datex2.schema._2._2_0.ParkingFacilityLayoutEnum parkingFacilityLayout) {
        this.parkingFacilityLayout = parkingFacilityLayout;
    }


    /**
     * Gets the parkingFacilityName value for this ParkingFacility.
     * 
     * @return parkingFacilityName
     */
    public eu.datex2.schema._2._2_0.MultilingualString getParkingFacilityName() {
        // Returns the held MultilingualString instance itself.
        return parkingFacilityName;
    }


    /**
     * Sets the parkingFacilityName value for this ParkingFacility.
     * 
     * @param parkingFacilityName
     */
    public void setParkingFacilityName(eu.datex2.schema._2._2_0.MultilingualString parkingFacilityName) {
        this.parkingFacilityName = parkingFacilityName;
    }


    /**
     * Gets the parkingFacilityRecordVersionTime value for this ParkingFacility.
     * 
     * @return parkingFacilityRecordVersionTime
     */
    public java.util.Calendar getParkingFacilityRecordVersionTime() {
        // Returns the held Calendar itself. Calling a setter on it, such as a time change, alters
        // this bean's equals and hashCode results, which matters if the bean is already a key in a
        // hash-based collection.
        return parkingFacilityRecordVersionTime;
    }


    /**
     * Sets the parkingFacilityRecordVersionTime value for this ParkingFacility.
     * 
     * @param parkingFacilityRecordVersionTime
     */
    public void setParkingFacilityRecordVersionTime(java.util.Calendar parkingFacilityRecordVersionTime) {
        // Stores the Calendar reference, so the caller and this bean share one mutable object.
        this.parkingFacilityRecordVersionTime = parkingFacilityRecordVersionTime;
    }


    /**
     * Gets the parkingFacilityType value for this ParkingFacility.
     * 
     * @return parkingFacilityType
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityTypeEnum getParkingFacilityType() {
        return parkingFacilityType;
    }


    /**
     * Sets the parkingFacilityType value for this ParkingFacility.
     * 
     * @param parkingFacilityType
     */
    public void setParkingFacilityType(eu.datex2.schema._2._2_0.ParkingFacilityTypeEnum parkingFacilityType) {
        this.parkingFacilityType = parkingFacilityType;
    }


    /**
     * Gets the parkingFacilityUrl value for this ParkingFacility.
     * 
     * @return parkingFacilityUrl
     */
    public org.apache.axis.types.URI getParkingFacilityUrl() {
        // Returns the stored Axis URI reference, possibly null.
        return parkingFacilityUrl;
    }


    /**
     * Sets the parkingFacilityUrl value for this ParkingFacility.
     * 
     * @param parkingFacilityUrl
     */
    public void setParkingFacilityUrl(org.apache.axis.types.URI parkingFacilityUrl) {
        this.parkingFacilityUrl = parkingFacilityUrl;
    }


    /**
     * Gets the parkingReservationServiceAvailable value for this ParkingFacility.
     * 
     * @return parkingReservationServiceAvailable
     */
    public java.lang.Boolean getParkingReservationServiceAvailable() {
        // A null result means the element was absent, which is distinct from FALSE.
        return parkingReservationServiceAvailable;
    }


    /**
     * Sets the parkingReservationServiceAvailable value for this ParkingFacility.
     * 
     * @param parkingReservationServiceAvailable
     */
    public void setParkingReservationServiceAvailable(java.lang.Boolean parkingReservationServiceAvailable) {
        this.parkingReservationServiceAvailable = parkingReservationServiceAvailable;
    }


    /**
     * Gets the picnicPermitted value for this ParkingFacility.
     * 
     * @return picnicPermitted
     */
    public java.lang.Boolean getPicnicPermitted() {
        // Tri-state Boolean as stored.
        return picnicPermitted;
    }


    /**
     * Sets the picnicPermitted value for this ParkingFacility.
     * 
     * @param picnicPermitted
     */
    public void setPicnicPermitted(java.lang.Boolean picnicPermitted) {
        this.picnicPermitted = picnicPermitted;
    }


    /**
     * Gets the principalParkingCapacity value for this ParkingFacility.
     * 
     * @return principalParkingCapacity
     */
    public org.apache.axis.types.NonNegativeInteger getPrincipalParkingCapacity() {
        // Returns the stored NonNegativeInteger, possibly null.
        return principalParkingCapacity;
    }


    /**
     * Sets the principalParkingCapacity value for this ParkingFacility.
     * 
     * @param principalParkingCapacity
     */
    public void setPrincipalParkingCapacity(org.apache.axis.types.NonNegativeInteger principalParkingCapacity) {
        this.principalParkingCapacity = principalParkingCapacity;
    }


    /**
     * Gets the prohibitedForAnyHazardousMaterialLoads value for this ParkingFacility.
     * 
     * @return prohibitedForAnyHazardousMaterialLoads
     */
    public java.lang.Boolean getProhibitedForAnyHazardousMaterialLoads() {
        // Tri-state Boolean; it does not look at the hazardous material arrays.
        return prohibitedForAnyHazardousMaterialLoads;
    }


    /**
     * Sets the prohibitedForAnyHazardousMaterialLoads value for this ParkingFacility.
     * 
     * @param prohibitedForAnyHazardousMaterialLoads
     */
    public void setProhibitedForAnyHazardousMaterialLoads(java.lang.Boolean prohibitedForAnyHazardousMaterialLoads) {
        this.prohibitedForAnyHazardousMaterialLoads = prohibitedForAnyHazardousMaterialLoads;
    }


    /**
     * Gets the totalParkingCapacityLongTerm value for this ParkingFacility.
     * 
     * @return totalParkingCapacityLongTerm
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacityLongTerm() {
        // Returns the stored value with no fallback to totalParkingCapacity when null.
        return totalParkingCapacityLongTerm;
    }


    /**
     * Sets the totalParkingCapacityLongTerm value for this ParkingFacility.
     * 
     * @param totalParkingCapacityLongTerm
     */
    public void setTotalParkingCapacityLongTerm(org.apache.axis.types.NonNegativeInteger totalParkingCapacityLongTerm) {
        this.totalParkingCapacityLongTerm = totalParkingCapacityLongTerm;
    }


    /**
     * Gets the totalParkingCapacityShortTerm value for this ParkingFacility.
     * 
     * @return totalParkingCapacityShortTerm
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacityShortTerm() {
        // Returns the stored value as is.
        return totalParkingCapacityShortTerm;
    }


    /**
     * Sets the totalParkingCapacityShortTerm value for this ParkingFacility.
     * 
     * @param totalParkingCapacityShortTerm
     */
    public void setTotalParkingCapacityShortTerm(org.apache.axis.types.NonNegativeInteger totalParkingCapacityShortTerm) {
        this.totalParkingCapacityShortTerm = totalParkingCapacityShortTerm;
    }


    /**
     * Gets the totalParkingCapacity value for this ParkingFacility.
     * 
     * @return totalParkingCapacity
     */
    public org.apache.axis.types.NonNegativeInteger getTotalParkingCapacity() {
        // Returns the stored total, which is not recomputed from the long-term and short-term
        // values.
        return totalParkingCapacity;
    }


    /**
     * Sets the totalParkingCapacity value for this ParkingFacility.
     * 
     * @param totalParkingCapacity
     */
    public void setTotalParkingCapacity(org.apache.axis.types.NonNegativeInteger totalParkingCapacity) {
        this.totalParkingCapacity = totalParkingCapacity;
    }


    /**
     * Gets the vmsUnitUsedToManageParkingFacility value for this ParkingFacility.
     * 
     * @return vmsUnitUsedToManageParkingFacility
     */
    public eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference[] getVmsUnitUsedToManageParkingFacility() {
        // Returns the internal array itself, so writing into the returned array changes this bean.
        return vmsUnitUsedToManageParkingFacility;
    }


    /**
     * Sets the vmsUnitUsedToManageParkingFacility value for this ParkingFacility.
     * 
     * @param vmsUnitUsedToManageParkingFacility
     */
    public void setVmsUnitUsedToManageParkingFacility(eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference[] vmsUnitUsedToManageParkingFacility) {
        // Stores the array reference, which can be null or empty. Later indexed writes through
        // this bean land in the caller's array.
        this.vmsUnitUsedToManageParkingFacility = vmsUnitUsedToManageParkingFacility;
    }

    /**
     * Reads slot i of the current array. A null array throws NullPointerException, and an index
     * outside 0 to length-1 throws ArrayIndexOutOfBoundsException; with a 3-element array, i = 3
     * fails.
     */
    public eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference getVmsUnitUsedToManageParkingFacility(int i) {
        return this.vmsUnitUsedToManageParkingFacility[i];
    }

    /**
     * Overwrites slot i in place and cannot grow the array. To add an element, build a longer
     * array and pass it to the array setter; with a 2-element array, i = 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setVmsUnitUsedToManageParkingFacility(int i, eu.datex2.schema._2._2_0._VmsUnitRecordVersionedReference _value) {
        this.vmsUnitUsedToManageParkingFacility[i] = _value;
    }


    /**
     * Gets the openingTimes value for this ParkingFacility.
     * 
     * @return openingTimes
     */
    public eu.datex2.schema._2._2_0.OpeningTimes getOpeningTimes() {
        // Returns the stored OpeningTimes reference, possibly null.
        return openingTimes;
    }


    /**
     * Sets the openingTimes value for this ParkingFacility.
     * 
     * @param openingTimes
     */
    public void setOpeningTimes(eu.datex2.schema._2._2_0.OpeningTimes openingTimes) {
        this.openingTimes = openingTimes;
    }


    /**
     * Gets the facilityLocation value for this ParkingFacility.
     * 
     * @return facilityLocation
     */
    public eu.datex2.schema._2._2_0.Location getFacilityLocation() {
        // Returns the stored Location, which can be null in memory even though the metadata does
        // not mark it optional.
        return facilityLocation;
    }


    /**
     * Sets the facilityLocation value for this ParkingFacility.
     * 
     * @param facilityLocation
     */
    public void setFacilityLocation(eu.datex2.schema._2._2_0.Location facilityLocation) {
        this.facilityLocation = facilityLocation;
    }


    /**
     * Gets the entranceLocation value for this ParkingFacility.
     * 
     * @return entranceLocation
     */
    public eu.datex2.schema._2._2_0.Point[] getEntranceLocation() {
        // Returns the internal Point array, not a copy.
        return entranceLocation;
    }


    /**
     * Sets the entranceLocation value for this ParkingFacility.
     * 
     * @param entranceLocation
     */
    public void setEntranceLocation(eu.datex2.schema._2._2_0.Point[] entranceLocation) {
        // Keeps the caller's array. A later change made through either reference shows up in both.
        this.entranceLocation = entranceLocation;
    }

    /**
     * Reads one entrance point. A null array throws NullPointerException, and i outside 0 to
     * length-1 throws ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.Point getEntranceLocation(int i) {
        return this.entranceLocation[i];
    }

    /**
     * Replaces one entrance point in place; the array length stays fixed, so i equal to the length
     * throws.
     */
    public void setEntranceLocation(int i, eu.datex2.schema._2._2_0.Point _value) {
        this.entranceLocation[i] = _value;
    }


    /**
     * Gets the exitLocation value for this ParkingFacility.
     * 
     * @return exitLocation
     */
    public eu.datex2.schema._2._2_0.Point[] getExitLocation() {
        // Returns the internal exit Point array, not a copy.
        return exitLocation;
    }


    /**
     * Sets the exitLocation value for this ParkingFacility.
     * 
     * @param exitLocation
     */
    public void setExitLocation(eu.datex2.schema._2._2_0.Point[] exitLocation) {
        // Stores the reference; passing the same array used for entranceLocation would make the
        // two fields share storage.
        this.exitLocation = exitLocation;
    }

    /**
     * Reads one exit point; it fails on a null array or an index outside 0 to length-1.
     */
    public eu.datex2.schema._2._2_0.Point getExitLocation(int i) {
        return this.exitLocation[i];
    }

    /**
     * Writes one exit point into the existing array without resizing it.
     */
    public void setExitLocation(int i, eu.datex2.schema._2._2_0.Point _value) {
        this.exitLocation[i] = _value;
    }


    /**
     * Gets the characteristicsOfPermittedVehicles value for this ParkingFacility.
     * 
     * @return characteristicsOfPermittedVehicles
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics[] getCharacteristicsOfPermittedVehicles() {
        // Returns the internal array; its order is the order the elements are compared in by
        // equals.
        return characteristicsOfPermittedVehicles;
    }


    /**
     * Sets the characteristicsOfPermittedVehicles value for this ParkingFacility.
     * 
     * @param characteristicsOfPermittedVehicles
     */
    public void setCharacteristicsOfPermittedVehicles(eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfPermittedVehicles) {
        // Stores the array reference as given.
        this.characteristicsOfPermittedVehicles = characteristicsOfPermittedVehicles;
    }

    /**
     * Reads element i. A null array throws NullPointerException, and an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics getCharacteristicsOfPermittedVehicles(int i) {
        return this.characteristicsOfPermittedVehicles[i];
    }

    /**
     * Overwrites element i in place. Storing null here is accepted; hashCode then skips that slot,
     * while equals still compares it.
     */
    public void setCharacteristicsOfPermittedVehicles(int i, eu.datex2.schema._2._2_0.VehicleCharacteristics _value) {
        this.characteristicsOfPermittedVehicles[i] = _value;
    }


    /**
     * Gets the characteristicsOfProhibitedVehicles value for this ParkingFacility.
     * 
     * @return characteristicsOfProhibitedVehicles
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics[] getCharacteristicsOfProhibitedVehicles() {
        // Returns the internal prohibited-vehicle array.
        return characteristicsOfProhibitedVehicles;
    }


    /**
     * Sets the characteristicsOfProhibitedVehicles value for this ParkingFacility.
     * 
     * @param characteristicsOfProhibitedVehicles
     */
    public void setCharacteristicsOfProhibitedVehicles(eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfProhibitedVehicles) {
        // Stores the array reference without copying.
        this.characteristicsOfProhibitedVehicles = characteristicsOfProhibitedVehicles;
    }

    /**
     * Reads element i. A null array throws NullPointerException, and an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics getCharacteristicsOfProhibitedVehicles(int i) {
        return this.characteristicsOfProhibitedVehicles[i];
    }

    /**
     * Writes element i in place; a 0-length array rejects every index.
     */
    public void setCharacteristicsOfProhibitedVehicles(int i, eu.datex2.schema._2._2_0.VehicleCharacteristics _value) {
        this.characteristicsOfProhibitedVehicles[i] = _value;
    }


    /**
     * Gets the prohibitedHazardousMaterials value for this ParkingFacility.
     * 
     * @return prohibitedHazardousMaterials
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials[] getProhibitedHazardousMaterials() {
        // Returns the internal array of prohibited materials.
        return prohibitedHazardousMaterials;
    }


    /**
     * Sets the prohibitedHazardousMaterials value for this ParkingFacility.
     * 
     * @param prohibitedHazardousMaterials
     */
    public void setProhibitedHazardousMaterials(eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterials) {
        // Stores the reference; it does not update prohibitedForAnyHazardousMaterialLoads.
        this.prohibitedHazardousMaterials = prohibitedHazardousMaterials;
    }

    /**
     * Reads element i. A null array throws NullPointerException, and an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials getProhibitedHazardousMaterials(int i) {
        return this.prohibitedHazardousMaterials[i];
    }

    /**
     * Overwrites element i without resizing the array.
     */
    public void setProhibitedHazardousMaterials(int i, eu.datex2.schema._2._2_0.HazardousMaterials _value) {
        this.prohibitedHazardousMaterials[i] = _value;
    }


    /**
     * Gets the permittedHazardousMaterials value for this ParkingFacility.
     * 
     * @return permittedHazardousMaterials
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials[] getPermittedHazardousMaterials() {
        // Returns the internal array of permitted materials.
        return permittedHazardousMaterials;
    }


    /**
     * Sets the permittedHazardousMaterials value for this ParkingFacility.
     * 
     * @param permittedHazardousMaterials
     */
    public void setPermittedHazardousMaterials(eu.datex2.schema._2._2_0.HazardousMaterials[] permittedHazardousMaterials) {
        // Stores the reference. Nothing checks for overlap with the prohibited list.
        this.permittedHazardousMaterials = permittedHazardousMaterials;
    }

    /**
     * Reads element i; the same null-array and bounds failures apply.
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials getPermittedHazardousMaterials(int i) {
        return this.permittedHazardousMaterials[i];
    }

    /**
     * Writes element i in place.
     */
    public void setPermittedHazardousMaterials(int i, eu.datex2.schema._2._2_0.HazardousMaterials _value) {
        this.permittedHazardousMaterials[i] = _value;
    }


    /**
     * Gets the parkingCustomerFacilities value for this ParkingFacility.
     * 
     * @return parkingCustomerFacilities
     */
    public eu.datex2.schema._2._2_0.ParkingCustomerFacilities getParkingCustomerFacilities() {
        // Returns the stored ParkingCustomerFacilities reference.
        return parkingCustomerFacilities;
    }


    /**
     * Sets the parkingCustomerFacilities value for this ParkingFacility.
     * 
     * @param parkingCustomerFacilities
     */
    public void setParkingCustomerFacilities(eu.datex2.schema._2._2_0.ParkingCustomerFacilities parkingCustomerFacilities) {
        this.parkingCustomerFacilities = parkingCustomerFacilities;
    }


    /**
     * Gets the parkingTariffTable value for this ParkingFacility.
     * 
     * @return parkingTariffTable
     */
    public eu.datex2.schema._2._2_0.ParkingTariffTable getParkingTariffTable() {
        // Returns the stored tariff table reference.
        return parkingTariffTable;
    }


    /**
     * Sets the parkingTariffTable value for this ParkingFacility.
     * 
     * @param parkingTariffTable
     */
    public void setParkingTariffTable(eu.datex2.schema._2._2_0.ParkingTariffTable parkingTariffTable) {
        this.parkingTariffTable = parkingTariffTable;
    }


    /**
     * Gets the parkingFacilityConfiguration value for this ParkingFacility.
     * 
     * @return parkingFacilityConfiguration
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityConfiguration getParkingFacilityConfiguration() {
        // Returns the stored configuration reference.
        return parkingFacilityConfiguration;
    }


    /**
     * Sets the parkingFacilityConfiguration value for this ParkingFacility.
     * 
     * @param parkingFacilityConfiguration
     */
    public void setParkingFacilityConfiguration(eu.datex2.schema._2._2_0.ParkingFacilityConfiguration parkingFacilityConfiguration) {
        this.parkingFacilityConfiguration = parkingFacilityConfiguration;
    }


    /**
     * Gets the additionalServicesNot24Hours value for this ParkingFacility.
     * 
     * @return additionalServicesNot24Hours
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices getAdditionalServicesNot24Hours() {
        // Returns the value that the XML element additionalServicesNot24hours is read into and
        // written from.
        return additionalServicesNot24Hours;
    }


    /**
     * Sets the additionalServicesNot24Hours value for this ParkingFacility.
     * 
     * @param additionalServicesNot24Hours
     */
    public void setAdditionalServicesNot24Hours(eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServicesNot24Hours) {
        this.additionalServicesNot24Hours = additionalServicesNot24Hours;
    }


    /**
     * Gets the emergencyContact value for this ParkingFacility.
     * 
     * @return emergencyContact
     */
    public eu.datex2.schema._2._2_0.Contact[] getEmergencyContact() {
        // Returns the internal Contact array.
        return emergencyContact;
    }


    /**
     * Sets the emergencyContact value for this ParkingFacility.
     * 
     * @param emergencyContact
     */
    public void setEmergencyContact(eu.datex2.schema._2._2_0.Contact[] emergencyContact) {
        // Stores the array reference as given.
        this.emergencyContact = emergencyContact;
    }

    /**
     * Reads contact i. A null array throws NullPointerException, and an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.Contact getEmergencyContact(int i) {
        return this.emergencyContact[i];
    }

    /**
     * Overwrites contact i in place; the array length stays fixed.
     */
    public void setEmergencyContact(int i, eu.datex2.schema._2._2_0.Contact _value) {
        this.emergencyContact[i] = _value;
    }


    /**
     * Gets the owner value for this ParkingFacility.
     * 
     * @return owner
     */
    public eu.datex2.schema._2._2_0.Contact getOwner() {
        // Single Contact, so it has no indexed form, unlike the other three Contact fields.
        return owner;
    }


    /**
     * Sets the owner value for this ParkingFacility.
     * 
     * @param owner
     */
    public void setOwner(eu.datex2.schema._2._2_0.Contact owner) {
        this.owner = owner;
    }


    /**
     * Gets the operator value for this ParkingFacility.
     * 
     * @return operator
     */
    public eu.datex2.schema._2._2_0.Contact[] getOperator() {
        // Returns the internal operator array.
        return operator;
    }


    /**
     * Sets the operator value for this ParkingFacility.
     * 
     * @param operator
     */
    public void setOperator(eu.datex2.schema._2._2_0.Contact[] operator) {
        // Stores the reference without copying it.
        this.operator = operator;
    }

    /**
     * Reads operator i; it fails on a null array or a bad index.
     */
    public eu.datex2.schema._2._2_0.Contact getOperator(int i) {
        return this.operator[i];
    }

    /**
     * Writes operator i in place.
     */
    public void setOperator(int i, eu.datex2.schema._2._2_0.Contact _value) {
        this.operator[i] = _value;
    }


    /**
     * Gets the servicePartner value for this ParkingFacility.
     * 
     * @return servicePartner
     */
    public eu.datex2.schema._2._2_0.Contact[] getServicePartner() {
        // Returns the internal service partner array.
        return servicePartner;
    }


    /**
     * Sets the servicePartner value for this ParkingFacility.
     * 
     * @param servicePartner
     */
    public void setServicePartner(eu.datex2.schema._2._2_0.Contact[] servicePartner) {
        // Stores the reference as given.
        this.servicePartner = servicePartner;
    }

    /**
     * Reads partner i; a null array or an index outside 0 to length-1 throws.
     */
    public eu.datex2.schema._2._2_0.Contact getServicePartner(int i) {
        return this.servicePartner[i];
    }

    /**
     * Overwrites partner i without growing the array.
     */
    public void setServicePartner(int i, eu.datex2.schema._2._2_0.Contact _value) {
        this.servicePartner[i] = _value;
    }


    /**
     * Gets the assignedParkingSpaces value for this ParkingFacility.
     * 
     * @return assignedParkingSpaces
     */
    public eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces[] getAssignedParkingSpaces() {
        // Returns the internal array of assigned space entries.
        return assignedParkingSpaces;
    }


    /**
     * Sets the assignedParkingSpaces value for this ParkingFacility.
     * 
     * @param assignedParkingSpaces
     */
    public void setAssignedParkingSpaces(eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces[] assignedParkingSpaces) {
        // Stores the array reference.
        this.assignedParkingSpaces = assignedParkingSpaces;
    }

    /**
     * Reads entry i; the usual null-array and bounds failures apply.
     */
    public eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces getAssignedParkingSpaces(int i) {
        return this.assignedParkingSpaces[i];
    }

    /**
     * Writes entry i into the existing array.
     */
    public void setAssignedParkingSpaces(int i, eu.datex2.schema._2._2_0._ParkingFacilityIndexAssignedParkingSpaces _value) {
        this.assignedParkingSpaces[i] = _value;
    }


    /**
     * Gets the carParkDetails value for this ParkingFacility.
     * 
     * @return carParkDetails
     */
    public eu.datex2.schema._2._2_0.TaggedValue[] getCarParkDetails() {
        // Returns the internal TaggedValue array.
        return carParkDetails;
    }


    /**
     * Sets the carParkDetails value for this ParkingFacility.
     * 
     * @param carParkDetails
     */
    public void setCarParkDetails(eu.datex2.schema._2._2_0.TaggedValue[] carParkDetails) {
        // Stores the reference as given.
        this.carParkDetails = carParkDetails;
    }

    /**
     * Reads tagged value i. A null array throws NullPointerException, and an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.TaggedValue getCarParkDetails(int i) {
        return this.carParkDetails[i];
    }

    /**
     * Overwrites tagged value i in place.
     */
    public void setCarParkDetails(int i, eu.datex2.schema._2._2_0.TaggedValue _value) {
        this.carParkDetails[i] = _value;
    }


    /**
     * Gets the nonParkingFacilities value for this ParkingFacility.
     * 
     * @return nonParkingFacilities
     */
    public eu.datex2.schema._2._2_0.TaggedValue[] getNonParkingFacilities() {
        // Returns the internal TaggedValue array for non-parking facilities.
        return nonParkingFacilities;
    }


    /**
     * Sets the nonParkingFacilities value for this ParkingFacility.
     * 
     * @param nonParkingFacilities
     */
    public void setNonParkingFacilities(eu.datex2.schema._2._2_0.TaggedValue[] nonParkingFacilities) {
        // Stores the reference as given.
        this.nonParkingFacilities = nonParkingFacilities;
    }

    /**
     * Reads entry i; it fails on a null array or a bad index.
     */
    public eu.datex2.schema._2._2_0.TaggedValue getNonParkingFacilities(int i) {
        return this.nonParkingFacilities[i];
    }

    /**
     * Writes entry i without resizing the array.
     */
    public void setNonParkingFacilities(int i, eu.datex2.schema._2._2_0.TaggedValue _value) {
        this.nonParkingFacilities[i] = _value;
    }


    /**
     * Gets the additionalServices24Hours value for this ParkingFacility.
     * 
     * @return additionalServices24Hours
     */
    public eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices getAdditionalServices24Hours() {
        // Returns the value mapped to the XML element additionalServices24hours.
        return additionalServices24Hours;
    }


    /**
     * Sets the additionalServices24Hours value for this ParkingFacility.
     * 
     * @param additionalServices24Hours
     */
    public void setAdditionalServices24Hours(eu.datex2.schema._2._2_0.ParkingFacilityAdditionalServices additionalServices24Hours) {
        this.additionalServices24Hours = additionalServices24Hours;
    }


    /**
     * Gets the parkingFacilityExtension value for this ParkingFacility.
     * 
     * @return parkingFacilityExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getParkingFacilityExtension() {
        // Returns the stored extension object unchanged.
        return parkingFacilityExtension;
    }


    /**
     * Sets the parkingFacilityExtension value for this ParkingFacility.
     * 
     * @param parkingFacilityExtension
     */
    public void setParkingFacilityExtension(eu.datex2.schema._2._2_0._ExtensionType parkingFacilityExtension) {
        this.parkingFacilityExtension = parkingFacilityExtension;
    }


    /**
     * Gets the id value for this ParkingFacility.
     * 
     * @return id
     */
    public java.lang.String getId() {
        // Returns the id attribute value, possibly null.
        return id;
    }


    /**
     * Sets the id value for this ParkingFacility.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }


    /**
     * Gets the version value for this ParkingFacility.
     * 
     * @return version
     */
    public java.lang.String getVersion() {
        // Returns the version attribute value, possibly null.
        return version;
    }


    /**
     * Sets the version value for this ParkingFacility.
     * 
     * @param version
     */
    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    /**
     * Holds the object this bean is currently being compared with, or null when no comparison is
     * running. It lets a nested equals that loops back to this bean end instead of recursing
     * without limit.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized on this bean, so the marker is not shared between two threads comparing the
     * same instance at once. A nested call from the same thread can still enter, because Java
     * monitors are reentrant.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test rejects null and unrelated classes. Instances of subclasses pass and
        // are compared field by field like this class.
        if (!(obj instanceof ParkingFacility)) return false;
        ParkingFacility other = (ParkingFacility) obj;
        if (obj == null) return false;
        // The same reference is equal at once, without touching the marker.
        if (this == obj) return true;
        // A set marker means this bean is already inside a comparison further up the stack. The
        // answer is then true only if the same obj is being asked about again, which closes the
        // cycle. A different obj yields false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Records obj before comparing the fields, so that any field's equals that leads back to
        // this bean with the same obj hits the check above.
        __equalsCalc = obj;
        boolean _equals;
        // Combines one clause per field with short-circuit &&. Two nulls match, a null on one side
        // only fails, and a non-null value uses its own equals. Array fields use Arrays.equals,
        // which needs equal length and pairwise equal elements in the same order, so [a, b] and
        // [b, a] differ and a null array never matches an empty one. This side reads fields
        // directly; the other side goes through its getters.
        _equals = true && 
            ((this.methodOfPaymentForParking==null && other.getMethodOfPaymentForParking()==null) || 
             (this.methodOfPaymentForParking!=null &&
              this.methodOfPaymentForParking.equals(other.getMethodOfPaymentForParking()))) &&
            ((this.overnightParkingPermitted==null && other.getOvernightParkingPermitted()==null) || 
             (this.overnightParkingPermitted!=null &&
              this.overnightParkingPermitted.equals(other.getOvernightParkingPermitted()))) &&
            ((this.parkingFaciIityIdentity==null && other.getParkingFaciIityIdentity()==null) || 
             (this.parkingFaciIityIdentity!=null &&
              this.parkingFaciIityIdentity.equals(other.getParkingFaciIityIdentity()))) &&
            ((this.parkingFacilityAlias==null && other.getParkingFacilityAlias()==null) || 
             (this.parkingFacilityAlias!=null &&
              this.parkingFacilityAlias.equals(other.getParkingFacilityAlias()))) &&
            ((this.parkingFacilityDescription==null && other.getParkingFacilityDescription()==null) || 
             (this.parkingFacilityDescription!=null &&
              this.parkingFacilityDescription.equals(other.getParkingFacilityDescription()))) &&
            ((this.parkingFacilityLayout==null && other.getParkingFacilityLayout()==null) || 
             (this.parkingFacilityLayout!=null &&
              this.parkingFacilityLayout.equals(other.getParkingFacilityLayout()))) &&
            ((this.parkingFacilityName==null && other.getParkingFacilityName()==null) || 
             (this.parkingFacilityName!=null &&
              this.parkingFacilityName.equals(other.getParkingFacilityName()))) &&
            ((this.parkingFacilityRecordVersionTime==null && other.getParkingFacilityRecordVersionTime()==null) || 
             (this.parkingFacilityRecordVersionTime!=null &&
              this.parkingFacilityRecordVersionTime.equals(other.getParkingFacilityRecordVersionTime()))) &&
            ((this.parkingFacilityType==null && other.getParkingFacilityType()==null) || 
             (this.parkingFacilityType!=null &&
              this.parkingFacilityType.equals(other.getParkingFacilityType()))) &&
            ((this.parkingFacilityUrl==null && other.getParkingFacilityUrl()==null) || 
             (this.parkingFacilityUrl!=null &&
              this.parkingFacilityUrl.equals(other.getParkingFacilityUrl()))) &&
            ((this.parkingReservationServiceAvailable==null && other.getParkingReservationServiceAvailable()==null) || 
             (this.parkingReservationServiceAvailable!=null &&
              this.parkingReservationServiceAvailable.equals(other.getParkingReservationServiceAvailable()))) &&
            ((this.picnicPermitted==null && other.getPicnicPermitted()==null) || 
             (this.picnicPermitted!=null &&
              this.picnicPermitted.equals(other.getPicnicPermitted()))) &&
            ((this.principalParkingCapacity==null && other.getPrincipalParkingCapacity()==null) || 
             (this.principalParkingCapacity!=null &&
              this.principalParkingCapacity.equals(other.getPrincipalParkingCapacity()))) &&
            ((this.prohibitedForAnyHazardousMaterialLoads==null && other.getProhibitedForAnyHazardousMaterialLoads()==null) || 
             (this.prohibitedForAnyHazardousMaterialLoads!=null &&
              this.prohibitedForAnyHazardousMaterialLoads.equals(other.getProhibitedForAnyHazardousMaterialLoads()))) &&
            ((this.totalParkingCapacityLongTerm==null && other.getTotalParkingCapacityLongTerm()==null) || 
             (this.totalParkingCapacityLongTerm!=null &&
              this.totalParkingCapacityLongTerm.equals(other.getTotalParkingCapacityLongTerm()))) &&
            ((this.totalParkingCapacityShortTerm==null && other.getTotalParkingCapacityShortTerm()==null) || 
             (this.totalParkingCapacityShortTerm!=null &&
              this.totalParkingCapacityShortTerm.equals(other.getTotalParkingCapacityShortTerm()))) &&
            ((this.totalParkingCapacity==null && other.getTotalParkingCapacity()==null) || 
             (this.totalParkingCapacity!=null &&
              this.totalParkingCapacity.equals(other.getTotalParkingCapacity()))) &&
            ((this.vmsUnitUsedToManageParkingFacility==null && other.getVmsUnitUsedToManageParkingFacility()==null) || 
             (this.vmsUnitUsedToManageParkingFacility!=null &&
              java.util.Arrays.equals(this.vmsUnitUsedToManageParkingFacility, other.getVmsUnitUsedToManageParkingFacility()))) &&
            ((this.openingTimes==null && other.getOpeningTimes()==null) || 
             (this.openingTimes!=null &&
              this.openingTimes.equals(other.getOpeningTimes()))) &&
            ((this.facilityLocation==null && other.getFacilityLocation()==null) || 
             (this.facilityLocation!=null &&
              this.facilityLocation.equals(other.getFacilityLocation()))) &&
            ((this.entranceLocation==null && other.getEntranceLocation()==null) || 
             (this.entranceLocation!=null &&
              java.util.Arrays.equals(this.entranceLocation, other.getEntranceLocation()))) &&
            ((this.exitLocation==null && other.getExitLocation()==null) || 
             (this.exitLocation!=null &&
              java.util.Arrays.equals(this.exitLocation, other.getExitLocation()))) &&
            ((this.characteristicsOfPermittedVehicles==null && other.getCharacteristicsOfPermittedVehicles()==null) || 
             (this.characteristicsOfPermittedVehicles!=null &&
              java.util.Arrays.equals(this.characteristicsOfPermittedVehicles, other.getCharacteristicsOfPermittedVehicles()))) &&
            ((this.characteristicsOfProhibitedVehicles==null && other.getCharacteristicsOfProhibitedVehicles()==null) || 
             (this.characteristicsOfProhibitedVehicles!=null &&
              java.util.Arrays.equals(this.characteristicsOfProhibitedVehicles, other.getCharacteristicsOfProhibitedVehicles()))) &&
            ((this.prohibitedHazardousMaterials==null && other.getProhibitedHazardousMaterials()==null) || 
             (this.prohibitedHazardousMaterials!=null &&
              java.util.Arrays.equals(this.prohibitedHazardousMaterials, other.getProhibitedHazardousMaterials()))) &&
            ((this.permittedHazardousMaterials==null && other.getPermittedHazardousMaterials()==null) || 
             (this.permittedHazardousMaterials!=null &&
              java.util.Arrays.equals(this.permittedHazardousMaterials, other.getPermittedHazardousMaterials()))) &&
            ((this.parkingCustomerFacilities==null && other.getParkingCustomerFacilities()==null) || 
             (this.parkingCustomerFacilities!=null &&
              this.parkingCustomerFacilities.equals(other.getParkingCustomerFacilities()))) &&
            ((this.parkingTariffTable==null && other.getParkingTariffTable()==null) || 
             (this.parkingTariffTable!=null &&
              this.parkingTariffTable.equals(other.getParkingTariffTable()))) &&
            ((this.parkingFacilityConfiguration==null && other.getParkingFacilityConfiguration()==null) || 
             (this.parkingFacilityConfiguration!=null &&
              this.parkingFacilityConfiguration.equals(other.getParkingFacilityConfiguration()))) &&
            ((this.additionalServicesNot24Hours==null && other.getAdditionalServicesNot24Hours()==null) || 
             (this.additionalServicesNot24Hours!=null &&
              this.additionalServicesNot24Hours.equals(other.getAdditionalServicesNot24Hours()))) &&
            ((this.emergencyContact==null && other.getEmergencyContact()==null) || 
             (this.emergencyContact!=null &&
              java.util.Arrays.equals(this.emergencyContact, other.getEmergencyContact()))) &&
            ((this.owner==null && other.getOwner()==null) || 
             (this.owner!=null &&
              this.owner.equals(other.getOwner()))) &&
            ((this.operator==null && other.getOperator()==null) || 
             (this.operator!=null &&
              java.util.Arrays.equals(this.operator, other.getOperator()))) &&
            ((this.servicePartner==null && other.getServicePartner()==null) || 
             (this.servicePartner!=null &&
              java.util.Arrays.equals(this.servicePartner, other.getServicePartner()))) &&
            ((this.assignedParkingSpaces==null && other.getAssignedParkingSpaces()==null) || 
             (this.assignedParkingSpaces!=null &&
              java.util.Arrays.equals(this.assignedParkingSpaces, other.getAssignedParkingSpaces()))) &&
            ((this.carParkDetails==null && other.getCarParkDetails()==null) || 
             (this.carParkDetails!=null &&
              java.util.Arrays.equals(this.carParkDetails, other.getCarParkDetails()))) &&
            ((this.nonParkingFacilities==null && other.getNonParkingFacilities()==null) || 
             (this.nonParkingFacilities!=null &&
              java.util.Arrays.equals(this.nonParkingFacilities, other.getNonParkingFacilities()))) &&
            ((this.additionalServices24Hours==null && other.getAdditionalServices24Hours()==null) || 
             (this.additionalServices24Hours!=null &&
              this.additionalServices24Hours.equals(other.getAdditionalServices24Hours()))) &&
            ((this.parkingFacilityExtension==null && other.getParkingFacilityExtension()==null) || 
             (this.parkingFacilityExtension!=null &&
              this.parkingFacilityExtension.equals(other.getParkingFacilityExtension()))) &&
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId()))) &&
            ((this.version==null && other.getVersion()==null) || 
             (this.version!=null &&
              this.version.equals(other.getVersion())));
        // Clears the marker so the next call on this bean runs a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this bean, so a reference cycle that calls back into it gets a
     * fixed answer instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call returns 0, so the cycle contributes nothing and the outer computation
        // finishes with a finite sum.
        if (__hashCodeCalc) {
            return 0;
        }
        // Marks the computation as running before any field's hashCode is called.
        __hashCodeCalc = true;
        // Starts from 1 and adds each non-null field's hash. A bean with all fields null therefore
        // hashes to 1. Plain addition makes the result independent of field order, and int
        // overflow wraps silently.
        int _hashCode = 1;
        // Null fields are skipped, matching equals, where two nulls are equal; both beans then get
        // the same contribution of nothing.
        if (getMethodOfPaymentForParking() != null) {
            _hashCode += getMethodOfPaymentForParking().hashCode();
        }
        if (getOvernightParkingPermitted() != null) {
            _hashCode += getOvernightParkingPermitted().hashCode();
        }
        if (getParkingFaciIityIdentity() != null) {
            _hashCode += getParkingFaciIityIdentity().hashCode();
        }
        if (getParkingFacilityAlias() != null) {
            _hashCode += getParkingFacilityAlias().hashCode();
        }
        if (getParkingFacilityDescription() != null) {
            _hashCode += getParkingFacilityDescription().hashCode();
        }
        if (getParkingFacilityLayout() != null) {
            _hashCode += getParkingFacilityLayout().hashCode();
        }
        if (getParkingFacilityName() != null) {
            _hashCode += getParkingFacilityName().hashCode();
        }
        // Uses the Calendar's current state, so mutating it after insertion into a hash-based
        // collection changes the hash.
        if (getParkingFacilityRecordVersionTime() != null) {
            _hashCode += getParkingFacilityRecordVersionTime().hashCode();
        }
        if (getParkingFacilityType() != null) {
            _hashCode += getParkingFacilityType().hashCode();
        }
        if (getParkingFacilityUrl() != null) {
            _hashCode += getParkingFacilityUrl().hashCode();
        }
        if (getParkingReservationServiceAvailable() != null) {
            _hashCode += getParkingReservationServiceAvailable().hashCode();
        }
        if (getPicnicPermitted() != null) {
            _hashCode += getPicnicPermitted().hashCode();
        }
        if (getPrincipalParkingCapacity() != null) {
            _hashCode += getPrincipalParkingCapacity().hashCode();
        }
        if (getProhibitedForAnyHazardousMaterialLoads() != null) {
            _hashCode += getProhibitedForAnyHazardousMaterialLoads().hashCode();
        }
        if (getTotalParkingCapacityLongTerm() != null) {
            _hashCode += getTotalParkingCapacityLongTerm().hashCode();
        }
        if (getTotalParkingCapacityShortTerm() != null) {
            _hashCode += getTotalParkingCapacityShortTerm().hashCode();
        }
        if (getTotalParkingCapacity() != null) {
            _hashCode += getTotalParkingCapacity().hashCode();
        }
        // An array field contributes the sum of its non-null element hashes. A null array and an
        // empty array both add 0, while equals still tells them apart; unequal beans may share a
        // hash.
        if (getVmsUnitUsedToManageParkingFacility() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVmsUnitUsedToManageParkingFacility());
                 i++) {
                // Array.get reads slot i reflectively and returns it as an Object.
                java.lang.Object obj = java.lang.reflect.Array.get(getVmsUnitUsedToManageParkingFacility(), i);
                // Null slots are skipped, and so are slots whose value is itself an array, which
                // would otherwise contribute an identity-based hash.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOpeningTimes() != null) {
            _hashCode += getOpeningTimes().hashCode();
        }
        if (getFacilityLocation() != null) {
            _hashCode += getFacilityLocation().hashCode();
        }
        // Summing makes the entrance hash order-independent. Points a and b give the same total as
        // b and a, while equals tells the two orders apart; that is allowed for hashing.
        if (getEntranceLocation() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getEntranceLocation());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getEntranceLocation(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing scheme as for entrances. Because all contributions are plain sums, moving a
        // point from entranceLocation to exitLocation leaves the total unchanged.
        if (getExitLocation() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getExitLocation());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getExitLocation(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Adds the hash of each non-null vehicle characteristics element. For example, element
        // hashes 5 and 7 add 12.
        if (getCharacteristicsOfPermittedVehicles() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCharacteristicsOfPermittedVehicles());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCharacteristicsOfPermittedVehicles(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same element loop for the prohibited list; its contribution cannot be told apart from
        // the permitted list's.
        if (getCharacteristicsOfProhibitedVehicles() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCharacteristicsOfProhibitedVehicles());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCharacteristicsOfProhibitedVehicles(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the prohibited materials elements, skipping null or array-valued
        // slots.
        if (getProhibitedHazardousMaterials() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getProhibitedHazardousMaterials());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getProhibitedHazardousMaterials(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the permitted materials elements in the same way.
        if (getPermittedHazardousMaterials() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPermittedHazardousMaterials());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPermittedHazardousMaterials(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingCustomerFacilities() != null) {
            _hashCode += getParkingCustomerFacilities().hashCode();
        }
        if (getParkingTariffTable() != null) {
            _hashCode += getParkingTariffTable().hashCode();
        }
        if (getParkingFacilityConfiguration() != null) {
            _hashCode += getParkingFacilityConfiguration().hashCode();
        }
        if (getAdditionalServicesNot24Hours() != null) {
            _hashCode += getAdditionalServicesNot24Hours().hashCode();
        }
        // Emergency contacts add their element hashes. Equal Contact objects in different arrays
        // add equal amounts.
        if (getEmergencyContact() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getEmergencyContact());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getEmergencyContact(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // The single owner Contact adds its own hash directly, with no loop.
        if (getOwner() != null) {
            _hashCode += getOwner().hashCode();
        }
        // Sums the hashes of the operator elements, skipping null or array-valued slots.
        if (getOperator() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getOperator());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOperator(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the service partner elements.
        if (getServicePartner() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getServicePartner());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getServicePartner(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the assigned space entries.
        if (getAssignedParkingSpaces() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAssignedParkingSpaces());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAssignedParkingSpaces(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the TaggedValue elements in carParkDetails.
        if (getCarParkDetails() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCarParkDetails());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCarParkDetails(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Sums the hashes of the TaggedValue elements in nonParkingFacilities.
        if (getNonParkingFacilities() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getNonParkingFacilities());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getNonParkingFacilities(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAdditionalServices24Hours() != null) {
            _hashCode += getAdditionalServices24Hours().hashCode();
        }
        if (getParkingFacilityExtension() != null) {
            _hashCode += getParkingFacilityExtension().hashCode();
        }
        // The id and version attributes take part in the hash just like the elements.
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        if (getVersion() != null) {
            _hashCode += getVersion().hashCode();
        }
        // Clears the flag so the next call computes a full hash. Reentrant calls made while it was
        // set saw 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParkingFacility.class, true);

    static {
        // Binds this Java class to the XML type ParkingFacility in the datex2 schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacility"));
        // id is registered as an AttributeDesc, so it is carried as an XML attribute of the
        // element. Its empty namespace makes it unqualified, and it is typed as xs:string.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("id");
        attrField.setXmlName(new javax.xml.namespace.QName("", "id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // Reuses the attrField variable for a new AttributeDesc describing the version attribute,
        // also unqualified and of type xs:string.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("version");
        attrField.setXmlName(new javax.xml.namespace.QName("", "version"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // Element descriptors follow. Each one pairs a Java field name, which must match the bean
        // property, with a qualified XML element name and an XML type. They are added in the same
        // order as the fields are declared.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("methodOfPaymentForParking");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "methodOfPaymentForParking"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PaymentMethodForParkingEnum"));
        // minOccurs 0 marks the element as optional in the metadata.
        elemField.setMinOccurs(0);
        // Nillable false means the element is not described as accepting xsi:nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("overnightParkingPermitted");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "overnightParkingPermitted"));
        // xs:boolean maps to the Boolean field, so an absent element leaves it null.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The field name string here must match the accessor names exactly, letter for letter, or
        // the bean property is not found.
        elemField.setFieldName("parkingFaciIityIdentity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFaciIityIdentity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityAlias");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityAlias"));
        // A schema complex type, MultilingualString, from the same namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityLayout");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityLayout"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityLayoutEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityName");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // Unlike most entries, no setMinOccurs(0) call is made, so this xs:dateTime element is not
        // marked optional in the metadata.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityRecordVersionTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityRecordVersionTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityUrl");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityUrl"));
        // xs:anyURI corresponds to the Axis URI field type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingReservationServiceAvailable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingReservationServiceAvailable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("picnicPermitted");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "picnicPermitted"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("principalParkingCapacity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "principalParkingCapacity"));
        // xs:nonNegativeInteger corresponds to the NonNegativeInteger field type; the three
        // capacity entries below use the same mapping.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("prohibitedForAnyHazardousMaterialLoads");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "prohibitedForAnyHazardousMaterialLoads"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacityLongTerm");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacityLongTerm"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacityShortTerm");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacityShortTerm"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalParkingCapacity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalParkingCapacity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The first repeatable element. Each occurrence in XML corresponds to one slot of the Java
        // array.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsUnitUsedToManageParkingFacility");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsUnitUsedToManageParkingFacility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_VmsUnitRecordVersionedReference"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // maxOccursUnbounded allows any number of vmsUnitUsedToManageParkingFacility occurrences.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("openingTimes");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "openingTimes"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OpeningTimes"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // Like the record version time, facilityLocation gets no setMinOccurs(0), so it is the
        // second element not marked optional.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("facilityLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "facilityLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Location"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("entranceLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "entranceLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Point"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The entrance points repeat without limit, matching the Point[] field.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("exitLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "exitLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Point"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The exit points repeat the same way as the entrances.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("characteristicsOfPermittedVehicles");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "characteristicsOfPermittedVehicles"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of permitted vehicle characteristics entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("characteristicsOfProhibitedVehicles");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "characteristicsOfProhibitedVehicles"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of prohibited vehicle characteristics entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("prohibitedHazardousMaterials");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "prohibitedHazardousMaterials"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HazardousMaterials"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of prohibited hazardous materials entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("permittedHazardousMaterials");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "permittedHazardousMaterials"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HazardousMaterials"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of permitted hazardous materials entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingCustomerFacilities");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingCustomerFacilities"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingCustomerFacilities"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingTariffTable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingTariffTable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingTariffTable"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityConfiguration");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityConfiguration"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityConfiguration"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("additionalServicesNot24Hours");
        // The XML name ends in 24hours with a lowercase h while the field name uses 24Hours. The
        // field name ties to the Java accessors and the XML name ties to the document, so each
        // must stay as it is.
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "additionalServicesNot24hours"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityAdditionalServices"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("emergencyContact");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "emergencyContact"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Contact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of emergency contacts may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // owner has no maxOccursUnbounded call, matching its single Contact field.
        elemField.setFieldName("owner");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "owner"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Contact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("operator");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "operator"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Contact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of operator contacts may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("servicePartner");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "servicePartner"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Contact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of service partner contacts may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("assignedParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "assignedParkingSpaces"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ParkingFacilityIndexAssignedParkingSpaces"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of assigned space entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParkDetails");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParkDetails"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TaggedValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of car park detail entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("nonParkingFacilities");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "nonParkingFacilities"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TaggedValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Any number of non-parking facility entries may appear.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("additionalServices24Hours");
        // Same lowercase h in the XML name as for additionalServicesNot24hours, while the Java
        // name is additionalServices24Hours.
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "additionalServices24hours"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityAdditionalServices"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityExtension"));
        // The extension element is typed _ExtensionType, the last entry registered.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static instance, not a copy, so any change made through it affects
        // all later serialization of this class.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new Axis BeanSerializer from the given Java class, XML type and the
        // shared typeDesc. The attribute and element rules above therefore decide how a
        // ParkingFacility is written.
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
        // Each call builds a new Axis BeanDeserializer from the same shared typeDesc. Incoming XML
        // is thus read through the same field and XML name pairs, including the lowercase 24hours
        // element names.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
