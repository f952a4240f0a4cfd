/*
 * Holds the descriptive and physical properties of one variable message sign as a mutable bean
 * that Apache Axis maps to and from the VmsRecord element of the DATEX II 2.0 XML namespace.
 * Callers fill it either through the full constructor or through setters after the no-arg
 * constructor, and every field may stay null, matching the minOccurs of 0 declared for each
 * element. The static block builds one shared TypeDesc when the class loads, and getSerializer and
 * getDeserializer hand that metadata to Axis bean serializers. equals and hashCode walk all
 * sixteen data fields and use per-instance guard fields, under the object's lock, to stop endless
 * recursion when object graphs loop back.
 */
package eu.datex2.schema._2._2_0;

public class VmsRecord implements java.io.Serializable {

    private eu.datex2.schema._2._2_0.MultilingualString vmsDescription;

    private eu.datex2.schema._2._2_0.MultilingualString vmsOwner;

    private eu.datex2.schema._2._2_0.PhysicalMountingEnum vmsPhysicalMounting;

    private eu.datex2.schema._2._2_0.VmsTypeEnum vmsType;

    private java.lang.String vmsTypeCode;

    /**
     * Uses the Axis NonNegativeInteger type so the value maps to xsd:nonNegativeInteger; nothing
     * in this class ties it to the length of the vmsPictogramDisplayCharacteristics array, so the
     * two can disagree unless callers keep them in step.
     */
    private org.apache.axis.types.NonNegativeInteger numberOfPictogramDisplayAreas;

    /**
     * A Boolean wrapper rather than a primitive, so null can stand for an absent value, distinct
     * from false.
     */
    private java.lang.Boolean dynamicallyConfigurableDisplayAreas;

    /**
     * The three measurements use Float wrappers so an unset value is null rather than 0.0f; equals
     * compares them with Float.equals, which works on bit patterns.
     */
    private java.lang.Float vmsDisplayHeight;

    private java.lang.Float vmsDisplayWidth;

    private java.lang.Float vmsHeightAboveRoadway;

    private eu.datex2.schema._2._2_0.VmsTextDisplayCharacteristics vmsTextDisplayCharacteristics;

    /**
     * The only repeating property: each array entry corresponds to one occurrence of the
     * vmsPictogramDisplayCharacteristics element, whose descriptor below is the only one with
     * unbounded max occurs.
     */
    private eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics[] vmsPictogramDisplayCharacteristics;

    private eu.datex2.schema._2._2_0.Location vmsLocation;

    private eu.datex2.schema._2._2_0.VmsManagedLogicalLocation vmsManagedLogicalLocation;

    private eu.datex2.schema._2._2_0.UrlLink backgroundImageUrl;

    private eu.datex2.schema._2._2_0._ExtensionType vmsRecordExtension;

    /**
     * Leaves every field null; Axis BeanDeserializer needs this public no-arg constructor to
     * create an instance before filling it through the setters.
     */
    public VmsRecord() {
    }

    /**
     * Assigns each argument as given, with no null checks, range checks or defensive copies, so
     * any argument may be null.
     */
    public VmsRecord(
           eu.datex2.schema._2._2_0.MultilingualString vmsDescription,
           eu.datex2.schema._2._2_0.MultilingualString vmsOwner,
           eu.datex2.schema._2._2_0.PhysicalMountingEnum vmsPhysicalMounting,
           eu.datex2.schema._2._2_0.VmsTypeEnum vmsType,
           java.lang.String vmsTypeCode,
           org.apache.axis.types.NonNegativeInteger numberOfPictogramDisplayAreas,
           java.lang.Boolean dynamicallyConfigurableDisplayAreas,
           java.lang.Float vmsDisplayHeight,
           java.lang.Float vmsDisplayWidth,
           java.lang.Float vmsHeightAboveRoadway,
           eu.datex2.schema._2._2_0.VmsTextDisplayCharacteristics vmsTextDisplayCharacteristics,
           eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics[] vmsPictogramDisplayCharacteristics,
           eu.datex2.schema._2._2_0.Location vmsLocation,
           eu.datex2.schema._2._2_0.VmsManagedLogicalLocation vmsManagedLogicalLocation,
           eu.datex2.schema._2._2_0.UrlLink backgroundImageUrl,
           eu.datex2.schema._2._2_0._ExtensionType vmsRecordExtension) {
           this.vmsDescription = vmsDescription;
           this.vmsOwner = vmsOwner;
           this.vmsPhysicalMounting = vmsPhysicalMounting;
           this.vmsType = vmsType;
           this.vmsTypeCode = vmsTypeCode;
           this.numberOfPictogramDisplayAreas = numberOfPictogramDisplayAreas;
           this.dynamicallyConfigurableDisplayAreas = dynamicallyConfigurableDisplayAreas;
           this.vmsDisplayHeight = vmsDisplayHeight;
           this.vmsDisplayWidth = vmsDisplayWidth;
           this.vmsHeightAboveRoadway = vmsHeightAboveRoadway;
           this.vmsTextDisplayCharacteristics = vmsTextDisplayCharacteristics;
           // Stores the caller's array reference itself, so later writes to that array by the
           // caller are visible through this record and change its equals and hashCode results.
           this.vmsPictogramDisplayCharacteristics = vmsPictogramDisplayCharacteristics;
           this.vmsLocation = vmsLocation;
           this.vmsManagedLogicalLocation = vmsManagedLogicalLocation;
           this.backgroundImageUrl = backgroundImageUrl;
           this.vmsRecordExtension = vmsRecordExtension;
    }


    /**
     * Gets the vmsDescription value for this VmsRecord.
     * 
     * @return vmsDescription
     */
    public eu.datex2.schema._2._2_0.MultilingualString getVmsDescription() {
        return vmsDescription;
    }


    /**
     * Sets the vmsDescription value for this VmsRecord.
     * 
     * @param vmsDescription
     */
    public void setVmsDescription(eu.datex2.schema._2._2_0.MultilingualString vmsDescription) {
        this.vmsDescription = vmsDescription;
    }


    /**
     * Gets the vmsOwner value for this VmsRecord.
     * 
     * @return vmsOwner
     */
    public eu.datex2.schema._2._2_0.MultilingualString getVmsOwner() {
        return vmsOwner;
    }


    /**
     * Sets the vmsOwner value for this VmsRecord.
     * 
     * @param vmsOwner
     */
    public void setVmsOwner(eu.datex2.schema._2._2_0.MultilingualString vmsOwner) {
        this.vmsOwner = vmsOwner;
    }


    /**
     * Gets the vmsPhysicalMounting value for this VmsRecord.
     * 
     * @return vmsPhysicalMounting
     */
    public eu.datex2.schema._2._2_0.PhysicalMountingEnum getVmsPhysicalMounting() {
        return vmsPhysicalMounting;
    }


    /**
     * Sets the vmsPhysicalMounting value for this VmsRecord.
     * 
     * @param vmsPhysicalMounting
     */
    public void setVmsPhysicalMounting(eu.datex2.schema._2._2_0.PhysicalMountingEnum vmsPhysicalMounting) {
        this.vmsPhysicalMounting = vmsPhysicalMounting;
    }


    /**
     * Gets the vmsType value for this VmsRecord.
     * 
     * @return vmsType
     */
    public eu.datex2.schema._2._2_0.VmsTypeEnum getVmsType() {
        return vmsType;
    }


    /**
     * Sets the vmsType value for this VmsRecord.
     * 
     * @param vmsType
     */
    public void setVmsType(eu.datex2.schema._2._2_0.VmsTypeEnum vmsType) {
        this.vmsType = vmsType;
    }


    /**
     * Gets the vmsTypeCode value for this VmsRecord.
     * 
     * @return vmsTypeCode
     */
    public java.lang.String getVmsTypeCode() {
        return vmsTypeCode;
    }


    /**
     * Sets the vmsTypeCode value for this VmsRecord.
     * 
     * @param vmsTypeCode
     */
    public void setVmsTypeCode(java.lang.String vmsTypeCode) {
        this.vmsTypeCode = vmsTypeCode;
    }


    /**
     * Gets the numberOfPictogramDisplayAreas value for this VmsRecord.
     * 
     * @return numberOfPictogramDisplayAreas
     */
    public org.apache.axis.types.NonNegativeInteger getNumberOfPictogramDisplayAreas() {
        return numberOfPictogramDisplayAreas;
    }


    /**
     * Sets the numberOfPictogramDisplayAreas value for this VmsRecord.
     * 
     * @param numberOfPictogramDisplayAreas
     */
    public void setNumberOfPictogramDisplayAreas(org.apache.axis.types.NonNegativeInteger numberOfPictogramDisplayAreas) {
        this.numberOfPictogramDisplayAreas = numberOfPictogramDisplayAreas;
    }


    /**
     * Gets the dynamicallyConfigurableDisplayAreas value for this VmsRecord.
     * 
     * @return dynamicallyConfigurableDisplayAreas
     */
    public java.lang.Boolean getDynamicallyConfigurableDisplayAreas() {
        return dynamicallyConfigurableDisplayAreas;
    }


    /**
     * Sets the dynamicallyConfigurableDisplayAreas value for this VmsRecord.
     * 
     * @param dynamicallyConfigurableDisplayAreas
     */
    public void setDynamicallyConfigurableDisplayAreas(java.lang.Boolean dynamicallyConfigurableDisplayAreas) {
        this.dynamicallyConfigurableDisplayAreas = dynamicallyConfigurableDisplayAreas;
    }


    /**
     * Gets the vmsDisplayHeight value for this VmsRecord.
     * 
     * @return vmsDisplayHeight
     */
    public java.lang.Float getVmsDisplayHeight() {
        return vmsDisplayHeight;
    }


    /**
     * Sets the vmsDisplayHeight value for this VmsRecord.
     * 
     * @param vmsDisplayHeight
     */
    public void setVmsDisplayHeight(java.lang.Float vmsDisplayHeight) {
        this.vmsDisplayHeight = vmsDisplayHeight;
    }


    /**
     * Gets the vmsDisplayWidth value for this VmsRecord.
     * 
     * @return vmsDisplayWidth
     */
    public java.lang.Float getVmsDisplayWidth() {
        return vmsDisplayWidth;
    }


    /**
     * Sets the vmsDisplayWidth value for this VmsRecord.
     * 
     * @param vmsDisplayWidth
     */
    public void setVmsDisplayWidth(java.lang.Float vmsDisplayWidth) {
        this.vmsDisplayWidth = vmsDisplayWidth;
    }


    /**
     * Gets the vmsHeightAboveRoadway value for this VmsRecord.
     * 
     * @return vmsHeightAboveRoadway
     */
    public java.lang.Float getVmsHeightAboveRoadway() {
        return vmsHeightAboveRoadway;
    }


    /**
     * Sets the vmsHeightAboveRoadway value for this VmsRecord.
     * 
     * @param vmsHeightAboveRoadway
     */
    public void setVmsHeightAboveRoadway(java.lang.Float vmsHeightAboveRoadway) {
        this.vmsHeightAboveRoadway = vmsHeightAboveRoadway;
    }


    /**
     * Gets the vmsTextDisplayCharacteristics value for this VmsRecord.
     * 
     * @return vmsTextDisplayCharacteristics
     */
    public eu.datex2.schema._2._2_0.VmsTextDisplayCharacteristics getVmsTextDisplayCharacteristics() {
        return vmsTextDisplayCharacteristics;
    }


    /**
     * Sets the vmsTextDisplayCharacteristics value for this VmsRecord.
     * 
     * @param vmsTextDisplayCharacteristics
     */
    public void setVmsTextDisplayCharacteristics(eu.datex2.schema._2._2_0.VmsTextDisplayCharacteristics vmsTextDisplayCharacteristics) {
        this.vmsTextDisplayCharacteristics = vmsTextDisplayCharacteristics;
    }


    /**
     * Gets the vmsPictogramDisplayCharacteristics value for this VmsRecord.
     * 
     * @return vmsPictogramDisplayCharacteristics
     */
    public eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics[] getVmsPictogramDisplayCharacteristics() {
        // Returns the live internal array, not a copy; writing into the returned array changes
        // this record.
        return vmsPictogramDisplayCharacteristics;
    }


    /**
     * Sets the vmsPictogramDisplayCharacteristics value for this VmsRecord.
     * 
     * @param vmsPictogramDisplayCharacteristics
     */
    public void setVmsPictogramDisplayCharacteristics(eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics[] vmsPictogramDisplayCharacteristics) {
        // Replaces the array reference wholesale; passing null is allowed and makes the indexed
        // accessors below throw NullPointerException.
        this.vmsPictogramDisplayCharacteristics = vmsPictogramDisplayCharacteristics;
    }

    /**
     * Reads one entry of the array: throws NullPointerException when the array is null and
     * ArrayIndexOutOfBoundsException outside 0..length-1, e.g. index 2 on a two-element array
     * fails.
     */
    public eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics getVmsPictogramDisplayCharacteristics(int i) {
        return this.vmsPictogramDisplayCharacteristics[i];
    }

    /**
     * Writes into the existing array and cannot grow it; to add an entry, build a longer array and
     * pass it to the array setter. The same NullPointerException and
     * ArrayIndexOutOfBoundsException cases as the indexed getter apply.
     */
    public void setVmsPictogramDisplayCharacteristics(int i, eu.datex2.schema._2._2_0._VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics _value) {
        this.vmsPictogramDisplayCharacteristics[i] = _value;
    }


    /**
     * Gets the vmsLocation value for this VmsRecord.
     * 
     * @return vmsLocation
     */
    public eu.datex2.schema._2._2_0.Location getVmsLocation() {
        return vmsLocation;
    }


    /**
     * Sets the vmsLocation value for this VmsRecord.
     * 
     * @param vmsLocation
     */
    public void setVmsLocation(eu.datex2.schema._2._2_0.Location vmsLocation) {
        this.vmsLocation = vmsLocation;
    }


    /**
     * Gets the vmsManagedLogicalLocation value for this VmsRecord.
     * 
     * @return vmsManagedLogicalLocation
     */
    public eu.datex2.schema._2._2_0.VmsManagedLogicalLocation getVmsManagedLogicalLocation() {
        return vmsManagedLogicalLocation;
    }


    /**
     * Sets the vmsManagedLogicalLocation value for this VmsRecord.
     * 
     * @param vmsManagedLogicalLocation
     */
    public void setVmsManagedLogicalLocation(eu.datex2.schema._2._2_0.VmsManagedLogicalLocation vmsManagedLogicalLocation) {
        this.vmsManagedLogicalLocation = vmsManagedLogicalLocation;
    }


    /**
     * Gets the backgroundImageUrl value for this VmsRecord.
     * 
     * @return backgroundImageUrl
     */
    public eu.datex2.schema._2._2_0.UrlLink getBackgroundImageUrl() {
        return backgroundImageUrl;
    }


    /**
     * Sets the backgroundImageUrl value for this VmsRecord.
     * 
     * @param backgroundImageUrl
     */
    public void setBackgroundImageUrl(eu.datex2.schema._2._2_0.UrlLink backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }


    /**
     * Gets the vmsRecordExtension value for this VmsRecord.
     * 
     * @return vmsRecordExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getVmsRecordExtension() {
        return vmsRecordExtension;
    }


    /**
     * Sets the vmsRecordExtension value for this VmsRecord.
     * 
     * @param vmsRecordExtension
     */
    public void setVmsRecordExtension(eu.datex2.schema._2._2_0._ExtensionType vmsRecordExtension) {
        this.vmsRecordExtension = vmsRecordExtension;
    }

    /**
     * Marks the object this instance is currently being compared with while equals is running, and
     * null otherwise; it lets a re-entrant equals call on the same instance detect the cycle.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the guard field is per-instance state: without the lock, a second
     * thread could see another thread's pending marker and get an identity answer instead of a
     * field-by-field comparison.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // Rejects null and any object that is not a VmsRecord before any field is read; instances
        // of subclasses pass this test and are then compared field by field.
        if (!(obj instanceof VmsRecord)) return false;
        VmsRecord other = (VmsRecord) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means this call re-entered while this instance was already comparing,
        // for example when a nested field's equals leads back to this record. Answering by
        // identity with the pending object ends the recursion instead of overflowing the stack: if
        // A.equals(B) leads back to A.equals(B), the inner call returns true because B is the
        // marker, and the outer comparison decides the result.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared so that nested calls reaching this instance see it.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause treats two nulls as equal and otherwise uses the field's own equals, and a
        // null on only one side makes the record unequal. The && chain stops at the first
        // differing field. For the Float fields, Float.equals compares bit patterns, so NaN equals
        // NaN while 0.0f and -0.0f differ. The array clause uses Arrays.equals, which needs equal
        // lengths and pairwise equal elements in the same order, so a null array and an empty
        // array are unequal.
        _equals = true && 
            ((this.vmsDescription==null && other.getVmsDescription()==null) || 
             (this.vmsDescription!=null &&
              this.vmsDescription.equals(other.getVmsDescription()))) &&
            ((this.vmsOwner==null && other.getVmsOwner()==null) || 
             (this.vmsOwner!=null &&
              this.vmsOwner.equals(other.getVmsOwner()))) &&
            ((this.vmsPhysicalMounting==null && other.getVmsPhysicalMounting()==null) || 
             (this.vmsPhysicalMounting!=null &&
              this.vmsPhysicalMounting.equals(other.getVmsPhysicalMounting()))) &&
            ((this.vmsType==null && other.getVmsType()==null) || 
             (this.vmsType!=null &&
              this.vmsType.equals(other.getVmsType()))) &&
            ((this.vmsTypeCode==null && other.getVmsTypeCode()==null) || 
             (this.vmsTypeCode!=null &&
              this.vmsTypeCode.equals(other.getVmsTypeCode()))) &&
            ((this.numberOfPictogramDisplayAreas==null && other.getNumberOfPictogramDisplayAreas()==null) || 
             (this.numberOfPictogramDisplayAreas!=null &&
              this.numberOfPictogramDisplayAreas.equals(other.getNumberOfPictogramDisplayAreas()))) &&
            ((this.dynamicallyConfigurableDisplayAreas==null && other.getDynamicallyConfigurableDisplayAreas()==null) || 
             (this.dynamicallyConfigurableDisplayAreas!=null &&
              this.dynamicallyConfigurableDisplayAreas.equals(other.getDynamicallyConfigurableDisplayAreas()))) &&
            ((this.vmsDisplayHeight==null && other.getVmsDisplayHeight()==null) || 
             (this.vmsDisplayHeight!=null &&
              this.vmsDisplayHeight.equals(other.getVmsDisplayHeight()))) &&
            ((this.vmsDisplayWidth==null && other.getVmsDisplayWidth()==null) || 
             (this.vmsDisplayWidth!=null &&
              this.vmsDisplayWidth.equals(other.getVmsDisplayWidth()))) &&
            ((this.vmsHeightAboveRoadway==null && other.getVmsHeightAboveRoadway()==null) || 
             (this.vmsHeightAboveRoadway!=null &&
              this.vmsHeightAboveRoadway.equals(other.getVmsHeightAboveRoadway()))) &&
            ((this.vmsTextDisplayCharacteristics==null && other.getVmsTextDisplayCharacteristics()==null) || 
             (this.vmsTextDisplayCharacteristics!=null &&
              this.vmsTextDisplayCharacteristics.equals(other.getVmsTextDisplayCharacteristics()))) &&
            ((this.vmsPictogramDisplayCharacteristics==null && other.getVmsPictogramDisplayCharacteristics()==null) || 
             (this.vmsPictogramDisplayCharacteristics!=null &&
              java.util.Arrays.equals(this.vmsPictogramDisplayCharacteristics, other.getVmsPictogramDisplayCharacteristics()))) &&
            ((this.vmsLocation==null && other.getVmsLocation()==null) || 
             (this.vmsLocation!=null &&
              this.vmsLocation.equals(other.getVmsLocation()))) &&
            ((this.vmsManagedLogicalLocation==null && other.getVmsManagedLogicalLocation()==null) || 
             (this.vmsManagedLogicalLocation!=null &&
              this.vmsManagedLogicalLocation.equals(other.getVmsManagedLogicalLocation()))) &&
            ((this.backgroundImageUrl==null && other.getBackgroundImageUrl()==null) || 
             (this.backgroundImageUrl!=null &&
              this.backgroundImageUrl.equals(other.getBackgroundImageUrl()))) &&
            ((this.vmsRecordExtension==null && other.getVmsRecordExtension()==null) || 
             (this.vmsRecordExtension!=null &&
              this.vmsRecordExtension.equals(other.getVmsRecordExtension())));
        // Clears the marker so the next top-level call on this instance compares afresh rather
        // than by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode is running on this instance, so a cycle that leads back here is detected
     * instead of recursing forever.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals: the guard flag is shared per-instance state.
     */
    public synchronized int hashCode() {
        // A re-entrant call returns 0, so the part of the cycle that loops back adds nothing to
        // the outer sum.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the plain sum of the hash codes of the non-null fields, so int
        // overflow simply wraps. For example, a record whose only set field is vmsTypeCode "A"
        // hashes to 1 + 65 = 66. Because the sum ignores order, swapping equal-typed values
        // between two fields, such as vmsDescription and vmsOwner, leaves the hash unchanged.
        // Equal records still always hash alike, since each term uses the same field equals
        // compares.
        int _hashCode = 1;
        if (getVmsDescription() != null) {
            _hashCode += getVmsDescription().hashCode();
        }
        if (getVmsOwner() != null) {
            _hashCode += getVmsOwner().hashCode();
        }
        if (getVmsPhysicalMounting() != null) {
            _hashCode += getVmsPhysicalMounting().hashCode();
        }
        if (getVmsType() != null) {
            _hashCode += getVmsType().hashCode();
        }
        if (getVmsTypeCode() != null) {
            _hashCode += getVmsTypeCode().hashCode();
        }
        if (getNumberOfPictogramDisplayAreas() != null) {
            _hashCode += getNumberOfPictogramDisplayAreas().hashCode();
        }
        if (getDynamicallyConfigurableDisplayAreas() != null) {
            _hashCode += getDynamicallyConfigurableDisplayAreas().hashCode();
        }
        if (getVmsDisplayHeight() != null) {
            _hashCode += getVmsDisplayHeight().hashCode();
        }
        if (getVmsDisplayWidth() != null) {
            _hashCode += getVmsDisplayWidth().hashCode();
        }
        if (getVmsHeightAboveRoadway() != null) {
            _hashCode += getVmsHeightAboveRoadway().hashCode();
        }
        if (getVmsTextDisplayCharacteristics() != null) {
            _hashCode += getVmsTextDisplayCharacteristics().hashCode();
        }
        // Adds the hash of each non-null element that is not itself an array, using
        // java.lang.reflect.Array to read the length and elements. The sum does not depend on
        // order, so [x, y] and [y, x] hash the same even though equals treats them as different. A
        // null array and an empty array both add nothing.
        if (getVmsPictogramDisplayCharacteristics() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVmsPictogramDisplayCharacteristics());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVmsPictogramDisplayCharacteristics(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVmsLocation() != null) {
            _hashCode += getVmsLocation().hashCode();
        }
        if (getVmsManagedLogicalLocation() != null) {
            _hashCode += getVmsManagedLogicalLocation().hashCode();
        }
        if (getBackgroundImageUrl() != null) {
            _hashCode += getBackgroundImageUrl().hashCode();
        }
        if (getVmsRecordExtension() != null) {
            _hashCode += getVmsRecordExtension().hashCode();
        }
        // Clears the guard so the next call computes the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VmsRecord.class, true);

    static {
        // Binds this class to the XML type VmsRecord in the DATEX II 2.0 namespace; every element
        // name below uses the same namespace URI.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsRecord"));
        // Each ElementDesc links one Java property name to an XML element name and its schema type
        // and is then added to the shared TypeDesc. For all sixteen descriptors, minOccurs 0 makes
        // the element optional, and nillable false means it is not written as an explicit nil
        // element.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsDescription");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsDescription"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsOwner");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsOwner"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsPhysicalMounting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsPhysicalMounting"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PhysicalMountingEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsTypeCode");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsTypeCode"));
        // vmsTypeCode is typed as string from the W3C XML Schema namespace, unlike the
        // DATEX-specific types around it, matching its java.lang.String field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfPictogramDisplayAreas");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfPictogramDisplayAreas"));
        // Declared as xsd:nonNegativeInteger, which matches the Axis NonNegativeInteger field
        // type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dynamicallyConfigurableDisplayAreas");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "dynamicallyConfigurableDisplayAreas"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsDisplayHeight");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsDisplayHeight"));
        // The three measurements use the Float type from the DATEX II namespace, not xsd:float,
        // though the Java fields are java.lang.Float.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsDisplayWidth");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsDisplayWidth"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsHeightAboveRoadway");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsHeightAboveRoadway"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsTextDisplayCharacteristics");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsTextDisplayCharacteristics"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsTextDisplayCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsPictogramDisplayCharacteristics");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsPictogramDisplayCharacteristics"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_VmsRecordPictogramDisplayAreaIndexVmsPictogramDisplayCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The only descriptor with unbounded max occurs, which matches the array field: each array
        // element corresponds to one repeated element.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Location"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsManagedLogicalLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsManagedLogicalLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsManagedLogicalLocation"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("backgroundImageUrl");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "backgroundImageUrl"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "UrlLink"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsRecordExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsRecordExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static TypeDesc shared by all instances and by every serializer that
        // getSerializer and getDeserializer create, so changing it affects all of them.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; each call builds a new BeanSerializer for the given Java class and
        // XML type, driven by the shared typeDesc.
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
        // mechType is not used here either; the returned BeanDeserializer creates records through
        // the no-arg constructor and fills them through the setters, guided by the same typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
