/*
 * Holds the optional properties of a set of assigned parking spaces as a mutable bean that Apache
 * Axis converts to and from XML elements in the datex2 schema namespace. Each property is a
 * nullable field with a plain getter and setter, and the three repeated properties are arrays that
 * can also be read or written one slot at a time. A static block builds one shared TypeDesc that
 * maps every field to its XML element and type, and the static factories pass that descriptor to
 * Axis's bean serializer and deserializer. equals and hashCode cover all thirteen data fields;
 * both are synchronized and use an instance flag to stop re-entry when object graphs loop back on
 * themselves.
 */
package eu.datex2.schema._2._2_0;

/**
 * Implements Serializable, so instances can also go through Java serialization, not only through
 * the Axis XML mapping set up further down.
 */
public class DescriptionOfAssignedParkingSpaces implements java.io.Serializable {
    /**
     * Null means the duration is not set; the metadata below marks its element optional (minOccurs
     * 0).
     */
    private eu.datex2.schema._2._2_0.ParkingDurationEnum parkingDuration;

    /**
     * Enumerated person type; like every field here it starts as null and stays null until a
     * constructor or setter fills it.
     */
    private eu.datex2.schema._2._2_0.ParkingPersonTypeEnum personTypeForWhichSpacesAssigned;

    /**
     * Boxed Boolean so that null ("not stated") stays distinct from FALSE; equals treats a null
     * here and a FALSE on the other object as unequal.
     */
    private java.lang.Boolean spacesAssignedForAnyHazardousMaterialLoads;

    private java.lang.Boolean parkingCameraObservation;

    private java.lang.Boolean driveThroughPossible;

    /**
     * BigInteger matches the unbounded xsd:integer type given in the metadata, so any whole
     * number, including a negative one, can be held without overflow.
     */
    private java.math.BigInteger parkingFloorOrLevel;

    private java.lang.Boolean disabledAccessToParkingSpaces;

    private java.lang.Boolean parkingNearbyEntrance;

    private java.lang.Boolean assignedParkingReservationServiceAvailable;

    /**
     * Repeated element kept as an array; null and an empty array are unequal under equals but add
     * the same amount (nothing) to hashCode.
     */
    private eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichSpacesAssigned;

    /**
     * The field name must stay exactly as written, because the metadata block binds it to its XML
     * element by this same string.
     */
    private eu.datex2.schema._2._2_0.HazardousMaterials[] hazadousMaterialsForWhichSpacesAssigned;

    private eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterialsOnAssignedSpaces;

    /**
     * Extension holder; equals and hashCode delegate to its own equals and hashCode.
     */
    private eu.datex2.schema._2._2_0._ExtensionType descriptionOfAssignedParkingSpacesExtension;

    /**
     * Leaves every field null; the bean deserializer returned at the end of the class creates
     * instances this way and then fills them through the setters.
     */
    public DescriptionOfAssignedParkingSpaces() {
    }

    /**
     * Stores each argument as given, with no null checks and no validation, in the same order the
     * fields are declared.
     */
    public DescriptionOfAssignedParkingSpaces(
           eu.datex2.schema._2._2_0.ParkingDurationEnum parkingDuration,
           eu.datex2.schema._2._2_0.ParkingPersonTypeEnum personTypeForWhichSpacesAssigned,
           java.lang.Boolean spacesAssignedForAnyHazardousMaterialLoads,
           java.lang.Boolean parkingCameraObservation,
           java.lang.Boolean driveThroughPossible,
           java.math.BigInteger parkingFloorOrLevel,
           java.lang.Boolean disabledAccessToParkingSpaces,
           java.lang.Boolean parkingNearbyEntrance,
           java.lang.Boolean assignedParkingReservationServiceAvailable,
           eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichSpacesAssigned,
           eu.datex2.schema._2._2_0.HazardousMaterials[] hazadousMaterialsForWhichSpacesAssigned,
           eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterialsOnAssignedSpaces,
           eu.datex2.schema._2._2_0._ExtensionType descriptionOfAssignedParkingSpacesExtension) {
           this.parkingDuration = parkingDuration;
           this.personTypeForWhichSpacesAssigned = personTypeForWhichSpacesAssigned;
           this.spacesAssignedForAnyHazardousMaterialLoads = spacesAssignedForAnyHazardousMaterialLoads;
           this.parkingCameraObservation = parkingCameraObservation;
           this.driveThroughPossible = driveThroughPossible;
           this.parkingFloorOrLevel = parkingFloorOrLevel;
           this.disabledAccessToParkingSpaces = disabledAccessToParkingSpaces;
           this.parkingNearbyEntrance = parkingNearbyEntrance;
           this.assignedParkingReservationServiceAvailable = assignedParkingReservationServiceAvailable;
           // The three arrays are stored by reference, not copied, so the caller and this object
           // share them and later writes by either side are seen by both.
           this.characteristicsOfVehiclesForWhichSpacesAssigned = characteristicsOfVehiclesForWhichSpacesAssigned;
           this.hazadousMaterialsForWhichSpacesAssigned = hazadousMaterialsForWhichSpacesAssigned;
           this.prohibitedHazardousMaterialsOnAssignedSpaces = prohibitedHazardousMaterialsOnAssignedSpaces;
           this.descriptionOfAssignedParkingSpacesExtension = descriptionOfAssignedParkingSpacesExtension;
    }


    /**
     * Gets the parkingDuration value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return parkingDuration
     */
    public eu.datex2.schema._2._2_0.ParkingDurationEnum getParkingDuration() {
        // Returns null when the duration was never set.
        return parkingDuration;
    }


    /**
     * Sets the parkingDuration value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param parkingDuration
     */
    public void setParkingDuration(eu.datex2.schema._2._2_0.ParkingDurationEnum parkingDuration) {
        // Accepts null, which clears the value.
        this.parkingDuration = parkingDuration;
    }


    /**
     * Gets the personTypeForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return personTypeForWhichSpacesAssigned
     */
    public eu.datex2.schema._2._2_0.ParkingPersonTypeEnum getPersonTypeForWhichSpacesAssigned() {
        return personTypeForWhichSpacesAssigned;
    }


    /**
     * Sets the personTypeForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param personTypeForWhichSpacesAssigned
     */
    public void setPersonTypeForWhichSpacesAssigned(eu.datex2.schema._2._2_0.ParkingPersonTypeEnum personTypeForWhichSpacesAssigned) {
        this.personTypeForWhichSpacesAssigned = personTypeForWhichSpacesAssigned;
    }


    /**
     * Gets the spacesAssignedForAnyHazardousMaterialLoads value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return spacesAssignedForAnyHazardousMaterialLoads
     */
    public java.lang.Boolean getSpacesAssignedForAnyHazardousMaterialLoads() {
        // Returns the boxed value, possibly null; unboxing a null result into a primitive boolean
        // throws NullPointerException.
        return spacesAssignedForAnyHazardousMaterialLoads;
    }


    /**
     * Sets the spacesAssignedForAnyHazardousMaterialLoads value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param spacesAssignedForAnyHazardousMaterialLoads
     */
    public void setSpacesAssignedForAnyHazardousMaterialLoads(java.lang.Boolean spacesAssignedForAnyHazardousMaterialLoads) {
        this.spacesAssignedForAnyHazardousMaterialLoads = spacesAssignedForAnyHazardousMaterialLoads;
    }


    /**
     * Gets the parkingCameraObservation value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return parkingCameraObservation
     */
    public java.lang.Boolean getParkingCameraObservation() {
        return parkingCameraObservation;
    }


    /**
     * Sets the parkingCameraObservation value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param parkingCameraObservation
     */
    public void setParkingCameraObservation(java.lang.Boolean parkingCameraObservation) {
        this.parkingCameraObservation = parkingCameraObservation;
    }


    /**
     * Gets the driveThroughPossible value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return driveThroughPossible
     */
    public java.lang.Boolean getDriveThroughPossible() {
        return driveThroughPossible;
    }


    /**
     * Sets the driveThroughPossible value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param driveThroughPossible
     */
    public void setDriveThroughPossible(java.lang.Boolean driveThroughPossible) {
        this.driveThroughPossible = driveThroughPossible;
    }


    /**
     * Gets the parkingFloorOrLevel value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return parkingFloorOrLevel
     */
    public java.math.BigInteger getParkingFloorOrLevel() {
        // BigInteger is immutable, so handing out this reference cannot change this object's
        // state.
        return parkingFloorOrLevel;
    }


    /**
     * Sets the parkingFloorOrLevel value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param parkingFloorOrLevel
     */
    public void setParkingFloorOrLevel(java.math.BigInteger parkingFloorOrLevel) {
        // Accepts null to clear the level; no range is enforced here.
        this.parkingFloorOrLevel = parkingFloorOrLevel;
    }


    /**
     * Gets the disabledAccessToParkingSpaces value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return disabledAccessToParkingSpaces
     */
    public java.lang.Boolean getDisabledAccessToParkingSpaces() {
        return disabledAccessToParkingSpaces;
    }


    /**
     * Sets the disabledAccessToParkingSpaces value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param disabledAccessToParkingSpaces
     */
    public void setDisabledAccessToParkingSpaces(java.lang.Boolean disabledAccessToParkingSpaces) {
        this.disabledAccessToParkingSpaces = disabledAccessToParkingSpaces;
    }


    /**
     * Gets the parkingNearbyEntrance value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return parkingNearbyEntrance
     */
    public java.lang.Boolean getParkingNearbyEntrance() {
        return parkingNearbyEntrance;
    }


    /**
     * Sets the parkingNearbyEntrance value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param parkingNearbyEntrance
     */
    public void setParkingNearbyEntrance(java.lang.Boolean parkingNearbyEntrance) {
        this.parkingNearbyEntrance = parkingNearbyEntrance;
    }


    /**
     * Gets the assignedParkingReservationServiceAvailable value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return assignedParkingReservationServiceAvailable
     */
    public java.lang.Boolean getAssignedParkingReservationServiceAvailable() {
        return assignedParkingReservationServiceAvailable;
    }


    /**
     * Sets the assignedParkingReservationServiceAvailable value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param assignedParkingReservationServiceAvailable
     */
    public void setAssignedParkingReservationServiceAvailable(java.lang.Boolean assignedParkingReservationServiceAvailable) {
        this.assignedParkingReservationServiceAvailable = assignedParkingReservationServiceAvailable;
    }


    /**
     * Gets the characteristicsOfVehiclesForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return characteristicsOfVehiclesForWhichSpacesAssigned
     */
    public eu.datex2.schema._2._2_0.VehicleCharacteristics[] getCharacteristicsOfVehiclesForWhichSpacesAssigned() {
        // Returns the stored array itself, so writing into it changes this object and its equals
        // and hashCode results.
        return characteristicsOfVehiclesForWhichSpacesAssigned;
    }


    /**
     * Sets the characteristicsOfVehiclesForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param characteristicsOfVehiclesForWhichSpacesAssigned
     */
    public void setCharacteristicsOfVehiclesForWhichSpacesAssigned(eu.datex2.schema._2._2_0.VehicleCharacteristics[] characteristicsOfVehiclesForWhichSpacesAssigned) {
        // Replaces the whole array reference; null is accepted and removes every element.
        this.characteristicsOfVehiclesForWhichSpacesAssigned = characteristicsOfVehiclesForWhichSpacesAssigned;
    }

    public eu.datex2.schema._2._2_0.VehicleCharacteristics getCharacteristicsOfVehiclesForWhichSpacesAssigned(int i) {
        // Reads one slot; throws NullPointerException if the array is null and
        // ArrayIndexOutOfBoundsException if i is out of range, e.g. i = 2 on an array of length 2.
        return this.characteristicsOfVehiclesForWhichSpacesAssigned[i];
    }

    public void setCharacteristicsOfVehiclesForWhichSpacesAssigned(int i, eu.datex2.schema._2._2_0.VehicleCharacteristics _value) {
        // Writes into an existing slot only and cannot grow the array; to add an entry, build a
        // longer array and pass it to the array setter.
        this.characteristicsOfVehiclesForWhichSpacesAssigned[i] = _value;
    }


    /**
     * Gets the hazadousMaterialsForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return hazadousMaterialsForWhichSpacesAssigned
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials[] getHazadousMaterialsForWhichSpacesAssigned() {
        // Same shared-reference behaviour as the other array getters.
        return hazadousMaterialsForWhichSpacesAssigned;
    }


    /**
     * Sets the hazadousMaterialsForWhichSpacesAssigned value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param hazadousMaterialsForWhichSpacesAssigned
     */
    public void setHazadousMaterialsForWhichSpacesAssigned(eu.datex2.schema._2._2_0.HazardousMaterials[] hazadousMaterialsForWhichSpacesAssigned) {
        this.hazadousMaterialsForWhichSpacesAssigned = hazadousMaterialsForWhichSpacesAssigned;
    }

    public eu.datex2.schema._2._2_0.HazardousMaterials getHazadousMaterialsForWhichSpacesAssigned(int i) {
        // Same bounds and null behaviour as the other indexed getters.
        return this.hazadousMaterialsForWhichSpacesAssigned[i];
    }

    public void setHazadousMaterialsForWhichSpacesAssigned(int i, eu.datex2.schema._2._2_0.HazardousMaterials _value) {
        // Overwrites one slot in place; the array length stays fixed.
        this.hazadousMaterialsForWhichSpacesAssigned[i] = _value;
    }


    /**
     * Gets the prohibitedHazardousMaterialsOnAssignedSpaces value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return prohibitedHazardousMaterialsOnAssignedSpaces
     */
    public eu.datex2.schema._2._2_0.HazardousMaterials[] getProhibitedHazardousMaterialsOnAssignedSpaces() {
        return prohibitedHazardousMaterialsOnAssignedSpaces;
    }


    /**
     * Sets the prohibitedHazardousMaterialsOnAssignedSpaces value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param prohibitedHazardousMaterialsOnAssignedSpaces
     */
    public void setProhibitedHazardousMaterialsOnAssignedSpaces(eu.datex2.schema._2._2_0.HazardousMaterials[] prohibitedHazardousMaterialsOnAssignedSpaces) {
        this.prohibitedHazardousMaterialsOnAssignedSpaces = prohibitedHazardousMaterialsOnAssignedSpaces;
    }

    public eu.datex2.schema._2._2_0.HazardousMaterials getProhibitedHazardousMaterialsOnAssignedSpaces(int i) {
        // Throws when the array is null or i falls outside 0 to length minus 1.
        return this.prohibitedHazardousMaterialsOnAssignedSpaces[i];
    }

    public void setProhibitedHazardousMaterialsOnAssignedSpaces(int i, eu.datex2.schema._2._2_0.HazardousMaterials _value) {
        // Indexed write; an out-of-range i throws rather than extending the array.
        this.prohibitedHazardousMaterialsOnAssignedSpaces[i] = _value;
    }


    /**
     * Gets the descriptionOfAssignedParkingSpacesExtension value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @return descriptionOfAssignedParkingSpacesExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getDescriptionOfAssignedParkingSpacesExtension() {
        // Returns null when no extension is set.
        return descriptionOfAssignedParkingSpacesExtension;
    }


    /**
     * Sets the descriptionOfAssignedParkingSpacesExtension value for this DescriptionOfAssignedParkingSpaces.
     * 
     * @param descriptionOfAssignedParkingSpacesExtension
     */
    public void setDescriptionOfAssignedParkingSpacesExtension(eu.datex2.schema._2._2_0._ExtensionType descriptionOfAssignedParkingSpacesExtension) {
        this.descriptionOfAssignedParkingSpacesExtension = descriptionOfAssignedParkingSpacesExtension;
    }

    /**
     * Holds the object this instance is being compared with while equals runs, and null between
     * calls.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so one thread at a time uses the comparison marker; nested calls on the same
     * thread re-enter the lock and meet the marker check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument also returns false here, because instanceof is false for null; instances
        // of subclasses pass this test.
        if (!(obj instanceof DescriptionOfAssignedParkingSpaces)) return false;
        DescriptionOfAssignedParkingSpaces other = (DescriptionOfAssignedParkingSpaces) obj;
        if (obj == null) return false;
        // Identity shortcut: an object equals itself without any field comparison.
        if (this == obj) return true;
        // When a field comparison comes back to this object, e.g. through a cycle in the graph, it
        // answers by identity with the object already being compared instead of recursing without
        // end.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparisons start, so the re-entry check above can catch a nested
        // call.
        __equalsCalc = obj;
        boolean _equals;
        // Each field counts as matching when both sides are null, or when this side is non-null
        // and equals the other; e.g. this null and other non-null gives false, and && stops at the
        // first mismatch. Arrays use Arrays.equals, which compares length and each element in
        // order.
        _equals = true && 
            ((this.parkingDuration==null && other.getParkingDuration()==null) || 
             (this.parkingDuration!=null &&
              this.parkingDuration.equals(other.getParkingDuration()))) &&
            ((this.personTypeForWhichSpacesAssigned==null && other.getPersonTypeForWhichSpacesAssigned()==null) || 
             (this.personTypeForWhichSpacesAssigned!=null &&
              this.personTypeForWhichSpacesAssigned.equals(other.getPersonTypeForWhichSpacesAssigned()))) &&
            ((this.spacesAssignedForAnyHazardousMaterialLoads==null && other.getSpacesAssignedForAnyHazardousMaterialLoads()==null) || 
             (this.spacesAssignedForAnyHazardousMaterialLoads!=null &&
              this.spacesAssignedForAnyHazardousMaterialLoads.equals(other.getSpacesAssignedForAnyHazardousMaterialLoads()))) &&
            ((this.parkingCameraObservation==null && other.getParkingCameraObservation()==null) || 
             (this.parkingCameraObservation!=null &&
              this.parkingCameraObservation.equals(other.getParkingCameraObservation()))) &&
            ((this.driveThroughPossible==null && other.getDriveThroughPossible()==null) || 
             (this.driveThroughPossible!=null &&
              this.driveThroughPossible.equals(other.getDriveThroughPossible()))) &&
            ((this.parkingFloorOrLevel==null && other.getParkingFloorOrLevel()==null) || 
             (this.parkingFloorOrLevel!=null &&
              this.parkingFloorOrLevel.equals(other.getParkingFloorOrLevel()))) &&
            ((this.disabledAccessToParkingSpaces==null && other.getDisabledAccessToParkingSpaces()==null) || 
             (this.disabledAccessToParkingSpaces!=null &&
              this.disabledAccessToParkingSpaces.equals(other.getDisabledAccessToParkingSpaces()))) &&
            ((this.parkingNearbyEntrance==null && other.getParkingNearbyEntrance()==null) || 
             (this.parkingNearbyEntrance!=null &&
              this.parkingNearbyEntrance.equals(other.getParkingNearbyEntrance()))) &&
            ((this.assignedParkingReservationServiceAvailable==null && other.getAssignedParkingReservationServiceAvailable()==null) || 
             (this.assignedParkingReservationServiceAvailable!=null &&
              this.assignedParkingReservationServiceAvailable.equals(other.getAssignedParkingReservationServiceAvailable()))) &&
            ((this.characteristicsOfVehiclesForWhichSpacesAssigned==null && other.getCharacteristicsOfVehiclesForWhichSpacesAssigned()==null) || 
             (this.characteristicsOfVehiclesForWhichSpacesAssigned!=null &&
              java.util.Arrays.equals(this.characteristicsOfVehiclesForWhichSpacesAssigned, other.getCharacteristicsOfVehiclesForWhichSpacesAssigned()))) &&
            ((this.hazadousMaterialsForWhichSpacesAssigned==null && other.getHazadousMaterialsForWhichSpacesAssigned()==null) || 
             (this.hazadousMaterialsForWhichSpacesAssigned!=null &&
              java.util.Arrays.equals(this.hazadousMaterialsForWhichSpacesAssigned, other.getHazadousMaterialsForWhichSpacesAssigned()))) &&
            ((this.prohibitedHazardousMaterialsOnAssignedSpaces==null && other.getProhibitedHazardousMaterialsOnAssignedSpaces()==null) || 
             (this.prohibitedHazardousMaterialsOnAssignedSpaces!=null &&
              java.util.Arrays.equals(this.prohibitedHazardousMaterialsOnAssignedSpaces, other.getProhibitedHazardousMaterialsOnAssignedSpaces()))) &&
            ((this.descriptionOfAssignedParkingSpacesExtension==null && other.getDescriptionOfAssignedParkingSpacesExtension()==null) || 
             (this.descriptionOfAssignedParkingSpacesExtension!=null &&
              this.descriptionOfAssignedParkingSpacesExtension.equals(other.getDescriptionOfAssignedParkingSpacesExtension())));
        // Cleared once the result is known, so the next call compares fields afresh instead of
        // answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Marks a hash computation in progress so that a nested call on this object can be cut off.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals: the in-progress flag is per instance.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A re-entrant call adds 0, so a cycle in the object graph stops here instead of
            // recursing without end.
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash; e.g. with only driveThroughPossible =
        // TRUE (1231) and parkingFloorOrLevel = 3 (hash 3) set, the result is 1 + 1231 + 3 = 1235.
        int _hashCode = 1;
        // A null field adds nothing, so an object with every field null hashes to 1.
        if (getParkingDuration() != null) {
            _hashCode += getParkingDuration().hashCode();
        }
        if (getPersonTypeForWhichSpacesAssigned() != null) {
            _hashCode += getPersonTypeForWhichSpacesAssigned().hashCode();
        }
        if (getSpacesAssignedForAnyHazardousMaterialLoads() != null) {
            _hashCode += getSpacesAssignedForAnyHazardousMaterialLoads().hashCode();
        }
        if (getParkingCameraObservation() != null) {
            _hashCode += getParkingCameraObservation().hashCode();
        }
        if (getDriveThroughPossible() != null) {
            _hashCode += getDriveThroughPossible().hashCode();
        }
        if (getParkingFloorOrLevel() != null) {
            _hashCode += getParkingFloorOrLevel().hashCode();
        }
        if (getDisabledAccessToParkingSpaces() != null) {
            _hashCode += getDisabledAccessToParkingSpaces().hashCode();
        }
        if (getParkingNearbyEntrance() != null) {
            _hashCode += getParkingNearbyEntrance().hashCode();
        }
        if (getAssignedParkingReservationServiceAvailable() != null) {
            _hashCode += getAssignedParkingReservationServiceAvailable().hashCode();
        }
        if (getCharacteristicsOfVehiclesForWhichSpacesAssigned() != null) {
            // Adds each element's hash, so array order does not affect the result; [a, b] and [b,
            // a] hash the same, though equals treats them as different.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCharacteristicsOfVehiclesForWhichSpacesAssigned());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getCharacteristicsOfVehiclesForWhichSpacesAssigned(), i);
                // Null elements and elements that are themselves arrays add nothing.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getHazadousMaterialsForWhichSpacesAssigned() != null) {
            // Same order-independent summation for the second array.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHazadousMaterialsForWhichSpacesAssigned());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHazadousMaterialsForWhichSpacesAssigned(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getProhibitedHazardousMaterialsOnAssignedSpaces() != null) {
            // Same summation for the third array; an empty array contributes 0, as a null one
            // does.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getProhibitedHazardousMaterialsOnAssignedSpaces());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getProhibitedHazardousMaterialsOnAssignedSpaces(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getDescriptionOfAssignedParkingSpacesExtension() != null) {
            // The extension's own hashCode is added last.
            _hashCode += getDescriptionOfAssignedParkingSpacesExtension().hashCode();
        }
        // Cleared so the next call computes a full hash again.
        __hashCodeCalc = false;
        // The int additions wrap on overflow, so a large sum can come out negative.
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DescriptionOfAssignedParkingSpaces.class, true);

    static {
        // Ties this class to its XML type name; the TypeDesc is built once, when the class loads.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DescriptionOfAssignedParkingSpaces"));
        // One ElementDesc per field; the variable is reused for each new descriptor, and each one
        // must be added to typeDesc before being replaced.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name must match the Java property name exactly, or this element is not bound
        // to the getter and setter pair.
        elemField.setFieldName("parkingDuration");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingDuration"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingDurationEnum"));
        // minOccurs 0 makes the element optional in the XML, which matches the nullable field.
        elemField.setMinOccurs(0);
        // Not nillable, so the element is never carried with an explicit nil marker.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("personTypeForWhichSpacesAssigned");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "personTypeForWhichSpacesAssigned"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingPersonTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("spacesAssignedForAnyHazardousMaterialLoads");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "spacesAssignedForAnyHazardousMaterialLoads"));
        // xsd:boolean maps to the boxed Boolean field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingCameraObservation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingCameraObservation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("driveThroughPossible");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "driveThroughPossible"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingFloorOrLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingFloorOrLevel"));
        // xsd:integer is the unbounded integer type held in a BigInteger.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("disabledAccessToParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "disabledAccessToParkingSpaces"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parkingNearbyEntrance");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "parkingNearbyEntrance"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("assignedParkingReservationServiceAvailable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "assignedParkingReservationServiceAvailable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("characteristicsOfVehiclesForWhichSpacesAssigned");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "characteristicsOfVehiclesForWhichSpacesAssigned"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        // Optional like the others; with the unbounded maximum set next, the element may occur
        // zero or more times.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded occurrences are what let the element map onto an array field instead of a
        // single value.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("hazadousMaterialsForWhichSpacesAssigned");
        // The XML element name repeats the field name exactly as spelled in the Java code.
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "hazadousMaterialsForWhichSpacesAssigned"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HazardousMaterials"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("prohibitedHazardousMaterialsOnAssignedSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "prohibitedHazardousMaterialsOnAssignedSpaces"));
        // The same HazardousMaterials XML type is used by both hazardous material arrays, which
        // differ only in field and element name.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HazardousMaterials"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("descriptionOfAssignedParkingSpacesExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "descriptionOfAssignedParkingSpacesExtension"));
        // The extension uses its own schema type and, unlike the arrays, occurs at most once.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static descriptor, shared by every caller; changing it affects all
        // serialization of this type.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; each call creates a new serializer bound to the shared typeDesc
        // and to the Java and XML types passed in.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Mirror of the serializer factory: a fresh deserializer each call, driven by the same
        // field-to-element mapping.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
