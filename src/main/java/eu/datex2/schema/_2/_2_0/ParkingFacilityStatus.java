package eu.datex2.schema._2._2_0;

import org.apache.axis.types.NonNegativeInteger;

/**
 * Bean mapped to the ParkingFacilityStatus type of the DATEX II 2.0 namespace; Axis builds and
 * reads it through the static typeDesc below. Every field may be null, and null means the element
 * is left out of the XML.
 */
public class ParkingFacilityStatus  implements java.io.Serializable {
    /**
     * Only parkingFacilityReference and parkingFacilityStatusTime are described below without
     * setMinOccurs(0), so they are the elements a message is expected to carry. Every other field
     * here is optional.
     */
    private ParkAndRideStatusEnum parkAndRideStatus;

    /* The number of vehicles per unit time per lane which can
     * exit the parking facility  by
                                 * foot or by using the car park exit barrier. */
    private NonNegativeInteger parkingFacilityExitRate;

    /* Data quality state of a car park dynamic data. */
    private ParkingFacilityFaultEnum[] parkingFacilityFault;

    /* The number of vehicles per unit time per lane which provides
     * the capacity to fill the parking facility. */
    private NonNegativeInteger parkingFacilityFillRate;

    /* The current status of the car park expressed as a
     * percentage of the occupied places / usable
                                 * and open capacity at the time the data provider
     * sent or updated this data. */
    private java.lang.Float parkingFacilityOccupancy;

    /* The state of traffic conditions and the trend in these
     * conditions at a parking facility. */
    private ParkingOccupancyTrendEnum parkingFacilityOccupancyTrend;

    /* The additional time in minutes to trip time, which a parking
     * facility is expected to add to travel
                                 * time to a parking facility. */
    private java.lang.Float parkingFacilityQueuingTime;

    /* A unique reference identifier of, or pointer to, parking facility
     * details and a specification of its version. */
    private _ParkingFacilityVersionedReference parkingFacilityReference;

    /* The overall operational status of a parking facility interpreted
     * from the status of
                                 * individual parking spaces. */
    private ParkingFacilityStatusEnum[] parkingFacilityStatus;

    /**
     * This is one of the two elements whose descriptor has no setMinOccurs(0). It is mapped to
     * xsd:dateTime, so the Calendar's time zone is written out with the value.
     */
    private java.util.Calendar parkingFacilityStatusTime;

    /* The total number of occupied parking spaces at a parking
     * facility at the time the data provider sent or
                                 * updated this data. */
    private NonNegativeInteger totalNumberOfOccupiedParkingSpaces;

    /* The total number of vacant parking spaces at a parking
     * facility, at the time the data provider sent or
                                 * updated this data. */
    private NonNegativeInteger totalNumberOfVacantParkingSpaces;

    /* The total long stay parking capacity, where this is different
     * from the default value. */
    private NonNegativeInteger totalParkingCapacityLongTermOverride;

    /* The total parking capacity, where this is different from
     * the default value. */
    private NonNegativeInteger totalParkingCapacityOverride;

    /* The total short stay parking capacity, where this is different
     * from the default value. */
    private NonNegativeInteger totalParkingCapacityShortTermOverride;

    /* A container for detailed occupancy properties, statistics
     * and states of for
                                 * example disabled, reserved, etc. */
    private _ParkingFacilityStatusIndexAssignedParkingSpacesStatus[] assignedParkingSpacesStatus;

    /**
     * Optional extension element, compared with equals() and added into hashCode() like any other
     * field.
     */
    private _ExtensionType parkingFacilityStatusExtension;

    /**
     * The no-argument constructor is needed by the Axis BeanDeserializer, which creates the object
     * empty and then fills it through the setters.
     */
    public ParkingFacilityStatus() {
    }

    /**
     * The arguments follow the field order of the descriptor list. Arrays and the Calendar are
     * stored as given, not copied, so later changes by the caller show through this object.
     */
    public ParkingFacilityStatus(
           ParkAndRideStatusEnum parkAndRideStatus,
           NonNegativeInteger parkingFacilityExitRate,
           ParkingFacilityFaultEnum[] parkingFacilityFault,
           NonNegativeInteger parkingFacilityFillRate,
           java.lang.Float parkingFacilityOccupancy,
           ParkingOccupancyTrendEnum parkingFacilityOccupancyTrend,
           java.lang.Float parkingFacilityQueuingTime,
           _ParkingFacilityVersionedReference parkingFacilityReference,
           ParkingFacilityStatusEnum[] parkingFacilityStatus,
           java.util.Calendar parkingFacilityStatusTime,
           NonNegativeInteger totalNumberOfOccupiedParkingSpaces,
           NonNegativeInteger totalNumberOfVacantParkingSpaces,
           NonNegativeInteger totalParkingCapacityLongTermOverride,
           NonNegativeInteger totalParkingCapacityOverride,
           NonNegativeInteger totalParkingCapacityShortTermOverride,
           _ParkingFacilityStatusIndexAssignedParkingSpacesStatus[] assignedParkingSpacesStatus,
           _ExtensionType parkingFacilityStatusExtension) {
           this.parkAndRideStatus = parkAndRideStatus;
           this.parkingFacilityExitRate = parkingFacilityExitRate;
           this.parkingFacilityFault = parkingFacilityFault;
           this.parkingFacilityFillRate = parkingFacilityFillRate;
           this.parkingFacilityOccupancy = parkingFacilityOccupancy;
           this.parkingFacilityOccupancyTrend = parkingFacilityOccupancyTrend;
           this.parkingFacilityQueuingTime = parkingFacilityQueuingTime;
           this.parkingFacilityReference = parkingFacilityReference;
           this.parkingFacilityStatus = parkingFacilityStatus;
           this.parkingFacilityStatusTime = parkingFacilityStatusTime;
           this.totalNumberOfOccupiedParkingSpaces = totalNumberOfOccupiedParkingSpaces;
           this.totalNumberOfVacantParkingSpaces = totalNumberOfVacantParkingSpaces;
           this.totalParkingCapacityLongTermOverride = totalParkingCapacityLongTermOverride;
           this.totalParkingCapacityOverride = totalParkingCapacityOverride;
           this.totalParkingCapacityShortTermOverride = totalParkingCapacityShortTermOverride;
           this.assignedParkingSpacesStatus = assignedParkingSpacesStatus;
           this.parkingFacilityStatusExtension = parkingFacilityStatusExtension;
    }


    /**
     * Gets the parkAndRideStatus value for this ParkingFacilityStatus.
     * 
     * @return parkAndRideStatus
     */
    public ParkAndRideStatusEnum getParkAndRideStatus() {
        return parkAndRideStatus;
    }


    /**
     * Sets the parkAndRideStatus value for this ParkingFacilityStatus.
     * 
     * @param parkAndRideStatus
     */
    public void setParkAndRideStatus(ParkAndRideStatusEnum parkAndRideStatus) {
        this.parkAndRideStatus = parkAndRideStatus;
    }


    /**
     * Gets the parkingFacilityExitRate value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityExitRate   * The number of vehicles per unit time per lane which can
     * exit the parking facility  by
     *                               * foot or by using the car park exit barrier.
     */
    public NonNegativeInteger getParkingFacilityExitRate() {
        return parkingFacilityExitRate;
    }


    /**
     * Sets the parkingFacilityExitRate value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityExitRate   * The number of vehicles per unit time per lane which can
     * exit the parking facility  by
     *                               * foot or by using the car park exit barrier.
     */
    public void setParkingFacilityExitRate(NonNegativeInteger parkingFacilityExitRate) {
        this.parkingFacilityExitRate = parkingFacilityExitRate;
    }


    /**
     * Gets the parkingFacilityFault value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityFault   * Data quality state of a car park dynamic data.
     */
    public ParkingFacilityFaultEnum[] getParkingFacilityFault() {
        // Returns the stored array itself. Writing into it changes this object and its
        // equals()/hashCode() result.
        return parkingFacilityFault;
    }


    /**
     * Sets the parkingFacilityFault value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityFault   * Data quality state of a car park dynamic data.
     */
    public void setParkingFacilityFault(ParkingFacilityFaultEnum[] parkingFacilityFault) {
        // Null and an empty array are different here. equals() treats them as unequal, but neither
        // adds anything to hashCode().
        this.parkingFacilityFault = parkingFacilityFault;
    }

    /**
     * Throws NullPointerException when no array has been set, and ArrayIndexOutOfBoundsException
     * when i is outside 0..length-1.
     */
    public ParkingFacilityFaultEnum getParkingFacilityFault(int i) {
        return this.parkingFacilityFault[i];
    }

    /**
     * Replaces an existing slot only and never grows the array, so the array must first be set
     * with the needed length. A null array gives NullPointerException, and i >= length gives
     * ArrayIndexOutOfBoundsException.
     */
    public void setParkingFacilityFault(int i, ParkingFacilityFaultEnum _value) {
        this.parkingFacilityFault[i] = _value;
    }


    /**
     * Gets the parkingFacilityFillRate value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityFillRate   * The number of vehicles per unit time per lane which provides
     * the capacity to fill the parking facility.
     */
    public NonNegativeInteger getParkingFacilityFillRate() {
        return parkingFacilityFillRate;
    }


    /**
     * Sets the parkingFacilityFillRate value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityFillRate   * The number of vehicles per unit time per lane which provides
     * the capacity to fill the parking facility.
     */
    public void setParkingFacilityFillRate(NonNegativeInteger parkingFacilityFillRate) {
        this.parkingFacilityFillRate = parkingFacilityFillRate;
    }


    /**
     * Gets the parkingFacilityOccupancy value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityOccupancy   * The current status of the car park expressed as a
     * percentage of the occupied places / usable
     *                               * and open capacity at the time the data provider
     * sent or updated this data.
     */
    public java.lang.Float getParkingFacilityOccupancy() {
        // Described as a percentage of usable open capacity, so 150 occupied of 200 places is
        // 75.0. Nothing here checks the range or ties it to the space counts.
        return parkingFacilityOccupancy;
    }


    /**
     * Sets the parkingFacilityOccupancy value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityOccupancy   * The current status of the car park expressed as a
     * percentage of the occupied places / usable
     *                               * and open capacity at the time the data provider
     * sent or updated this data.
     */
    public void setParkingFacilityOccupancy(java.lang.Float parkingFacilityOccupancy) {
        this.parkingFacilityOccupancy = parkingFacilityOccupancy;
    }


    /**
     * Gets the parkingFacilityOccupancyTrend value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityOccupancyTrend   * The state of traffic conditions and the trend in these
     * conditions at a parking facility.
     */
    public ParkingOccupancyTrendEnum getParkingFacilityOccupancyTrend() {
        return parkingFacilityOccupancyTrend;
    }


    /**
     * Sets the parkingFacilityOccupancyTrend value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityOccupancyTrend   * The state of traffic conditions and the trend in these
     * conditions at a parking facility.
     */
    public void setParkingFacilityOccupancyTrend(ParkingOccupancyTrendEnum parkingFacilityOccupancyTrend) {
        this.parkingFacilityOccupancyTrend = parkingFacilityOccupancyTrend;
    }


    /**
     * Gets the parkingFacilityQueuingTime value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityQueuingTime   * The additional time in minutes to trip time, which a parking
     * facility is expected to add to travel
     *                               * time to a parking facility.
     */
    public java.lang.Float getParkingFacilityQueuingTime() {
        return parkingFacilityQueuingTime;
    }


    /**
     * Sets the parkingFacilityQueuingTime value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityQueuingTime   * The additional time in minutes to trip time, which a parking
     * facility is expected to add to travel
     *                               * time to a parking facility.
     */
    public void setParkingFacilityQueuingTime(java.lang.Float parkingFacilityQueuingTime) {
        this.parkingFacilityQueuingTime = parkingFacilityQueuingTime;
    }


    /**
     * Gets the parkingFacilityReference value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityReference   * A unique reference identifier of, or pointer to, parking facility
     * details and a specification of its version.
     */
    public _ParkingFacilityVersionedReference getParkingFacilityReference() {
        return parkingFacilityReference;
    }


    /**
     * Sets the parkingFacilityReference value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityReference   * A unique reference identifier of, or pointer to, parking facility
     * details and a specification of its version.
     */
    public void setParkingFacilityReference(_ParkingFacilityVersionedReference parkingFacilityReference) {
        this.parkingFacilityReference = parkingFacilityReference;
    }


    /**
     * Gets the parkingFacilityStatus value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityStatus   * The overall operational status of a parking facility interpreted
     * from the status of
     *                               * individual parking spaces.
     */
    public ParkingFacilityStatusEnum[] getParkingFacilityStatus() {
        // Returns the stored array itself; writing into it changes this object.
        return parkingFacilityStatus;
    }


    /**
     * Sets the parkingFacilityStatus value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityStatus   * The overall operational status of a parking facility interpreted
     * from the status of
     *                               * individual parking spaces.
     */
    public void setParkingFacilityStatus(ParkingFacilityStatusEnum[] parkingFacilityStatus) {
        this.parkingFacilityStatus = parkingFacilityStatus;
    }

    /**
     * Same failure cases as the other indexed getters: NullPointerException with no array,
     * ArrayIndexOutOfBoundsException outside 0..length-1.
     */
    public ParkingFacilityStatusEnum getParkingFacilityStatus(int i) {
        return this.parkingFacilityStatus[i];
    }

    /**
     * Overwrites one slot only; the array must already exist and be long enough.
     */
    public void setParkingFacilityStatus(int i, ParkingFacilityStatusEnum _value) {
        this.parkingFacilityStatus[i] = _value;
    }


    /**
     * Gets the parkingFacilityStatusTime value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityStatusTime
     */
    public java.util.Calendar getParkingFacilityStatusTime() {
        // The returned Calendar is the stored instance. Changing it changes this object's equals()
        // and hashCode() result.
        return parkingFacilityStatusTime;
    }


    /**
     * Sets the parkingFacilityStatusTime value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityStatusTime
     */
    public void setParkingFacilityStatusTime(java.util.Calendar parkingFacilityStatusTime) {
        this.parkingFacilityStatusTime = parkingFacilityStatusTime;
    }


    /**
     * Gets the totalNumberOfOccupiedParkingSpaces value for this ParkingFacilityStatus.
     * 
     * @return totalNumberOfOccupiedParkingSpaces   * The total number of occupied parking spaces at a parking
     * facility at the time the data provider sent or
     *                               * updated this data.
     */
    public NonNegativeInteger getTotalNumberOfOccupiedParkingSpaces() {
        // No check ties occupied + vacant to any capacity value. For example, 150 occupied and 50
        // vacant need not match an override of 200.
        return totalNumberOfOccupiedParkingSpaces;
    }


    /**
     * Sets the totalNumberOfOccupiedParkingSpaces value for this ParkingFacilityStatus.
     * 
     * @param totalNumberOfOccupiedParkingSpaces   * The total number of occupied parking spaces at a parking
     * facility at the time the data provider sent or
     *                               * updated this data.
     */
    public void setTotalNumberOfOccupiedParkingSpaces(NonNegativeInteger totalNumberOfOccupiedParkingSpaces) {
        this.totalNumberOfOccupiedParkingSpaces = totalNumberOfOccupiedParkingSpaces;
    }


    /**
     * Gets the totalNumberOfVacantParkingSpaces value for this ParkingFacilityStatus.
     * 
     * @return totalNumberOfVacantParkingSpaces   * The total number of vacant parking spaces at a parking
     * facility, at the time the data provider sent or
     *                               * updated this data.
     */
    public NonNegativeInteger getTotalNumberOfVacantParkingSpaces() {
        return totalNumberOfVacantParkingSpaces;
    }


    /**
     * Sets the totalNumberOfVacantParkingSpaces value for this ParkingFacilityStatus.
     * 
     * @param totalNumberOfVacantParkingSpaces   * The total number of vacant parking spaces at a parking
     * facility, at the time the data provider sent or
     *                               * updated this data.
     */
    public void setTotalNumberOfVacantParkingSpaces(NonNegativeInteger totalNumberOfVacantParkingSpaces) {
        this.totalNumberOfVacantParkingSpaces = totalNumberOfVacantParkingSpaces;
    }


    /**
     * Gets the totalParkingCapacityLongTermOverride value for this ParkingFacilityStatus.
     * 
     * @return totalParkingCapacityLongTermOverride   * The total long stay parking capacity, where this is different
     * from the default value.
     */
    public NonNegativeInteger getTotalParkingCapacityLongTermOverride() {
        return totalParkingCapacityLongTermOverride;
    }


    /**
     * Sets the totalParkingCapacityLongTermOverride value for this ParkingFacilityStatus.
     * 
     * @param totalParkingCapacityLongTermOverride   * The total long stay parking capacity, where this is different
     * from the default value.
     */
    public void setTotalParkingCapacityLongTermOverride(NonNegativeInteger totalParkingCapacityLongTermOverride) {
        this.totalParkingCapacityLongTermOverride = totalParkingCapacityLongTermOverride;
    }


    /**
     * Gets the totalParkingCapacityOverride value for this ParkingFacilityStatus.
     * 
     * @return totalParkingCapacityOverride   * The total parking capacity, where this is different from
     * the default value.
     */
    public NonNegativeInteger getTotalParkingCapacityOverride() {
        // Meant to be set only where the capacity differs from the default value. Null here means
        // no override is sent.
        return totalParkingCapacityOverride;
    }


    /**
     * Sets the totalParkingCapacityOverride value for this ParkingFacilityStatus.
     * 
     * @param totalParkingCapacityOverride   * The total parking capacity, where this is different from
     * the default value.
     */
    public void setTotalParkingCapacityOverride(NonNegativeInteger totalParkingCapacityOverride) {
        this.totalParkingCapacityOverride = totalParkingCapacityOverride;
    }


    /**
     * Gets the totalParkingCapacityShortTermOverride value for this ParkingFacilityStatus.
     * 
     * @return totalParkingCapacityShortTermOverride   * The total short stay parking capacity, where this is different
     * from the default value.
     */
    public NonNegativeInteger getTotalParkingCapacityShortTermOverride() {
        return totalParkingCapacityShortTermOverride;
    }


    /**
     * Sets the totalParkingCapacityShortTermOverride value for this ParkingFacilityStatus.
     * 
     * @param totalParkingCapacityShortTermOverride   * The total short stay parking capacity, where this is different
     * from the default value.
     */
    public void setTotalParkingCapacityShortTermOverride(NonNegativeInteger totalParkingCapacityShortTermOverride) {
        this.totalParkingCapacityShortTermOverride = totalParkingCapacityShortTermOverride;
    }


    /**
     * Gets the assignedParkingSpacesStatus value for this ParkingFacilityStatus.
     * 
     * @return assignedParkingSpacesStatus   * A container for detailed occupancy properties, statistics
     * and states of for
     *                               * example disabled, reserved, etc.
     */
    public _ParkingFacilityStatusIndexAssignedParkingSpacesStatus[] getAssignedParkingSpacesStatus() {
        // Returns the stored array itself; writing into it changes this object.
        return assignedParkingSpacesStatus;
    }


    /**
     * Sets the assignedParkingSpacesStatus value for this ParkingFacilityStatus.
     * 
     * @param assignedParkingSpacesStatus   * A container for detailed occupancy properties, statistics
     * and states of for
     *                               * example disabled, reserved, etc.
     */
    public void setAssignedParkingSpacesStatus(_ParkingFacilityStatusIndexAssignedParkingSpacesStatus[] assignedParkingSpacesStatus) {
        this.assignedParkingSpacesStatus = assignedParkingSpacesStatus;
    }

    /**
     * Throws NullPointerException with no array, ArrayIndexOutOfBoundsException outside
     * 0..length-1.
     */
    public _ParkingFacilityStatusIndexAssignedParkingSpacesStatus getAssignedParkingSpacesStatus(int i) {
        return this.assignedParkingSpacesStatus[i];
    }

    /**
     * Overwrites one slot only; it never grows or creates the array.
     */
    public void setAssignedParkingSpacesStatus(int i, _ParkingFacilityStatusIndexAssignedParkingSpacesStatus _value) {
        this.assignedParkingSpacesStatus[i] = _value;
    }


    /**
     * Gets the parkingFacilityStatusExtension value for this ParkingFacilityStatus.
     * 
     * @return parkingFacilityStatusExtension
     */
    public _ExtensionType getParkingFacilityStatusExtension() {
        return parkingFacilityStatusExtension;
    }


    /**
     * Sets the parkingFacilityStatusExtension value for this ParkingFacilityStatus.
     * 
     * @param parkingFacilityStatusExtension
     */
    public void setParkingFacilityStatusExtension(_ExtensionType parkingFacilityStatusExtension) {
        this.parkingFacilityStatusExtension = parkingFacilityStatusExtension;
    }

    /**
     * Holds the object being compared while equals() runs. A nested call on this same instance,
     * reached through a cycle of references, answers by identity instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance do not overwrite each other's
     * __equalsCalc marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ParkingFacilityStatus)) return false;
        ParkingFacilityStatus other = (ParkingFacilityStatus) obj;
        if (obj == null) return false;
        // The same reference is always equal and skips the field comparison.
        if (this == obj) return true;
        // Non-null only during a comparison already in progress on this instance. In that case the
        // result is reference identity with the object that started it.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparison, so any re-entry into this method sees the marker.
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or both are equal. Arrays go through
        // Arrays.equals, which compares element by element in order, so the same faults in a
        // different order count as different.
        _equals = true && 
            ((this.parkAndRideStatus==null && other.getParkAndRideStatus()==null) || 
             (this.parkAndRideStatus!=null &&
              this.parkAndRideStatus.equals(other.getParkAndRideStatus()))) &&
            ((this.parkingFacilityExitRate==null && other.getParkingFacilityExitRate()==null) || 
             (this.parkingFacilityExitRate!=null &&
              this.parkingFacilityExitRate.equals(other.getParkingFacilityExitRate()))) &&
            ((this.parkingFacilityFault==null && other.getParkingFacilityFault()==null) || 
             (this.parkingFacilityFault!=null &&
              java.util.Arrays.equals(this.parkingFacilityFault, other.getParkingFacilityFault()))) &&
            ((this.parkingFacilityFillRate==null && other.getParkingFacilityFillRate()==null) || 
             (this.parkingFacilityFillRate!=null &&
              this.parkingFacilityFillRate.equals(other.getParkingFacilityFillRate()))) &&
            ((this.parkingFacilityOccupancy==null && other.getParkingFacilityOccupancy()==null) || 
             (this.parkingFacilityOccupancy!=null &&
              this.parkingFacilityOccupancy.equals(other.getParkingFacilityOccupancy()))) &&
            ((this.parkingFacilityOccupancyTrend==null && other.getParkingFacilityOccupancyTrend()==null) || 
             (this.parkingFacilityOccupancyTrend!=null &&
              this.parkingFacilityOccupancyTrend.equals(other.getParkingFacilityOccupancyTrend()))) &&
            ((this.parkingFacilityQueuingTime==null && other.getParkingFacilityQueuingTime()==null) || 
             (this.parkingFacilityQueuingTime!=null &&
              this.parkingFacilityQueuingTime.equals(other.getParkingFacilityQueuingTime()))) &&
            ((this.parkingFacilityReference==null && other.getParkingFacilityReference()==null) || 
             (this.parkingFacilityReference!=null &&
              this.parkingFacilityReference.equals(other.getParkingFacilityReference()))) &&
            ((this.parkingFacilityStatus==null && other.getParkingFacilityStatus()==null) || 
             (this.parkingFacilityStatus!=null &&
              java.util.Arrays.equals(this.parkingFacilityStatus, other.getParkingFacilityStatus()))) &&
            ((this.parkingFacilityStatusTime==null && other.getParkingFacilityStatusTime()==null) || 
             (this.parkingFacilityStatusTime!=null &&
              this.parkingFacilityStatusTime.equals(other.getParkingFacilityStatusTime()))) &&
            ((this.totalNumberOfOccupiedParkingSpaces==null && other.getTotalNumberOfOccupiedParkingSpaces()==null) || 
             (this.totalNumberOfOccupiedParkingSpaces!=null &&
              this.totalNumberOfOccupiedParkingSpaces.equals(other.getTotalNumberOfOccupiedParkingSpaces()))) &&
            ((this.totalNumberOfVacantParkingSpaces==null && other.getTotalNumberOfVacantParkingSpaces()==null) || 
             (this.totalNumberOfVacantParkingSpaces!=null &&
              this.totalNumberOfVacantParkingSpaces.equals(other.getTotalNumberOfVacantParkingSpaces()))) &&
            ((this.totalParkingCapacityLongTermOverride==null && other.getTotalParkingCapacityLongTermOverride()==null) || 
             (this.totalParkingCapacityLongTermOverride!=null &&
              this.totalParkingCapacityLongTermOverride.equals(other.getTotalParkingCapacityLongTermOverride()))) &&
            ((this.totalParkingCapacityOverride==null && other.getTotalParkingCapacityOverride()==null) || 
             (this.totalParkingCapacityOverride!=null &&
              this.totalParkingCapacityOverride.equals(other.getTotalParkingCapacityOverride()))) &&
            ((this.totalParkingCapacityShortTermOverride==null && other.getTotalParkingCapacityShortTermOverride()==null) || 
             (this.totalParkingCapacityShortTermOverride!=null &&
              this.totalParkingCapacityShortTermOverride.equals(other.getTotalParkingCapacityShortTermOverride()))) &&
            ((this.assignedParkingSpacesStatus==null && other.getAssignedParkingSpacesStatus()==null) || 
             (this.assignedParkingSpacesStatus!=null &&
              java.util.Arrays.equals(this.assignedParkingSpacesStatus, other.getAssignedParkingSpacesStatus()))) &&
            ((this.parkingFacilityStatusExtension==null && other.getParkingFacilityStatusExtension()==null) || 
             (this.parkingFacilityStatusExtension!=null &&
              this.parkingFacilityStatusExtension.equals(other.getParkingFacilityStatusExtension())));
        // Cleared again so the next, separate call does a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode() is running on this instance.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized so that the re-entry flag belongs to a single call at a time.
     */
    public synchronized int hashCode() {
        // A re-entrant call, reached through a cycle of references, counts 0 toward the outer sum
        // instead of recursing without end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum starting at 1, so an object with every field null hashes to 1.
        // int overflow simply wraps around.
        int _hashCode = 1;
        if (getParkAndRideStatus() != null) {
            _hashCode += getParkAndRideStatus().hashCode();
        }
        if (getParkingFacilityExitRate() != null) {
            _hashCode += getParkingFacilityExitRate().hashCode();
        }
        // Array elements are added one by one. Because the order of a sum doesn't matter,
        // reordered arrays hash alike even though equals() tells them apart. That is still
        // consistent, since equal objects give equal sums.
        if (getParkingFacilityFault() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getParkingFacilityFault());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getParkingFacilityFault(), i);
                // Null elements and nested arrays are skipped and add nothing to the sum.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingFacilityFillRate() != null) {
            _hashCode += getParkingFacilityFillRate().hashCode();
        }
        if (getParkingFacilityOccupancy() != null) {
            _hashCode += getParkingFacilityOccupancy().hashCode();
        }
        if (getParkingFacilityOccupancyTrend() != null) {
            _hashCode += getParkingFacilityOccupancyTrend().hashCode();
        }
        if (getParkingFacilityQueuingTime() != null) {
            _hashCode += getParkingFacilityQueuingTime().hashCode();
        }
        if (getParkingFacilityReference() != null) {
            _hashCode += getParkingFacilityReference().hashCode();
        }
        if (getParkingFacilityStatus() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getParkingFacilityStatus());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getParkingFacilityStatus(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingFacilityStatusTime() != null) {
            _hashCode += getParkingFacilityStatusTime().hashCode();
        }
        if (getTotalNumberOfOccupiedParkingSpaces() != null) {
            _hashCode += getTotalNumberOfOccupiedParkingSpaces().hashCode();
        }
        if (getTotalNumberOfVacantParkingSpaces() != null) {
            _hashCode += getTotalNumberOfVacantParkingSpaces().hashCode();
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
        if (getAssignedParkingSpacesStatus() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAssignedParkingSpacesStatus());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAssignedParkingSpacesStatus(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getParkingFacilityStatusExtension() != null) {
            _hashCode += getParkingFacilityStatusExtension().hashCode();
        }
        // Cleared so that later calls compute the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParkingFacilityStatus.class, true);

    static {
        // XML type name that Axis uses to map this class to its schema type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityStatus"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkAndRideStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkAndRideStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkAndRideStatusEnum"));
        // minOccurs 0 makes the element optional. nillable false means a null field is omitted
        // rather than written as xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityExitRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityExitRate"));
        // This and the other rate/occupancy-style fields use the NonNegativeInteger type of the
        // DATEX II namespace. The total counts further down use xsd:nonNegativeInteger instead,
        // even though all of them share the same Java class.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityFault");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityFault"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityFaultEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs maps repeated parkingFacilityFault elements onto the array field,
        // one element per entry.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityFillRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityFillRate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityOccupancy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityOccupancy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityOccupancyTrend");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityOccupancyTrend"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingOccupancyTrendEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityQueuingTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityQueuingTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityReference");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityReference"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ParkingFacilityVersionedReference"));
        // No setMinOccurs(0) here, so the reference is described as a required element.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingFacilityStatusEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityStatusTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityStatusTime"));
        // Mapped to xsd:dateTime and, like the reference, left without setMinOccurs(0), so it is
        // described as required.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalNumberOfOccupiedParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalNumberOfOccupiedParkingSpaces"));
        // These four count and override fields use the XML Schema built-in nonNegativeInteger
        // rather than the DATEX II type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalNumberOfVacantParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalNumberOfVacantParkingSpaces"));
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
        elemField.setFieldName("assignedParkingSpacesStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "assignedParkingSpacesStatus"));
        // Each array entry is serialized as its own assignedParkingSpacesStatus element, with no
        // upper limit on their number.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ParkingFacilityStatusIndexAssignedParkingSpacesStatus"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFacilityStatusExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFacilityStatusExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single shared descriptor built in the static block, which is also used by
        // the serializer and deserializer below.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used. Every call returns a new BeanSerializer driven by the shared
        // typeDesc, so element order and optionality follow the descriptor list.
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
        // mechType is not used. Every call returns a new BeanDeserializer that fills the bean
        // through its setters, using the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
