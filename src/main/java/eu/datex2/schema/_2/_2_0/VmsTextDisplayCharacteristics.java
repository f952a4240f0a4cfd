/*
 * Carries 21 optional properties of a text display and maps them to elements of the DATEX II 2.0
 * schema namespace, so that Apache Axis 1 bean serialization can move them to and from XML. Values
 * come in through either constructor or the setters and go out through the getters. A static
 * typeDesc is built once at class load and handed to every serializer and deserializer that
 * getSerializer and getDeserializer create. equals and hashCode cover all 21 properties. Each of
 * them keeps a per-instance flag under synchronized, which stops endless recursion when references
 * lead back to the same instance. No method checks a value or relates one property to another.
 */
package eu.datex2.schema._2._2_0;

/**
 * No field is transient, so Java serialization writes every property together with the two
 * recursion-guard fields declared further down.
 */
public class VmsTextDisplayCharacteristics  implements java.io.Serializable {
    /**
     * Boolean rather than boolean, so null can stand for an unset value. equals treats two nulls
     * as equal and hashCode skips a null, and every property below is handled the same way.
     */
    private java.lang.Boolean textLanternsPresent;

    private java.lang.Boolean textPageSequencingCapable;

    /**
     * NonNegativeInteger is the Axis type for xsd nonNegativeInteger, which the type metadata
     * below also declares for this property. The setter adds no range check of its own.
     */
    private org.apache.axis.types.NonNegativeInteger textPixelsAcross;

    private org.apache.axis.types.NonNegativeInteger textPixelsDown;

    /**
     * Float properties map to the schema's own Float type in the metadata, not to xsd float.
     * equals uses Float.equals, which compares bit patterns, so NaN equals NaN while 0.0f and
     * -0.0f differ.
     */
    private java.lang.Float textDisplayHeight;

    private java.lang.Float textDisplayWidth;

    private org.apache.axis.types.NonNegativeInteger maxNumberOfCharacters;

    private org.apache.axis.types.NonNegativeInteger maxNumberOfRows;

    /**
     * Plain string with no format check. equality is the case-sensitive String.equals, so "A1" and
     * "a1" count as different values.
     */
    private java.lang.String legendCodeListIdentifier;

    /**
     * The min and max font fields are stored independently, and nothing checks that a min stays at
     * or below its max. minFontHeight 20 with maxFontHeight 10 is kept and serialized as given.
     */
    private org.apache.axis.types.NonNegativeInteger maxFontHeight;

    private org.apache.axis.types.NonNegativeInteger minFontHeight;

    private org.apache.axis.types.NonNegativeInteger maxFontWidth;

    private org.apache.axis.types.NonNegativeInteger minFontWidth;

    private org.apache.axis.types.NonNegativeInteger maxFontSpacing;

    private org.apache.axis.types.NonNegativeInteger minFontSpacing;

    private org.apache.axis.types.NonNegativeInteger maxTextLuminanceLevel;

    private org.apache.axis.types.NonNegativeInteger maxNumberOfSequentialPages;

    /**
     * Enumeration-typed property; equals and hashCode go through the enum class's own methods.
     */
    private eu.datex2.schema._2._2_0.PositionAbsoluteEnum textPositionAbsolute;

    private java.lang.Float textPositionX;

    private java.lang.Float textPositionY;

    /**
     * Extension value of the schema. It takes part in equals and hashCode, so its own methods run
     * inside them. If it refers back to this object, the recursion guards further down stop the
     * loop.
     */
    private eu.datex2.schema._2._2_0._ExtensionType vmsTextDisplayCharacteristicsExtension;

    /**
     * Leaves all 21 properties null, to be filled later through the setters.
     */
    public VmsTextDisplayCharacteristics() {
    }

    /**
     * Takes every property in the same order as the fields are declared and the metadata lists
     * them. Each argument is stored by reference, without copying or checks, and any of them may
     * be null.
     */
    public VmsTextDisplayCharacteristics(
           java.lang.Boolean textLanternsPresent,
           java.lang.Boolean textPageSequencingCapable,
           org.apache.axis.types.NonNegativeInteger textPixelsAcross,
           org.apache.axis.types.NonNegativeInteger textPixelsDown,
           java.lang.Float textDisplayHeight,
           java.lang.Float textDisplayWidth,
           org.apache.axis.types.NonNegativeInteger maxNumberOfCharacters,
           org.apache.axis.types.NonNegativeInteger maxNumberOfRows,
           java.lang.String legendCodeListIdentifier,
           org.apache.axis.types.NonNegativeInteger maxFontHeight,
           org.apache.axis.types.NonNegativeInteger minFontHeight,
           org.apache.axis.types.NonNegativeInteger maxFontWidth,
           org.apache.axis.types.NonNegativeInteger minFontWidth,
           org.apache.axis.types.NonNegativeInteger maxFontSpacing,
           org.apache.axis.types.NonNegativeInteger minFontSpacing,
           org.apache.axis.types.NonNegativeInteger maxTextLuminanceLevel,
           org.apache.axis.types.NonNegativeInteger maxNumberOfSequentialPages,
           eu.datex2.schema._2._2_0.PositionAbsoluteEnum textPositionAbsolute,
           java.lang.Float textPositionX,
           java.lang.Float textPositionY,
           eu.datex2.schema._2._2_0._ExtensionType vmsTextDisplayCharacteristicsExtension) {
           // Parameters and fields share names, so each assignment needs the this prefix. Without
           // it a parameter would be assigned to itself and the field would stay null.
           this.textLanternsPresent = textLanternsPresent;
           this.textPageSequencingCapable = textPageSequencingCapable;
           this.textPixelsAcross = textPixelsAcross;
           this.textPixelsDown = textPixelsDown;
           this.textDisplayHeight = textDisplayHeight;
           this.textDisplayWidth = textDisplayWidth;
           this.maxNumberOfCharacters = maxNumberOfCharacters;
           this.maxNumberOfRows = maxNumberOfRows;
           this.legendCodeListIdentifier = legendCodeListIdentifier;
           this.maxFontHeight = maxFontHeight;
           this.minFontHeight = minFontHeight;
           this.maxFontWidth = maxFontWidth;
           this.minFontWidth = minFontWidth;
           this.maxFontSpacing = maxFontSpacing;
           this.minFontSpacing = minFontSpacing;
           this.maxTextLuminanceLevel = maxTextLuminanceLevel;
           this.maxNumberOfSequentialPages = maxNumberOfSequentialPages;
           this.textPositionAbsolute = textPositionAbsolute;
           this.textPositionX = textPositionX;
           this.textPositionY = textPositionY;
           this.vmsTextDisplayCharacteristicsExtension = vmsTextDisplayCharacteristicsExtension;
    }


    /**
     * Gets the textLanternsPresent value for this VmsTextDisplayCharacteristics.
     * 
     * @return textLanternsPresent
     */
    public java.lang.Boolean getTextLanternsPresent() {
        // Returns the stored reference itself, which may be null. equals reads the other object's
        // properties through getters like this one, so a subclass that overrides a getter changes
        // how it compares.
        return textLanternsPresent;
    }


    /**
     * Sets the textLanternsPresent value for this VmsTextDisplayCharacteristics.
     * 
     * @param textLanternsPresent
     */
    public void setTextLanternsPresent(java.lang.Boolean textLanternsPresent) {
        // Stores the reference as given. A null here clears the property: equals then matches it
        // only against another null, and hashCode adds nothing for it.
        this.textLanternsPresent = textLanternsPresent;
    }


    /**
     * Gets the textPageSequencingCapable value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPageSequencingCapable
     */
    public java.lang.Boolean getTextPageSequencingCapable() {
        return textPageSequencingCapable;
    }


    /**
     * Sets the textPageSequencingCapable value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPageSequencingCapable
     */
    public void setTextPageSequencingCapable(java.lang.Boolean textPageSequencingCapable) {
        this.textPageSequencingCapable = textPageSequencingCapable;
    }


    /**
     * Gets the textPixelsAcross value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPixelsAcross
     */
    public org.apache.axis.types.NonNegativeInteger getTextPixelsAcross() {
        return textPixelsAcross;
    }


    /**
     * Sets the textPixelsAcross value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPixelsAcross
     */
    public void setTextPixelsAcross(org.apache.axis.types.NonNegativeInteger textPixelsAcross) {
        // No range check is made here; any bound comes from the NonNegativeInteger type itself.
        // Zero is kept as a real value and, unlike null, adds its hash and must match in equals.
        this.textPixelsAcross = textPixelsAcross;
    }


    /**
     * Gets the textPixelsDown value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPixelsDown
     */
    public org.apache.axis.types.NonNegativeInteger getTextPixelsDown() {
        return textPixelsDown;
    }


    /**
     * Sets the textPixelsDown value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPixelsDown
     */
    public void setTextPixelsDown(org.apache.axis.types.NonNegativeInteger textPixelsDown) {
        this.textPixelsDown = textPixelsDown;
    }


    /**
     * Gets the textDisplayHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @return textDisplayHeight
     */
    public java.lang.Float getTextDisplayHeight() {
        return textDisplayHeight;
    }


    /**
     * Sets the textDisplayHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @param textDisplayHeight
     */
    public void setTextDisplayHeight(java.lang.Float textDisplayHeight) {
        // Float.NaN is accepted. Because equals uses Float.equals, two objects that both hold NaN
        // here still compare equal.
        this.textDisplayHeight = textDisplayHeight;
    }


    /**
     * Gets the textDisplayWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @return textDisplayWidth
     */
    public java.lang.Float getTextDisplayWidth() {
        return textDisplayWidth;
    }


    /**
     * Sets the textDisplayWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @param textDisplayWidth
     */
    public void setTextDisplayWidth(java.lang.Float textDisplayWidth) {
        this.textDisplayWidth = textDisplayWidth;
    }


    /**
     * Gets the maxNumberOfCharacters value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxNumberOfCharacters
     */
    public org.apache.axis.types.NonNegativeInteger getMaxNumberOfCharacters() {
        return maxNumberOfCharacters;
    }


    /**
     * Sets the maxNumberOfCharacters value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxNumberOfCharacters
     */
    public void setMaxNumberOfCharacters(org.apache.axis.types.NonNegativeInteger maxNumberOfCharacters) {
        this.maxNumberOfCharacters = maxNumberOfCharacters;
    }


    /**
     * Gets the maxNumberOfRows value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxNumberOfRows
     */
    public org.apache.axis.types.NonNegativeInteger getMaxNumberOfRows() {
        return maxNumberOfRows;
    }


    /**
     * Sets the maxNumberOfRows value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxNumberOfRows
     */
    public void setMaxNumberOfRows(org.apache.axis.types.NonNegativeInteger maxNumberOfRows) {
        this.maxNumberOfRows = maxNumberOfRows;
    }


    /**
     * Gets the legendCodeListIdentifier value for this VmsTextDisplayCharacteristics.
     * 
     * @return legendCodeListIdentifier
     */
    public java.lang.String getLegendCodeListIdentifier() {
        return legendCodeListIdentifier;
    }


    /**
     * Sets the legendCodeListIdentifier value for this VmsTextDisplayCharacteristics.
     * 
     * @param legendCodeListIdentifier
     */
    public void setLegendCodeListIdentifier(java.lang.String legendCodeListIdentifier) {
        // Stored as given. An empty string is a value distinct from null, so it takes part in
        // equals and hashCode like any other string.
        this.legendCodeListIdentifier = legendCodeListIdentifier;
    }


    /**
     * Gets the maxFontHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxFontHeight
     */
    public org.apache.axis.types.NonNegativeInteger getMaxFontHeight() {
        return maxFontHeight;
    }


    /**
     * Sets the maxFontHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxFontHeight
     */
    public void setMaxFontHeight(org.apache.axis.types.NonNegativeInteger maxFontHeight) {
        this.maxFontHeight = maxFontHeight;
    }


    /**
     * Gets the minFontHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @return minFontHeight
     */
    public org.apache.axis.types.NonNegativeInteger getMinFontHeight() {
        return minFontHeight;
    }


    /**
     * Sets the minFontHeight value for this VmsTextDisplayCharacteristics.
     * 
     * @param minFontHeight
     */
    public void setMinFontHeight(org.apache.axis.types.NonNegativeInteger minFontHeight) {
        // Setting minFontHeight never touches maxFontHeight, so the two setters can be called in
        // either order.
        this.minFontHeight = minFontHeight;
    }


    /**
     * Gets the maxFontWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxFontWidth
     */
    public org.apache.axis.types.NonNegativeInteger getMaxFontWidth() {
        return maxFontWidth;
    }


    /**
     * Sets the maxFontWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxFontWidth
     */
    public void setMaxFontWidth(org.apache.axis.types.NonNegativeInteger maxFontWidth) {
        this.maxFontWidth = maxFontWidth;
    }


    /**
     * Gets the minFontWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @return minFontWidth
     */
    public org.apache.axis.types.NonNegativeInteger getMinFontWidth() {
        return minFontWidth;
    }


    /**
     * Sets the minFontWidth value for this VmsTextDisplayCharacteristics.
     * 
     * @param minFontWidth
     */
    public void setMinFontWidth(org.apache.axis.types.NonNegativeInteger minFontWidth) {
        this.minFontWidth = minFontWidth;
    }


    /**
     * Gets the maxFontSpacing value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxFontSpacing
     */
    public org.apache.axis.types.NonNegativeInteger getMaxFontSpacing() {
        return maxFontSpacing;
    }


    /**
     * Sets the maxFontSpacing value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxFontSpacing
     */
    public void setMaxFontSpacing(org.apache.axis.types.NonNegativeInteger maxFontSpacing) {
        this.maxFontSpacing = maxFontSpacing;
    }


    /**
     * Gets the minFontSpacing value for this VmsTextDisplayCharacteristics.
     * 
     * @return minFontSpacing
     */
    public org.apache.axis.types.NonNegativeInteger getMinFontSpacing() {
        return minFontSpacing;
    }


    /**
     * Sets the minFontSpacing value for this VmsTextDisplayCharacteristics.
     * 
     * @param minFontSpacing
     */
    public void setMinFontSpacing(org.apache.axis.types.NonNegativeInteger minFontSpacing) {
        this.minFontSpacing = minFontSpacing;
    }


    /**
     * Gets the maxTextLuminanceLevel value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxTextLuminanceLevel
     */
    public org.apache.axis.types.NonNegativeInteger getMaxTextLuminanceLevel() {
        return maxTextLuminanceLevel;
    }


    /**
     * Sets the maxTextLuminanceLevel value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxTextLuminanceLevel
     */
    public void setMaxTextLuminanceLevel(org.apache.axis.types.NonNegativeInteger maxTextLuminanceLevel) {
        this.maxTextLuminanceLevel = maxTextLuminanceLevel;
    }


    /**
     * Gets the maxNumberOfSequentialPages value for this VmsTextDisplayCharacteristics.
     * 
     * @return maxNumberOfSequentialPages
     */
    public org.apache.axis.types.NonNegativeInteger getMaxNumberOfSequentialPages() {
        return maxNumberOfSequentialPages;
    }


    /**
     * Sets the maxNumberOfSequentialPages value for this VmsTextDisplayCharacteristics.
     * 
     * @param maxNumberOfSequentialPages
     */
    public void setMaxNumberOfSequentialPages(org.apache.axis.types.NonNegativeInteger maxNumberOfSequentialPages) {
        this.maxNumberOfSequentialPages = maxNumberOfSequentialPages;
    }


    /**
     * Gets the textPositionAbsolute value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPositionAbsolute
     */
    public eu.datex2.schema._2._2_0.PositionAbsoluteEnum getTextPositionAbsolute() {
        return textPositionAbsolute;
    }


    /**
     * Sets the textPositionAbsolute value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPositionAbsolute
     */
    public void setTextPositionAbsolute(eu.datex2.schema._2._2_0.PositionAbsoluteEnum textPositionAbsolute) {
        // The enum value is stored as given; the metadata maps it to the schema's
        // PositionAbsoluteEnum type.
        this.textPositionAbsolute = textPositionAbsolute;
    }


    /**
     * Gets the textPositionX value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPositionX
     */
    public java.lang.Float getTextPositionX() {
        return textPositionX;
    }


    /**
     * Sets the textPositionX value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPositionX
     */
    public void setTextPositionX(java.lang.Float textPositionX) {
        // textPositionX and textPositionY are independent Floats. Setting one neither requires nor
        // changes the other.
        this.textPositionX = textPositionX;
    }


    /**
     * Gets the textPositionY value for this VmsTextDisplayCharacteristics.
     * 
     * @return textPositionY
     */
    public java.lang.Float getTextPositionY() {
        return textPositionY;
    }


    /**
     * Sets the textPositionY value for this VmsTextDisplayCharacteristics.
     * 
     * @param textPositionY
     */
    public void setTextPositionY(java.lang.Float textPositionY) {
        this.textPositionY = textPositionY;
    }


    /**
     * Gets the vmsTextDisplayCharacteristicsExtension value for this VmsTextDisplayCharacteristics.
     * 
     * @return vmsTextDisplayCharacteristicsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getVmsTextDisplayCharacteristicsExtension() {
        return vmsTextDisplayCharacteristicsExtension;
    }


    /**
     * Sets the vmsTextDisplayCharacteristicsExtension value for this VmsTextDisplayCharacteristics.
     * 
     * @param vmsTextDisplayCharacteristicsExtension
     */
    public void setVmsTextDisplayCharacteristicsExtension(eu.datex2.schema._2._2_0._ExtensionType vmsTextDisplayCharacteristicsExtension) {
        // The extension object is kept by reference. Later changes made to it through another
        // reference show up in this object's equals and hashCode results.
        this.vmsTextDisplayCharacteristicsExtension = vmsTextDisplayCharacteristicsExtension;
    }

    /**
     * Holds the object being compared against while equals runs, and null otherwise. A re-entrant
     * equals on the same instance, reached through a cycle of references, uses it to answer at
     * once instead of recursing without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * synchronized lets only one thread at a time use the guard field of an instance. A nested
     * call from the same thread still enters, because Java monitors are reentrant, and that is the
     * case the guard handles.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here. The test also
        // accepts instances of subclasses.
        if (!(obj instanceof VmsTextDisplayCharacteristics)) return false;
        VmsTextDisplayCharacteristics other = (VmsTextDisplayCharacteristics) obj;
        if (obj == null) return false;
        // Identity short-cut: an object equals itself without touching the guard.
        if (this == obj) return true;
        // Only reached inside a nested call. If A.equals(B) is running and a property's equals
        // leads back to A.equals(B), the answer is true, so the cycle counts as equal. A nested
        // A.equals(C) in that period returns false, because C is not the recorded object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before any property is compared, so that the nested check above can see it.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause is true when both sides are null, or when this side is non-null and its
        // equals accepts the other's getter value; null against non-null fails. && stops at the
        // first property that differs. Example: two objects with only maxNumberOfRows set to 3
        // pass the 20 null pairs and the 3-equals-3 clause, so the result is true. Giving one of
        // them textPositionX -0.0f and the other 0.0f makes it false.
        _equals = true && 
            ((this.textLanternsPresent==null && other.getTextLanternsPresent()==null) || 
             (this.textLanternsPresent!=null &&
              this.textLanternsPresent.equals(other.getTextLanternsPresent()))) &&
            ((this.textPageSequencingCapable==null && other.getTextPageSequencingCapable()==null) || 
             (this.textPageSequencingCapable!=null &&
              this.textPageSequencingCapable.equals(other.getTextPageSequencingCapable()))) &&
            ((this.textPixelsAcross==null && other.getTextPixelsAcross()==null) || 
             (this.textPixelsAcross!=null &&
              this.textPixelsAcross.equals(other.getTextPixelsAcross()))) &&
            ((this.textPixelsDown==null && other.getTextPixelsDown()==null) || 
             (this.textPixelsDown!=null &&
              this.textPixelsDown.equals(other.getTextPixelsDown()))) &&
            ((this.textDisplayHeight==null && other.getTextDisplayHeight()==null) || 
             (this.textDisplayHeight!=null &&
              this.textDisplayHeight.equals(other.getTextDisplayHeight()))) &&
            ((this.textDisplayWidth==null && other.getTextDisplayWidth()==null) || 
             (this.textDisplayWidth!=null &&
              this.textDisplayWidth.equals(other.getTextDisplayWidth()))) &&
            ((this.maxNumberOfCharacters==null && other.getMaxNumberOfCharacters()==null) || 
             (this.maxNumberOfCharacters!=null &&
              this.maxNumberOfCharacters.equals(other.getMaxNumberOfCharacters()))) &&
            ((this.maxNumberOfRows==null && other.getMaxNumberOfRows()==null) || 
             (this.maxNumberOfRows!=null &&
              this.maxNumberOfRows.equals(other.getMaxNumberOfRows()))) &&
            ((this.legendCodeListIdentifier==null && other.getLegendCodeListIdentifier()==null) || 
             (this.legendCodeListIdentifier!=null &&
              this.legendCodeListIdentifier.equals(other.getLegendCodeListIdentifier()))) &&
            ((this.maxFontHeight==null && other.getMaxFontHeight()==null) || 
             (this.maxFontHeight!=null &&
              this.maxFontHeight.equals(other.getMaxFontHeight()))) &&
            ((this.minFontHeight==null && other.getMinFontHeight()==null) || 
             (this.minFontHeight!=null &&
              this.minFontHeight.equals(other.getMinFontHeight()))) &&
            ((this.maxFontWidth==null && other.getMaxFontWidth()==null) || 
             (this.maxFontWidth!=null &&
              this.maxFontWidth.equals(other.getMaxFontWidth()))) &&
            ((this.minFontWidth==null && other.getMinFontWidth()==null) || 
             (this.minFontWidth!=null &&
              this.minFontWidth.equals(other.getMinFontWidth()))) &&
            ((this.maxFontSpacing==null && other.getMaxFontSpacing()==null) || 
             (this.maxFontSpacing!=null &&
              this.maxFontSpacing.equals(other.getMaxFontSpacing()))) &&
            ((this.minFontSpacing==null && other.getMinFontSpacing()==null) || 
             (this.minFontSpacing!=null &&
              this.minFontSpacing.equals(other.getMinFontSpacing()))) &&
            ((this.maxTextLuminanceLevel==null && other.getMaxTextLuminanceLevel()==null) || 
             (this.maxTextLuminanceLevel!=null &&
              this.maxTextLuminanceLevel.equals(other.getMaxTextLuminanceLevel()))) &&
            ((this.maxNumberOfSequentialPages==null && other.getMaxNumberOfSequentialPages()==null) || 
             (this.maxNumberOfSequentialPages!=null &&
              this.maxNumberOfSequentialPages.equals(other.getMaxNumberOfSequentialPages()))) &&
            ((this.textPositionAbsolute==null && other.getTextPositionAbsolute()==null) || 
             (this.textPositionAbsolute!=null &&
              this.textPositionAbsolute.equals(other.getTextPositionAbsolute()))) &&
            ((this.textPositionX==null && other.getTextPositionX()==null) || 
             (this.textPositionX!=null &&
              this.textPositionX.equals(other.getTextPositionX()))) &&
            ((this.textPositionY==null && other.getTextPositionY()==null) || 
             (this.textPositionY!=null &&
              this.textPositionY.equals(other.getTextPositionY()))) &&
            ((this.vmsTextDisplayCharacteristicsExtension==null && other.getVmsTextDisplayCharacteristicsExtension()==null) || 
             (this.vmsTextDisplayCharacteristicsExtension!=null &&
              this.vmsTextDisplayCharacteristicsExtension.equals(other.getVmsTextDisplayCharacteristicsExtension())));
        // Cleared after a normal finish, so the next top-level call starts unguarded.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this instance. A nested call on the same instance, reached
     * through a reference cycle, sees it set and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Can only be true in a nested call from the same thread, since synchronized keeps other
        // threads out until the outer call returns.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null property, so an object whose properties
        // are all null hashes to 1. With only textLanternsPresent set to Boolean.TRUE, whose hash
        // is 1231, the result is 1232. int addition wraps silently on overflow and the wrapped sum
        // is returned.
        int _hashCode = 1;
        // Because the terms are summed, the result ignores which property holds a value.
        // minFontHeight 5 with maxFontHeight 7 hashes the same as 7 with 5, while equals still
        // tells them apart.
        if (getTextLanternsPresent() != null) {
            _hashCode += getTextLanternsPresent().hashCode();
        }
        if (getTextPageSequencingCapable() != null) {
            _hashCode += getTextPageSequencingCapable().hashCode();
        }
        if (getTextPixelsAcross() != null) {
            _hashCode += getTextPixelsAcross().hashCode();
        }
        if (getTextPixelsDown() != null) {
            _hashCode += getTextPixelsDown().hashCode();
        }
        if (getTextDisplayHeight() != null) {
            _hashCode += getTextDisplayHeight().hashCode();
        }
        if (getTextDisplayWidth() != null) {
            _hashCode += getTextDisplayWidth().hashCode();
        }
        if (getMaxNumberOfCharacters() != null) {
            _hashCode += getMaxNumberOfCharacters().hashCode();
        }
        if (getMaxNumberOfRows() != null) {
            _hashCode += getMaxNumberOfRows().hashCode();
        }
        if (getLegendCodeListIdentifier() != null) {
            _hashCode += getLegendCodeListIdentifier().hashCode();
        }
        if (getMaxFontHeight() != null) {
            _hashCode += getMaxFontHeight().hashCode();
        }
        if (getMinFontHeight() != null) {
            _hashCode += getMinFontHeight().hashCode();
        }
        if (getMaxFontWidth() != null) {
            _hashCode += getMaxFontWidth().hashCode();
        }
        if (getMinFontWidth() != null) {
            _hashCode += getMinFontWidth().hashCode();
        }
        if (getMaxFontSpacing() != null) {
            _hashCode += getMaxFontSpacing().hashCode();
        }
        if (getMinFontSpacing() != null) {
            _hashCode += getMinFontSpacing().hashCode();
        }
        if (getMaxTextLuminanceLevel() != null) {
            _hashCode += getMaxTextLuminanceLevel().hashCode();
        }
        if (getMaxNumberOfSequentialPages() != null) {
            _hashCode += getMaxNumberOfSequentialPages().hashCode();
        }
        if (getTextPositionAbsolute() != null) {
            _hashCode += getTextPositionAbsolute().hashCode();
        }
        if (getTextPositionX() != null) {
            _hashCode += getTextPositionX().hashCode();
        }
        if (getTextPositionY() != null) {
            _hashCode += getTextPositionY().hashCode();
        }
        // The extension's own hashCode is called here. If a cycle through it leads back to this
        // object, the inner visit adds 0.
        if (getVmsTextDisplayCharacteristicsExtension() != null) {
            _hashCode += getVmsTextDisplayCharacteristicsExtension().hashCode();
        }
        // Reset after a normal finish, so later calls compute the sum again rather than returning
        // 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VmsTextDisplayCharacteristics.class, true);

    static {
        // Runs once when the class loads and fills the shared typeDesc, starting with the XML type
        // name for the whole class. In each descriptor below, the field name names the Java
        // property and the QName names the XML element it maps to.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsTextDisplayCharacteristics"));
        // A single variable is reused: each block creates a fresh ElementDesc, configures it, then
        // adds it, so the add must stay last in its block. Descriptors are added in the same order
        // as the fields and constructor parameters.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textLanternsPresent");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textLanternsPresent"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // minOccurs 0 marks the element as optional, and setNillable(false) leaves it undeclared
        // as nillable. Every descriptor in this block uses these same two settings.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPageSequencingCapable");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPageSequencingCapable"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPixelsAcross");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPixelsAcross"));
        // Pixel counts use the XML Schema nonNegativeInteger type, matching the Axis
        // NonNegativeInteger field type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPixelsDown");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPixelsDown"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textDisplayHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textDisplayHeight"));
        // Unlike the integer properties, this one refers to a Float type in the DATEX II namespace
        // rather than to XML Schema float. textDisplayWidth, textPositionX and textPositionY do
        // the same.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textDisplayWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textDisplayWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxNumberOfCharacters");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxNumberOfCharacters"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxNumberOfRows");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxNumberOfRows"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("legendCodeListIdentifier");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "legendCodeListIdentifier"));
        // The identifier maps to plain xsd string, so no pattern or length limit is declared for
        // it.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxFontHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxFontHeight"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("minFontHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "minFontHeight"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxFontWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxFontWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("minFontWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "minFontWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxFontSpacing");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxFontSpacing"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("minFontSpacing");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "minFontSpacing"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxTextLuminanceLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxTextLuminanceLevel"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxNumberOfSequentialPages");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maxNumberOfSequentialPages"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPositionAbsolute");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPositionAbsolute"));
        // The enum property maps to the schema's PositionAbsoluteEnum type in the same namespace
        // as the element.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PositionAbsoluteEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPositionX");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPositionX"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPositionY");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPositionY"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsTextDisplayCharacteristicsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsTextDisplayCharacteristicsExtension"));
        // The extension maps to the schema's _ExtensionType and, like every other element, is
        // declared optional.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

	/**
	 * Return type metadata object
	 */
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static instance, not a copy, so changes made through it affect every
        // later serialization of this class.
        return typeDesc;
    }

	/**
	 * Get Custom Serializer
	 */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call around the shared typeDesc. mechType is not
        // read, so the same kind of serializer comes back whatever mechanism is asked for.
        // _javaType and _xmlType are passed through unchanged.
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
        // Mirrors getSerializer. The BeanDeserializer gets the same typeDesc, so it reads back the
        // element names and types that the serializer writes.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
