/*
 * A type-safe enumeration of four kinds of equipment fault. Each constant is a single shared
 * instance, registered under its string value in a static map. fromValue and fromString turn text
 * into the registered instance, and getValue and toString give the text back. Axis enum serializer
 * factories and a TypeDesc bind the class to the schema's enum type.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class EquipmentOrSystemFaultTypeEnum implements java.io.Serializable {
    private String _value_;
    /**
     * This map must be declared above the constants, because static initializers run from top to
     * bottom and each constant's constructor adds itself to the map.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected EquipmentOrSystemFaultTypeEnum(String value) {
        _value_ = value;
        // Registration happens in the constructor, so a second instance with the same value would
        // replace the first in the map.
        _table_.put(_value_,this);
    }

    public static final String _notWorking = "notWorking";
    public static final String _outOfService = "outOfService";
    public static final String _workingIncorrectly = "workingIncorrectly";
    public static final String _workingIntermittently = "workingIntermittently";
    public static final EquipmentOrSystemFaultTypeEnum notWorking = new EquipmentOrSystemFaultTypeEnum(_notWorking);
    public static final EquipmentOrSystemFaultTypeEnum outOfService = new EquipmentOrSystemFaultTypeEnum(_outOfService);
    public static final EquipmentOrSystemFaultTypeEnum workingIncorrectly = new EquipmentOrSystemFaultTypeEnum(_workingIncorrectly);
    public static final EquipmentOrSystemFaultTypeEnum workingIntermittently = new EquipmentOrSystemFaultTypeEnum(_workingIntermittently);
    public String getValue() { return _value_;}
    public static EquipmentOrSystemFaultTypeEnum fromValue(String value)
          throws IllegalArgumentException {
        // The lookup is exact and case-sensitive: "notWorking" returns notWorking, while
        // "NotWorking" throws an IllegalArgumentException with no message.
        EquipmentOrSystemFaultTypeEnum enumeration = (EquipmentOrSystemFaultTypeEnum)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static EquipmentOrSystemFaultTypeEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough, because readResolve keeps only the registered instances in use.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Java deserialization creates a new object, and this swaps it for the registered constant so
     * that identity equality still holds.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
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
        new org.apache.axis.description.TypeDesc(EquipmentOrSystemFaultTypeEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "EquipmentOrSystemFaultTypeEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
