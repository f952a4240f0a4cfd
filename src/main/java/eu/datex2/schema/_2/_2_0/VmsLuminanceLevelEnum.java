/*
 * Models the nine luminance-level codes as string-keyed singleton objects for Axis XML encoding.
 * Creating each constant registers it in a static map. fromValue, fromString and readResolve look
 * strings up there, so their results are the registered objects and equality is identity. The
 * TypeDesc created at the end names the XML type VmsLuminanceLevelEnum for Axis.
 */
package eu.datex2.schema._2._2_0;

public class VmsLuminanceLevelEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Keyed by the exact value string. It must be initialized before the constants below, which is
     * why it is declared first.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected VmsLuminanceLevelEnum(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _switchedOff = "switchedOff";
    public static final java.lang.String _testing = "testing";
    public static final java.lang.String _night = "night";
    public static final java.lang.String _overcast = "overcast";
    public static final java.lang.String _broadDaylight = "broadDaylight";
    public static final java.lang.String _sunInEyes = "sunInEyes";
    public static final java.lang.String _sunOnBack = "sunOnBack";
    public static final java.lang.String _foggyDay = "foggyDay";
    public static final java.lang.String _foggyNight = "foggyNight";
    /**
     * The constants are registered in this order, but a HashMap keeps no order, so none can be
     * recovered from lookups.
     */
    public static final VmsLuminanceLevelEnum switchedOff = new VmsLuminanceLevelEnum(_switchedOff);
    public static final VmsLuminanceLevelEnum testing = new VmsLuminanceLevelEnum(_testing);
    public static final VmsLuminanceLevelEnum night = new VmsLuminanceLevelEnum(_night);
    public static final VmsLuminanceLevelEnum overcast = new VmsLuminanceLevelEnum(_overcast);
    public static final VmsLuminanceLevelEnum broadDaylight = new VmsLuminanceLevelEnum(_broadDaylight);
    public static final VmsLuminanceLevelEnum sunInEyes = new VmsLuminanceLevelEnum(_sunInEyes);
    public static final VmsLuminanceLevelEnum sunOnBack = new VmsLuminanceLevelEnum(_sunOnBack);
    public static final VmsLuminanceLevelEnum foggyDay = new VmsLuminanceLevelEnum(_foggyDay);
    public static final VmsLuminanceLevelEnum foggyNight = new VmsLuminanceLevelEnum(_foggyNight);

    public java.lang.String getValue() { return _value_;}
    public static VmsLuminanceLevelEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        VmsLuminanceLevelEnum enumeration = (VmsLuminanceLevelEnum)
            _table_.get(value);
        // Only the nine strings above succeed. "night" returns night, while "Night" or null throws
        // an IllegalArgumentException with no detail message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static VmsLuminanceLevelEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Two references are equal only if they are the same object. The registry and readResolve keep
     * that to one object per string.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Axis-facing factory. mechType is ignored, and a fresh EnumDeserializer is created on each
     * call for the supplied class and QName.
     */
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
        new org.apache.axis.description.TypeDesc(VmsLuminanceLevelEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsLuminanceLevelEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
