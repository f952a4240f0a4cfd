/*
 * Defines a fixed set of named road-sign pictogram values and maps each between a Java object and
 * its XML string form. String constants hold the wire text, and one shared instance per value is
 * built when the class loads. Each constructor call records its instance in a static lookup table,
 * and fromValue and fromString resolve incoming text through that table. Because every value has a
 * single shared instance, equality is by identity, and readResolve keeps that true after Java
 * deserialization. Static factory methods hand Axis an enum serializer and deserializer, and a
 * static type descriptor ties the class to its XML qualified name.
 */
package eu.datex2.schema._2._2_0;

/**
 * A class built around private shared instances rather than a Java enum type, so identity
 * comparison and the static table are what keep values unique; it is serializable, and readResolve
 * restores the shared instance after a stream is read.
 */
public class VmsDatexPictogramEnum implements java.io.Serializable
{
  /**
   * Each String constant is the exact, case-sensitive text that fromValue looks up, so changing
   * one changes both what is parsed and what getValue and toString return for the matching
   * instance.
   */
  public static final String _accident = "accident";
  public static final String _advisorySpeed = "advisorySpeed";
  public static final String _animalsOnRoad = "animalsOnRoad";
  public static final String _blankVoid = "blankVoid";
  public static final String _bridgeClosed = "bridgeClosed";
  public static final String _bridgeSwingInOperation = "bridgeSwingInOperation";
  public static final String _carParkFull = "carParkFull";
  public static final String _carParkSpacesAvailable = "carParkSpacesAvailable";
  public static final String _carriagewayNarrows = "carriagewayNarrows";
  public static final String _carriagewayNarrowsOnTheLeft = "carriagewayNarrowsOnTheLeft";
  public static final String _carriagewayNarrowsOnTheRight = "carriagewayNarrowsOnTheRight";
  public static final String _carriagewayReducedToOneLane = "carriagewayReducedToOneLane";
  public static final String _carriagewayReducedToThreeLanes = "carriagewayReducedToThreeLanes";
  public static final String _carriagewayReducedToTwoLanes = "carriagewayReducedToTwoLanes";
  public static final String _chainsOrSnowTyresRecommended = "chainsOrSnowTyresRecommended";
  public static final String _compulsoryMinimumSpeed = "compulsoryMinimumSpeed";
  public static final String _crossWind = "crossWind";
  public static final String _dangerOfFire = "dangerOfFire";
  public static final String _drivingOfVehiclesLessThanXMetresApartProhibited = "drivingOfVehiclesLessThanXMetresApartProhibited";
  public static final String _endOfAdvisorySpeed = "endOfAdvisorySpeed";
  public static final String _endOfCompulsoryMinimumSpeed = "endOfCompulsoryMinimumSpeed";
  public static final String _endOfProhibitionOfOvertaking = "endOfProhibitionOfOvertaking";
  public static final String _endOfProhibitionOfOvertakingForGoodsVehicles = "endOfProhibitionOfOvertakingForGoodsVehicles";
  public static final String _endOfSpeedLimit = "endOfSpeedLimit";
  public static final String _exitClosed = "exitClosed";
  public static final String _fallingRocks = "fallingRocks";
  public static final String _fastenChildrensSeatBelts = "fastenChildrensSeatBelts";
  public static final String _fastenYourSeatBelt = "fastenYourSeatBelt";
  public static final String _fire = "fire";
  public static final String _floodingOrFlashFloods = "floodingOrFlashFloods";
  public static final String _fog = "fog";
  public static final String _footballMatch = "footballMatch";
  public static final String _hardShoulderNotRunning = "hardShoulderNotRunning";
  public static final String _hardShoulderRunning = "hardShoulderRunning";
  public static final String _keepASafeDistance = "keepASafeDistance";
  public static final String _keepLeft = "keepLeft";
  public static final String _keepRight = "keepRight";
  public static final String _lane1ClosedOf2 = "lane1ClosedOf2";
  public static final String _lane1ClosedOf3 = "lane1ClosedOf3";
  public static final String _lane1ClosedOf4 = "lane1ClosedOf4";
  public static final String _lane2ClosedOf2 = "lane2ClosedOf2";
  public static final String _lane3ClosedOf3 = "lane3ClosedOf3";
  public static final String _lane4ClosedOf4 = "lane4ClosedOf4";
  public static final String _laneClosed = "laneClosed";
  public static final String _laneDeviationToLeft = "laneDeviationToLeft";
  public static final String _laneDeviationToRight = "laneDeviationToRight";
  public static final String _laneOpen = "laneOpen";
  public static final String _lanes1And2And3ClosedOf4 = "lanes1And2And3ClosedOf4";
  public static final String _lanes1And2ClosedOf3 = "lanes1And2ClosedOf3";
  public static final String _lanes1And2ClosedOf4 = "lanes1And2ClosedOf4";
  public static final String _lanes2And3And4ClosedOf4 = "lanes2And3And4ClosedOf4";
  public static final String _lanes2And3ClosedOf3 = "lanes2And3ClosedOf3";
  public static final String _lanes3And4ClosedOf4 = "lanes3And4ClosedOf4";
  public static final String _leftHandLaneClosed = "leftHandLaneClosed";
  public static final String _lightSignals = "lightSignals";
  public static final String _looseGravel = "looseGravel";
  public static final String _maintenanceVehicleInAction = "maintenanceVehicleInAction";
  public static final String _maximumSpeedLimitedToTheFigureIndicated = "maximumSpeedLimitedToTheFigureIndicated";
  public static final String _narrowLanesAead = "narrowLanesAead";
  public static final String _noEntry = "noEntry";
  public static final String _noEntryForAnyPowerDrivenVehicleDrawingATrailer = "noEntryForAnyPowerDrivenVehicleDrawingATrailer";
  public static final String _noEntryForAnyPowerDrivenVehicleDrawingATrailerOtherThanASemiTrailerOrASingleAxleTrailer = "noEntryForAnyPowerDrivenVehicleDrawingATrailerOtherThanASemiTrailerOrASingleAxleTrailer";
  public static final String _noEntryForGoodsVehicles = "noEntryForGoodsVehicles";
  public static final String _noEntryForVehiclesCarryingDangerousGoods = "noEntryForVehiclesCarryingDangerousGoods";
  public static final String _noEntryForVehiclesExceedingXTonnesLadenMass = "noEntryForVehiclesExceedingXTonnesLadenMass";
  public static final String _noEntryForVehiclesHavingAMassExceedingXTonnesOnOneAxle = "noEntryForVehiclesHavingAMassExceedingXTonnesOnOneAxle";
  public static final String _noEntryForVehiclesHavingAnOverallHeightExceedingXMetres = "noEntryForVehiclesHavingAnOverallHeightExceedingXMetres";
  public static final String _noEntryForVehiclesHavingAnOverallLengthExceedingXMetres = "noEntryForVehiclesHavingAnOverallLengthExceedingXMetres";
  public static final String _noEntryForVehiclesHavingAnOverallWidthExceedingXMetres = "noEntryForVehiclesHavingAnOverallWidthExceedingXMetres";
  public static final String _other = "other";
  public static final String _otherDangers = "otherDangers";
  public static final String _overtakingByGoodsVehiclesProhibited = "overtakingByGoodsVehiclesProhibited";
  public static final String _overtakingProhibited = "overtakingProhibited";
  public static final String _pollutionOrSmogAlert = "pollutionOrSmogAlert";
  public static final String _queue = "queue";
  public static final String _rain = "rain";
  public static final String _rightHandLaneClosed = "rightHandLaneClosed";
  public static final String _roadClosedAhead = "roadClosedAhead";
  public static final String _roadworks = "roadworks";
  public static final String _slipperyRoad = "slipperyRoad";
  public static final String _smoke = "smoke";
  public static final String _snow = "snow";
  public static final String _snowChainsCompulsory = "snowChainsCompulsory";
  public static final String _snowPloughInAction = "snowPloughInAction";
  public static final String _snowTyresCompulsory = "snowTyresCompulsory";
  public static final String _speedCamerasInAction = "speedCamerasInAction";
  public static final String _trafficCongestion = "trafficCongestion";
  public static final String _trafficDeviatedToOppositeCarriagewayAhead = "trafficDeviatedToOppositeCarriagewayAhead";
  public static final String _trafficPartiallyDeviatedToOppositeCarriagewayAhead = "trafficPartiallyDeviatedToOppositeCarriagewayAhead";
  public static final String _tunnelClosed = "tunnelClosed";
  public static final String _turnLeft = "turnLeft";
  public static final String _turnRight = "turnRight";
  public static final String _twoWayTraffic = "twoWayTraffic";
  public static final String _unevenRoad = "unevenRoad";
  public static final String _vehicleFire = "vehicleFire";
  /**
   * Maps each wire string to its single instance; it is filled only by the constructor. Its
   * declaration must stay above the instance fields below, since static initializers run in text
   * order and a constructor call made before this field is set would throw NullPointerException
   * while the class loads. Raw, unsynchronized HashMap; after class initialization it is only read
   * unless a subclass constructs more instances.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();
  /**
   * The wire text of this instance, set once in the constructor; getValue, toString, hashCode and
   * readResolve all read it.
   */
  private String _value_;

  // Constructor
  protected VmsDatexPictogramEnum(String value)
  {
    // Stores the text before registering, so the table key and the instance's own value are always
    // the same string.
    _value_ = value;
    // Registration happens as a side effect of construction; a second instance with the same text
    // would replace the first in the table, so fromValue would then return the newer object while
    // the older field still points at the old one.
    _table_.put(_value_, this);
  }

  /**
   * Each shared instance is created once during class initialization and registered by the
   * constructor; declaration order here decides only the order of table insertion, not any lookup
   * result.
   */
  public static final VmsDatexPictogramEnum accident = new VmsDatexPictogramEnum(_accident);
  public static final VmsDatexPictogramEnum advisorySpeed = new VmsDatexPictogramEnum(_advisorySpeed);
  public static final VmsDatexPictogramEnum animalsOnRoad = new VmsDatexPictogramEnum(_animalsOnRoad);
  public static final VmsDatexPictogramEnum blankVoid = new VmsDatexPictogramEnum(_blankVoid);
  public static final VmsDatexPictogramEnum bridgeClosed = new VmsDatexPictogramEnum(_bridgeClosed);
  public static final VmsDatexPictogramEnum bridgeSwingInOperation = new VmsDatexPictogramEnum(_bridgeSwingInOperation);
  public static final VmsDatexPictogramEnum carParkFull = new VmsDatexPictogramEnum(_carParkFull);
  public static final VmsDatexPictogramEnum carParkSpacesAvailable = new VmsDatexPictogramEnum(_carParkSpacesAvailable);
  public static final VmsDatexPictogramEnum carriagewayNarrows = new VmsDatexPictogramEnum(_carriagewayNarrows);
  public static final VmsDatexPictogramEnum carriagewayNarrowsOnTheLeft = new VmsDatexPictogramEnum(_carriagewayNarrowsOnTheLeft);
  public static final VmsDatexPictogramEnum carriagewayNarrowsOnTheRight = new VmsDatexPictogramEnum(_carriagewayNarrowsOnTheRight);
  public static final VmsDatexPictogramEnum carriagewayReducedToOneLane = new VmsDatexPictogramEnum(_carriagewayReducedToOneLane);
  public static final VmsDatexPictogramEnum carriagewayReducedToTwoLanes = new VmsDatexPictogramEnum(_carriagewayReducedToTwoLanes);
  public static final VmsDatexPictogramEnum carriagewayReducedToThreeLanes = new VmsDatexPictogramEnum(_carriagewayReducedToThreeLanes);
  public static final VmsDatexPictogramEnum chainsOrSnowTyresRecommended = new VmsDatexPictogramEnum(_chainsOrSnowTyresRecommended);
  public static final VmsDatexPictogramEnum compulsoryMinimumSpeed = new VmsDatexPictogramEnum(_compulsoryMinimumSpeed);
  public static final VmsDatexPictogramEnum crossWind = new VmsDatexPictogramEnum(_crossWind);
  public static final VmsDatexPictogramEnum dangerOfFire = new VmsDatexPictogramEnum(_dangerOfFire);
  public static final VmsDatexPictogramEnum drivingOfVehiclesLessThanXMetresApartProhibited = new VmsDatexPictogramEnum(_drivingOfVehiclesLessThanXMetresApartProhibited);
  public static final VmsDatexPictogramEnum endOfAdvisorySpeed = new VmsDatexPictogramEnum(_endOfAdvisorySpeed);
  public static final VmsDatexPictogramEnum endOfCompulsoryMinimumSpeed = new VmsDatexPictogramEnum(_endOfCompulsoryMinimumSpeed);
  public static final VmsDatexPictogramEnum endOfProhibitionOfOvertaking = new VmsDatexPictogramEnum(_endOfProhibitionOfOvertaking);
  public static final VmsDatexPictogramEnum endOfProhibitionOfOvertakingForGoodsVehicles = new VmsDatexPictogramEnum(_endOfProhibitionOfOvertakingForGoodsVehicles);
  public static final VmsDatexPictogramEnum endOfSpeedLimit = new VmsDatexPictogramEnum(_endOfSpeedLimit);
  public static final VmsDatexPictogramEnum exitClosed = new VmsDatexPictogramEnum(_exitClosed);
  public static final VmsDatexPictogramEnum fallingRocks = new VmsDatexPictogramEnum(_fallingRocks);
  public static final VmsDatexPictogramEnum fastenChildrensSeatBelts = new VmsDatexPictogramEnum(_fastenChildrensSeatBelts);
  public static final VmsDatexPictogramEnum fastenYourSeatBelt = new VmsDatexPictogramEnum(_fastenYourSeatBelt);
  public static final VmsDatexPictogramEnum fire = new VmsDatexPictogramEnum(_fire);
  public static final VmsDatexPictogramEnum floodingOrFlashFloods = new VmsDatexPictogramEnum(_floodingOrFlashFloods);
  public static final VmsDatexPictogramEnum fog = new VmsDatexPictogramEnum(_fog);
  public static final VmsDatexPictogramEnum footballMatch = new VmsDatexPictogramEnum(_footballMatch);
  public static final VmsDatexPictogramEnum hardShoulderNotRunning = new VmsDatexPictogramEnum(_hardShoulderNotRunning);
  public static final VmsDatexPictogramEnum hardShoulderRunning = new VmsDatexPictogramEnum(_hardShoulderRunning);
  public static final VmsDatexPictogramEnum keepASafeDistance = new VmsDatexPictogramEnum(_keepASafeDistance);
  public static final VmsDatexPictogramEnum keepLeft = new VmsDatexPictogramEnum(_keepLeft);
  public static final VmsDatexPictogramEnum keepRight = new VmsDatexPictogramEnum(_keepRight);
  public static final VmsDatexPictogramEnum lane1ClosedOf2 = new VmsDatexPictogramEnum(_lane1ClosedOf2);
  public static final VmsDatexPictogramEnum lane2ClosedOf2 = new VmsDatexPictogramEnum(_lane2ClosedOf2);
  public static final VmsDatexPictogramEnum lane1ClosedOf3 = new VmsDatexPictogramEnum(_lane1ClosedOf3);
  public static final VmsDatexPictogramEnum lane3ClosedOf3 = new VmsDatexPictogramEnum(_lane3ClosedOf3);
  public static final VmsDatexPictogramEnum lanes1And2ClosedOf3 = new VmsDatexPictogramEnum(_lanes1And2ClosedOf3);
  public static final VmsDatexPictogramEnum lanes2And3ClosedOf3 = new VmsDatexPictogramEnum(_lanes2And3ClosedOf3);
  public static final VmsDatexPictogramEnum lane1ClosedOf4 = new VmsDatexPictogramEnum(_lane1ClosedOf4);
  public static final VmsDatexPictogramEnum lane4ClosedOf4 = new VmsDatexPictogramEnum(_lane4ClosedOf4);
  public static final VmsDatexPictogramEnum lanes1And2ClosedOf4 = new VmsDatexPictogramEnum(_lanes1And2ClosedOf4);
  public static final VmsDatexPictogramEnum lanes3And4ClosedOf4 = new VmsDatexPictogramEnum(_lanes3And4ClosedOf4);
  public static final VmsDatexPictogramEnum lanes1And2And3ClosedOf4 = new VmsDatexPictogramEnum(_lanes1And2And3ClosedOf4);
  public static final VmsDatexPictogramEnum lanes2And3And4ClosedOf4 = new VmsDatexPictogramEnum(_lanes2And3And4ClosedOf4);
  public static final VmsDatexPictogramEnum laneClosed = new VmsDatexPictogramEnum(_laneClosed);
  public static final VmsDatexPictogramEnum laneDeviationToLeft = new VmsDatexPictogramEnum(_laneDeviationToLeft);
  public static final VmsDatexPictogramEnum laneDeviationToRight = new VmsDatexPictogramEnum(_laneDeviationToRight);
  public static final VmsDatexPictogramEnum laneOpen = new VmsDatexPictogramEnum(_laneOpen);
  public static final VmsDatexPictogramEnum leftHandLaneClosed = new VmsDatexPictogramEnum(_leftHandLaneClosed);
  public static final VmsDatexPictogramEnum lightSignals = new VmsDatexPictogramEnum(_lightSignals);
  public static final VmsDatexPictogramEnum looseGravel = new VmsDatexPictogramEnum(_looseGravel);
  public static final VmsDatexPictogramEnum maintenanceVehicleInAction = new VmsDatexPictogramEnum(_maintenanceVehicleInAction);
  public static final VmsDatexPictogramEnum maximumSpeedLimitedToTheFigureIndicated = new VmsDatexPictogramEnum(_maximumSpeedLimitedToTheFigureIndicated);
  public static final VmsDatexPictogramEnum narrowLanesAead = new VmsDatexPictogramEnum(_narrowLanesAead);
  public static final VmsDatexPictogramEnum noEntry = new VmsDatexPictogramEnum(_noEntry);
  public static final VmsDatexPictogramEnum noEntryForAnyPowerDrivenVehicleDrawingATrailer = new VmsDatexPictogramEnum(_noEntryForAnyPowerDrivenVehicleDrawingATrailer);
  public static final VmsDatexPictogramEnum noEntryForAnyPowerDrivenVehicleDrawingATrailerOtherThanASemiTrailerOrASingleAxleTrailer = new VmsDatexPictogramEnum(_noEntryForAnyPowerDrivenVehicleDrawingATrailerOtherThanASemiTrailerOrASingleAxleTrailer);
  public static final VmsDatexPictogramEnum noEntryForGoodsVehicles = new VmsDatexPictogramEnum(_noEntryForGoodsVehicles);
  public static final VmsDatexPictogramEnum noEntryForVehiclesExceedingXTonnesLadenMass = new VmsDatexPictogramEnum(_noEntryForVehiclesExceedingXTonnesLadenMass);
  public static final VmsDatexPictogramEnum noEntryForVehiclesHavingAMassExceedingXTonnesOnOneAxle = new VmsDatexPictogramEnum(_noEntryForVehiclesHavingAMassExceedingXTonnesOnOneAxle);
  public static final VmsDatexPictogramEnum noEntryForVehiclesHavingAnOverallHeightExceedingXMetres = new VmsDatexPictogramEnum(_noEntryForVehiclesHavingAnOverallHeightExceedingXMetres);
  public static final VmsDatexPictogramEnum noEntryForVehiclesHavingAnOverallLengthExceedingXMetres = new VmsDatexPictogramEnum(_noEntryForVehiclesHavingAnOverallLengthExceedingXMetres);
  public static final VmsDatexPictogramEnum noEntryForVehiclesHavingAnOverallWidthExceedingXMetres = new VmsDatexPictogramEnum(_noEntryForVehiclesHavingAnOverallWidthExceedingXMetres);
  public static final VmsDatexPictogramEnum noEntryForVehiclesCarryingDangerousGoods = new VmsDatexPictogramEnum(_noEntryForVehiclesCarryingDangerousGoods);
  public static final VmsDatexPictogramEnum otherDangers = new VmsDatexPictogramEnum(_otherDangers);
  public static final VmsDatexPictogramEnum overtakingByGoodsVehiclesProhibited = new VmsDatexPictogramEnum(_overtakingByGoodsVehiclesProhibited);
  public static final VmsDatexPictogramEnum overtakingProhibited = new VmsDatexPictogramEnum(_overtakingProhibited);
  public static final VmsDatexPictogramEnum pollutionOrSmogAlert = new VmsDatexPictogramEnum(_pollutionOrSmogAlert);
  public static final VmsDatexPictogramEnum queue = new VmsDatexPictogramEnum(_queue);
  public static final VmsDatexPictogramEnum rain = new VmsDatexPictogramEnum(_rain);
  public static final VmsDatexPictogramEnum rightHandLaneClosed = new VmsDatexPictogramEnum(_rightHandLaneClosed);
  public static final VmsDatexPictogramEnum roadClosedAhead = new VmsDatexPictogramEnum(_roadClosedAhead);
  public static final VmsDatexPictogramEnum roadworks = new VmsDatexPictogramEnum(_roadworks);
  public static final VmsDatexPictogramEnum slipperyRoad = new VmsDatexPictogramEnum(_slipperyRoad);
  public static final VmsDatexPictogramEnum smoke = new VmsDatexPictogramEnum(_smoke);
  public static final VmsDatexPictogramEnum snow = new VmsDatexPictogramEnum(_snow);
  public static final VmsDatexPictogramEnum snowChainsCompulsory = new VmsDatexPictogramEnum(_snowChainsCompulsory);
  public static final VmsDatexPictogramEnum snowTyresCompulsory = new VmsDatexPictogramEnum(_snowTyresCompulsory);
  public static final VmsDatexPictogramEnum snowPloughInAction = new VmsDatexPictogramEnum(_snowPloughInAction);
  public static final VmsDatexPictogramEnum speedCamerasInAction = new VmsDatexPictogramEnum(_speedCamerasInAction);
  public static final VmsDatexPictogramEnum trafficCongestion = new VmsDatexPictogramEnum(_trafficCongestion);
  public static final VmsDatexPictogramEnum trafficDeviatedToOppositeCarriagewayAhead = new VmsDatexPictogramEnum(_trafficDeviatedToOppositeCarriagewayAhead);
  public static final VmsDatexPictogramEnum trafficPartiallyDeviatedToOppositeCarriagewayAhead = new VmsDatexPictogramEnum(_trafficPartiallyDeviatedToOppositeCarriagewayAhead);
  public static final VmsDatexPictogramEnum tunnelClosed = new VmsDatexPictogramEnum(_tunnelClosed);
  public static final VmsDatexPictogramEnum turnLeft = new VmsDatexPictogramEnum(_turnLeft);
  public static final VmsDatexPictogramEnum turnRight = new VmsDatexPictogramEnum(_turnRight);
  public static final VmsDatexPictogramEnum twoWayTraffic = new VmsDatexPictogramEnum(_twoWayTraffic);
  public static final VmsDatexPictogramEnum unevenRoad = new VmsDatexPictogramEnum(_unevenRoad);
  public static final VmsDatexPictogramEnum vehicleFire = new VmsDatexPictogramEnum(_vehicleFire);
  /**
   * The catch-all value is declared last, but lookup is by exact text, so its position has no
   * effect on fromValue.
   */
  public static final VmsDatexPictogramEnum other = new VmsDatexPictogramEnum(_other);

  /**
   * Returns the wire text; for example, roadworks.getValue() returns "roadworks".
   */
  public String getValue() { return _value_;}
  /**
   * Resolves text to the shared instance by exact match in the table. For example, "fog" returns
   * the fog field, while "Fog", " fog" or "unknownSign" throw IllegalArgumentException with no
   * message.
   */
  public static VmsDatexPictogramEnum fromValue(String value)
        throws IllegalArgumentException {
    // HashMap.get accepts null and returns null here because no null key is ever stored, so a null
    // argument ends up in the same exception path as unknown text.
    VmsDatexPictogramEnum enumeration = (VmsDatexPictogramEnum)
        _table_.get(value);
    // Unknown or null input is rejected rather than mapped to a default; callers that want a
    // fallback such as other must catch this themselves.
    if (enumeration==null) throw new IllegalArgumentException();
    return enumeration;
  }
  /**
   * Alias with the same behaviour and exceptions as fromValue, offered for callers that look for a
   * fromString factory.
   */
  public static VmsDatexPictogramEnum fromString(String value)
        throws IllegalArgumentException {
    return fromValue(value);
  }
  /**
   * Identity comparison is enough because each value has a single shared instance, and readResolve
   * returns that instance after deserialization; an instance that bypassed the table would never
   * equal the shared one even with the same text.
   */
  public boolean equals(Object obj) {return (obj == this);}
  /**
   * Hashes the wire text through toString, so two references to the same instance always agree,
   * and the hash matches String.hashCode of the value, e.g. "fog".hashCode() for fog.
   */
  public int hashCode() { return toString().hashCode();}
  /**
   * Returns the raw wire text, the same string as getValue, so the output can be passed straight
   * back to fromValue.
   */
  public String toString() { return _value_;}
  /**
   * Called by Java serialization after an object is read: the freshly built copy is swapped for
   * the instance registered under the same text, keeping identity equality working. If the stream
   * holds text not in the table, fromValue throws IllegalArgumentException and reading the object
   * fails.
   */
  public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
  /**
   * Factory for Axis to obtain a serializer for this type; mechType is not used, and a new
   * EnumSerializer is made on each call for the given Java class and XML type.
   */
  public static org.apache.axis.encoding.Serializer getSerializer(
         String mechType,
         Class _javaType,
         javax.xml.namespace.QName _xmlType) {
    // Returns a fresh EnumSerializer bound to the Java class and XML qualified name that Axis
    // passes in, rather than a cached one.
    return
      new org.apache.axis.encoding.ser.EnumSerializer(
        _javaType, _xmlType);
  }
  /**
   * Deserializer counterpart; again mechType is ignored and a new EnumDeserializer is returned on
   * each call for the supplied Java class and XML type.
   */
  public static org.apache.axis.encoding.Deserializer getDeserializer(
         String mechType,
         Class _javaType,
         javax.xml.namespace.QName _xmlType) {
    // The deserializer is built from the same two arguments as the serializer, so both directions
    // of XML conversion use the one class and qualified name.
    return
      new org.apache.axis.encoding.ser.EnumDeserializer(
        _javaType, _xmlType);
  }
  // Type metadata
  private static org.apache.axis.description.TypeDesc typeDesc =
    new org.apache.axis.description.TypeDesc(VmsDatexPictogramEnum.class);

  static {
    // Runs after typeDesc is assigned, because static field initializers and static blocks execute
    // in text order; it binds the class to the VmsDatexPictogramEnum name in the DATEX II 2.2
    // schema namespace.
    typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsDatexPictogramEnum"));
  }
  /**
   * Return type metadata object
   */
  public static org.apache.axis.description.TypeDesc getTypeDesc() {
    // Returns the single static descriptor, already holding its XML type by the time any caller
    // can reach this method, since class initialization finishes first.
    return typeDesc;
  }

}
