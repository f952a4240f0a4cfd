/*
 * Enumeration class for the four car park configurations, in the form Axis uses for XML
 * enumerations. Each constant registers itself by its string value in a static table. fromValue
 * and readResolve look values up in that table, and Axis EnumSerializer and EnumDeserializer
 * exchange the value text.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.util.HashMap;

import javax.xml.namespace.QName;

public class CarParkConfigurationEnum implements java.io.Serializable {
    private String _value_ = null;
    /**
     * Declared before the constants so that it is already built when their constructors put
     * entries into it.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected CarParkConfigurationEnum(String value) {
        _value_ = value;
        // Two instances with the same value would leave only the later one in the table.
        _table_.put(_value_,this);
    }

    public static final String _multiStorey = "multiStorey";
    public static final String _parkAndRide = "parkAndRide";
    public static final String _singleLevel = "singleLevel";
    public static final String _underground = "underground";
    public static final CarParkConfigurationEnum multiStorey = new CarParkConfigurationEnum(_multiStorey);
    public static final CarParkConfigurationEnum parkAndRide = new CarParkConfigurationEnum(_parkAndRide);
    public static final CarParkConfigurationEnum singleLevel = new CarParkConfigurationEnum(_singleLevel);
    public static final CarParkConfigurationEnum underground = new CarParkConfigurationEnum(_underground);

    public String getValue() { return _value_;}
    public static CarParkConfigurationEnum fromValue(String value)
          throws IllegalArgumentException {
        CarParkConfigurationEnum enumerated = (CarParkConfigurationEnum)
            _table_.get(value);
        // A string outside the four values, or null, finds no entry, and an
        // IllegalArgumentException with no message is thrown.
        if (enumerated==null) throw new IllegalArgumentException();
        return enumerated;
    }
    public static CarParkConfigurationEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because each value has exactly one registered instance.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps an instance read through Java serialization for the registered constant, so identity
     * equals still holds.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CarParkConfigurationEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarParkConfigurationEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
