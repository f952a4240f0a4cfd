/*
 * Defines a fixed set of eight mounting values as shared instances, each tied to the XML string it
 * is written as. While the class initializes, each constant's constructor stores itself in a
 * static map that fromValue later reads to turn a string back into its one instance. Java
 * deserialization goes through readResolve to the same map, so the identity test in equals also
 * holds for objects read from a stream. The static serializer, deserializer and type-metadata
 * methods let Axis write and read the value as an XML enumeration.
 */
package eu.datex2.schema._2._2_0;

public class PhysicalMountingEnum implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay above the constants: static fields initialize in textual order, so if the
     * constants came first their constructors would call put on a map that is still null.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PhysicalMountingEnum(String value) {
        _value_ = value;
        // Registering here is what makes fromValue work; a second instance built with an existing
        // string would replace the earlier one in the map.
        _table_.put(_value_,this);
    }

    public static final String _centralReservationMounted = "centralReservationMounted";
    public static final String _gantryMounted = "gantryMounted";
    public static final String _overheadBridgeMounted = "overheadBridgeMounted";
    public static final String _roadsideCantileverMounted = "roadsideCantileverMounted";
    public static final String _roadsideMounted = "roadsideMounted";
    public static final String _trailerMounted = "trailerMounted";
    public static final String _tunnelEntranceMounted = "tunnelEntranceMounted";
    public static final String _vehicleMounted = "vehicleMounted";
    public static final PhysicalMountingEnum centralReservationMounted = new PhysicalMountingEnum(_centralReservationMounted);
    public static final PhysicalMountingEnum gantryMounted = new PhysicalMountingEnum(_gantryMounted);
    public static final PhysicalMountingEnum overheadBridgeMounted = new PhysicalMountingEnum(_overheadBridgeMounted);
    public static final PhysicalMountingEnum roadsideCantileverMounted = new PhysicalMountingEnum(_roadsideCantileverMounted);
    public static final PhysicalMountingEnum roadsideMounted = new PhysicalMountingEnum(_roadsideMounted);
    public static final PhysicalMountingEnum trailerMounted = new PhysicalMountingEnum(_trailerMounted);
    public static final PhysicalMountingEnum tunnelEntranceMounted = new PhysicalMountingEnum(_tunnelEntranceMounted);
    public static final PhysicalMountingEnum vehicleMounted = new PhysicalMountingEnum(_vehicleMounted);
    public String getValue() { return _value_;}

    public static PhysicalMountingEnum fromValue(String value)
          throws java.lang.IllegalArgumentException {
        // Lookup is exact and case-sensitive: "gantryMounted" resolves, while "GantryMounted" or
        // null finds nothing and leads to an IllegalArgumentException with no message.
        PhysicalMountingEnum enumeration = (PhysicalMountingEnum)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }

    public static PhysicalMountingEnum fromString(String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    /**
     * Identity is enough because each string maps to a single registered instance; hashCode hashes
     * that same string, so equal objects share a hash.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; the serializer is built only from the Java class and XML type that
        // Axis passes in.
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
        new org.apache.axis.description.TypeDesc(PhysicalMountingEnum.class);

    static {
        // Binds this class to the PhysicalMountingEnum type in the datex2.eu 2_0 namespace, which
        // is what getTypeDesc reports to Axis.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PhysicalMountingEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
