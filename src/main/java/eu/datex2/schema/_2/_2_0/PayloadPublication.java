/*
 * Abstract base bean for a DATEX II 2.0 payload publication. It holds the fields common to every
 * publication: language, header title, purpose, publication time, creator and an extension slot.
 * Apache Axis reads and writes these six properties through the getters and setters, guided by the
 * static type descriptor, which maps lang to an XML attribute and the other five to optional
 * elements. equals and hashCode cover all six fields and guard against reentry so that cyclic
 * object graphs do not recurse forever.
 */
package eu.datex2.schema._2._2_0;

/**
 * Only concrete subclasses can be instantiated. equals accepts any PayloadPublication, so
 * instances of two different subclasses with identical common fields compare equal here.
 */
public abstract class PayloadPublication  implements java.io.Serializable {
    private org.apache.axis.types.Language lang;

    private eu.datex2.schema._2._2_0.MultilingualString headerTitle;

    private java.lang.String payloadPublicationPurpose;

    private java.util.Calendar publicationTime;

    private eu.datex2.schema._2._2_0.InternationalIdentifier creator;

    private eu.datex2.schema._2._2_0._ExtensionType payloadPublicationExtension;

    public PayloadPublication() {
    }

    /**
     * Assigns all six arguments as given with no checks. Any of them may be null, which matches
     * the optional elements declared in the descriptor.
     */
    public PayloadPublication(
           org.apache.axis.types.Language lang,
           eu.datex2.schema._2._2_0.MultilingualString headerTitle,
           java.lang.String payloadPublicationPurpose,
           java.util.Calendar publicationTime,
           eu.datex2.schema._2._2_0.InternationalIdentifier creator,
           eu.datex2.schema._2._2_0._ExtensionType payloadPublicationExtension) {
        this.lang = lang;
        this.headerTitle = headerTitle;
        this.payloadPublicationPurpose = payloadPublicationPurpose;
        this.publicationTime = publicationTime;
        this.creator = creator;
        this.payloadPublicationExtension = payloadPublicationExtension;
    }


    public org.apache.axis.types.Language getLang() {
        return lang;
    }


    public void setLang(org.apache.axis.types.Language lang) {
        this.lang = lang;
    }


    public eu.datex2.schema._2._2_0.MultilingualString getHeaderTitle() {
        return headerTitle;
    }


    public void setHeaderTitle(eu.datex2.schema._2._2_0.MultilingualString headerTitle) {
        this.headerTitle = headerTitle;
    }


    public java.lang.String getPayloadPublicationPurpose() {
        return payloadPublicationPurpose;
    }


    public void setPayloadPublicationPurpose(java.lang.String payloadPublicationPurpose) {
        this.payloadPublicationPurpose = payloadPublicationPurpose;
    }


    public java.util.Calendar getPublicationTime() {
        return publicationTime;
    }


    /**
     * Stores the caller's Calendar reference, so later changes to that Calendar show through this
     * bean and alter equals and hashCode.
     */
    public void setPublicationTime(java.util.Calendar publicationTime) {
        this.publicationTime = publicationTime;
    }


    public eu.datex2.schema._2._2_0.InternationalIdentifier getCreator() {
        return creator;
    }


    public void setCreator(eu.datex2.schema._2._2_0.InternationalIdentifier creator) {
        this.creator = creator;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getPayloadPublicationExtension() {
        return payloadPublicationExtension;
    }


    public void setPayloadPublicationExtension(eu.datex2.schema._2._2_0._ExtensionType payloadPublicationExtension) {
        this.payloadPublicationExtension = payloadPublicationExtension;
    }

    /**
     * Reentrancy marker, set to the object under comparison while the field checks run. If a
     * field's equals leads back into this method, the nested call sees the marker and returns
     * whether it was given that same object instead of descending again. Because the method is
     * synchronized, two threads cannot overwrite the marker on the same instance at once.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof PayloadPublication)) return false;
        PayloadPublication other = (PayloadPublication) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null, or when this side's value equals the other
        // object's getter result. The first mismatch ends the chain; for example, lang "en"
        // against a null lang fails at the first clause. publicationTime uses Calendar.equals,
        // which also compares calendar settings such as time zone, so the same instant held in two
        // zones compares unequal.
        _equals = true && 
            ((this.lang==null && other.getLang()==null) || 
             (this.lang!=null &&
              this.lang.equals(other.getLang()))) && 
            ((this.headerTitle==null && other.getHeaderTitle()==null) || 
             (this.headerTitle!=null &&
              this.headerTitle.equals(other.getHeaderTitle()))) && 
            ((this.payloadPublicationPurpose==null && other.getPayloadPublicationPurpose()==null) || 
             (this.payloadPublicationPurpose!=null &&
              this.payloadPublicationPurpose.equals(other.getPayloadPublicationPurpose()))) && 
            ((this.publicationTime==null && other.getPublicationTime()==null) || 
             (this.publicationTime!=null &&
              this.publicationTime.equals(other.getPublicationTime()))) && 
            ((this.creator==null && other.getCreator()==null) || 
             (this.creator!=null &&
              this.creator.equals(other.getCreator()))) && 
            ((this.payloadPublicationExtension==null && other.getPayloadPublicationExtension()==null) || 
             (this.payloadPublicationExtension!=null &&
              this.payloadPublicationExtension.equals(other.getPayloadPublicationExtension())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Guard for hashCode: a re-entrant call made while the sum is being built returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with int overflow simply wrapping.
        // An instance with every field null hashes to 1; one with only payloadPublicationPurpose
        // set to "A" hashes to 1 + 65 = 66.
        int _hashCode = 1;
        if (getLang() != null) {
            _hashCode += getLang().hashCode();
        }
        if (getHeaderTitle() != null) {
            _hashCode += getHeaderTitle().hashCode();
        }
        if (getPayloadPublicationPurpose() != null) {
            _hashCode += getPayloadPublicationPurpose().hashCode();
        }
        if (getPublicationTime() != null) {
            _hashCode += getPublicationTime().hashCode();
        }
        if (getCreator() != null) {
            _hashCode += getCreator().hashCode();
        }
        if (getPayloadPublicationExtension() != null) {
            _hashCode += getPayloadPublicationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PayloadPublication.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PayloadPublication"));
        // lang is described as an attribute rather than an element. Its QName has an empty
        // namespace, so it is unqualified, and it carries the XML Schema language type.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("lang");
        attrField.setXmlName(new javax.xml.namespace.QName("", "lang"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "language"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("headerTitle");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "headerTitle"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        // minOccurs 0 lets headerTitle be absent, and nillable false forbids an explicit nil for
        // it. The same two settings repeat for every element below, so all five elements are
        // optional.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("payloadPublicationPurpose");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "payloadPublicationPurpose"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("publicationTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "publicationTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("creator");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "creator"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "InternationalIdentifier"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("payloadPublicationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "payloadPublicationExtension"));
        // The extension element is typed as the schema's _ExtensionType.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. Both factories share the single typeDesc, so the field mapping they use
     * is exactly what the static block registered.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
