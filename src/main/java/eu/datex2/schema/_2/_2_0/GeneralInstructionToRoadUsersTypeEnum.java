package eu.datex2.schema._2._2_0;

/**
 * Type-safe enumeration for Axis: every permitted value is one shared instance, looked up by its
 * string form.
 */
public class GeneralInstructionToRoadUsersTypeEnum implements java.io.Serializable {
    /**  Allow emergency vehicles to pass  */
    public static final java.lang.String _allowEmergencyVehiclesToPass = "allowEmergencyVehiclesToPass";

    /**  Approach with care  */
    public static final java.lang.String _approachWithCare = "approachWithCare";

    /**  Avoid the area  */
    public static final java.lang.String _avoidTheArea = "avoidTheArea";

    /**  Close all windows turn off heater and vents  */
    public static final java.lang.String _closeAllWindowsTurnOffHeaterAndVents = "closeAllWindowsTurnOffHeaterAndVents";

    /**  Cross Junction with care  */
    public static final java.lang.String _crossJunctionWithCare = "crossJunctionWithCare";

    /**  Do not allow unnecessary gaps  */
    public static final java.lang.String _doNotAllowUnnecessaryGaps = "doNotAllowUnnecessaryGaps";

    /**  Do not leave your vehicle  */
    public static final java.lang.String _doNotLeaveYourVehicle = "doNotLeaveYourVehicle";

    /**  Do not throw out any burning objects  */
    public static final java.lang.String _doNotThrowOutAnyBurningObjects = "doNotThrowOutAnyBurningObjects";

    /**  Do not use navigation systems  */
    public static final java.lang.String _doNotUseNavigationSystems = "doNotUseNavigationSystems";

    /**  Drive carefully  */
    public static final java.lang.String _driveCarefully = "driveCarefully";

    /**  Drive with extreme caution  */
    public static final java.lang.String _driveWithExtremeCaution = "driveWithExtremeCaution";

    /**  Flash your lights  */
    public static final java.lang.String _flashYourLights = "flashYourLights";

    /**  Follow the vehicle in front smoothly  */
    public static final java.lang.String _followTheVehicleInFrontSmoothly = "followTheVehicleInFrontSmoothly";

    /**  In emergency wait for patrol service  */
    public static final java.lang.String _inEmergencyWaitForPatrolService = "inEmergencyWaitForPatrolService";

    /**  Increase normal following distance  */
    public static final java.lang.String _increaseNormalFollowingDistance = "increaseNormalFollowingDistance";

    /**  Keep your distance  */
    public static final java.lang.String _keepYourDistance = "keepYourDistance";

    /**  Leave your vehicle proceed to next safe place  */
    public static final java.lang.String _leaveYourVehicleProceedToNextSafePlace = "leaveYourVehicleProceedToNextSafePlace";

    /**  No naked flames  */
    public static final java.lang.String _noNakedFlames = "noNakedFlames";

    /**  No overtaking  */
    public static final java.lang.String _noOvertaking = "noOvertaking";

    /**  No smoking  */
    public static final java.lang.String _noSmoking = "noSmoking";

    /**  No stopping  */
    public static final java.lang.String _noStopping = "noStopping";

    /**  No U turns  */
    public static final java.lang.String _noUturns = "noUturns";

    /**  Observe amber alert  */
    public static final java.lang.String _observeAmberAlert = "observeAmberAlert";

    /**  Observe signals  */
    public static final java.lang.String _observeSignals = "observeSignals";

    /**  Observe signs  */
    public static final java.lang.String _observeSigns = "observeSigns";

    /**  Only travel if absolutely necessary  */
    public static final java.lang.String _onlyTravelIfAbsolutelyNecessary = "onlyTravelIfAbsolutelyNecessary";

    /**  Other  */
    public static final java.lang.String _other = "other";

    /**  Overtake with care  */
    public static final java.lang.String _overtakeWithCare = "overtakeWithCare";

    /**  Pull over to the edge of the roadway  */
    public static final java.lang.String _pullOverToTheEdgeOfTheRoadway = "pullOverToTheEdgeOfTheRoadway";

    /**  Stop at next safe place  */
    public static final java.lang.String _stopAtNextSafePlace = "stopAtNextSafePlace";

    /**  Stop at next service area  */
    public static final java.lang.String _stopAtNextServiceArea = "stopAtNextServiceArea";

    /**  Switch off engine  */
    public static final java.lang.String _switchOffEngine = "switchOffEngine";

    /**  Switch off mobile phones and two way radios  */
    public static final java.lang.String _switchOffMobilePhonesAndTwoWayRadios = "switchOffMobilePhonesAndTwoWayRadios";

    /**  Test your brakes  */
    public static final java.lang.String _testYourBrakes = "testYourBrakes";

    /**  Use bus service  */
    public static final java.lang.String _useBusService = "useBusService";

    /**  Use fog lights  */
    public static final java.lang.String _useFogLights = "useFogLights";

    /**  Use hazard warning lights  */
    public static final java.lang.String _useHazardWarningLights = "useHazardWarningLights";

    /**  Use headlights  */
    public static final java.lang.String _useHeadlights = "useHeadlights";

    /**  Use rail service  */
    public static final java.lang.String _useRailService = "useRailService";

    /**  Use tram service  */
    public static final java.lang.String _useTramService = "useTramService";

    /**  Use underground service  */
    public static final java.lang.String _useUndergroundService = "useUndergroundService";

    /**  Wait for escort vehicle  */
    public static final java.lang.String _waitForEscortVehicle = "waitForEscortVehicle";

    /**
     * Registry from each string value to its single instance. It must be initialised before the
     * constants below, because each constant's constructor adds itself to this map during class
     * initialisation.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected GeneralInstructionToRoadUsersTypeEnum(java.lang.String value) {
        // Registering in the constructor means any instance created, including by a subclass
        // through this protected constructor, replaces an earlier entry with the same string.
        _value_ = value;
        _table_.put(_value_,this);
    }

    // Allow emergency vehicles to pass
    public static final GeneralInstructionToRoadUsersTypeEnum allowEmergencyVehiclesToPass = new GeneralInstructionToRoadUsersTypeEnum(_allowEmergencyVehiclesToPass);

    // Approach with care
    public static final GeneralInstructionToRoadUsersTypeEnum approachWithCare = new GeneralInstructionToRoadUsersTypeEnum(_approachWithCare);

    // Avoid the area
    public static final GeneralInstructionToRoadUsersTypeEnum avoidTheArea = new GeneralInstructionToRoadUsersTypeEnum(_avoidTheArea);

    // Close all windows turn off heater and vents
    public static final GeneralInstructionToRoadUsersTypeEnum closeAllWindowsTurnOffHeaterAndVents = new GeneralInstructionToRoadUsersTypeEnum(_closeAllWindowsTurnOffHeaterAndVents);

    // Cross Junction with care
    public static final GeneralInstructionToRoadUsersTypeEnum crossJunctionWithCare = new GeneralInstructionToRoadUsersTypeEnum(_crossJunctionWithCare);

    // Do not allow unnecessary gaps
    public static final GeneralInstructionToRoadUsersTypeEnum doNotAllowUnnecessaryGaps = new GeneralInstructionToRoadUsersTypeEnum(_doNotAllowUnnecessaryGaps);

    // Do not leave your vehicle
    public static final GeneralInstructionToRoadUsersTypeEnum doNotLeaveYourVehicle = new GeneralInstructionToRoadUsersTypeEnum(_doNotLeaveYourVehicle);

    // Do not throw out any burning objects
    public static final GeneralInstructionToRoadUsersTypeEnum doNotThrowOutAnyBurningObjects = new GeneralInstructionToRoadUsersTypeEnum(_doNotThrowOutAnyBurningObjects);

    // Do not use navigation systems
    public static final GeneralInstructionToRoadUsersTypeEnum doNotUseNavigationSystems = new GeneralInstructionToRoadUsersTypeEnum(_doNotUseNavigationSystems);

    // Drive carefully
    public static final GeneralInstructionToRoadUsersTypeEnum driveCarefully = new GeneralInstructionToRoadUsersTypeEnum(_driveCarefully);

    // Drive with extreme caution
    public static final GeneralInstructionToRoadUsersTypeEnum driveWithExtremeCaution = new GeneralInstructionToRoadUsersTypeEnum(_driveWithExtremeCaution);

    // Flash your lights
    public static final GeneralInstructionToRoadUsersTypeEnum flashYourLights = new GeneralInstructionToRoadUsersTypeEnum(_flashYourLights);

    // Follow the vehicle in front smoothly
    public static final GeneralInstructionToRoadUsersTypeEnum followTheVehicleInFrontSmoothly = new GeneralInstructionToRoadUsersTypeEnum(_followTheVehicleInFrontSmoothly);

    // Increase normal following distance
    public static final GeneralInstructionToRoadUsersTypeEnum increaseNormalFollowingDistance = new GeneralInstructionToRoadUsersTypeEnum(_increaseNormalFollowingDistance);

    // In emergency wait for patrol service
    public static final GeneralInstructionToRoadUsersTypeEnum inEmergencyWaitForPatrolService = new GeneralInstructionToRoadUsersTypeEnum(_inEmergencyWaitForPatrolService);

    // Keep your distance
    public static final GeneralInstructionToRoadUsersTypeEnum keepYourDistance = new GeneralInstructionToRoadUsersTypeEnum(_keepYourDistance);

    // Leave your vehicle proceed to next safe place
    public static final GeneralInstructionToRoadUsersTypeEnum leaveYourVehicleProceedToNextSafePlace = new GeneralInstructionToRoadUsersTypeEnum(_leaveYourVehicleProceedToNextSafePlace);

    // No naked flames
    public static final GeneralInstructionToRoadUsersTypeEnum noNakedFlames = new GeneralInstructionToRoadUsersTypeEnum(_noNakedFlames);

    // No overtaking
    public static final GeneralInstructionToRoadUsersTypeEnum noOvertaking = new GeneralInstructionToRoadUsersTypeEnum(_noOvertaking);

    // No smoking
    public static final GeneralInstructionToRoadUsersTypeEnum noSmoking = new GeneralInstructionToRoadUsersTypeEnum(_noSmoking);

    // No stopping
    public static final GeneralInstructionToRoadUsersTypeEnum noStopping = new GeneralInstructionToRoadUsersTypeEnum(_noStopping);

    // No U turns
    public static final GeneralInstructionToRoadUsersTypeEnum noUturns = new GeneralInstructionToRoadUsersTypeEnum(_noUturns);

    // Observe amber alert
    public static final GeneralInstructionToRoadUsersTypeEnum observeAmberAlert = new GeneralInstructionToRoadUsersTypeEnum(_observeAmberAlert);

    // Observe signals
    public static final GeneralInstructionToRoadUsersTypeEnum observeSignals = new GeneralInstructionToRoadUsersTypeEnum(_observeSignals);

    // Observe signs
    public static final GeneralInstructionToRoadUsersTypeEnum observeSigns = new GeneralInstructionToRoadUsersTypeEnum(_observeSigns);

    // Only travel if absolutely necessary
    public static final GeneralInstructionToRoadUsersTypeEnum onlyTravelIfAbsolutelyNecessary = new GeneralInstructionToRoadUsersTypeEnum(_onlyTravelIfAbsolutelyNecessary);

    // Overtake with care
    public static final GeneralInstructionToRoadUsersTypeEnum overtakeWithCare = new GeneralInstructionToRoadUsersTypeEnum(_overtakeWithCare);

    // Pull over to the edge of the roadway
    public static final GeneralInstructionToRoadUsersTypeEnum pullOverToTheEdgeOfTheRoadway = new GeneralInstructionToRoadUsersTypeEnum(_pullOverToTheEdgeOfTheRoadway);

    // Stop at next safe place
    public static final GeneralInstructionToRoadUsersTypeEnum stopAtNextSafePlace = new GeneralInstructionToRoadUsersTypeEnum(_stopAtNextSafePlace);

    // Stop at next service area
    public static final GeneralInstructionToRoadUsersTypeEnum stopAtNextServiceArea = new GeneralInstructionToRoadUsersTypeEnum(_stopAtNextServiceArea);

    // Switch off engine
    public static final GeneralInstructionToRoadUsersTypeEnum switchOffEngine = new GeneralInstructionToRoadUsersTypeEnum(_switchOffEngine);

    // Switch off mobile phones and two way radios
    public static final GeneralInstructionToRoadUsersTypeEnum switchOffMobilePhonesAndTwoWayRadios = new GeneralInstructionToRoadUsersTypeEnum(_switchOffMobilePhonesAndTwoWayRadios);

    // Test your brakes
    public static final GeneralInstructionToRoadUsersTypeEnum testYourBrakes = new GeneralInstructionToRoadUsersTypeEnum(_testYourBrakes);

    // Use bus service
    public static final GeneralInstructionToRoadUsersTypeEnum useBusService = new GeneralInstructionToRoadUsersTypeEnum(_useBusService);

    // Use fog lights
    public static final GeneralInstructionToRoadUsersTypeEnum useFogLights = new GeneralInstructionToRoadUsersTypeEnum(_useFogLights);

    // Use hazard warning lights
    public static final GeneralInstructionToRoadUsersTypeEnum useHazardWarningLights = new GeneralInstructionToRoadUsersTypeEnum(_useHazardWarningLights);

    // Use headlights
    public static final GeneralInstructionToRoadUsersTypeEnum useHeadlights = new GeneralInstructionToRoadUsersTypeEnum(_useHeadlights);

    // Use rail service
    public static final GeneralInstructionToRoadUsersTypeEnum useRailService = new GeneralInstructionToRoadUsersTypeEnum(_useRailService);

    // Use tram service
    public static final GeneralInstructionToRoadUsersTypeEnum useTramService = new GeneralInstructionToRoadUsersTypeEnum(_useTramService);

    // Use underground service
    public static final GeneralInstructionToRoadUsersTypeEnum useUndergroundService = new GeneralInstructionToRoadUsersTypeEnum(_useUndergroundService);

    // Wait for escort vehicle
    public static final GeneralInstructionToRoadUsersTypeEnum waitForEscortVehicle = new GeneralInstructionToRoadUsersTypeEnum(_waitForEscortVehicle);

    // Other
    public static final GeneralInstructionToRoadUsersTypeEnum other = new GeneralInstructionToRoadUsersTypeEnum(_other);

    /**
     * Set once by the constructor. This field is declared after the constants, but as it has no
     * initialiser the constructor's assignment is not overwritten.
     */
    private java.lang.String _value_;

    public java.lang.String getValue() { return _value_;}

    /**
     * Lookup is exact and case-sensitive: "driveCarefully" gives driveCarefully, while
     * "DriveCarefully", an unknown string or null throws IllegalArgumentException with no message.
     */
    public static GeneralInstructionToRoadUsersTypeEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        GeneralInstructionToRoadUsersTypeEnum enumeration = (GeneralInstructionToRoadUsersTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }

    /**
     * Same lookup as fromValue, under the name Axis uses when parsing enumeration text.
     */
    public static GeneralInstructionToRoadUsersTypeEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity equality works because each value has exactly one instance, kept single across Java
     * serialization by readResolve.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}

    /**
     * Consistent with identity equals since each string maps to one instance; the hash equals the
     * hash of the value string.
     */
    public int hashCode() { return toString().hashCode();}

    public java.lang.String toString() { return _value_;}

    /**
     * After Java deserialization the fresh copy is swapped for the registered constant so identity
     * equality still holds; a value not in the registry makes this throw IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Writes the value string as element text; the matching deserializer resolves text back to
        // a constant by its string value.
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GeneralInstructionToRoadUsersTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralInstructionToRoadUsersTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
