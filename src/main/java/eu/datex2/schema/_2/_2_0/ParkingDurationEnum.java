/*
 * Models a closed set of nine string codes as a type-safe enumeration that Axis maps to and from
 * the XML type ParkingDurationEnum. Static initialization builds one instance per code, and each
 * constructor call registers that instance in a shared lookup table keyed by its string. fromValue
 * and fromString turn text back into those instances, and readResolve does the same after Java
 * deserialization. equals compares by identity, which holds because each of these routes back to
 * an instance goes through the table.
 */
package eu.datex2.schema._2._2_0;

public class ParkingDurationEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared before the constants on purpose. Static fields initialize in textual order, so the
     * map must exist before the first constructor call puts into it, or class loading would fail
     * with a NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ParkingDurationEnum(java.lang.String value) {
        _value_ = value;
        // Registering here lets fromValue find the instance later. A second instance built with
        // the same string would replace the earlier entry.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _pickUpDropOff = "pickUpDropOff";
    public static final java.lang.String _shortTerm = "shortTerm";
    public static final java.lang.String _shortTerm24hours = "shortTerm24hours";
    public static final java.lang.String _shortTerm48hours = "shortTerm48hours";
    public static final java.lang.String _shortTerm72hours = "shortTerm72hours";
    public static final java.lang.String _shortTerm96hours = "shortTerm96hours";
    public static final java.lang.String _longTerm = "longTerm";
    public static final java.lang.String _unknown = "unknown";
    public static final java.lang.String _other = "other";
    public static final ParkingDurationEnum pickUpDropOff = new ParkingDurationEnum(_pickUpDropOff);
    public static final ParkingDurationEnum shortTerm = new ParkingDurationEnum(_shortTerm);
    public static final ParkingDurationEnum shortTerm24hours = new ParkingDurationEnum(_shortTerm24hours);
    public static final ParkingDurationEnum shortTerm48hours = new ParkingDurationEnum(_shortTerm48hours);
    public static final ParkingDurationEnum shortTerm72hours = new ParkingDurationEnum(_shortTerm72hours);
    public static final ParkingDurationEnum shortTerm96hours = new ParkingDurationEnum(_shortTerm96hours);
    public static final ParkingDurationEnum longTerm = new ParkingDurationEnum(_longTerm);
    public static final ParkingDurationEnum unknown = new ParkingDurationEnum(_unknown);
    public static final ParkingDurationEnum other = new ParkingDurationEnum(_other);

    public java.lang.String getValue() { return _value_;}
    public static ParkingDurationEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        ParkingDurationEnum enumeration = (ParkingDurationEnum)
            _table_.get(value);
        // Lookup is exact and case-sensitive. "shortTerm48hours" returns its constant, but
        // "ShortTerm48hours", null or any other unregistered string ends up here and throws an
        // exception with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ParkingDurationEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the code string, which stays consistent with identity equals because each code has
     * one instance.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps the freshly deserialized copy for the registered constant so identity equals still
     * holds. An unknown code makes fromValue throw IllegalArgumentException here.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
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
        new org.apache.axis.description.TypeDesc(ParkingDurationEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ParkingDurationEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
