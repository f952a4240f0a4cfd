/*
 * Lists 34 kinds of road location, including a catch-all "other", as shared instances keyed by the
 * string used in XML. During class initialization each constant registers itself in a static map,
 * and fromValue, fromString and readResolve all resolve strings through that map. As a result
 * there is only one registered object per value, so equals can compare by identity, and hashCode
 * and toString both come from the stored string. Static hooks return Axis enum serializers and the
 * type metadata that binds the class to its XML type.
 */
package eu.datex2.schema._2._2_0;

public class PlacesEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Needs to be initialized before the constants that follow, because each constant's
     * constructor writes into it; moving this line below them would make class initialization fail
     * with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PlacesEnum(String value) {
        _value_ = value;
        // Every constant passes through here, so the map ends up with 34 entries; building another
        // instance with an existing string would replace the earlier entry and change what
        // fromValue returns.
        _table_.put(_value_,this);
    }

    public static final String _aroundBendsInTheRoad = "aroundBendsInTheRoad";
    public static final String _atCustomsPosts = "atCustomsPosts";
    public static final String _atHighAltitudes = "atHighAltitudes";
    public static final String _atTollPlazas = "atTollPlazas";
    public static final String _inBuiltUpAreas = "inBuiltUpAreas";
    public static final String _inContraflowSections = "inContraflowSections";
    public static final String _inForestedAreas = "inForestedAreas";
    public static final String _inGalleries = "inGalleries";
    public static final String _inLowLyingAreas = "inLowLyingAreas";
    public static final String _inRoadworksAreas = "inRoadworksAreas";
    public static final String _inRuralAreas = "inRuralAreas";
    public static final String _inShadedAreas = "inShadedAreas";
    public static final String _inTheCityCentre = "inTheCityCentre";
    public static final String _inTheInnerCityAreas = "inTheInnerCityAreas";
    public static final String _inTunnels = "inTunnels";
    public static final String _onBridges = "onBridges";
    public static final String _onDownHillSections = "onDownHillSections";
    public static final String _onDualCarriagewaySections = "onDualCarriagewaySections";
    public static final String _onElevatedSections = "onElevatedSections";
    public static final String _onEnteringOrLeavingTunnels = "onEnteringOrLeavingTunnels";
    public static final String _onEnteringTheCountry = "onEnteringTheCountry";
    public static final String _onFlyovers = "onFlyovers";
    public static final String _onLeavingTheCountry = "onLeavingTheCountry";
    public static final String _onMotorways = "onMotorways";
    public static final String _onNonMotorways = "onNonMotorways";
    public static final String _onPasses = "onPasses";
    public static final String _onRoundabouts = "onRoundabouts";
    public static final String _onSingleCarriagewaySections = "onSingleCarriagewaySections";
    public static final String _onSlipRoads = "onSlipRoads";
    public static final String _onUndergroundSections = "onUndergroundSections";
    public static final String _onUnderpasses = "onUnderpasses";
    public static final String _onUpHillSections = "onUpHillSections";
    public static final String _overTheCrestOfHills = "overTheCrestOfHills";
    /**
     * The general fallback value; it resolves through fromValue exactly like the specific places.
     */
    public static final String _other = "other";
    public static final PlacesEnum aroundBendsInTheRoad = new PlacesEnum(_aroundBendsInTheRoad);
    public static final PlacesEnum atCustomsPosts = new PlacesEnum(_atCustomsPosts);
    public static final PlacesEnum atHighAltitudes = new PlacesEnum(_atHighAltitudes);
    public static final PlacesEnum atTollPlazas = new PlacesEnum(_atTollPlazas);
    public static final PlacesEnum inBuiltUpAreas = new PlacesEnum(_inBuiltUpAreas);
    public static final PlacesEnum inContraflowSections = new PlacesEnum(_inContraflowSections);
    public static final PlacesEnum inForestedAreas = new PlacesEnum(_inForestedAreas);
    public static final PlacesEnum inGalleries = new PlacesEnum(_inGalleries);
    public static final PlacesEnum inLowLyingAreas = new PlacesEnum(_inLowLyingAreas);
    public static final PlacesEnum inRoadworksAreas = new PlacesEnum(_inRoadworksAreas);
    public static final PlacesEnum inRuralAreas = new PlacesEnum(_inRuralAreas);
    public static final PlacesEnum inShadedAreas = new PlacesEnum(_inShadedAreas);
    public static final PlacesEnum inTheCityCentre = new PlacesEnum(_inTheCityCentre);
    public static final PlacesEnum inTheInnerCityAreas = new PlacesEnum(_inTheInnerCityAreas);
    public static final PlacesEnum inTunnels = new PlacesEnum(_inTunnels);
    public static final PlacesEnum onBridges = new PlacesEnum(_onBridges);
    public static final PlacesEnum onDownHillSections = new PlacesEnum(_onDownHillSections);
    public static final PlacesEnum onDualCarriagewaySections = new PlacesEnum(_onDualCarriagewaySections);
    public static final PlacesEnum onElevatedSections = new PlacesEnum(_onElevatedSections);
    public static final PlacesEnum onEnteringOrLeavingTunnels = new PlacesEnum(_onEnteringOrLeavingTunnels);
    public static final PlacesEnum onEnteringTheCountry = new PlacesEnum(_onEnteringTheCountry);
    public static final PlacesEnum onFlyovers = new PlacesEnum(_onFlyovers);
    public static final PlacesEnum onLeavingTheCountry = new PlacesEnum(_onLeavingTheCountry);
    public static final PlacesEnum onMotorways = new PlacesEnum(_onMotorways);
    public static final PlacesEnum onNonMotorways = new PlacesEnum(_onNonMotorways);
    public static final PlacesEnum onPasses = new PlacesEnum(_onPasses);
    public static final PlacesEnum onRoundabouts = new PlacesEnum(_onRoundabouts);
    public static final PlacesEnum onSingleCarriagewaySections = new PlacesEnum(_onSingleCarriagewaySections);
    public static final PlacesEnum onSlipRoads = new PlacesEnum(_onSlipRoads);
    public static final PlacesEnum onUndergroundSections = new PlacesEnum(_onUndergroundSections);
    public static final PlacesEnum onUnderpasses = new PlacesEnum(_onUnderpasses);
    public static final PlacesEnum onUpHillSections = new PlacesEnum(_onUpHillSections);
    public static final PlacesEnum overTheCrestOfHills = new PlacesEnum(_overTheCrestOfHills);
    public static final PlacesEnum other = new PlacesEnum(_other);
    public String getValue() { return _value_;}

    public static PlacesEnum fromValue(String value)
          throws java.lang.IllegalArgumentException {
        // A string such as "onBridges" returns the shared onBridges instance; a misspelling, a
        // change of case or null matches no key.
        PlacesEnum enumeration = (PlacesEnum)
            _table_.get(value);
        // Unknown strings are rejected with an IllegalArgumentException that has no message, so
        // callers that parse input should catch it.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }

    public static PlacesEnum fromString(String value)
          throws java.lang.IllegalArgumentException {
        // Only forwards to fromValue, so both names accept and reject exactly the same strings.
        return fromValue(value);
    }

    /**
     * Identity comparison depends on there being one registered object per value, which
     * readResolve keeps true for objects read back from a stream.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the stored string, so two references to the same constant always hash alike, in line
     * with equals.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an object, replacing the fresh copy with the
     * registered instance of the same string; a stream holding a string that is not registered
     * makes it throw IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The Java class and XML type come from Axis; mechType plays no part in the result.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PlacesEnum.class);

    static {
        // Names the matching XML type in the datex2.eu 2_0 namespace; this object is what
        // getTypeDesc returns to Axis.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PlacesEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
