/*
 * A type-safe enumeration of 21 kinds of roadside equipment or system, with "other" as a
 * catch-all. Each constant is one shared instance, created when the class loads and registered
 * under its string value in a static map. fromValue and fromString look up an instance from text,
 * and getValue and toString return the text. Equality is by reference, and the hash comes from the
 * string. readResolve keeps identity intact across Java serialization, and the Axis factories plus
 * the TypeDesc bind the class to the schema's enum type for XML.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class EquipmentOrSystemTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Maps each string value to its instance. Because it is declared before the constants, it
     * already exists when their constructors run; declared after them, it would still be null at
     * that point.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected EquipmentOrSystemTypeEnum(String value) {
        _value_ = value;
        // Each new instance registers itself, and a later instance with an equal string would
        // replace an earlier one in the map.
        _table_.put(_value_,this);
    }

    public static final String _anprCameras = "anprCameras";
    public static final String _automatedTollSystem = "automatedTollSystem";
    public static final String _cctvCameras = "cctvCameras";
    public static final String _emergencyRoadsideTelephones = "emergencyRoadsideTelephones";
    public static final String _galleryLights = "galleryLights";
    public static final String _laneControlSigns = "laneControlSigns";
    public static final String _levelCrossing = "levelCrossing";
    public static final String _matrixSigns = "matrixSigns";
    public static final String _rampControls = "rampControls";
    public static final String _roadsideCommunicationsSystem = "roadsideCommunicationsSystem";
    public static final String _roadsidePowerSystem = "roadsidePowerSystem";
    public static final String _speedControlSigns = "speedControlSigns";
    public static final String _streetLighting = "streetLighting";
    public static final String _temporaryTrafficLights = "temporaryTrafficLights";
    public static final String _tollGates = "tollGates";
    public static final String _trafficLightSets = "trafficLightSets";
    public static final String _trafficSignals = "trafficSignals";
    public static final String _tunnelLights = "tunnelLights";
    public static final String _tunnelVentilation = "tunnelVentilation";
    public static final String _variableMessageSigns = "variableMessageSigns";
    /**
     * These strings are the exact wire values that fromValue matches against, with case counting.
     */
    public static final String _other = "other";
    public static final EquipmentOrSystemTypeEnum anprCameras = new EquipmentOrSystemTypeEnum(_anprCameras);
    public static final EquipmentOrSystemTypeEnum automatedTollSystem = new EquipmentOrSystemTypeEnum(_automatedTollSystem);
    public static final EquipmentOrSystemTypeEnum cctvCameras = new EquipmentOrSystemTypeEnum(_cctvCameras);
    public static final EquipmentOrSystemTypeEnum emergencyRoadsideTelephones = new EquipmentOrSystemTypeEnum(_emergencyRoadsideTelephones);
    public static final EquipmentOrSystemTypeEnum galleryLights = new EquipmentOrSystemTypeEnum(_galleryLights);
    public static final EquipmentOrSystemTypeEnum laneControlSigns = new EquipmentOrSystemTypeEnum(_laneControlSigns);
    public static final EquipmentOrSystemTypeEnum levelCrossing = new EquipmentOrSystemTypeEnum(_levelCrossing);
    public static final EquipmentOrSystemTypeEnum matrixSigns = new EquipmentOrSystemTypeEnum(_matrixSigns);
    public static final EquipmentOrSystemTypeEnum rampControls = new EquipmentOrSystemTypeEnum(_rampControls);
    public static final EquipmentOrSystemTypeEnum roadsideCommunicationsSystem = new EquipmentOrSystemTypeEnum(_roadsideCommunicationsSystem);
    public static final EquipmentOrSystemTypeEnum roadsidePowerSystem = new EquipmentOrSystemTypeEnum(_roadsidePowerSystem);
    public static final EquipmentOrSystemTypeEnum speedControlSigns = new EquipmentOrSystemTypeEnum(_speedControlSigns);
    public static final EquipmentOrSystemTypeEnum streetLighting = new EquipmentOrSystemTypeEnum(_streetLighting);
    public static final EquipmentOrSystemTypeEnum temporaryTrafficLights = new EquipmentOrSystemTypeEnum(_temporaryTrafficLights);
    public static final EquipmentOrSystemTypeEnum tollGates = new EquipmentOrSystemTypeEnum(_tollGates);
    public static final EquipmentOrSystemTypeEnum trafficLightSets = new EquipmentOrSystemTypeEnum(_trafficLightSets);
    public static final EquipmentOrSystemTypeEnum trafficSignals = new EquipmentOrSystemTypeEnum(_trafficSignals);
    public static final EquipmentOrSystemTypeEnum tunnelLights = new EquipmentOrSystemTypeEnum(_tunnelLights);
    public static final EquipmentOrSystemTypeEnum tunnelVentilation = new EquipmentOrSystemTypeEnum(_tunnelVentilation);
    public static final EquipmentOrSystemTypeEnum variableMessageSigns = new EquipmentOrSystemTypeEnum(_variableMessageSigns);
    /**
     * The catch-all constant for equipment that none of the other 20 values covers.
     */
    public static final EquipmentOrSystemTypeEnum other = new EquipmentOrSystemTypeEnum(_other);
    public String getValue() { return _value_;}
    public static EquipmentOrSystemTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        // For example, "tunnelLights" returns the tunnelLights instance, while any unregistered
        // text, including a differently cased spelling, gives null here.
        EquipmentOrSystemTypeEnum enumeration = (EquipmentOrSystemTypeEnum)
            _table_.get(value);
        // Unknown input fails with an IllegalArgumentException that has no message, rather than
        // returning null.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Another name for fromValue, with the same lookup and the same exception.
     */
    public static EquipmentOrSystemTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Reference comparison works because each value has one canonical instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the string value, so the result is the same on every run and matches the
     * identity-based equals.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a freshly deserialized copy with the registered constant. Without this, a copy
     * would fail the reference-based equals.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns a new Axis enum serializer on each call; mechType is ignored.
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
     * Returns a new Axis enum deserializer on each call; mechType is ignored.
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
        new org.apache.axis.description.TypeDesc(EquipmentOrSystemTypeEnum.class);

    static {
        // Links the class to the EquipmentOrSystemTypeEnum simple type in the schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EquipmentOrSystemTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
