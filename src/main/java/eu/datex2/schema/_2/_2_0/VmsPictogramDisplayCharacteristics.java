/*
 * Holds one set of optional properties for the pictogram area of a sign: flags, pixel counts,
 * sizes, position, colour and luminance limits, a code list identifier, a nested supplementary
 * panel description and an extension element. The class maps these to and from XML through Apache
 * Axis. The static block builds a TypeDesc that names the XML type and binds each of the sixteen
 * Java properties to an element QName and schema type. getSerializer and getDeserializer hand that
 * descriptor to the Axis bean serializer and deserializer, which reach the data through the public
 * getters and setters. equals and hashCode compare and hash all sixteen fields, with per-instance
 * guard fields that cut off re-entrant calls while a comparison or hash is already running on the
 * same object.
 */
package eu.datex2.schema._2._2_0;

import org.apache.axis.types.NonNegativeInteger;

/**
 * Every property is a reference type, so null stands for an element that was absent from the XML
 * or never set. Serializable lets the bean also travel through plain Java serialization,
 * independent of the Axis XML mapping.
 */
public class VmsPictogramDisplayCharacteristics  implements java.io.Serializable {
    /**
     * A Boolean wrapper rather than a primitive, so the three states are true, false and not
     * present. Only the last one is left out of equality and hash contributions.
     */
    private java.lang.Boolean pictogramLanternsPresent;

    private java.lang.Boolean pictogramSequencingCapable;

    /**
     * Pixel counts use the Axis NonNegativeInteger type to match the xsd nonNegativeInteger
     * declared for this element in the static block.
     */
    private NonNegativeInteger pictogramPixelsAcross;

    private NonNegativeInteger pictogramPixelsDown;

    /**
     * Sizes and coordinates are java.lang.Float, while the metadata types them as the schema's own
     * Float type in the datex2 namespace rather than xsd float.
     */
    private java.lang.Float pictogramDisplayHeight;

    private java.lang.Float pictogramDisplayWidth;

    /**
     * Plain string carried verbatim. No format is checked when it is set or compared.
     */
    private java.lang.String pictogramCodeListIdentifier;

    private NonNegativeInteger maxPictogramLuminanceLevel;

    private NonNegativeInteger pictogramNumberOfColours;

    /**
     * Also a NonNegativeInteger. Nothing here relates it to pictogramSequencingCapable; the two
     * are stored and compared independently.
     */
    private NonNegativeInteger maxNumberOfSequentialPictograms;

    /**
     * Enumerated values whose legal set lives in PositionAbsoluteEnum. This class only stores and
     * compares the reference.
     */
    private PositionAbsoluteEnum pictogramPositionAbsolute;

    private java.lang.Float pictogramPositionX;

    private java.lang.Float pictogramPositionY;

    private PositionRelativeEnum pictogramPositionRelativeToText;

    /**
     * Nested complex value. equals and hashCode delegate to its own equals and hashCode, so
     * comparing two of these objects also compares the nested panels.
     */
    private VmsSupplementaryPanelCharacteristics vmsSupplementaryPanelCharacteristics;

    /**
     * Extension element. It is stored by reference, and its own equals and hashCode take part in
     * this object's comparison and hash.
     */
    private _ExtensionType vmsPictogramDisplayCharacteristicsExtension;

    /**
     * No-argument constructor that leaves every field null. The Axis bean deserializer relies on
     * it to create an empty instance before filling it through the setters.
     */
    public VmsPictogramDisplayCharacteristics() {
    }

    /**
     * Stores each argument directly, in declaration order, with no validation or copying. Any
     * argument may be null, which marks that element as absent.
     */
    public VmsPictogramDisplayCharacteristics(
           java.lang.Boolean pictogramLanternsPresent,
           java.lang.Boolean pictogramSequencingCapable,
           NonNegativeInteger pictogramPixelsAcross,
           NonNegativeInteger pictogramPixelsDown,
           java.lang.Float pictogramDisplayHeight,
           java.lang.Float pictogramDisplayWidth,
           java.lang.String pictogramCodeListIdentifier,
           NonNegativeInteger maxPictogramLuminanceLevel,
           NonNegativeInteger pictogramNumberOfColours,
           NonNegativeInteger maxNumberOfSequentialPictograms,
           PositionAbsoluteEnum pictogramPositionAbsolute,
           java.lang.Float pictogramPositionX,
           java.lang.Float pictogramPositionY,
           PositionRelativeEnum pictogramPositionRelativeToText,
           VmsSupplementaryPanelCharacteristics vmsSupplementaryPanelCharacteristics,
           _ExtensionType vmsPictogramDisplayCharacteristicsExtension) {
           this.pictogramLanternsPresent = pictogramLanternsPresent;
           this.pictogramSequencingCapable = pictogramSequencingCapable;
           this.pictogramPixelsAcross = pictogramPixelsAcross;
           this.pictogramPixelsDown = pictogramPixelsDown;
           this.pictogramDisplayHeight = pictogramDisplayHeight;
           this.pictogramDisplayWidth = pictogramDisplayWidth;
           this.pictogramCodeListIdentifier = pictogramCodeListIdentifier;
           this.maxPictogramLuminanceLevel = maxPictogramLuminanceLevel;
           this.pictogramNumberOfColours = pictogramNumberOfColours;
           this.maxNumberOfSequentialPictograms = maxNumberOfSequentialPictograms;
           this.pictogramPositionAbsolute = pictogramPositionAbsolute;
           this.pictogramPositionX = pictogramPositionX;
           this.pictogramPositionY = pictogramPositionY;
           this.pictogramPositionRelativeToText = pictogramPositionRelativeToText;
           this.vmsSupplementaryPanelCharacteristics = vmsSupplementaryPanelCharacteristics;
           // The extension is kept as the caller's reference. Later changes to that object show up
           // in this object's equals and hashCode.
           this.vmsPictogramDisplayCharacteristicsExtension = vmsPictogramDisplayCharacteristicsExtension;
    }


    /**
     * Gets the pictogramLanternsPresent value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramLanternsPresent
     */
    public java.lang.Boolean getPictogramLanternsPresent() {
        return pictogramLanternsPresent;
    }


    /**
     * Sets the pictogramLanternsPresent value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramLanternsPresent
     */
    public void setPictogramLanternsPresent(java.lang.Boolean pictogramLanternsPresent) {
        // Setters accept null to clear a property. Changing any property after the object is
        // placed in a hash-based collection changes its hash code and can strand it there.
        this.pictogramLanternsPresent = pictogramLanternsPresent;
    }


    /**
     * Gets the pictogramSequencingCapable value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramSequencingCapable
     */
    public java.lang.Boolean getPictogramSequencingCapable() {
        return pictogramSequencingCapable;
    }


    /**
     * Sets the pictogramSequencingCapable value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramSequencingCapable
     */
    public void setPictogramSequencingCapable(java.lang.Boolean pictogramSequencingCapable) {
        this.pictogramSequencingCapable = pictogramSequencingCapable;
    }


    /**
     * Gets the pictogramPixelsAcross value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPixelsAcross
     */
    public NonNegativeInteger getPictogramPixelsAcross() {
        return pictogramPixelsAcross;
    }


    /**
     * Sets the pictogramPixelsAcross value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPixelsAcross
     */
    public void setPictogramPixelsAcross(NonNegativeInteger pictogramPixelsAcross) {
        // No range check is made here. Values can only reach this field as NonNegativeInteger
        // instances, so the type is the only guard.
        this.pictogramPixelsAcross = pictogramPixelsAcross;
    }


    /**
     * Gets the pictogramPixelsDown value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPixelsDown
     */
    public NonNegativeInteger getPictogramPixelsDown() {
        return pictogramPixelsDown;
    }


    /**
     * Sets the pictogramPixelsDown value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPixelsDown
     */
    public void setPictogramPixelsDown(NonNegativeInteger pictogramPixelsDown) {
        this.pictogramPixelsDown = pictogramPixelsDown;
    }


    /**
     * Gets the pictogramDisplayHeight value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramDisplayHeight
     */
    public java.lang.Float getPictogramDisplayHeight() {
        return pictogramDisplayHeight;
    }


    /**
     * Sets the pictogramDisplayHeight value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramDisplayHeight
     */
    public void setPictogramDisplayHeight(java.lang.Float pictogramDisplayHeight) {
        // Height and width are independent. Nothing checks that they agree with the pixel counts
        // across and down.
        this.pictogramDisplayHeight = pictogramDisplayHeight;
    }


    /**
     * Gets the pictogramDisplayWidth value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramDisplayWidth
     */
    public java.lang.Float getPictogramDisplayWidth() {
        return pictogramDisplayWidth;
    }


    /**
     * Sets the pictogramDisplayWidth value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramDisplayWidth
     */
    public void setPictogramDisplayWidth(java.lang.Float pictogramDisplayWidth) {
        this.pictogramDisplayWidth = pictogramDisplayWidth;
    }


    /**
     * Gets the pictogramCodeListIdentifier value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramCodeListIdentifier
     */
    public java.lang.String getPictogramCodeListIdentifier() {
        return pictogramCodeListIdentifier;
    }


    /**
     * Sets the pictogramCodeListIdentifier value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramCodeListIdentifier
     */
    public void setPictogramCodeListIdentifier(java.lang.String pictogramCodeListIdentifier) {
        // Stored as given; an empty string is kept as a present value, distinct from null in
        // equals and hashCode.
        this.pictogramCodeListIdentifier = pictogramCodeListIdentifier;
    }


    /**
     * Gets the maxPictogramLuminanceLevel value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return maxPictogramLuminanceLevel
     */
    public NonNegativeInteger getMaxPictogramLuminanceLevel() {
        return maxPictogramLuminanceLevel;
    }


    /**
     * Sets the maxPictogramLuminanceLevel value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param maxPictogramLuminanceLevel
     */
    public void setMaxPictogramLuminanceLevel(NonNegativeInteger maxPictogramLuminanceLevel) {
        this.maxPictogramLuminanceLevel = maxPictogramLuminanceLevel;
    }


    /**
     * Gets the pictogramNumberOfColours value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramNumberOfColours
     */
    public NonNegativeInteger getPictogramNumberOfColours() {
        return pictogramNumberOfColours;
    }


    /**
     * Sets the pictogramNumberOfColours value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramNumberOfColours
     */
    public void setPictogramNumberOfColours(NonNegativeInteger pictogramNumberOfColours) {
        this.pictogramNumberOfColours = pictogramNumberOfColours;
    }


    /**
     * Gets the maxNumberOfSequentialPictograms value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return maxNumberOfSequentialPictograms
     */
    public NonNegativeInteger getMaxNumberOfSequentialPictograms() {
        return maxNumberOfSequentialPictograms;
    }


    /**
     * Sets the maxNumberOfSequentialPictograms value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param maxNumberOfSequentialPictograms
     */
    public void setMaxNumberOfSequentialPictograms(NonNegativeInteger maxNumberOfSequentialPictograms) {
        this.maxNumberOfSequentialPictograms = maxNumberOfSequentialPictograms;
    }


    /**
     * Gets the pictogramPositionAbsolute value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPositionAbsolute
     */
    public PositionAbsoluteEnum getPictogramPositionAbsolute() {
        return pictogramPositionAbsolute;
    }


    /**
     * Sets the pictogramPositionAbsolute value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPositionAbsolute
     */
    public void setPictogramPositionAbsolute(PositionAbsoluteEnum pictogramPositionAbsolute) {
        // Setting the absolute position does not clear the X/Y coordinates or the text-relative
        // position. All of them can be present at once.
        this.pictogramPositionAbsolute = pictogramPositionAbsolute;
    }


    /**
     * Gets the pictogramPositionX value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPositionX
     */
    public java.lang.Float getPictogramPositionX() {
        return pictogramPositionX;
    }


    /**
     * Sets the pictogramPositionX value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPositionX
     */
    public void setPictogramPositionX(java.lang.Float pictogramPositionX) {
        // The coordinate is compared with Float.equals, so the same numeric value must be set on
        // both objects for them to be equal.
        this.pictogramPositionX = pictogramPositionX;
    }


    /**
     * Gets the pictogramPositionY value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPositionY
     */
    public java.lang.Float getPictogramPositionY() {
        return pictogramPositionY;
    }


    /**
     * Sets the pictogramPositionY value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPositionY
     */
    public void setPictogramPositionY(java.lang.Float pictogramPositionY) {
        this.pictogramPositionY = pictogramPositionY;
    }


    /**
     * Gets the pictogramPositionRelativeToText value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return pictogramPositionRelativeToText
     */
    public PositionRelativeEnum getPictogramPositionRelativeToText() {
        return pictogramPositionRelativeToText;
    }


    /**
     * Sets the pictogramPositionRelativeToText value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param pictogramPositionRelativeToText
     */
    public void setPictogramPositionRelativeToText(PositionRelativeEnum pictogramPositionRelativeToText) {
        // Stored independently of the absolute position and the coordinates; each takes part in
        // equality on its own.
        this.pictogramPositionRelativeToText = pictogramPositionRelativeToText;
    }


    /**
     * Gets the vmsSupplementaryPanelCharacteristics value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return vmsSupplementaryPanelCharacteristics
     */
    public VmsSupplementaryPanelCharacteristics getVmsSupplementaryPanelCharacteristics() {
        return vmsSupplementaryPanelCharacteristics;
    }


    /**
     * Sets the vmsSupplementaryPanelCharacteristics value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param vmsSupplementaryPanelCharacteristics
     */
    public void setVmsSupplementaryPanelCharacteristics(VmsSupplementaryPanelCharacteristics vmsSupplementaryPanelCharacteristics) {
        // Keeps the caller's nested object rather than a copy, so edits made through either
        // reference are shared.
        this.vmsSupplementaryPanelCharacteristics = vmsSupplementaryPanelCharacteristics;
    }


    /**
     * Gets the vmsPictogramDisplayCharacteristicsExtension value for this VmsPictogramDisplayCharacteristics.
     * 
     * @return vmsPictogramDisplayCharacteristicsExtension
     */
    public _ExtensionType getVmsPictogramDisplayCharacteristicsExtension() {
        return vmsPictogramDisplayCharacteristicsExtension;
    }


    /**
     * Sets the vmsPictogramDisplayCharacteristicsExtension value for this VmsPictogramDisplayCharacteristics.
     * 
     * @param vmsPictogramDisplayCharacteristicsExtension
     */
    public void setVmsPictogramDisplayCharacteristicsExtension(_ExtensionType vmsPictogramDisplayCharacteristicsExtension) {
        this.vmsPictogramDisplayCharacteristicsExtension = vmsPictogramDisplayCharacteristicsExtension;
    }

    /**
     * Re-entrancy guard for equals. It holds the object currently being compared while a
     * comparison is in progress, and null otherwise.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized on this instance, so the guard field is read and written by one thread at a
     * time for a given object.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VmsPictogramDisplayCharacteristics)) return false;
        VmsPictogramDisplayCharacteristics other = (VmsPictogramDisplayCharacteristics) obj;
        if (obj == null) return false;
        // Identity shortcut: an object always equals itself without walking the fields or touching
        // the guard.
        if (this == obj) return true;
        // If a comparison on this object is already running, for example when a nested object's
        // equals leads back here, the answer is just whether the same argument is being compared
        // again. This stops endless recursion through cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The argument is recorded before any field is compared, so a re-entrant call made from
        // inside the field comparisons below sees it.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side is non-null and its
        // equals accepts the other side's value. Example: this.pictogramPositionX is null and the
        // other's is 1.5f, so the first branch fails on the other's value and the second fails on
        // this side's null, and the result is false. Float.equals treats two NaN values as equal
        // and 0.0f and -0.0f as different.
        _equals = true && 
            ((this.pictogramLanternsPresent==null && other.getPictogramLanternsPresent()==null) || 
             (this.pictogramLanternsPresent!=null &&
              this.pictogramLanternsPresent.equals(other.getPictogramLanternsPresent()))) &&
            ((this.pictogramSequencingCapable==null && other.getPictogramSequencingCapable()==null) || 
             (this.pictogramSequencingCapable!=null &&
              this.pictogramSequencingCapable.equals(other.getPictogramSequencingCapable()))) &&
            ((this.pictogramPixelsAcross==null && other.getPictogramPixelsAcross()==null) || 
             (this.pictogramPixelsAcross!=null &&
              this.pictogramPixelsAcross.equals(other.getPictogramPixelsAcross()))) &&
            ((this.pictogramPixelsDown==null && other.getPictogramPixelsDown()==null) || 
             (this.pictogramPixelsDown!=null &&
              this.pictogramPixelsDown.equals(other.getPictogramPixelsDown()))) &&
            ((this.pictogramDisplayHeight==null && other.getPictogramDisplayHeight()==null) || 
             (this.pictogramDisplayHeight!=null &&
              this.pictogramDisplayHeight.equals(other.getPictogramDisplayHeight()))) &&
            ((this.pictogramDisplayWidth==null && other.getPictogramDisplayWidth()==null) || 
             (this.pictogramDisplayWidth!=null &&
              this.pictogramDisplayWidth.equals(other.getPictogramDisplayWidth()))) &&
            ((this.pictogramCodeListIdentifier==null && other.getPictogramCodeListIdentifier()==null) || 
             (this.pictogramCodeListIdentifier!=null &&
              this.pictogramCodeListIdentifier.equals(other.getPictogramCodeListIdentifier()))) &&
            ((this.maxPictogramLuminanceLevel==null && other.getMaxPictogramLuminanceLevel()==null) || 
             (this.maxPictogramLuminanceLevel!=null &&
              this.maxPictogramLuminanceLevel.equals(other.getMaxPictogramLuminanceLevel()))) &&
            ((this.pictogramNumberOfColours==null && other.getPictogramNumberOfColours()==null) || 
             (this.pictogramNumberOfColours!=null &&
              this.pictogramNumberOfColours.equals(other.getPictogramNumberOfColours()))) &&
            ((this.maxNumberOfSequentialPictograms==null && other.getMaxNumberOfSequentialPictograms()==null) || 
             (this.maxNumberOfSequentialPictograms!=null &&
              this.maxNumberOfSequentialPictograms.equals(other.getMaxNumberOfSequentialPictograms()))) &&
            ((this.pictogramPositionAbsolute==null && other.getPictogramPositionAbsolute()==null) || 
             (this.pictogramPositionAbsolute!=null &&
              this.pictogramPositionAbsolute.equals(other.getPictogramPositionAbsolute()))) &&
            ((this.pictogramPositionX==null && other.getPictogramPositionX()==null) || 
             (this.pictogramPositionX!=null &&
              this.pictogramPositionX.equals(other.getPictogramPositionX()))) &&
            ((this.pictogramPositionY==null && other.getPictogramPositionY()==null) || 
             (this.pictogramPositionY!=null &&
              this.pictogramPositionY.equals(other.getPictogramPositionY()))) &&
            ((this.pictogramPositionRelativeToText==null && other.getPictogramPositionRelativeToText()==null) || 
             (this.pictogramPositionRelativeToText!=null &&
              this.pictogramPositionRelativeToText.equals(other.getPictogramPositionRelativeToText()))) &&
            ((this.vmsSupplementaryPanelCharacteristics==null && other.getVmsSupplementaryPanelCharacteristics()==null) || 
             (this.vmsSupplementaryPanelCharacteristics!=null &&
              this.vmsSupplementaryPanelCharacteristics.equals(other.getVmsSupplementaryPanelCharacteristics()))) &&
            ((this.vmsPictogramDisplayCharacteristicsExtension==null && other.getVmsPictogramDisplayCharacteristicsExtension()==null) || 
             (this.vmsPictogramDisplayCharacteristicsExtension!=null &&
              this.vmsPictogramDisplayCharacteristicsExtension.equals(other.getVmsPictogramDisplayCharacteristicsExtension())));
        // The guard is cleared after a normal return, so the next call to equals compares fields
        // again instead of taking the guard path.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entrancy guard for hashCode: true only while a hash computation on this object is
     * running.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized on this instance so the guard flag is not shared between two threads hashing
     * the same object.
     */
    public synchronized int hashCode() {
        // A re-entrant call, reached through a nested object that refers back here, returns 0
        // instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the sum of the hash codes of all non-null fields. Null fields add
        // nothing. Example: with only pictogramLanternsPresent set to Boolean.TRUE, the result is
        // 1 + 1231 = 1232. The sum wraps silently on int overflow.
        int _hashCode = 1;
        if (getPictogramLanternsPresent() != null) {
            _hashCode += getPictogramLanternsPresent().hashCode();
        }
        if (getPictogramSequencingCapable() != null) {
            _hashCode += getPictogramSequencingCapable().hashCode();
        }
        if (getPictogramPixelsAcross() != null) {
            // Because the hashes are added, swapping the values of pixels across and pixels down
            // gives the same hash even though equals reports the objects as different. That is a
            // permitted collision.
            _hashCode += getPictogramPixelsAcross().hashCode();
        }
        if (getPictogramPixelsDown() != null) {
            _hashCode += getPictogramPixelsDown().hashCode();
        }
        if (getPictogramDisplayHeight() != null) {
            _hashCode += getPictogramDisplayHeight().hashCode();
        }
        if (getPictogramDisplayWidth() != null) {
            _hashCode += getPictogramDisplayWidth().hashCode();
        }
        if (getPictogramCodeListIdentifier() != null) {
            _hashCode += getPictogramCodeListIdentifier().hashCode();
        }
        if (getMaxPictogramLuminanceLevel() != null) {
            _hashCode += getMaxPictogramLuminanceLevel().hashCode();
        }
        if (getPictogramNumberOfColours() != null) {
            _hashCode += getPictogramNumberOfColours().hashCode();
        }
        if (getMaxNumberOfSequentialPictograms() != null) {
            _hashCode += getMaxNumberOfSequentialPictograms().hashCode();
        }
        if (getPictogramPositionAbsolute() != null) {
            _hashCode += getPictogramPositionAbsolute().hashCode();
        }
        if (getPictogramPositionX() != null) {
            _hashCode += getPictogramPositionX().hashCode();
        }
        if (getPictogramPositionY() != null) {
            _hashCode += getPictogramPositionY().hashCode();
        }
        if (getPictogramPositionRelativeToText() != null) {
            _hashCode += getPictogramPositionRelativeToText().hashCode();
        }
        if (getVmsSupplementaryPanelCharacteristics() != null) {
            // The nested panel's own hashCode is included, so a change inside that object changes
            // this object's hash as well.
            _hashCode += getVmsSupplementaryPanelCharacteristics().hashCode();
        }
        if (getVmsPictogramDisplayCharacteristicsExtension() != null) {
            _hashCode += getVmsPictogramDisplayCharacteristicsExtension().hashCode();
        }
        // The guard is reset after a normal return, so later calls compute the sum again. The
        // result is not cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VmsPictogramDisplayCharacteristics.class, true);

    static {
        // Names the XML complex type that this class maps to, using the datex2 namespace. Axis
        // matches this QName when choosing this class for an element of that type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsPictogramDisplayCharacteristics"));
        // Each ElementDesc binds a Java property name, which must match the getter and setter
        // names, to an XML element name and schema type. The descriptors are added in the same
        // order as the fields are declared.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramLanternsPresent");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramLanternsPresent"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // A minOccurs of 0 makes the element optional: an absent element leaves the field null on
        // reading.
        elemField.setMinOccurs(0);
        // Not nillable, so a null value is not sent as an explicit nil element and can be left out
        // of the output instead.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramSequencingCapable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramSequencingCapable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPixelsAcross");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPixelsAcross"));
        // The xsd nonNegativeInteger type here pairs with the NonNegativeInteger Java field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPixelsDown");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPixelsDown"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramDisplayHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramDisplayHeight"));
        // The Float type from the datex2 namespace is used here, not xsd float, even though the
        // Java field is java.lang.Float.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramDisplayWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramDisplayWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramCodeListIdentifier");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramCodeListIdentifier"));
        // Mapped to xsd string, matching the String field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxPictogramLuminanceLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxPictogramLuminanceLevel"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramNumberOfColours");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramNumberOfColours"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxNumberOfSequentialPictograms");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxNumberOfSequentialPictograms"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPositionAbsolute");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPositionAbsolute"));
        // The enumeration is referenced by its schema type QName, so its XML form is handled by
        // whatever mapping is registered for PositionAbsoluteEnum.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PositionAbsoluteEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPositionX");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPositionX"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPositionY");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPositionY"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramPositionRelativeToText");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pictogramPositionRelativeToText"));
        // Same pattern for the text-relative position, bound to the PositionRelativeEnum schema
        // type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PositionRelativeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsSupplementaryPanelCharacteristics");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsSupplementaryPanelCharacteristics"));
        // The nested element carries a complex schema type QName, so the serializer looks up the
        // mapping for that type to write or read its content.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsSupplementaryPanelCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsPictogramDisplayCharacteristicsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsPictogramDisplayCharacteristicsExtension"));
        // The extension element is last in the descriptor order, after the supplementary panel,
        // matching its place among the declared fields.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static descriptor built in the static block. Every serializer and
        // deserializer made by this class shares it, so a change made through this reference
        // affects all of them.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new BeanSerializer is created on each call; mechType is not used. Which fields are
        // written, and under which names and types, comes from typeDesc, so a property missing
        // from the static block cannot be mapped by name.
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
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
