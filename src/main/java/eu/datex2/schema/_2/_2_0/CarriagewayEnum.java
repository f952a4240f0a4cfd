/*
 * Provides a fixed set of carriageway kinds as singleton objects, each wrapping the string used
 * for it in XML. Lookup runs from string to instance, and an Axis enum serializer pair handles the
 * schema type. Each constant registers itself in a shared table when it is created. fromValue and
 * readResolve use that table to return the same instances, which is what lets equals compare by
 * identity.
 */
package eu.datex2.schema._2._2_0;

public class CarriagewayEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Static, and declared before the constants so the table already exists when each constant's
     * constructor puts itself in; declared below them, the first put would find a null table.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected CarriagewayEnum(String value) {
        _value_ = value;
        // Keyed by the string value; a further instance made with an existing value, for example
        // by a subclass, would replace the earlier mapping.
        _table_.put(_value_, this);
    }

    public static final String _connectingCarriageway = "connectingCarriageway";
    public static final String _entrySlipRoad = "entrySlipRoad";
    public static final String _exitSlipRoad = "exitSlipRoad";
    public static final String _flyover = "flyover";
    public static final String _leftHandFeederRoad = "leftHandFeederRoad";
    public static final String _leftHandParallelCarriageway = "leftHandParallelCarriageway";
    public static final String _mainCarriageway = "mainCarriageway";
    public static final String _oppositeCarriageway = "oppositeCarriageway";
    public static final String _parallelCarriageway = "parallelCarriageway";
    public static final String _rightHandFeederRoad = "rightHandFeederRoad";
    public static final String _rightHandParallelCarriageway = "rightHandParallelCarriageway";
    public static final String _roundabout = "roundabout";
    public static final String _serviceRoad = "serviceRoad";
    public static final String _slipRoads = "slipRoads";
    public static final String _underpass = "underpass";
    public static final CarriagewayEnum connectingCarriageway = new CarriagewayEnum(_connectingCarriageway);
    public static final CarriagewayEnum entrySlipRoad = new CarriagewayEnum(_entrySlipRoad);
    public static final CarriagewayEnum exitSlipRoad = new CarriagewayEnum(_exitSlipRoad);
    public static final CarriagewayEnum flyover = new CarriagewayEnum(_flyover);
    public static final CarriagewayEnum leftHandFeederRoad = new CarriagewayEnum(_leftHandFeederRoad);
    public static final CarriagewayEnum leftHandParallelCarriageway = new CarriagewayEnum(_leftHandParallelCarriageway);
    public static final CarriagewayEnum mainCarriageway = new CarriagewayEnum(_mainCarriageway);
    public static final CarriagewayEnum oppositeCarriageway = new CarriagewayEnum(_oppositeCarriageway);
    public static final CarriagewayEnum parallelCarriageway = new CarriagewayEnum(_parallelCarriageway);
    public static final CarriagewayEnum rightHandFeederRoad = new CarriagewayEnum(_rightHandFeederRoad);
    public static final CarriagewayEnum rightHandParallelCarriageway = new CarriagewayEnum(_rightHandParallelCarriageway);
    public static final CarriagewayEnum roundabout = new CarriagewayEnum(_roundabout);
    public static final CarriagewayEnum serviceRoad = new CarriagewayEnum(_serviceRoad);
    public static final CarriagewayEnum slipRoads = new CarriagewayEnum(_slipRoads);
    public static final CarriagewayEnum underpass = new CarriagewayEnum(_underpass);
    public String getValue() { return _value_;}
    public static CarriagewayEnum fromValue(String value)
          throws IllegalArgumentException {
        CarriagewayEnum enumeration = (CarriagewayEnum)
            _table_.get(value);
        // Unknown strings, null among them, find no entry and raise IllegalArgumentException with
        // no message. Lookup is case-sensitive, so "Flyover" fails while "flyover" succeeds.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static CarriagewayEnum fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds because fromValue and readResolve hand back the registered
     * singletons; hashCode uses the string's hash, which agrees with it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a copy made by Java deserialization for the registered constant with the same value,
     * so identity equality still holds.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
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
        new org.apache.axis.description.TypeDesc(CarriagewayEnum.class);

    static {
        // Ties the class to the schema's CarriagewayEnum type name, which the enum serializer pair
        // above works with.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarriagewayEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
