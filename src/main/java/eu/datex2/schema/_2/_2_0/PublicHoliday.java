/*
 * Holds one public-holiday record as a mutable bean: a country and holiday type, plus an optional
 * subdivision, region and extension element. The constructors and getter/setter pairs only store
 * and return references. equals and hashCode compare and combine the five fields, and each guards
 * against re-entry with a per-instance marker so that cyclic object graphs end instead of
 * recursing forever. A static TypeDesc, built once at class load, maps each field to its XML
 * element, and the Axis bean serializer and deserializer are both given that descriptor.
 */
package eu.datex2.schema._2._2_0;

public class PublicHoliday  implements java.io.Serializable {
    private CountryEnum country;

    private String countrySubdivision;

    private String region;

    private PublicHolidayTypeEnum publicHolidayType;

    private _ExtensionType publicHolidayExtension;

    public PublicHoliday() {
    }

    /**
     * Stores all five references as given, without validation. Null is accepted for any of them,
     * including the two that the type metadata below does not mark optional.
     */
    public PublicHoliday(
           CountryEnum country,
           String countrySubdivision,
           String region,
           PublicHolidayTypeEnum publicHolidayType,
           _ExtensionType publicHolidayExtension) {
           this.country = country;
           this.countrySubdivision = countrySubdivision;
           this.region = region;
           this.publicHolidayType = publicHolidayType;
           this.publicHolidayExtension = publicHolidayExtension;
    }


    /**
     * Gets the country value for this PublicHoliday.
     * 
     * @return country
     */
    public CountryEnum getCountry() {
        return country;
    }


    /**
     * Sets the country value for this PublicHoliday.
     * 
     * @param country
     */
    public void setCountry(CountryEnum country) {
        this.country = country;
    }


    /**
     * Gets the countrySubdivision value for this PublicHoliday.
     * 
     * @return countrySubdivision
     */
    public String getCountrySubdivision() {
        return countrySubdivision;
    }


    /**
     * Sets the countrySubdivision value for this PublicHoliday.
     * 
     * @param countrySubdivision
     */
    public void setCountrySubdivision(String countrySubdivision) {
        this.countrySubdivision = countrySubdivision;
    }


    /**
     * Gets the region value for this PublicHoliday.
     * 
     * @return region
     */
    public String getRegion() {
        return region;
    }


    /**
     * Sets the region value for this PublicHoliday.
     * 
     * @param region
     */
    public void setRegion(String region) {
        this.region = region;
    }


    /**
     * Gets the publicHolidayType value for this PublicHoliday.
     * 
     * @return publicHolidayType
     */
    public PublicHolidayTypeEnum getPublicHolidayType() {
        return publicHolidayType;
    }


    /**
     * Sets the publicHolidayType value for this PublicHoliday.
     * 
     * @param publicHolidayType
     */
    public void setPublicHolidayType(PublicHolidayTypeEnum publicHolidayType) {
        this.publicHolidayType = publicHolidayType;
    }


    /**
     * Gets the publicHolidayExtension value for this PublicHoliday.
     * 
     * @return publicHolidayExtension
     */
    public _ExtensionType getPublicHolidayExtension() {
        return publicHolidayExtension;
    }


    /**
     * Sets the publicHolidayExtension value for this PublicHoliday.
     * 
     * @param publicHolidayExtension
     */
    public void setPublicHolidayExtension(_ExtensionType publicHolidayExtension) {
        this.publicHolidayExtension = publicHolidayExtension;
    }

    /**
     * The object currently being compared against, or null when no equals call is in progress on
     * this instance; it lets a nested call that reaches this same pair again answer without
     * recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof PublicHoliday)) return false;
        PublicHoliday other = (PublicHoliday) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entrant call during a comparison already in progress: it answers by identity with the
        // object being compared rather than comparing fields again, which ends the recursion for
        // cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or this side's equals accepts the other's
        // value; the enum fields compare by identity and the strings by content. The && chain
        // stops at the first mismatch.
        _equals = true && 
            ((this.country==null && other.getCountry()==null) || 
             (this.country!=null &&
              this.country.equals(other.getCountry()))) &&
            ((this.countrySubdivision==null && other.getCountrySubdivision()==null) || 
             (this.countrySubdivision!=null &&
              this.countrySubdivision.equals(other.getCountrySubdivision()))) &&
            ((this.region==null && other.getRegion()==null) || 
             (this.region!=null &&
              this.region.equals(other.getRegion()))) &&
            ((this.publicHolidayType==null && other.getPublicHolidayType()==null) || 
             (this.publicHolidayType!=null &&
              this.publicHolidayType.equals(other.getPublicHolidayType()))) &&
            ((this.publicHolidayExtension==null && other.getPublicHolidayExtension()==null) || 
             (this.publicHolidayExtension!=null &&
              this.publicHolidayExtension.equals(other.getPublicHolidayExtension())));
        // Clearing the marker lets later calls do a full comparison; if it stayed set, every later
        // equals with a different object would fall into the identity branch above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this instance, so a cycle that leads back here gets 0 instead of
     * overflowing the stack.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the hashes of the non-null fields, wrapping on int overflow. With
        // all fields null it is 1; with only region set to "A" it is 1 + 65 = 66. Summing ignores
        // which field holds a value, so swapped subdivision and region strings hash alike, though
        // equals still tells them apart.
        int _hashCode = 1;
        if (getCountry() != null) {
            _hashCode += getCountry().hashCode();
        }
        if (getCountrySubdivision() != null) {
            _hashCode += getCountrySubdivision().hashCode();
        }
        if (getRegion() != null) {
            _hashCode += getRegion().hashCode();
        }
        if (getPublicHolidayType() != null) {
            _hashCode += getPublicHolidayType().hashCode();
        }
        if (getPublicHolidayExtension() != null) {
            _hashCode += getPublicHolidayExtension().hashCode();
        }
        // Without this reset, every later call would return 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PublicHoliday.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PublicHoliday"));
        // One ElementDesc per property, each naming the Java field, its XML element in the schema
        // namespace and its XML type. The single variable is reassigned to a new ElementDesc
        // before each property is configured.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("country");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "country"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CountryEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("countrySubdivision");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "countrySubdivision"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // countrySubdivision, region and the extension get minOccurs 0, so their elements may be
        // absent; country and publicHolidayType are not given this setting. None of the five is
        // nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("region");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "region"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("publicHolidayType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "publicHolidayType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PublicHolidayTypeEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("publicHolidayExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "publicHolidayExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new BeanSerializer from the shared typeDesc, so the element mapping
        // above governs how instances are written; mechType is not used.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Reading uses the same typeDesc, so a change to the element mapping affects parsing and
        // writing alike.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
