/*
 * Models a closed set of road-condition codes not caused by weather as ten shared instances, one
 * for each string constant. Each constructor call registers its instance in a static map keyed by
 * the code, and fromValue and fromString look codes up in that map. Because each code has exactly
 * one instance, equals compares by identity. readResolve keeps that true after Java
 * deserialization, and Axis enum serializers convert the codes to and from XML text.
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

public class NonWeatherRelatedRoadConditionTypeEnum implements Serializable {
    public static final String _dieselOnRoad = "dieselOnRoad";
    public static final String _leavesOnRoad = "leavesOnRoad";
    public static final String _looseChippings = "looseChippings";
    public static final String _looseSandOnRoad = "looseSandOnRoad";
    public static final String _mudOnRoad = "mudOnRoad";
    public static final String _oilOnRoad = "oilOnRoad";
    public static final String _other = "other";
    public static final String _petrolOnRoad = "petrolOnRoad";
    public static final String _roadSurfaceInPoorCondition = "roadSurfaceInPoorCondition";
    public static final String _slipperyRoad = "slipperyRoad";
    /**
     * Must be declared before the constants below, because static fields initialize in source
     * order and each constructor call puts its instance into this map.
     */
    private static HashMap _table_ = new HashMap();
    /**
     * Each constant registers itself under its code during class initialization, so lookups work
     * once the class is loaded.
     */
    public static final NonWeatherRelatedRoadConditionTypeEnum dieselOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_dieselOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum leavesOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_leavesOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum looseChippings = new NonWeatherRelatedRoadConditionTypeEnum(_looseChippings);
    public static final NonWeatherRelatedRoadConditionTypeEnum looseSandOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_looseSandOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum mudOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_mudOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum oilOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_oilOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum petrolOnRoad = new NonWeatherRelatedRoadConditionTypeEnum(_petrolOnRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum roadSurfaceInPoorCondition = new NonWeatherRelatedRoadConditionTypeEnum(_roadSurfaceInPoorCondition);
    public static final NonWeatherRelatedRoadConditionTypeEnum slipperyRoad = new NonWeatherRelatedRoadConditionTypeEnum(_slipperyRoad);
    public static final NonWeatherRelatedRoadConditionTypeEnum other = new NonWeatherRelatedRoadConditionTypeEnum(_other);
    /**
     * Built without the extra flag the bean classes pass; here it only carries the XML type name
     * set below.
     */
    private static TypeDesc typeDesc = new TypeDesc(NonWeatherRelatedRoadConditionTypeEnum.class);

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonWeatherRelatedRoadConditionTypeEnum"));
    }

    private String _value_;

    /**
     * Protected, so only this class or a subclass can add codes; a second instance with an
     * existing code would replace the first in the lookup map.
     */
    protected NonWeatherRelatedRoadConditionTypeEnum(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public String getValue() {
        return _value_;
    }

    /**
     * Matching is exact and case-sensitive: "oilOnRoad" returns oilOnRoad, while "OilOnRoad", null
     * or an unknown code throws.
     */
    public static NonWeatherRelatedRoadConditionTypeEnum fromValue(String value)
            throws IllegalArgumentException {
        NonWeatherRelatedRoadConditionTypeEnum enumeration =
                (NonWeatherRelatedRoadConditionTypeEnum) _table_.get(value);
        if (enumeration != null) {
            return enumeration;
        } else {
            // The exception carries no message, so callers see only its type.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same lookup as fromValue, kept under a second name for callers that expect it.
     */
    public static NonWeatherRelatedRoadConditionTypeEnum fromString(java.lang.String value)
            throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is enough because each code maps to a single shared instance, which readResolve
        // preserves.
        return (obj == this);
    }

    @Override
    public int hashCode() {
        // Uses the code string's hash, which agrees with identity equality because each code has
        // one instance.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return _value_;
    }

    /**
     * Replaces a freshly deserialized copy with the registered instance for its code, so identity
     * equals still holds; an unregistered code throws IllegalArgumentException.
     */
    public Object readResolve() throws ObjectStreamException {
        return fromValue(_value_);
    }

    /**
     * The Axis enum serializer writes the value as text; mechType is not used.
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new EnumSerializer(
                        _javaType, _xmlType);
    }


    /**
     * Builds the Axis enum deserializer for the given Java and XML types, which turns element text
     * back into one of the shared instances.
     */
    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new EnumDeserializer(
                        _javaType, _xmlType);
    }


    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
