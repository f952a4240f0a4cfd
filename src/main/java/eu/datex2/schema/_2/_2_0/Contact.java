/*
 * Holds the details of one contact, seven properties in all, and describes to Apache Axis how each
 * maps to an element of the DATEX II Contact type. The static block builds a single TypeDesc for
 * the class. getSerializer and getDeserializer hand that TypeDesc to Axis bean serializers, which
 * reach the values through the getters and setters, so each registered field name must match a
 * bean property name. equals and hashCode walk all seven fields. They use per-instance flags,
 * guarded by the object lock, to stop endless recursion when objects refer back to each other.
 */
package eu.datex2.schema._2._2_0;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * Contact is an information entity for specifying the details of a contact.
 *
 *
 * <p>Java class for Contact complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Contact">
 *   &lt;sequence>
 *     &lt;element name="contactName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;element name="contactAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="contactTelephoneNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="serviceAvailable24h" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="contactResponsibility" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="additionalContactInformation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *     &lt;element name="contactExtension" type="{http://datex2.eu/schema/2/2_0}_ExtensionType" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
public class Contact
    implements Serializable {

    /**
     * Built once by the static block below and shared by every instance, by getTypeDesc and by
     * each serializer and deserializer this class creates.
     */
    private static TypeDesc typeDesc;
    /**
     * Holds the object being compared while equals runs on this instance and is null otherwise; a
     * nested call that arrives while it is set answers from it instead of comparing fields again.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is computing on this instance, so a nested call through a cyclic
     * reference returns 0 rather than recursing.
     */
    private boolean __hashCodeCalc = false;
    private java.lang.String contactName;
    private java.lang.String contactAddress;
    private java.lang.String contactTelephoneNumber;
    /**
     * A Boolean wrapper rather than boolean, so null can stand for an absent element, which
     * minOccurs 0 allows.
     */
    private java.lang.Boolean serviceAvailable24H;
    private java.lang.String contactResponsibility;
    private java.lang.String additionalContactInformation;
    private _ExtensionType contactExtension;

    static {
        typeDesc = new TypeDesc(Contact.class, true);
        Contact.typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Contact"));
        // Fields are registered in the same order as the schema sequence, one ElementDesc per
        // element, each added to the shared TypeDesc.
        ElementDesc elemField = new ElementDesc();
        // This element gets no setMinOccurs call, unlike every later one, so it keeps the
        // ElementDesc default and is the one required element, as in the schema fragment.
        elemField.setFieldName("contactName");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "contactName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Marked not nillable, so the type description does not allow xsi:nil for this element.
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("contactAddress");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "contactAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 makes the element optional, so a null contactAddress may be left out of the
        // XML.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("contactTelephoneNumber");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "contactTelephoneNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        // The Java field name ends in a capital H to match the bean property behind
        // getServiceAvailable24H, while the XML name on the next line keeps the schema's lowercase
        // serviceAvailable24h; Axis uses this pair to translate between them, so neither spelling
        // can change alone.
        elemField.setFieldName("serviceAvailable24H");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "serviceAvailable24h"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("contactResponsibility");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "contactResponsibility"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("additionalContactInformation");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "additionalContactInformation"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("contactExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "contactExtension"));
        // Unlike the other elements, this type lives in the DATEX II namespace rather than among
        // the XML Schema built-ins.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        Contact.typeDesc.addFieldDesc(elemField);
    }

    /**
     * Bean deserializers build an empty instance through this no-argument constructor and then
     * fill it through the setters.
     */
    public Contact() {
    }

    /**
     * Stores each argument as given, with no checks; null is accepted for any of them, including
     * contactName, which the schema requires.
     */
    public Contact(final java.lang.String contactName, final java.lang.String contactAddress, final java.lang.String contactTelephoneNumber, final java.lang.Boolean serviceAvailable24H, final java.lang.String contactResponsibility, final java.lang.String additionalContactInformation, final _ExtensionType contactExtension) {
        this.contactName = contactName;
        this.contactAddress = contactAddress;
        this.contactTelephoneNumber = contactTelephoneNumber;
        this.serviceAvailable24H = serviceAvailable24H;
        this.contactResponsibility = contactResponsibility;
        this.additionalContactInformation = additionalContactInformation;
        this.contactExtension = contactExtension;
    }

    /**
     * Gets the contactName value for this Contact.
     *
     * @return contactName
     */
    public java.lang.String getContactName() {
        return this.contactName;
    }

    /**
     * Sets the contactName value for this Contact.
     *
     * @param contactName
     */
    public void setContactName(final java.lang.String contactName) {
        this.contactName = contactName;
    }

    /**
     * Gets the contactAddress value for this Contact.
     *
     * @return contactAddress
     */
    public java.lang.String getContactAddress() {
        return this.contactAddress;
    }

    /**
     * Sets the contactAddress value for this Contact.
     *
     * @param contactAddress
     */
    public void setContactAddress(final java.lang.String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Gets the contactTelephoneNumber value for this Contact.
     *
     * @return contactTelephoneNumber
     */
    public java.lang.String getContactTelephoneNumber() {
        return this.contactTelephoneNumber;
    }

    /**
     * Sets the contactTelephoneNumber value for this Contact.
     *
     * @param contactTelephoneNumber
     */
    public void setContactTelephoneNumber(final java.lang.String contactTelephoneNumber) {
        this.contactTelephoneNumber = contactTelephoneNumber;
    }

    /**
     * Gets the serviceAvailable24H value for this Contact.
     *
     * @return serviceAvailable24H
     */
    public java.lang.Boolean getServiceAvailable24H() {
        return this.serviceAvailable24H;
    }

    /**
     * Sets the serviceAvailable24H value for this Contact.
     *
     * @param serviceAvailable24H
     */
    public void setServiceAvailable24H(final java.lang.Boolean serviceAvailable24H) {
        this.serviceAvailable24H = serviceAvailable24H;
    }

    /**
     * Gets the contactResponsibility value for this Contact.
     *
     * @return contactResponsibility
     */
    public java.lang.String getContactResponsibility() {
        return this.contactResponsibility;
    }

    /**
     * Sets the contactResponsibility value for this Contact.
     *
     * @param contactResponsibility
     */
    public void setContactResponsibility(final java.lang.String contactResponsibility) {
        this.contactResponsibility = contactResponsibility;
    }

    /**
     * Gets the additionalContactInformation value for this Contact.
     *
     * @return additionalContactInformation
     */
    public java.lang.String getAdditionalContactInformation() {
        return this.additionalContactInformation;
    }

    /**
     * Sets the additionalContactInformation value for this Contact.
     *
     * @param additionalContactInformation
     */
    public void setAdditionalContactInformation(final java.lang.String additionalContactInformation) {
        this.additionalContactInformation = additionalContactInformation;
    }

    /**
     * Gets the contactExtension value for this Contact.
     *
     * @return contactExtension
     */
    public _ExtensionType getContactExtension() {
        return this.contactExtension;
    }

    /**
     * Sets the contactExtension value for this Contact.
     *
     * @param contactExtension
     */
    public void setContactExtension(final _ExtensionType contactExtension) {
        this.contactExtension = contactExtension;
    }

    /**
     * Synchronized because the __equalsCalc marker is per-instance state; the lock keeps two
     * threads comparing the same object from reading each other's marker.
     */
    @Override
    public synchronized boolean equals(final java.lang.Object obj) {
        // Also rejects null, since instanceof is false for a null reference.
        if (!(obj instanceof Contact)) {
            return false;
        }

        final Contact other = (Contact) obj;
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // A set marker means this call came back to this instance while it was already comparing,
        // for example through an extension that refers back to it; it answers true only for the
        // very object already under comparison.
        if (this.__equalsCalc != null) {
            return this.__equalsCalc == obj;
        }
        // Recorded before any field is compared so that such a nested call finds it and stops.
        this.__equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's value equals the
        // other's, and the chain stops at the first mismatch. For example, contactName "A" against
        // a null contactName fails at the first term without looking at the rest.
        _equals = true &&
        ((this.contactName == null) && (other.getContactName() == null) || (this.contactName != null) && this.contactName.equals(other.getContactName())) && ((this.contactAddress == null) && (other.getContactAddress() == null) || (this.contactAddress != null) && this.contactAddress.equals(other.getContactAddress())) && ((this.contactTelephoneNumber == null) && (other.getContactTelephoneNumber() == null) || (this.contactTelephoneNumber != null) && this.contactTelephoneNumber.equals(other.getContactTelephoneNumber())) && ((this.serviceAvailable24H == null) && (other.getServiceAvailable24H() == null) || (this.serviceAvailable24H != null) && this.serviceAvailable24H.equals(other.getServiceAvailable24H())) && ((this.contactResponsibility == null) && (other.getContactResponsibility() == null) || (this.contactResponsibility != null) && this.contactResponsibility.equals(other.getContactResponsibility())) && ((this.additionalContactInformation == null) && (other.getAdditionalContactInformation() == null) || (this.additionalContactInformation != null) && this.additionalContactInformation.equals(other.getAdditionalContactInformation())) && ((this.contactExtension == null) && (other.getContactExtension() == null) || (this.contactExtension != null) && this.contactExtension.equals(other.getContactExtension()));
        // Cleared so the next comparison on this instance runs in full.
        this.__equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is per-instance state.
     */
    @Override
    public synchronized int hashCode() {
        // A nested call through a cycle contributes 0 to the outer sum.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field; null fields add nothing and
        // overflow wraps as int arithmetic does. With only contactName set to "a" the result is 1
        // + 97 = 98. With only serviceAvailable24H set to true it is 1 + 1231 = 1232. Because the
        // terms are summed, swapping the values of two String fields gives the same hash.
        int _hashCode = 1;
        if (this.getContactName() != null) {
            _hashCode += this.getContactName().hashCode();
        }
        if (this.getContactAddress() != null) {
            _hashCode += this.getContactAddress().hashCode();
        }
        if (this.getContactTelephoneNumber() != null) {
            _hashCode += this.getContactTelephoneNumber().hashCode();
        }
        if (this.getServiceAvailable24H() != null) {
            _hashCode += this.getServiceAvailable24H().hashCode();
        }
        if (this.getContactResponsibility() != null) {
            _hashCode += this.getContactResponsibility().hashCode();
        }
        if (this.getAdditionalContactInformation() != null) {
            _hashCode += this.getAdditionalContactInformation().hashCode();
        }
        if (this.getContactExtension() != null) {
            _hashCode += this.getContactExtension().hashCode();
        }
        this.__hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Return type metadata object.
     */
    public static TypeDesc getTypeDesc() {
        // Returns the shared instance built in the static block, not a copy.
        return Contact.typeDesc;
    }

    /**
     * Get Custom Serializer.
     */
    public static Serializer getSerializer(final String mechType, final Class _javaType, final QName _xmlType) {
        // mechType is not used; each call makes a new BeanSerializer over the shared field
        // descriptions.
        return new BeanSerializer(_javaType, _xmlType, Contact.typeDesc);
    }

    /**
     * Get Custom Deserializer.
     */
    public static Deserializer getDeserializer(final String mechType, final Class _javaType, final QName _xmlType) {
        // Likewise a new BeanDeserializer per call, for the given Java and XML types, over the
        // same shared descriptions.
        return new BeanDeserializer(_javaType, _xmlType, Contact.typeDesc);
    }

}
