/*
 * Holds one supplementary panel description as a mutable bean of nine optional fields: a code list
 * identifier, pixel counts across and down, display height and width, X and Y position, a
 * placement relative to the pictogram area, and an extension. Any of these fields may be null. The
 * constructors and setters fill the fields. equals and hashCode walk all nine fields in the same
 * order, and each uses a per-instance marker so that a re-entrant call ends early. A static type
 * description, built once at class load, maps each field to an element in the DATEX II schema
 * namespace. The serializer and deserializer factories hand that description to Apache Axis bean
 * serializers, which read and write the fields through the getters and setters.
 */
package eu.datex2.schema._2._2_0;

/**
 * Implements java.io.Serializable, so instances can also pass through Java object serialization
 * alongside the XML mapping below.
 */
public class VmsSupplementaryPanelCharacteristics  implements java.io.Serializable {
    /**
     * Optional string element. Null means the element is absent, and equals treats two nulls as a
     * match.
     */
    private java.lang.String supplementaryPictogramCodeListIdentifier;

    /**
     * Held as an Axis NonNegativeInteger, the type for the XML Schema nonNegativeInteger range, so
     * zero is a valid pixel count but negatives are not.
     */
    private org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsAcross;

    private org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsDown;

    /**
     * A boxed Float, so null can mean absent. Float.equals compares bit patterns, so NaN matches
     * NaN but 0.0f does not match -0.0f in equals below.
     */
    private java.lang.Float supplementaryPanelDisplayHeight;

    private java.lang.Float supplementaryPanelDisplayWidth;

    /**
     * X and Y are stored as given, and no range or unit check is made anywhere in this class.
     */
    private java.lang.Float supplementaryPanelPositionX;

    private java.lang.Float supplementaryPanelPositionY;

    /**
     * Enum value for the panel's placement. Null means not given.
     */
    private eu.datex2.schema._2._2_0.PositionRelativeEnum relativePositionToPictogramArea;

    /**
     * Extension content. Its equals and hashCode decide how this field affects this object's
     * equality and hash.
     */
    private eu.datex2.schema._2._2_0._ExtensionType vmsSupplementaryPanelCharacteristicsExtension;

    /**
     * Leaves every field null. The Axis bean deserializer needs a public no-argument constructor
     * to create the object before it calls the setters.
     */
    public VmsSupplementaryPanelCharacteristics() {
    }

    /**
     * Parameters follow the same order as the XML elements in the type description. Each reference
     * is stored as passed, with no null or range check.
     */
    public VmsSupplementaryPanelCharacteristics(
           java.lang.String supplementaryPictogramCodeListIdentifier,
           org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsAcross,
           org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsDown,
           java.lang.Float supplementaryPanelDisplayHeight,
           java.lang.Float supplementaryPanelDisplayWidth,
           java.lang.Float supplementaryPanelPositionX,
           java.lang.Float supplementaryPanelPositionY,
           eu.datex2.schema._2._2_0.PositionRelativeEnum relativePositionToPictogramArea,
           eu.datex2.schema._2._2_0._ExtensionType vmsSupplementaryPanelCharacteristicsExtension) {
           this.supplementaryPictogramCodeListIdentifier = supplementaryPictogramCodeListIdentifier;
           this.supplementaryPanelPixelsAcross = supplementaryPanelPixelsAcross;
           this.supplementaryPanelPixelsDown = supplementaryPanelPixelsDown;
           this.supplementaryPanelDisplayHeight = supplementaryPanelDisplayHeight;
           this.supplementaryPanelDisplayWidth = supplementaryPanelDisplayWidth;
           this.supplementaryPanelPositionX = supplementaryPanelPositionX;
           this.supplementaryPanelPositionY = supplementaryPanelPositionY;
           this.relativePositionToPictogramArea = relativePositionToPictogramArea;
           this.vmsSupplementaryPanelCharacteristicsExtension = vmsSupplementaryPanelCharacteristicsExtension;
    }


    /**
     * Gets the supplementaryPictogramCodeListIdentifier value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPictogramCodeListIdentifier
     */
    public java.lang.String getSupplementaryPictogramCodeListIdentifier() {
        return supplementaryPictogramCodeListIdentifier;
    }


    /**
     * Sets the supplementaryPictogramCodeListIdentifier value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPictogramCodeListIdentifier
     */
    public void setSupplementaryPictogramCodeListIdentifier(java.lang.String supplementaryPictogramCodeListIdentifier) {
        // Passing null clears the field. The serializer then treats the element as absent, since
        // each element is declared optional below.
        this.supplementaryPictogramCodeListIdentifier = supplementaryPictogramCodeListIdentifier;
    }


    /**
     * Gets the supplementaryPanelPixelsAcross value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelPixelsAcross
     */
    public org.apache.axis.types.NonNegativeInteger getSupplementaryPanelPixelsAcross() {
        return supplementaryPanelPixelsAcross;
    }


    /**
     * Sets the supplementaryPanelPixelsAcross value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelPixelsAcross
     */
    public void setSupplementaryPanelPixelsAcross(org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsAcross) {
        // Stores the reference itself, so the caller and this object share the same
        // NonNegativeInteger instance.
        this.supplementaryPanelPixelsAcross = supplementaryPanelPixelsAcross;
    }


    /**
     * Gets the supplementaryPanelPixelsDown value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelPixelsDown
     */
    public org.apache.axis.types.NonNegativeInteger getSupplementaryPanelPixelsDown() {
        return supplementaryPanelPixelsDown;
    }


    /**
     * Sets the supplementaryPanelPixelsDown value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelPixelsDown
     */
    public void setSupplementaryPanelPixelsDown(org.apache.axis.types.NonNegativeInteger supplementaryPanelPixelsDown) {
        this.supplementaryPanelPixelsDown = supplementaryPanelPixelsDown;
    }


    /**
     * Gets the supplementaryPanelDisplayHeight value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelDisplayHeight
     */
    public java.lang.Float getSupplementaryPanelDisplayHeight() {
        return supplementaryPanelDisplayHeight;
    }


    /**
     * Sets the supplementaryPanelDisplayHeight value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelDisplayHeight
     */
    public void setSupplementaryPanelDisplayHeight(java.lang.Float supplementaryPanelDisplayHeight) {
        this.supplementaryPanelDisplayHeight = supplementaryPanelDisplayHeight;
    }


    /**
     * Gets the supplementaryPanelDisplayWidth value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelDisplayWidth
     */
    public java.lang.Float getSupplementaryPanelDisplayWidth() {
        return supplementaryPanelDisplayWidth;
    }


    /**
     * Sets the supplementaryPanelDisplayWidth value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelDisplayWidth
     */
    public void setSupplementaryPanelDisplayWidth(java.lang.Float supplementaryPanelDisplayWidth) {
        this.supplementaryPanelDisplayWidth = supplementaryPanelDisplayWidth;
    }


    /**
     * Gets the supplementaryPanelPositionX value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelPositionX
     */
    public java.lang.Float getSupplementaryPanelPositionX() {
        return supplementaryPanelPositionX;
    }


    /**
     * Sets the supplementaryPanelPositionX value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelPositionX
     */
    public void setSupplementaryPanelPositionX(java.lang.Float supplementaryPanelPositionX) {
        this.supplementaryPanelPositionX = supplementaryPanelPositionX;
    }


    /**
     * Gets the supplementaryPanelPositionY value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return supplementaryPanelPositionY
     */
    public java.lang.Float getSupplementaryPanelPositionY() {
        return supplementaryPanelPositionY;
    }


    /**
     * Sets the supplementaryPanelPositionY value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param supplementaryPanelPositionY
     */
    public void setSupplementaryPanelPositionY(java.lang.Float supplementaryPanelPositionY) {
        this.supplementaryPanelPositionY = supplementaryPanelPositionY;
    }


    /**
     * Gets the relativePositionToPictogramArea value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return relativePositionToPictogramArea
     */
    public eu.datex2.schema._2._2_0.PositionRelativeEnum getRelativePositionToPictogramArea() {
        return relativePositionToPictogramArea;
    }


    /**
     * Sets the relativePositionToPictogramArea value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param relativePositionToPictogramArea
     */
    public void setRelativePositionToPictogramArea(eu.datex2.schema._2._2_0.PositionRelativeEnum relativePositionToPictogramArea) {
        this.relativePositionToPictogramArea = relativePositionToPictogramArea;
    }


    /**
     * Gets the vmsSupplementaryPanelCharacteristicsExtension value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @return vmsSupplementaryPanelCharacteristicsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getVmsSupplementaryPanelCharacteristicsExtension() {
        return vmsSupplementaryPanelCharacteristicsExtension;
    }


    /**
     * Sets the vmsSupplementaryPanelCharacteristicsExtension value for this VmsSupplementaryPanelCharacteristics.
     * 
     * @param vmsSupplementaryPanelCharacteristicsExtension
     */
    public void setVmsSupplementaryPanelCharacteristicsExtension(eu.datex2.schema._2._2_0._ExtensionType vmsSupplementaryPanelCharacteristicsExtension) {
        this.vmsSupplementaryPanelCharacteristicsExtension = vmsSupplementaryPanelCharacteristicsExtension;
    }

    /**
     * Holds the object that this instance is currently being compared against while equals runs,
     * and null at all other times. It is per-instance state, which is why equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null and for unrelated types, so those return false before the
        // cast. Subclass instances pass this check.
        if (!(obj instanceof VmsSupplementaryPanelCharacteristics)) return false;
        VmsSupplementaryPanelCharacteristics other = (VmsSupplementaryPanelCharacteristics) obj;
        if (obj == null) return false;
        // Identity is checked before any field is read, so x.equals(x) returns true even while a
        // comparison on x is in progress.
        if (this == obj) return true;
        // A call that re-enters while this instance is already comparing returns true only for the
        // same target. A cycle of objects that leads back here therefore ends instead of recursing
        // until the stack overflows.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before any field is compared, so a nested call on this instance takes
        // the early exit above.
        __equalsCalc = obj;
        boolean _equals;
        // Every field must match: both null, or this side non-null and equal to the other's value.
        // For example, identifier "A" on both sides with all else null gives true, while this side
        // null and the other "A" gives false. The other object's values are read through its
        // getters.
        _equals = true && 
            ((this.supplementaryPictogramCodeListIdentifier==null && other.getSupplementaryPictogramCodeListIdentifier()==null) || 
             (this.supplementaryPictogramCodeListIdentifier!=null &&
              this.supplementaryPictogramCodeListIdentifier.equals(other.getSupplementaryPictogramCodeListIdentifier()))) &&
            ((this.supplementaryPanelPixelsAcross==null && other.getSupplementaryPanelPixelsAcross()==null) || 
             (this.supplementaryPanelPixelsAcross!=null &&
              this.supplementaryPanelPixelsAcross.equals(other.getSupplementaryPanelPixelsAcross()))) &&
            ((this.supplementaryPanelPixelsDown==null && other.getSupplementaryPanelPixelsDown()==null) || 
             (this.supplementaryPanelPixelsDown!=null &&
              this.supplementaryPanelPixelsDown.equals(other.getSupplementaryPanelPixelsDown()))) &&
            ((this.supplementaryPanelDisplayHeight==null && other.getSupplementaryPanelDisplayHeight()==null) || 
             (this.supplementaryPanelDisplayHeight!=null &&
              this.supplementaryPanelDisplayHeight.equals(other.getSupplementaryPanelDisplayHeight()))) &&
            ((this.supplementaryPanelDisplayWidth==null && other.getSupplementaryPanelDisplayWidth()==null) || 
             (this.supplementaryPanelDisplayWidth!=null &&
              this.supplementaryPanelDisplayWidth.equals(other.getSupplementaryPanelDisplayWidth()))) &&
            ((this.supplementaryPanelPositionX==null && other.getSupplementaryPanelPositionX()==null) || 
             (this.supplementaryPanelPositionX!=null &&
              this.supplementaryPanelPositionX.equals(other.getSupplementaryPanelPositionX()))) &&
            ((this.supplementaryPanelPositionY==null && other.getSupplementaryPanelPositionY()==null) || 
             (this.supplementaryPanelPositionY!=null &&
              this.supplementaryPanelPositionY.equals(other.getSupplementaryPanelPositionY()))) &&
            ((this.relativePositionToPictogramArea==null && other.getRelativePositionToPictogramArea()==null) || 
             (this.relativePositionToPictogramArea!=null &&
              this.relativePositionToPictogramArea.equals(other.getRelativePositionToPictogramArea()))) &&
            ((this.vmsSupplementaryPanelCharacteristicsExtension==null && other.getVmsSupplementaryPanelCharacteristicsExtension()==null) || 
             (this.vmsSupplementaryPanelCharacteristicsExtension!=null &&
              this.vmsSupplementaryPanelCharacteristicsExtension.equals(other.getVmsSupplementaryPanelCharacteristicsExtension())));
        // Clearing the marker lets later calls compare normally instead of taking the early exit.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance. It guards against re-entry the same
     * way the equals marker does.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call, for example through a cycle of objects, contributes 0 rather than
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, while a null field adds nothing, so an
        // all-null object hashes to 1. Because the result is a sum, swapping values between fields
        // keeps the hash: X=1.0, Y=2.0 and X=2.0, Y=1.0 collide. The int addition wraps on
        // overflow.
        int _hashCode = 1;
        if (getSupplementaryPictogramCodeListIdentifier() != null) {
            _hashCode += getSupplementaryPictogramCodeListIdentifier().hashCode();
        }
        if (getSupplementaryPanelPixelsAcross() != null) {
            _hashCode += getSupplementaryPanelPixelsAcross().hashCode();
        }
        if (getSupplementaryPanelPixelsDown() != null) {
            _hashCode += getSupplementaryPanelPixelsDown().hashCode();
        }
        if (getSupplementaryPanelDisplayHeight() != null) {
            _hashCode += getSupplementaryPanelDisplayHeight().hashCode();
        }
        if (getSupplementaryPanelDisplayWidth() != null) {
            _hashCode += getSupplementaryPanelDisplayWidth().hashCode();
        }
        if (getSupplementaryPanelPositionX() != null) {
            _hashCode += getSupplementaryPanelPositionX().hashCode();
        }
        if (getSupplementaryPanelPositionY() != null) {
            _hashCode += getSupplementaryPanelPositionY().hashCode();
        }
        if (getRelativePositionToPictogramArea() != null) {
            _hashCode += getRelativePositionToPictogramArea().hashCode();
        }
        if (getVmsSupplementaryPanelCharacteristicsExtension() != null) {
            _hashCode += getVmsSupplementaryPanelCharacteristicsExtension().hashCode();
        }
        // Resetting the flag lets the next call compute a real hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VmsSupplementaryPanelCharacteristics.class, true);

    static {
        // The static block runs after the typeDesc initializer above because it appears later in
        // the class text, so typeDesc is already built here. Moving this block above the field
        // would leave typeDesc null.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsSupplementaryPanelCharacteristics"));
        // One ElementDesc is added per field, in the order declared. The field name must match a
        // getter and setter pair, so renaming a property without changing this string breaks its
        // mapping.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPictogramCodeListIdentifier");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPictogramCodeListIdentifier"));
        // The identifier uses the XML Schema string type, while the size and position fields below
        // use a Float type defined in the DATEX II namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 marks the element optional. nillable false says the element is not sent as
        // an explicit nil. Every element below uses the same pair.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelPixelsAcross");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelPixelsAcross"));
        // Both pixel counts map to the XML Schema nonNegativeInteger type, matching the Axis
        // NonNegativeInteger fields.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelPixelsDown");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelPixelsDown"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelDisplayHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelDisplayHeight"));
        // Height, width, X and Y all share this DATEX II Float type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelDisplayWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelDisplayWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelPositionX");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelPositionX"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supplementaryPanelPositionY");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "supplementaryPanelPositionY"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("relativePositionToPictogramArea");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "relativePositionToPictogramArea"));
        // The enum maps to the PositionRelativeEnum type in the DATEX II namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PositionRelativeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsSupplementaryPanelCharacteristicsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsSupplementaryPanelCharacteristicsExtension"));
        // The extension element is the last one described, so it is listed after every data field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one shared instance, so any change made through it affects every serializer
        // and deserializer created below.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on each call from the given Java type, XML type and the
        // shared type description. mechType is not used.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The bean deserializer uses the same type description to match incoming elements to
        // setters, after creating the object through the no-argument constructor.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
