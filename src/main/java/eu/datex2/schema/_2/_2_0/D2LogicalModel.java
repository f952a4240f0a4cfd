/*
 * Holds the top of a DATEX II document: a required exchange element, an optional payload
 * publication, an optional extension element and three attributes, and tells Apache Axis how each
 * maps to XML. The static block registers the attributes as AttributeDesc entries with unqualified
 * names and the elements as ElementDesc entries in the DATEX II namespace. All six go into one
 * TypeDesc that getTypeDesc, getSerializer and getDeserializer share. equals and hashCode cover
 * all six properties and use per-instance flags under the object lock to stop recursion through
 * cyclic references.
 */
package eu.datex2.schema._2._2_0;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * DATEX II logical model.
 *
 *
 * <p>Java class for D2LogicalModel complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="D2LogicalModel">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="exchange" type="{http://datex2.eu/schema/2/2_0}Exchange"/>
 *         &lt;element name="payloadPublication" type="{http://datex2.eu/schema/2/2_0}PayloadPublication" minOccurs="0"/>
 *         &lt;element name="d2LogicalModelExtension" type="{http://datex2.eu/schema/2/2_0}_ExtensionType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="modelBaseVersion" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extensionName" type="{http://www.w3.org/2001/XMLSchema}anyType" />
 *       &lt;attribute name="extensionVersion" type="{http://www.w3.org/2001/XMLSchema}anyType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
public class D2LogicalModel
    implements java.io.Serializable {

    /**
     * Built once by the static block and shared by all instances and by every serializer and
     * deserializer this class creates.
     */
    private static TypeDesc typeDesc;
    /**
     * Holds the object under comparison while equals runs here and is null otherwise, so a nested
     * call can answer without recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True only while hashCode is running on this instance; a nested call then returns 0.
     */
    private boolean __hashCodeCalc = false;
    private Exchange exchange;
    private PayloadPublication payloadPublication;
    private _ExtensionType d2LogicalModelExtension;
    /**
     * This field and the two below are written as XML attributes, not elements.
     */
    private java.lang.String modelBaseVersion;
    /**
     * Typed Object because the schema declares this attribute as anyType; equals and hashCode then
     * depend on the runtime class of whatever is stored.
     */
    private java.lang.Object extensionName;
    private java.lang.Object extensionVersion;

    static {
        typeDesc = new TypeDesc(D2LogicalModel.class, true);
        D2LogicalModel.typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "D2LogicalModel"));
        // Attributes are registered first, with an empty namespace, so their XML names are
        // unqualified, unlike the elements below.
        AttributeDesc attrField = new AttributeDesc();
        attrField.setFieldName("modelBaseVersion");
        attrField.setXmlName(new QName("", "modelBaseVersion"));
        attrField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        D2LogicalModel.typeDesc.addFieldDesc(attrField);
        attrField = new AttributeDesc();
        attrField.setFieldName("extensionName");
        attrField.setXmlName(new QName("", "extensionName"));
        // anyType leaves the Java type of the value open.
        attrField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        D2LogicalModel.typeDesc.addFieldDesc(attrField);
        attrField = new AttributeDesc();
        attrField.setFieldName("extensionVersion");
        attrField.setXmlName(new QName("", "extensionVersion"));
        attrField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        D2LogicalModel.typeDesc.addFieldDesc(attrField);
        // exchange gets no setMinOccurs call, so it keeps the default and is the one required
        // element, matching the schema fragment.
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("exchange");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "exchange"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Exchange"));
        elemField.setNillable(false);
        D2LogicalModel.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("payloadPublication");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "payloadPublication"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "PayloadPublication"));
        // The payload publication may be left out of the XML when null.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        D2LogicalModel.typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("d2LogicalModelExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "d2LogicalModelExtension"));
        // The extension element uses a type from the DATEX II namespace rather than an XML Schema
        // built-in.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        D2LogicalModel.typeDesc.addFieldDesc(elemField);
    }

    /**
     * Bean deserializers create an empty instance through this constructor and then set each
     * property.
     */
    public D2LogicalModel() {
    }

    /**
     * Stores each argument as given with no checks; a null exchange is accepted here even though
     * the schema requires it.
     */
    public D2LogicalModel(final Exchange exchange, final PayloadPublication payloadPublication, final _ExtensionType d2LogicalModelExtension, final java.lang.String modelBaseVersion, final java.lang.Object extensionName, final java.lang.Object extensionVersion) {
        this.exchange = exchange;
        this.payloadPublication = payloadPublication;
        this.d2LogicalModelExtension = d2LogicalModelExtension;
        this.modelBaseVersion = modelBaseVersion;
        this.extensionName = extensionName;
        this.extensionVersion = extensionVersion;
    }

    /**
     * Gets the exchange value for this D2LogicalModel.
     *
     * @return exchange
     */
    public Exchange getExchange() {
        return this.exchange;
    }

    /**
     * Sets the exchange value for this D2LogicalModel.
     *
     * @param exchange
     */
    public void setExchange(final Exchange exchange) {
        this.exchange = exchange;
    }

    /**
     * Gets the payloadPublication value for this D2LogicalModel.
     *
     * @return payloadPublication
     */
    public PayloadPublication getPayloadPublication() {
        return this.payloadPublication;
    }

    /**
     * Sets the payloadPublication value for this D2LogicalModel.
     *
     * @param payloadPublication
     */
    public void setPayloadPublication(final PayloadPublication payloadPublication) {
        this.payloadPublication = payloadPublication;
    }

    /**
     * Gets the d2LogicalModelExtension value for this D2LogicalModel.
     *
     * @return d2LogicalModelExtension
     */
    public _ExtensionType getD2LogicalModelExtension() {
        return this.d2LogicalModelExtension;
    }

    /**
     * Sets the d2LogicalModelExtension value for this D2LogicalModel.
     *
     * @param d2LogicalModelExtension
     */
    public void setD2LogicalModelExtension(final _ExtensionType d2LogicalModelExtension) {
        this.d2LogicalModelExtension = d2LogicalModelExtension;
    }

    /**
     * Gets the modelBaseVersion value for this D2LogicalModel.
     * The schema version used
     *
     * @return modelBaseVersion
     */
    public java.lang.String getModelBaseVersion() {
        return this.modelBaseVersion;
    }

    /**
     * Sets the modelBaseVersion value for this D2LogicalModel.
     *
     * @param modelBaseVersion
     */
    public void setModelBaseVersion(final java.lang.String modelBaseVersion) {
        this.modelBaseVersion = modelBaseVersion;
    }

    /**
     * Gets the extensionName value for this D2LogicalModel.
     * The name of the extension of the schema
     *
     * @return extensionName
     */
    public java.lang.Object getExtensionName() {
        return this.extensionName;
    }

    /**
     * Sets the extensionName value for this D2LogicalModel.
     *
     * @param extensionName
     */
    public void setExtensionName(final java.lang.Object extensionName) {
        this.extensionName = extensionName;
    }

    /**
     * Gets the extensionVersion value for this D2LogicalModel.
     * The version of the extension
     *
     * @return extensionVersion
     */
    public java.lang.Object getExtensionVersion() {
        return this.extensionVersion;
    }

    /**
     * Sets the extensionVersion value for this D2LogicalModel.
     *
     * @param extensionVersion
     */
    public void setExtensionVersion(final java.lang.Object extensionVersion) {
        this.extensionVersion = extensionVersion;
    }

    /**
     * Synchronized because __equalsCalc is per-instance state that must not be shared between
     * threads comparing the same object.
     */
    @Override
    public synchronized boolean equals(final java.lang.Object obj) {
        // Rejects null as well, since instanceof is false for a null reference.
        if (!(obj instanceof D2LogicalModel)) {
            return false;
        }

        final D2LogicalModel other = (D2LogicalModel) obj;
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // A set marker means a comparison on this instance is already in progress and the call
        // came back through a cycle; it answers true only for the object already being compared.
        if (this.__equalsCalc != null) {
            return this.__equalsCalc == obj;
        }
        // Recorded before the fields are compared so a nested call sees it.
        this.__equalsCalc = obj;
        boolean _equals;
        // Each property matches when both are null or when this side's equals accepts the other's
        // value, stopping at the first mismatch. For the Object-typed attributes the stored class
        // decides, so a String "1" and an Integer 1 do not match.
        _equals = true &&
        ((this.exchange == null) && (other.getExchange() == null) || (this.exchange != null) && this.exchange.equals(other.getExchange())) && ((this.payloadPublication == null) && (other.getPayloadPublication() == null) || (this.payloadPublication != null) && this.payloadPublication.equals(other.getPayloadPublication())) && ((this.d2LogicalModelExtension == null) && (other.getD2LogicalModelExtension() == null) || (this.d2LogicalModelExtension != null) && this.d2LogicalModelExtension.equals(other.getD2LogicalModelExtension())) && ((this.modelBaseVersion == null) && (other.getModelBaseVersion() == null) || (this.modelBaseVersion != null) && this.modelBaseVersion.equals(other.getModelBaseVersion())) && ((this.extensionName == null) && (other.getExtensionName() == null) || (this.extensionName != null) && this.extensionName.equals(other.getExtensionName())) && ((this.extensionVersion == null) && (other.getExtensionVersion() == null) || (this.extensionVersion != null) && this.extensionVersion.equals(other.getExtensionVersion()));
        // Cleared so the next comparison starts without a marker.
        this.__equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized for the same reason as equals, since __hashCodeCalc is per-instance state.
     */
    @Override
    public synchronized int hashCode() {
        // Returns 0 for a nested call through a cycle, so the outer sum continues.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // Starts at 1 and adds each non-null property's hash, with int overflow wrapping. With
        // only modelBaseVersion set to "2" the result is 1 + 50 = 51. A null property adds
        // nothing, so a model with every property null hashes to 1.
        int _hashCode = 1;
        if (this.getExchange() != null) {
            _hashCode += this.getExchange().hashCode();
        }
        if (this.getPayloadPublication() != null) {
            _hashCode += this.getPayloadPublication().hashCode();
        }
        if (this.getD2LogicalModelExtension() != null) {
            _hashCode += this.getD2LogicalModelExtension().hashCode();
        }
        if (this.getModelBaseVersion() != null) {
            _hashCode += this.getModelBaseVersion().hashCode();
        }
        if (this.getExtensionName() != null) {
            _hashCode += this.getExtensionName().hashCode();
        }
        if (this.getExtensionVersion() != null) {
            _hashCode += this.getExtensionVersion().hashCode();
        }
        this.__hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Return type metadata object.
     */
    public static TypeDesc getTypeDesc() {
        // Returns the shared TypeDesc itself, not a copy.
        return D2LogicalModel.typeDesc;
    }

    /**
     * Get Custom Serializer.
     */
    public static Serializer getSerializer(final String mechType, final Class _javaType, final QName _xmlType) {
        // mechType is not used; each call builds a new BeanSerializer over the shared descriptions
        // of the three attributes and three elements registered above.
        return new BeanSerializer(_javaType, _xmlType, D2LogicalModel.typeDesc);
    }

    /**
     * Get Custom Deserializer.
     */
    public static Deserializer getDeserializer(final String mechType, final Class _javaType, final QName _xmlType) {
        // Likewise a new BeanDeserializer per call, using the same descriptions to read attributes
        // and elements back into the properties.
        return new BeanDeserializer(_javaType, _xmlType, D2LogicalModel.typeDesc);
    }

}
