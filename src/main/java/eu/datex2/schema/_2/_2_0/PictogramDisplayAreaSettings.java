/*
 * Holds the optional settings of a pictogram display area as a bean that Axis maps to and from
 * XML. It has two Boolean flags, a non-negative luminance level, a named luminance level and an
 * extension element. A static block builds the type metadata once, recording for each field its
 * XML element name, schema type and that it may be absent. The bean serializer and deserializer
 * returned at the bottom use that metadata to move values between XML elements and the getters and
 * setters. equals and hashCode compare and hash all five fields and carry per-instance guards
 * against re-entering themselves.
 */
package eu.datex2.schema._2._2_0;

import org.apache.axis.types.NonNegativeInteger;

public class PictogramDisplayAreaSettings  implements java.io.Serializable {
    private Boolean pictogramLanternsOn;
    private Boolean pictogramLuminanceOverride;
    private NonNegativeInteger pictogramLuminanceLevel;
    private VmsLuminanceLevelEnum pictogramLuminanceLevelName;
    private _ExtensionType pictogramDisplayAreaSettingsExtension;
    /**
     * Holds the object currently being compared while equals runs, so a nested call that compares
     * back against it stops instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Set only while hashCode is running; a nested call that sees it returns 0 and does not loop.
     */
    private boolean __hashCodeCalc = false;
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PictogramDisplayAreaSettings.class, true);
    static {
        // Every element below uses minOccurs 0 and is not nillable, so a field left null maps to
        // an element that is simply absent, not one marked nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PictogramDisplayAreaSettings"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramLanternsOn");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramLanternsOn"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramLuminanceOverride");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramLuminanceOverride"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramLuminanceLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramLuminanceLevel"));
        // Declared as xsd:nonNegativeInteger, matching the Axis NonNegativeInteger field type, so
        // negative levels are outside this element's schema type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramLuminanceLevelName");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramLuminanceLevelName"));
        // The named level points to another type in the same namespace, and Axis uses that type's
        // own metadata to handle it.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsLuminanceLevelEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramDisplayAreaSettingsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramDisplayAreaSettingsExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Leaves all five fields null, which is the same state as an XML element with none of its
     * optional children.
     */
    public PictogramDisplayAreaSettings() {
    }

    /**
     * Stores the arguments as given, without any checks; any of them may be null to mean the
     * element is absent.
     */
    public PictogramDisplayAreaSettings(
           Boolean pictogramLanternsOn,
           Boolean pictogramLuminanceOverride,
           NonNegativeInteger pictogramLuminanceLevel,
           VmsLuminanceLevelEnum pictogramLuminanceLevelName,
           _ExtensionType pictogramDisplayAreaSettingsExtension) {
           this.pictogramLanternsOn = pictogramLanternsOn;
           this.pictogramLuminanceOverride = pictogramLuminanceOverride;
           this.pictogramLuminanceLevel = pictogramLuminanceLevel;
           this.pictogramLuminanceLevelName = pictogramLuminanceLevelName;
           this.pictogramDisplayAreaSettingsExtension = pictogramDisplayAreaSettingsExtension;
    }


    /**
     * Gets the pictogramLanternsOn value for this PictogramDisplayAreaSettings.
     *
     * @return pictogramLanternsOn
     */
    public Boolean getPictogramLanternsOn() {
        return pictogramLanternsOn;
    }


    /**
     * Sets the pictogramLanternsOn value for this PictogramDisplayAreaSettings.
     *
     * @param pictogramLanternsOn
     */
    public void setPictogramLanternsOn(Boolean pictogramLanternsOn) {
        this.pictogramLanternsOn = pictogramLanternsOn;
    }


    /**
     * Gets the pictogramLuminanceOverride value for this PictogramDisplayAreaSettings.
     *
     * @return pictogramLuminanceOverride
     */
    public Boolean getPictogramLuminanceOverride() {
        return pictogramLuminanceOverride;
    }


    /**
     * Sets the pictogramLuminanceOverride value for this PictogramDisplayAreaSettings.
     *
     * @param pictogramLuminanceOverride
     */
    public void setPictogramLuminanceOverride(Boolean pictogramLuminanceOverride) {
        this.pictogramLuminanceOverride = pictogramLuminanceOverride;
    }


    /**
     * Gets the pictogramLuminanceLevel value for this PictogramDisplayAreaSettings.
     *
     * @return pictogramLuminanceLevel
     */
    public NonNegativeInteger getPictogramLuminanceLevel() {
        return pictogramLuminanceLevel;
    }


    /**
     * Sets the pictogramLuminanceLevel value for this PictogramDisplayAreaSettings.
     *
     * @param pictogramLuminanceLevel
     */
    public void setPictogramLuminanceLevel(NonNegativeInteger pictogramLuminanceLevel) {
        // Accepts null, which clears the level so that it is left out when written.
        this.pictogramLuminanceLevel = pictogramLuminanceLevel;
    }


    /**
     * Gets the pictogramLuminanceLevelName value for this PictogramDisplayAreaSettings.
     *
     * @return pictogramLuminanceLevelName
     */
    public VmsLuminanceLevelEnum getPictogramLuminanceLevelName() {
        return pictogramLuminanceLevelName;
    }


    /**
     * Sets the pictogramLuminanceLevelName value for this PictogramDisplayAreaSettings.
     *
     * @param pictogramLuminanceLevelName
     */
    public void setPictogramLuminanceLevelName(VmsLuminanceLevelEnum pictogramLuminanceLevelName) {
        this.pictogramLuminanceLevelName = pictogramLuminanceLevelName;
    }


    /**
     * Gets the pictogramDisplayAreaSettingsExtension value for this PictogramDisplayAreaSettings.
     *
     * @return pictogramDisplayAreaSettingsExtension
     */
    public _ExtensionType getPictogramDisplayAreaSettingsExtension() {
        return pictogramDisplayAreaSettingsExtension;
    }


    /**
     * Sets the pictogramDisplayAreaSettingsExtension value for this PictogramDisplayAreaSettings.
     *
     * @param pictogramDisplayAreaSettingsExtension
     */
    public void setPictogramDisplayAreaSettingsExtension(_ExtensionType pictogramDisplayAreaSettingsExtension) {
        this.pictogramDisplayAreaSettingsExtension = pictogramDisplayAreaSettingsExtension;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here, before the cast
        // result is used.
        if (!(obj instanceof PictogramDisplayAreaSettings)) return false;
        PictogramDisplayAreaSettings other = (PictogramDisplayAreaSettings) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null value means this instance is already inside a comparison, which happens when
        // a field's equals leads back here; answering by identity with the stored object ends the
        // cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or this side's value equals the other's; for
        // example, lanterns null here and Boolean.FALSE there makes the whole result false.
        _equals = true && 
            ((this.pictogramLanternsOn==null && other.getPictogramLanternsOn()==null) || 
             (this.pictogramLanternsOn!=null &&
              this.pictogramLanternsOn.equals(other.getPictogramLanternsOn()))) &&
            ((this.pictogramLuminanceOverride==null && other.getPictogramLuminanceOverride()==null) || 
             (this.pictogramLuminanceOverride!=null &&
              this.pictogramLuminanceOverride.equals(other.getPictogramLuminanceOverride()))) &&
            ((this.pictogramLuminanceLevel==null && other.getPictogramLuminanceLevel()==null) || 
             (this.pictogramLuminanceLevel!=null &&
              this.pictogramLuminanceLevel.equals(other.getPictogramLuminanceLevel()))) &&
            ((this.pictogramLuminanceLevelName==null && other.getPictogramLuminanceLevelName()==null) || 
             (this.pictogramLuminanceLevelName!=null &&
              this.pictogramLuminanceLevelName.equals(other.getPictogramLuminanceLevelName()))) &&
            ((this.pictogramDisplayAreaSettingsExtension==null && other.getPictogramDisplayAreaSettingsExtension()==null) || 
             (this.pictogramDisplayAreaSettingsExtension!=null &&
              this.pictogramDisplayAreaSettingsExtension.equals(other.getPictogramDisplayAreaSettingsExtension())));
        // Cleared so that the next comparison starts fresh; the method is synchronized because
        // this guard is shared by every caller on the same instance.
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash: with all fields null the result is 1,
        // and with only pictogramLanternsOn set to TRUE it is 1 + 1231 = 1232.
        int _hashCode = 1;
        if (getPictogramLanternsOn() != null) {
            _hashCode += getPictogramLanternsOn().hashCode();
        }
        if (getPictogramLuminanceOverride() != null) {
            _hashCode += getPictogramLuminanceOverride().hashCode();
        }
        if (getPictogramLuminanceLevel() != null) {
            _hashCode += getPictogramLuminanceLevel().hashCode();
        }
        if (getPictogramLuminanceLevelName() != null) {
            // Since the hashes are simply added, swapping values between fields does not change
            // the total: lanterns TRUE with override FALSE and the reverse both give 1 + 1231 +
            // 1237 = 2469.
            _hashCode += getPictogramLuminanceLevelName().hashCode();
        }
        if (getPictogramDisplayAreaSettingsExtension() != null) {
            _hashCode += getPictogramDisplayAreaSettingsExtension().hashCode();
        }
        // Reset before returning so that later calls compute the hash again instead of getting 0.
        __hashCodeCalc = false;
        return _hashCode;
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
        // The bean serializer walks the element descriptions in typeDesc to decide which getters
        // to call and what element names to write; mechType is not used.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The bean deserializer matches incoming elements to fields through the same typeDesc and
        // fills them through the setters.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
