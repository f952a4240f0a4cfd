/*
 * Represents fourteen person categories as fixed instances keyed by their string codes, for Axis
 * XML binding under the type name PersonCategoryEnum. The class sets up the lookup map first, then
 * builds the constants, each of which registers itself, and finally fills the type descriptor in
 * its static block. fromValue, fromString and readResolve all convert text through that map.
 * toString, getValue and hashCode all work from the stored code, so an instance and its string
 * correspond one to one.
 */
package eu.datex2.schema._2._2_0;

public class PersonCategoryEnum implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * The constants below fill this map during class initialization. It must be declared first
     * because static fields initialize in order.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PersonCategoryEnum(java.lang.String value) {
        _value_ = value;
        // Each constructor call overwrites any earlier entry for the same string, so the last
        // instance built for a code is the one fromValue returns.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _adult = "adult";
    public static final java.lang.String _child = "child";
    public static final java.lang.String _emergencyServicesPerson = "emergencyServicesPerson";
    public static final java.lang.String _fireman = "fireman";
    public static final java.lang.String _infant = "infant";
    public static final java.lang.String _medicalStaff = "medicalStaff";
    public static final java.lang.String _memberOfThePublic = "memberOfThePublic";
    public static final java.lang.String _policeman = "policeman";
    public static final java.lang.String _politician = "politician";
    public static final java.lang.String _publicTransportPassenger = "publicTransportPassenger";
    public static final java.lang.String _sickPerson = "sickPerson";
    public static final java.lang.String _trafficOfficer = "trafficOfficer";
    public static final java.lang.String _trafficWarden = "trafficWarden";
    public static final java.lang.String _veryImportantPerson = "veryImportantPerson";
    public static final PersonCategoryEnum adult = new PersonCategoryEnum(_adult);
    public static final PersonCategoryEnum child = new PersonCategoryEnum(_child);
    public static final PersonCategoryEnum emergencyServicesPerson = new PersonCategoryEnum(_emergencyServicesPerson);
    public static final PersonCategoryEnum fireman = new PersonCategoryEnum(_fireman);
    public static final PersonCategoryEnum infant = new PersonCategoryEnum(_infant);
    public static final PersonCategoryEnum medicalStaff = new PersonCategoryEnum(_medicalStaff);
    public static final PersonCategoryEnum memberOfThePublic = new PersonCategoryEnum(_memberOfThePublic);
    public static final PersonCategoryEnum policeman = new PersonCategoryEnum(_policeman);
    public static final PersonCategoryEnum politician = new PersonCategoryEnum(_politician);
    public static final PersonCategoryEnum publicTransportPassenger = new PersonCategoryEnum(_publicTransportPassenger);
    public static final PersonCategoryEnum sickPerson = new PersonCategoryEnum(_sickPerson);
    public static final PersonCategoryEnum trafficOfficer = new PersonCategoryEnum(_trafficOfficer);
    public static final PersonCategoryEnum trafficWarden = new PersonCategoryEnum(_trafficWarden);
    public static final PersonCategoryEnum veryImportantPerson = new PersonCategoryEnum(_veryImportantPerson);

    public java.lang.String getValue() { return _value_;}
    public static PersonCategoryEnum fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        PersonCategoryEnum enumeration = (PersonCategoryEnum)
            _table_.get(value);
        // For example, fromValue("medicalStaff") returns medicalStaff. "MedicalStaff", or a code
        // not among the fourteen above, finds no entry and gets an IllegalArgumentException with
        // no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static PersonCategoryEnum fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Delegates unchanged, so it fails on exactly the same inputs as fromValue.
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Derived from the code string, so equal objects, which are the same instance, always share a
     * hash.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Returns the registered constant in place of the deserialized copy. A stream carrying an
     * unregistered code throws IllegalArgumentException, not an ObjectStreamException.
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
        new org.apache.axis.description.TypeDesc(PersonCategoryEnum.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PersonCategoryEnum"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
