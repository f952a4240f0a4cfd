/*
 * Models a closed set of poor-environment type codes as a type-safe enumeration class for Apache
 * Axis: each public constant is the one registered instance for its string code, and a static map
 * from code to instance is filled as the constants are built. fromValue and fromString look codes
 * up in that map, getValue and toString return the code, and readResolve swaps a deserialized copy
 * for the registered instance so that identity-based equals keeps working. Axis uses the enum
 * serializer and deserializer returned here, with the XML type name set in the static block.
 */
package eu.datex2.schema._2._2_0;

public class PoorEnvironmentTypeEnum implements java.io.Serializable {
    /**
     * The string code this instance stands for, as it appears in XML; set once in the constructor.
     */
    private String _value_;
    /**
     * Maps each code to its single instance. It is declared above the constants so it is already
     * created when their constructors run; moved below them, the first put would meet a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PoorEnvironmentTypeEnum(String value) {
        // Registers the new instance under its code; a second instance with the same code would
        // replace the first in the map, so lookups would return the later one.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * These strings are the exact codes fromValue accepts; matching is case-sensitive, so "fog" is
     * found and "Fog" is not.
     */
    public static final String _badWeather = "badWeather";
    public static final String _blizzard = "blizzard";
    public static final String _blowingDust = "blowingDust";
    public static final String _blowingSnow = "blowingSnow";
    public static final String _crosswinds = "crosswinds";
    public static final String _damagingHail = "damagingHail";
    public static final String _denseFog = "denseFog";
    public static final String _eclipse = "eclipse";
    public static final String _extremeCold = "extremeCold";
    public static final String _extremeHeat = "extremeHeat";
    public static final String _fog = "fog";
    public static final String _freezingFog = "freezingFog";
    public static final String _frost = "frost";
    public static final String _gales = "gales";
    public static final String _gustyWinds = "gustyWinds";
    public static final String _hail = "hail";
    public static final String _heavyFrost = "heavyFrost";
    public static final String _heavyRain = "heavyRain";
    public static final String _heavySnowfall = "heavySnowfall";
    public static final String _hurricaneForceWinds = "hurricaneForceWinds";
    public static final String _lowSunGlare = "lowSunGlare";
    public static final String _moderateFog = "moderateFog";
    public static final String _ozonePollution = "ozonePollution";
    public static final String _patchyFog = "patchyFog";
    public static final String _pollution = "pollution";
    public static final String _precipitationInTheArea = "precipitationInTheArea";
    public static final String _rain = "rain";
    public static final String _rainChangingToSnow = "rainChangingToSnow";
    public static final String _sandStorms = "sandStorms";
    public static final String _severeExhaustPollution = "severeExhaustPollution";
    public static final String _severeSmog = "severeSmog";
    public static final String _showers = "showers";
    public static final String _sleet = "sleet";
    public static final String _smogAlert = "smogAlert";
    public static final String _smokeHazard = "smokeHazard";
    public static final String _snowChangingToRain = "snowChangingToRain";
    public static final String _snowfall = "snowfall";
    public static final String _sprayHazard = "sprayHazard";
    public static final String _stormForceWinds = "stormForceWinds";
    public static final String _strongGustsOfWind = "strongGustsOfWind";
    public static final String _strongWinds = "strongWinds";
    public static final String _swarmsOfInsects = "swarmsOfInsects";
    public static final String _temperatureFalling = "temperatureFalling";
    public static final String _thunderstorms = "thunderstorms";
    public static final String _tornadoes = "tornadoes";
    public static final String _veryStrongGustsOfWind = "veryStrongGustsOfWind";
    public static final String _visibilityReduced = "visibilityReduced";
    public static final String _whiteOut = "whiteOut";
    public static final String _winterStorm = "winterStorm";
    /**
     * Creating each constant registers it in the map, so every code is available to fromValue once
     * class initialization finishes.
     */
    public static final PoorEnvironmentTypeEnum badWeather = new PoorEnvironmentTypeEnum(_badWeather);
    public static final PoorEnvironmentTypeEnum blizzard = new PoorEnvironmentTypeEnum(_blizzard);
    public static final PoorEnvironmentTypeEnum blowingDust = new PoorEnvironmentTypeEnum(_blowingDust);
    public static final PoorEnvironmentTypeEnum blowingSnow = new PoorEnvironmentTypeEnum(_blowingSnow);
    public static final PoorEnvironmentTypeEnum crosswinds = new PoorEnvironmentTypeEnum(_crosswinds);
    public static final PoorEnvironmentTypeEnum damagingHail = new PoorEnvironmentTypeEnum(_damagingHail);
    public static final PoorEnvironmentTypeEnum denseFog = new PoorEnvironmentTypeEnum(_denseFog);
    public static final PoorEnvironmentTypeEnum eclipse = new PoorEnvironmentTypeEnum(_eclipse);
    public static final PoorEnvironmentTypeEnum extremeCold = new PoorEnvironmentTypeEnum(_extremeCold);
    public static final PoorEnvironmentTypeEnum extremeHeat = new PoorEnvironmentTypeEnum(_extremeHeat);
    public static final PoorEnvironmentTypeEnum fog = new PoorEnvironmentTypeEnum(_fog);
    public static final PoorEnvironmentTypeEnum freezingFog = new PoorEnvironmentTypeEnum(_freezingFog);
    public static final PoorEnvironmentTypeEnum frost = new PoorEnvironmentTypeEnum(_frost);
    public static final PoorEnvironmentTypeEnum gales = new PoorEnvironmentTypeEnum(_gales);
    public static final PoorEnvironmentTypeEnum gustyWinds = new PoorEnvironmentTypeEnum(_gustyWinds);
    public static final PoorEnvironmentTypeEnum hail = new PoorEnvironmentTypeEnum(_hail);
    public static final PoorEnvironmentTypeEnum heavyFrost = new PoorEnvironmentTypeEnum(_heavyFrost);
    public static final PoorEnvironmentTypeEnum heavyRain = new PoorEnvironmentTypeEnum(_heavyRain);
    public static final PoorEnvironmentTypeEnum heavySnowfall = new PoorEnvironmentTypeEnum(_heavySnowfall);
    public static final PoorEnvironmentTypeEnum hurricaneForceWinds = new PoorEnvironmentTypeEnum(_hurricaneForceWinds);
    public static final PoorEnvironmentTypeEnum lowSunGlare = new PoorEnvironmentTypeEnum(_lowSunGlare);
    public static final PoorEnvironmentTypeEnum moderateFog = new PoorEnvironmentTypeEnum(_moderateFog);
    public static final PoorEnvironmentTypeEnum ozonePollution = new PoorEnvironmentTypeEnum(_ozonePollution);
    public static final PoorEnvironmentTypeEnum pollution = new PoorEnvironmentTypeEnum(_pollution);
    public static final PoorEnvironmentTypeEnum patchyFog = new PoorEnvironmentTypeEnum(_patchyFog);
    public static final PoorEnvironmentTypeEnum precipitationInTheArea = new PoorEnvironmentTypeEnum(_precipitationInTheArea);
    public static final PoorEnvironmentTypeEnum rain = new PoorEnvironmentTypeEnum(_rain);
    public static final PoorEnvironmentTypeEnum rainChangingToSnow = new PoorEnvironmentTypeEnum(_rainChangingToSnow);
    public static final PoorEnvironmentTypeEnum sandStorms = new PoorEnvironmentTypeEnum(_sandStorms);
    public static final PoorEnvironmentTypeEnum severeExhaustPollution = new PoorEnvironmentTypeEnum(_severeExhaustPollution);
    public static final PoorEnvironmentTypeEnum severeSmog = new PoorEnvironmentTypeEnum(_severeSmog);
    public static final PoorEnvironmentTypeEnum showers = new PoorEnvironmentTypeEnum(_showers);
    public static final PoorEnvironmentTypeEnum sleet = new PoorEnvironmentTypeEnum(_sleet);
    public static final PoorEnvironmentTypeEnum smogAlert = new PoorEnvironmentTypeEnum(_smogAlert);
    public static final PoorEnvironmentTypeEnum smokeHazard = new PoorEnvironmentTypeEnum(_smokeHazard);
    public static final PoorEnvironmentTypeEnum snowChangingToRain = new PoorEnvironmentTypeEnum(_snowChangingToRain);
    public static final PoorEnvironmentTypeEnum snowfall = new PoorEnvironmentTypeEnum(_snowfall);
    public static final PoorEnvironmentTypeEnum sprayHazard = new PoorEnvironmentTypeEnum(_sprayHazard);
    public static final PoorEnvironmentTypeEnum stormForceWinds = new PoorEnvironmentTypeEnum(_stormForceWinds);
    public static final PoorEnvironmentTypeEnum strongGustsOfWind = new PoorEnvironmentTypeEnum(_strongGustsOfWind);
    public static final PoorEnvironmentTypeEnum strongWinds = new PoorEnvironmentTypeEnum(_strongWinds);
    public static final PoorEnvironmentTypeEnum swarmsOfInsects = new PoorEnvironmentTypeEnum(_swarmsOfInsects);
    public static final PoorEnvironmentTypeEnum temperatureFalling = new PoorEnvironmentTypeEnum(_temperatureFalling);
    public static final PoorEnvironmentTypeEnum thunderstorms = new PoorEnvironmentTypeEnum(_thunderstorms);
    public static final PoorEnvironmentTypeEnum tornadoes = new PoorEnvironmentTypeEnum(_tornadoes);
    public static final PoorEnvironmentTypeEnum veryStrongGustsOfWind = new PoorEnvironmentTypeEnum(_veryStrongGustsOfWind);
    public static final PoorEnvironmentTypeEnum visibilityReduced = new PoorEnvironmentTypeEnum(_visibilityReduced);
    public static final PoorEnvironmentTypeEnum whiteOut = new PoorEnvironmentTypeEnum(_whiteOut);
    public static final PoorEnvironmentTypeEnum winterStorm = new PoorEnvironmentTypeEnum(_winterStorm);
    /**
     * Returns the code, for example "denseFog" for the denseFog constant.
     */
    public String getValue() { return _value_;}
    /**
     * Looks the code up in the map. fromValue("rain") returns the rain constant; an unknown code,
     * or null, finds nothing and throws IllegalArgumentException.
     */
    public static PoorEnvironmentTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        PoorEnvironmentTypeEnum enumeration = (PoorEnvironmentTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same lookup as fromValue, under the name the Axis enum deserializer can call.
     */
    public static PoorEnvironmentTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because each code has one registered instance and readResolve maps
     * deserialized copies back onto it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the code string, so the result matches the hash of getValue() for the same constant.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java serialization calls this after reading an object; returning the registered instance
     * keeps identity equality working. A code not in the map makes it throw
     * IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns a fresh enum serializer on each call, which writes the constant's code as the
     * element text.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Returns a fresh enum deserializer on each call, which turns element text back into a
     * registered constant.
     */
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
        new org.apache.axis.description.TypeDesc(PoorEnvironmentTypeEnum.class);

    static {
        // Binds this class to its XML type name in the schema namespace; no fields are described,
        // since the whole value is the code string.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PoorEnvironmentTypeEnum"));
    }
    /**
     * Exposes the static metadata to Axis type mapping.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
