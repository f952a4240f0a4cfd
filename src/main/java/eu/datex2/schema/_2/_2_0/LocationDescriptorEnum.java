/*
 * LocationDescriptorEnum is a type-safe enumeration of road-position descriptors: each string
 * constant names an XML value, and each static instance wraps one of those strings. Constructing
 * an instance registers it in a shared map from string to instance, which fromValue uses to turn
 * XML text back into the single canonical object. Because each value has one instance, equality is
 * by identity, and readResolve keeps that true after Java deserialization. Axis gets enum
 * serializer and deserializer factories plus a type description that carries only the schema type
 * name.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.EnumDeserializer;
import org.apache.axis.encoding.ser.EnumSerializer;

/**
* Category describing some position on the road directly relative to a location. 
*/

public class LocationDescriptorEnum implements Serializable {

/* Around a bend in road. */
    public static final String _aroundABendInRoad = "aroundABendInRoad";

    /* At a motorway interchange. */
    public static final String _atMotorwayInterchange = "atMotorwayInterchange";

    /* At a rest area. */
    public static final String _atRestArea = "atRestArea";

    /* At a service area. */
    public static final String _atServiceArea = "atServiceArea";

    /* At a toll barrier or plaza. */
    public static final String _atTollPlaza = "atTollPlaza";

    /* At the entry or exit of a tunnel. */
    public static final String _atTunnelEntryOrExit = "atTunnelEntryOrExit";

    /* Travelling inbound. */
    public static final String _inbound = "inbound";

    /* Within a gallery. */
    public static final String _inGallery = "inGallery";

    /* In the centre. */
    public static final String _inTheCentre = "inTheCentre";

    /* In the opposite direction. */
    public static final String _inTheOppositeDirection = "inTheOppositeDirection";

    /* Within a tunnel. */
    public static final String _inTunnel = "inTunnel";

    /* On a border. */
    public static final String _onBorder = "onBorder";

    /* On a bridge. */
    public static final String _onBridge = "onBridge";

    /* On a connector. */
    public static final String _onConnector = "onConnector";

    /* On an elevated section of road. */
    public static final String _onElevatedSection = "onElevatedSection";

    /* On a flyover. */
    public static final String _onFlyover = "onFlyover";

    /* On an ice road. */
    public static final String _onIceRoad = "onIceRoad";

    /* On a level crossing. */
    public static final String _onLevelCrossing = "onLevelCrossing";

    /* On a link road. */
    public static final String _onLinkRoad = "onLinkRoad";

    /* On a pass. */
    public static final String _onPass = "onPass";

    /* On a roundabout. */
    public static final String _onRoundabout = "onRoundabout";

    /* On the lefthand side of the road. */
    public static final String _onTheLeft = "onTheLeft";

    /* On the righthand side of the road. */
    public static final String _onTheRight = "onTheRight";

    /* On the roadway. */
    public static final String _onTheRoadway = "onTheRoadway";

    /* On an underground section of road. */
    public static final String _onUndergroundSection = "onUndergroundSection";

    /* On an underpass. */
    public static final String _onUnderpass = "onUnderpass";

    /* Travelling outbound. */
    public static final String _outbound = "outbound";

    /* Over the crest of a hill. */
    public static final String _overCrestOfHill = "overCrestOfHill";

    /* Within a junction. */
    public static final String _withinJunction = "withinJunction";

    /**
     * The XML string for this instance; it is also what toString returns and the source of the
     * hash.
     */
    private String _value_;
    /**
     * Filled by the constructor. It is declared before the instance constants, so static
     * initialization creates the map before any instance registers in it; if it were moved below
     * them, the first put would throw NullPointerException.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected LocationDescriptorEnum(String value) {
        // A second instance with the same string replaces the first in the map, and fromValue
        // would then return the later one.
        _value_ = value;
        _table_.put(_value_,this);
    }

    /**
     * Each constant is built during class initialization, so all of them are in the map before any
     * outside caller can reach fromValue.
     */
    public static final LocationDescriptorEnum aroundABendInRoad = new LocationDescriptorEnum(_aroundABendInRoad);
    public static final LocationDescriptorEnum atMotorwayInterchange = new LocationDescriptorEnum(_atMotorwayInterchange);
    public static final LocationDescriptorEnum atRestArea = new LocationDescriptorEnum(_atRestArea);
    public static final LocationDescriptorEnum atServiceArea = new LocationDescriptorEnum(_atServiceArea);
    public static final LocationDescriptorEnum atTollPlaza = new LocationDescriptorEnum(_atTollPlaza);
    public static final LocationDescriptorEnum atTunnelEntryOrExit = new LocationDescriptorEnum(_atTunnelEntryOrExit);
    public static final LocationDescriptorEnum inbound = new LocationDescriptorEnum(_inbound);
    public static final LocationDescriptorEnum inGallery = new LocationDescriptorEnum(_inGallery);
    public static final LocationDescriptorEnum inTheCentre = new LocationDescriptorEnum(_inTheCentre);
    public static final LocationDescriptorEnum inTheOppositeDirection = new LocationDescriptorEnum(_inTheOppositeDirection);
    public static final LocationDescriptorEnum inTunnel = new LocationDescriptorEnum(_inTunnel);
    public static final LocationDescriptorEnum onBorder = new LocationDescriptorEnum(_onBorder);
    public static final LocationDescriptorEnum onBridge = new LocationDescriptorEnum(_onBridge);
    public static final LocationDescriptorEnum onConnector = new LocationDescriptorEnum(_onConnector);
    public static final LocationDescriptorEnum onElevatedSection = new LocationDescriptorEnum(_onElevatedSection);
    public static final LocationDescriptorEnum onFlyover = new LocationDescriptorEnum(_onFlyover);
    public static final LocationDescriptorEnum onIceRoad = new LocationDescriptorEnum(_onIceRoad);
    public static final LocationDescriptorEnum onLevelCrossing = new LocationDescriptorEnum(_onLevelCrossing);
    public static final LocationDescriptorEnum onLinkRoad = new LocationDescriptorEnum(_onLinkRoad);
    public static final LocationDescriptorEnum onPass = new LocationDescriptorEnum(_onPass);
    public static final LocationDescriptorEnum onRoundabout = new LocationDescriptorEnum(_onRoundabout);
    public static final LocationDescriptorEnum onTheLeft = new LocationDescriptorEnum(_onTheLeft);
    public static final LocationDescriptorEnum onTheRight = new LocationDescriptorEnum(_onTheRight);
    public static final LocationDescriptorEnum onTheRoadway = new LocationDescriptorEnum(_onTheRoadway);
    public static final LocationDescriptorEnum onUndergroundSection = new LocationDescriptorEnum(_onUndergroundSection);
    public static final LocationDescriptorEnum onUnderpass = new LocationDescriptorEnum(_onUnderpass);
    public static final LocationDescriptorEnum outbound = new LocationDescriptorEnum(_outbound);
    public static final LocationDescriptorEnum overCrestOfHill = new LocationDescriptorEnum(_overCrestOfHill);
    public static final LocationDescriptorEnum withinJunction = new LocationDescriptorEnum(_withinJunction);
    public String getValue() { return _value_;}
    /**
     * Looks the text up exactly as given, case included: "inTunnel" returns the inTunnel instance,
     * while "intunnel", an unknown string or null finds nothing and throws
     * IllegalArgumentException.
     */
    public static LocationDescriptorEnum fromValue(String value)
          throws IllegalArgumentException {
        LocationDescriptorEnum enumeration = (LocationDescriptorEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Delegates to fromValue, so it gives identical results and exceptions.
     */
    public static LocationDescriptorEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * An identity check is enough because each value has one registered instance, and readResolve
     * swaps any deserialized copy for that instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the string value, so the result matches the hash of the plain string, for example
     * "onBridge".hashCode().
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization creates a fresh object; replacing it with the registered instance keeps
     * identity equality working. An unregistered value makes deserialization fail with
     * IllegalArgumentException.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        // Unlike the bean classes, no typeDesc is passed here; only the Java and XML types are
        // given.
        return
          new EnumSerializer(
            _javaType, _xmlType);
    }
    public static Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return
          new EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(LocationDescriptorEnum.class);

    static {
        // Records only the XML type name, since the enumeration has no element fields to describe.
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "LocationDescriptorEnum"));
    }
    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
