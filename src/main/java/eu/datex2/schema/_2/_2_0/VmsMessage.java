/*
 * Holds one variable message sign message as a plain Java bean that Apache Axis maps to and from
 * the VmsMessage XML type in the DATEX II 2.2 namespace. Every property is a nullable object
 * reference. It is set either through the all-arguments constructor or through individual setters,
 * and each of the three repeated elements is a plain array with both whole-array and per-index
 * accessors. The static TypeDesc built at class load lists each property's XML element name,
 * schema type and occurrence rules. getSerializer and getDeserializer pass that same descriptor to
 * Axis bean serializers, so a property's field, accessors and descriptor entry must change
 * together. equals and hashCode cover every property and are synchronized, using per-instance
 * flags that stop cyclic object graphs from recursing forever.
 */
package eu.datex2.schema._2._2_0;

/**
 * Implements Serializable, so instances can also be written with Java object serialization; every
 * instance field here, including the two guard fields used by equals and hashCode, is
 * non-transient and takes part in it.
 */
public class VmsMessage  implements java.io.Serializable {
    /**
     * Sent as an xsd:string element, and the descriptor marks it optional with minOccurs 0, so
     * null is an allowed value.
     */
    private java.lang.String associatedManagementOrDiversionPlan;

    private eu.datex2.schema._2._2_0.MultilingualString messageSetBy;

    /**
     * A boxed Boolean rather than a primitive, so null can mean the value was never set, which is
     * distinct from false; primarySetting and mareNostrumCompliant follow the same pattern.
     */
    private java.lang.Boolean setBySystem;

    private eu.datex2.schema._2._2_0.MultilingualString reasonForSetting;

    private eu.datex2.schema._2._2_0.CodedReasonForSettingMessageEnum codedReasonForSetting;

    /**
     * A repeated element kept as an array. Null and a zero-length array are both possible: equals
     * treats them as different, while hashCode adds nothing for either.
     */
    private eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum[] vmsMessageInformationType;

    private java.lang.Boolean primarySetting;

    private java.lang.Boolean mareNostrumCompliant;

    /**
     * The only element whose descriptor does not set minOccurs to 0. equals compares it with
     * Calendar.equals, which also checks calendar settings such as the time zone, not only the
     * instant.
     */
    private java.util.Calendar timeLastSet;

    private eu.datex2.schema._2._2_0.MultilingualString requestedBy;

    private eu.datex2.schema._2._2_0.VersionedReference situationToWhichMessageIsRelated;

    private eu.datex2.schema._2._2_0.VersionedReference situationRecordToWhichMessageIsRelated;

    /**
     * A boxed Float compared with Float.equals, so two NaN values count as equal but 0.0f and
     * -0.0f do not.
     */
    private java.lang.Float distanceFromSituationRecord;

    private java.lang.Float textPictogramSequencingInterval;

    /**
     * Each array entry is written as one textPage element; the array order is the element order
     * and also the order that equals checks.
     */
    private eu.datex2.schema._2._2_0._TextPage[] textPage;

    /**
     * Like textPage, this array is compared in order by equals and summed without regard to order
     * by hashCode.
     */
    private eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea[] vmsPictogramDisplayArea;

    /**
     * An optional extension element with the DATEX II _ExtensionType, compared and hashed like any
     * other single-valued property.
     */
    private eu.datex2.schema._2._2_0._ExtensionType vmsMessageExtension;

    /**
     * Leaves every field null. Axis bean deserialization creates the object through this
     * constructor and then fills in properties through the setters.
     */
    public VmsMessage() {
    }

    /**
     * Assigns each argument to the matching field. Arrays and mutable objects such as the Calendar
     * are stored by reference, not copied, so a caller who later changes them also changes this
     * message.
     */
    public VmsMessage(
           java.lang.String associatedManagementOrDiversionPlan,
           eu.datex2.schema._2._2_0.MultilingualString messageSetBy,
           java.lang.Boolean setBySystem,
           eu.datex2.schema._2._2_0.MultilingualString reasonForSetting,
           eu.datex2.schema._2._2_0.CodedReasonForSettingMessageEnum codedReasonForSetting,
           eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum[] vmsMessageInformationType,
           java.lang.Boolean primarySetting,
           java.lang.Boolean mareNostrumCompliant,
           java.util.Calendar timeLastSet,
           eu.datex2.schema._2._2_0.MultilingualString requestedBy,
           eu.datex2.schema._2._2_0.VersionedReference situationToWhichMessageIsRelated,
           eu.datex2.schema._2._2_0.VersionedReference situationRecordToWhichMessageIsRelated,
           java.lang.Float distanceFromSituationRecord,
           java.lang.Float textPictogramSequencingInterval,
           eu.datex2.schema._2._2_0._TextPage[] textPage,
           eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea[] vmsPictogramDisplayArea,
           eu.datex2.schema._2._2_0._ExtensionType vmsMessageExtension) {
           this.associatedManagementOrDiversionPlan = associatedManagementOrDiversionPlan;
           this.messageSetBy = messageSetBy;
           this.setBySystem = setBySystem;
           this.reasonForSetting = reasonForSetting;
           this.codedReasonForSetting = codedReasonForSetting;
           this.vmsMessageInformationType = vmsMessageInformationType;
           this.primarySetting = primarySetting;
           this.mareNostrumCompliant = mareNostrumCompliant;
           this.timeLastSet = timeLastSet;
           this.requestedBy = requestedBy;
           this.situationToWhichMessageIsRelated = situationToWhichMessageIsRelated;
           this.situationRecordToWhichMessageIsRelated = situationRecordToWhichMessageIsRelated;
           this.distanceFromSituationRecord = distanceFromSituationRecord;
           this.textPictogramSequencingInterval = textPictogramSequencingInterval;
           // Stores the caller's array itself; a later indexed setTextPage call writes into that
           // same array, and the caller can see the change.
           this.textPage = textPage;
           this.vmsPictogramDisplayArea = vmsPictogramDisplayArea;
           this.vmsMessageExtension = vmsMessageExtension;
    }


    /**
     * Gets the associatedManagementOrDiversionPlan value for this VmsMessage.
     * 
     * @return associatedManagementOrDiversionPlan
     */
    public java.lang.String getAssociatedManagementOrDiversionPlan() {
        return associatedManagementOrDiversionPlan;
    }


    /**
     * Sets the associatedManagementOrDiversionPlan value for this VmsMessage.
     * 
     * @param associatedManagementOrDiversionPlan
     */
    public void setAssociatedManagementOrDiversionPlan(java.lang.String associatedManagementOrDiversionPlan) {
        this.associatedManagementOrDiversionPlan = associatedManagementOrDiversionPlan;
    }


    /**
     * Gets the messageSetBy value for this VmsMessage.
     * 
     * @return messageSetBy
     */
    public eu.datex2.schema._2._2_0.MultilingualString getMessageSetBy() {
        // Returns the stored MultilingualString instance, so any change made through the result
        // also changes this message.
        return messageSetBy;
    }


    /**
     * Sets the messageSetBy value for this VmsMessage.
     * 
     * @param messageSetBy
     */
    public void setMessageSetBy(eu.datex2.schema._2._2_0.MultilingualString messageSetBy) {
        this.messageSetBy = messageSetBy;
    }


    /**
     * Gets the setBySystem value for this VmsMessage.
     * 
     * @return setBySystem
     */
    public java.lang.Boolean getSetBySystem() {
        return setBySystem;
    }


    /**
     * Sets the setBySystem value for this VmsMessage.
     * 
     * @param setBySystem
     */
    public void setSetBySystem(java.lang.Boolean setBySystem) {
        this.setBySystem = setBySystem;
    }


    /**
     * Gets the reasonForSetting value for this VmsMessage.
     * 
     * @return reasonForSetting
     */
    public eu.datex2.schema._2._2_0.MultilingualString getReasonForSetting() {
        return reasonForSetting;
    }


    /**
     * Sets the reasonForSetting value for this VmsMessage.
     * 
     * @param reasonForSetting
     */
    public void setReasonForSetting(eu.datex2.schema._2._2_0.MultilingualString reasonForSetting) {
        this.reasonForSetting = reasonForSetting;
    }


    /**
     * Gets the codedReasonForSetting value for this VmsMessage.
     * 
     * @return codedReasonForSetting
     */
    public eu.datex2.schema._2._2_0.CodedReasonForSettingMessageEnum getCodedReasonForSetting() {
        return codedReasonForSetting;
    }


    /**
     * Sets the codedReasonForSetting value for this VmsMessage.
     * 
     * @param codedReasonForSetting
     */
    public void setCodedReasonForSetting(eu.datex2.schema._2._2_0.CodedReasonForSettingMessageEnum codedReasonForSetting) {
        this.codedReasonForSetting = codedReasonForSetting;
    }


    /**
     * Gets the vmsMessageInformationType value for this VmsMessage.
     * 
     * @return vmsMessageInformationType
     */
    public eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum[] getVmsMessageInformationType() {
        // Returns the internal array itself; writing into it changes this message, and with it the
        // results of equals and hashCode.
        return vmsMessageInformationType;
    }


    /**
     * Sets the vmsMessageInformationType value for this VmsMessage.
     * 
     * @param vmsMessageInformationType
     */
    public void setVmsMessageInformationType(eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum[] vmsMessageInformationType) {
        // Replacing the whole array is the only way to change the number of entries, because the
        // indexed setter cannot grow the array.
        this.vmsMessageInformationType = vmsMessageInformationType;
    }

    /**
     * Reads one entry. It throws NullPointerException when the array is null, and
     * ArrayIndexOutOfBoundsException when i is negative or not below the length, for example i = 2
     * on a two-element array.
     */
    public eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum getVmsMessageInformationType(int i) {
        return this.vmsMessageInformationType[i];
    }

    /**
     * Only overwrites an existing slot. On a three-element array, i = 3 throws
     * ArrayIndexOutOfBoundsException instead of appending, so size the array first with the
     * whole-array setter.
     */
    public void setVmsMessageInformationType(int i, eu.datex2.schema._2._2_0.VmsMessageInformationTypeEnum _value) {
        this.vmsMessageInformationType[i] = _value;
    }


    /**
     * Gets the primarySetting value for this VmsMessage.
     * 
     * @return primarySetting
     */
    public java.lang.Boolean getPrimarySetting() {
        return primarySetting;
    }


    /**
     * Sets the primarySetting value for this VmsMessage.
     * 
     * @param primarySetting
     */
    public void setPrimarySetting(java.lang.Boolean primarySetting) {
        this.primarySetting = primarySetting;
    }


    /**
     * Gets the mareNostrumCompliant value for this VmsMessage.
     * 
     * @return mareNostrumCompliant
     */
    public java.lang.Boolean getMareNostrumCompliant() {
        return mareNostrumCompliant;
    }


    /**
     * Sets the mareNostrumCompliant value for this VmsMessage.
     * 
     * @param mareNostrumCompliant
     */
    public void setMareNostrumCompliant(java.lang.Boolean mareNostrumCompliant) {
        this.mareNostrumCompliant = mareNostrumCompliant;
    }


    /**
     * Gets the timeLastSet value for this VmsMessage.
     * 
     * @return timeLastSet
     */
    public java.util.Calendar getTimeLastSet() {
        // Returns the stored Calendar rather than a copy; calling set or add on it changes this
        // message's timestamp.
        return timeLastSet;
    }


    /**
     * Sets the timeLastSet value for this VmsMessage.
     * 
     * @param timeLastSet
     */
    public void setTimeLastSet(java.util.Calendar timeLastSet) {
        this.timeLastSet = timeLastSet;
    }


    /**
     * Gets the requestedBy value for this VmsMessage.
     * 
     * @return requestedBy
     */
    public eu.datex2.schema._2._2_0.MultilingualString getRequestedBy() {
        return requestedBy;
    }


    /**
     * Sets the requestedBy value for this VmsMessage.
     * 
     * @param requestedBy
     */
    public void setRequestedBy(eu.datex2.schema._2._2_0.MultilingualString requestedBy) {
        this.requestedBy = requestedBy;
    }


    /**
     * Gets the situationToWhichMessageIsRelated value for this VmsMessage.
     * 
     * @return situationToWhichMessageIsRelated
     */
    public eu.datex2.schema._2._2_0.VersionedReference getSituationToWhichMessageIsRelated() {
        return situationToWhichMessageIsRelated;
    }


    /**
     * Sets the situationToWhichMessageIsRelated value for this VmsMessage.
     * 
     * @param situationToWhichMessageIsRelated
     */
    public void setSituationToWhichMessageIsRelated(eu.datex2.schema._2._2_0.VersionedReference situationToWhichMessageIsRelated) {
        // Keeps the given VersionedReference by reference; equals relies on that type's own equals
        // to compare it.
        this.situationToWhichMessageIsRelated = situationToWhichMessageIsRelated;
    }


    /**
     * Gets the situationRecordToWhichMessageIsRelated value for this VmsMessage.
     * 
     * @return situationRecordToWhichMessageIsRelated
     */
    public eu.datex2.schema._2._2_0.VersionedReference getSituationRecordToWhichMessageIsRelated() {
        return situationRecordToWhichMessageIsRelated;
    }


    /**
     * Sets the situationRecordToWhichMessageIsRelated value for this VmsMessage.
     * 
     * @param situationRecordToWhichMessageIsRelated
     */
    public void setSituationRecordToWhichMessageIsRelated(eu.datex2.schema._2._2_0.VersionedReference situationRecordToWhichMessageIsRelated) {
        this.situationRecordToWhichMessageIsRelated = situationRecordToWhichMessageIsRelated;
    }


    /**
     * Gets the distanceFromSituationRecord value for this VmsMessage.
     * 
     * @return distanceFromSituationRecord
     */
    public java.lang.Float getDistanceFromSituationRecord() {
        return distanceFromSituationRecord;
    }


    /**
     * Sets the distanceFromSituationRecord value for this VmsMessage.
     * 
     * @param distanceFromSituationRecord
     */
    public void setDistanceFromSituationRecord(java.lang.Float distanceFromSituationRecord) {
        this.distanceFromSituationRecord = distanceFromSituationRecord;
    }


    /**
     * Gets the textPictogramSequencingInterval value for this VmsMessage.
     * 
     * @return textPictogramSequencingInterval
     */
    public java.lang.Float getTextPictogramSequencingInterval() {
        return textPictogramSequencingInterval;
    }


    /**
     * Sets the textPictogramSequencingInterval value for this VmsMessage.
     * 
     * @param textPictogramSequencingInterval
     */
    public void setTextPictogramSequencingInterval(java.lang.Float textPictogramSequencingInterval) {
        this.textPictogramSequencingInterval = textPictogramSequencingInterval;
    }


    /**
     * Gets the textPage value for this VmsMessage.
     * 
     * @return textPage
     */
    public eu.datex2.schema._2._2_0._TextPage[] getTextPage() {
        // Returns the live internal array, as getVmsMessageInformationType does.
        return textPage;
    }


    /**
     * Sets the textPage value for this VmsMessage.
     * 
     * @param textPage
     */
    public void setTextPage(eu.datex2.schema._2._2_0._TextPage[] textPage) {
        this.textPage = textPage;
    }

    /**
     * Fails on a null array or an out-of-range index in the same way as the indexed
     * information-type getter.
     */
    public eu.datex2.schema._2._2_0._TextPage getTextPage(int i) {
        return this.textPage[i];
    }

    /**
     * Writes into an existing slot of the stored array; it cannot extend the array.
     */
    public void setTextPage(int i, eu.datex2.schema._2._2_0._TextPage _value) {
        this.textPage[i] = _value;
    }


    /**
     * Gets the vmsPictogramDisplayArea value for this VmsMessage.
     * 
     * @return vmsPictogramDisplayArea
     */
    public eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea[] getVmsPictogramDisplayArea() {
        return vmsPictogramDisplayArea;
    }


    /**
     * Sets the vmsPictogramDisplayArea value for this VmsMessage.
     * 
     * @param vmsPictogramDisplayArea
     */
    public void setVmsPictogramDisplayArea(eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea[] vmsPictogramDisplayArea) {
        this.vmsPictogramDisplayArea = vmsPictogramDisplayArea;
    }

    /**
     * An indexed read that throws on a null array or when i falls outside 0 to length - 1.
     */
    public eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea getVmsPictogramDisplayArea(int i) {
        return this.vmsPictogramDisplayArea[i];
    }

    /**
     * Overwrites slot i in place, so every holder of the same array reference sees the new entry.
     */
    public void setVmsPictogramDisplayArea(int i, eu.datex2.schema._2._2_0._VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea _value) {
        this.vmsPictogramDisplayArea[i] = _value;
    }


    /**
     * Gets the vmsMessageExtension value for this VmsMessage.
     * 
     * @return vmsMessageExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getVmsMessageExtension() {
        return vmsMessageExtension;
    }


    /**
     * Sets the vmsMessageExtension value for this VmsMessage.
     * 
     * @param vmsMessageExtension
     */
    public void setVmsMessageExtension(eu.datex2.schema._2._2_0._ExtensionType vmsMessageExtension) {
        this.vmsMessageExtension = vmsMessageExtension;
    }

    /**
     * Holds the object being compared while equals runs on this instance, and null otherwise. It
     * lets a re-entrant call on the same pair stop instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the guard field is per-instance state; two threads comparing the same
     * instance at once would otherwise overwrite each other's guard.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false at this point.
        if (!(obj instanceof VmsMessage)) return false;
        VmsMessage other = (VmsMessage) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call made while a comparison on this instance is already running. It
        // answers true only for the same pair, such as when a nested property refers back to this
        // message, and answers false for any other object without comparing it.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard must be set before the property comparisons below, because they may call back
        // into this method through nested objects.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause is true when both sides are null, or when this side is non-null and equal to
        // the other's; if only this side is null, the clause is false. Arrays use Arrays.equals,
        // which requires the same length and equal entries in the same order. The && chain stops
        // at the first property that differs.
        _equals = true && 
            ((this.associatedManagementOrDiversionPlan==null && other.getAssociatedManagementOrDiversionPlan()==null) || 
             (this.associatedManagementOrDiversionPlan!=null &&
              this.associatedManagementOrDiversionPlan.equals(other.getAssociatedManagementOrDiversionPlan()))) &&
            ((this.messageSetBy==null && other.getMessageSetBy()==null) || 
             (this.messageSetBy!=null &&
              this.messageSetBy.equals(other.getMessageSetBy()))) &&
            ((this.setBySystem==null && other.getSetBySystem()==null) || 
             (this.setBySystem!=null &&
              this.setBySystem.equals(other.getSetBySystem()))) &&
            ((this.reasonForSetting==null && other.getReasonForSetting()==null) || 
             (this.reasonForSetting!=null &&
              this.reasonForSetting.equals(other.getReasonForSetting()))) &&
            ((this.codedReasonForSetting==null && other.getCodedReasonForSetting()==null) || 
             (this.codedReasonForSetting!=null &&
              this.codedReasonForSetting.equals(other.getCodedReasonForSetting()))) &&
            ((this.vmsMessageInformationType==null && other.getVmsMessageInformationType()==null) || 
             (this.vmsMessageInformationType!=null &&
              java.util.Arrays.equals(this.vmsMessageInformationType, other.getVmsMessageInformationType()))) &&
            ((this.primarySetting==null && other.getPrimarySetting()==null) || 
             (this.primarySetting!=null &&
              this.primarySetting.equals(other.getPrimarySetting()))) &&
            ((this.mareNostrumCompliant==null && other.getMareNostrumCompliant()==null) || 
             (this.mareNostrumCompliant!=null &&
              this.mareNostrumCompliant.equals(other.getMareNostrumCompliant()))) &&
            ((this.timeLastSet==null && other.getTimeLastSet()==null) || 
             (this.timeLastSet!=null &&
              this.timeLastSet.equals(other.getTimeLastSet()))) &&
            ((this.requestedBy==null && other.getRequestedBy()==null) || 
             (this.requestedBy!=null &&
              this.requestedBy.equals(other.getRequestedBy()))) &&
            ((this.situationToWhichMessageIsRelated==null && other.getSituationToWhichMessageIsRelated()==null) || 
             (this.situationToWhichMessageIsRelated!=null &&
              this.situationToWhichMessageIsRelated.equals(other.getSituationToWhichMessageIsRelated()))) &&
            ((this.situationRecordToWhichMessageIsRelated==null && other.getSituationRecordToWhichMessageIsRelated()==null) || 
             (this.situationRecordToWhichMessageIsRelated!=null &&
              this.situationRecordToWhichMessageIsRelated.equals(other.getSituationRecordToWhichMessageIsRelated()))) &&
            ((this.distanceFromSituationRecord==null && other.getDistanceFromSituationRecord()==null) || 
             (this.distanceFromSituationRecord!=null &&
              this.distanceFromSituationRecord.equals(other.getDistanceFromSituationRecord()))) &&
            ((this.textPictogramSequencingInterval==null && other.getTextPictogramSequencingInterval()==null) || 
             (this.textPictogramSequencingInterval!=null &&
              this.textPictogramSequencingInterval.equals(other.getTextPictogramSequencingInterval()))) &&
            ((this.textPage==null && other.getTextPage()==null) || 
             (this.textPage!=null &&
              java.util.Arrays.equals(this.textPage, other.getTextPage()))) &&
            ((this.vmsPictogramDisplayArea==null && other.getVmsPictogramDisplayArea()==null) || 
             (this.vmsPictogramDisplayArea!=null &&
              java.util.Arrays.equals(this.vmsPictogramDisplayArea, other.getVmsPictogramDisplayArea()))) &&
            ((this.vmsMessageExtension==null && other.getVmsMessageExtension()==null) || 
             (this.vmsMessageExtension!=null &&
              this.vmsMessageExtension.equals(other.getVmsMessageExtension())));
        // Clearing the guard lets the next top-level equals call on this instance compare normally
        // instead of returning the guard answer.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this instance, so a cyclic path back to it can be detected.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized for the same reason as equals, since the guard flag is shared per instance.
     */
    public synchronized int hashCode() {
        // A nested call that comes back to this object through a cycle contributes 0 instead of
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the plain sum of the hashes of each non-null property, wrapping on
        // int overflow. For example, if only setBySystem is set, to Boolean.TRUE with hash 1231,
        // the result is 1232.
        int _hashCode = 1;
        if (getAssociatedManagementOrDiversionPlan() != null) {
            _hashCode += getAssociatedManagementOrDiversionPlan().hashCode();
        }
        if (getMessageSetBy() != null) {
            _hashCode += getMessageSetBy().hashCode();
        }
        if (getSetBySystem() != null) {
            _hashCode += getSetBySystem().hashCode();
        }
        if (getReasonForSetting() != null) {
            _hashCode += getReasonForSetting().hashCode();
        }
        if (getCodedReasonForSetting() != null) {
            _hashCode += getCodedReasonForSetting().hashCode();
        }
        // Array entries are added one at a time, skipping null entries and entries that are
        // themselves arrays. Entries with hashes 5 and 7 add 12 in either order, so [a, b] and [b,
        // a] hash the same even though equals tells them apart.
        if (getVmsMessageInformationType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVmsMessageInformationType());
                 i++) {
                // Reads the entry through java.lang.reflect.Array as a plain Object; the getter is
                // called again on each pass, both for the bound check and for this read.
                java.lang.Object obj = java.lang.reflect.Array.get(getVmsMessageInformationType(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getPrimarySetting() != null) {
            _hashCode += getPrimarySetting().hashCode();
        }
        if (getMareNostrumCompliant() != null) {
            _hashCode += getMareNostrumCompliant().hashCode();
        }
        if (getTimeLastSet() != null) {
            _hashCode += getTimeLastSet().hashCode();
        }
        if (getRequestedBy() != null) {
            _hashCode += getRequestedBy().hashCode();
        }
        if (getSituationToWhichMessageIsRelated() != null) {
            _hashCode += getSituationToWhichMessageIsRelated().hashCode();
        }
        if (getSituationRecordToWhichMessageIsRelated() != null) {
            _hashCode += getSituationRecordToWhichMessageIsRelated().hashCode();
        }
        if (getDistanceFromSituationRecord() != null) {
            _hashCode += getDistanceFromSituationRecord().hashCode();
        }
        if (getTextPictogramSequencingInterval() != null) {
            _hashCode += getTextPictogramSequencingInterval().hashCode();
        }
        // Same summing as the information-type array, applied to the text pages.
        if (getTextPage() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getTextPage());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getTextPage(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Same summing again, applied to the pictogram display areas.
        if (getVmsPictogramDisplayArea() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVmsPictogramDisplayArea());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVmsPictogramDisplayArea(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVmsMessageExtension() != null) {
            _hashCode += getVmsMessageExtension().hashCode();
        }
        // Resetting the flag makes later top-level calls compute the hash again instead of
        // returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VmsMessage.class, true);

    static {
        // Runs once at class load, before getTypeDesc, getSerializer or getDeserializer can hand
        // typeDesc out. It names the XML type VmsMessage in the DATEX II 2.2 namespace, then
        // registers one ElementDesc per property; each field name must match a bean property name
        // so Axis can find its accessors.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsMessage"));
        // The one elemField variable is reused: each block creates a fresh ElementDesc, configures
        // it and adds it, so adding a property means adding a whole block like these.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("associatedManagementOrDiversionPlan");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "associatedManagementOrDiversionPlan"));
        // The string and boolean elements use XML Schema built-in types, while the others refer to
        // types in the DATEX II namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("messageSetBy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "messageSetBy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("setBySystem");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "setBySystem"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reasonForSetting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "reasonForSetting"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codedReasonForSetting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "codedReasonForSetting"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CodedReasonForSettingMessageEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsMessageInformationType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsMessageInformationType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VmsMessageInformationTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Lets the element repeat without limit, matching the array field; besides this one, only
        // textPage and vmsPictogramDisplayArea make the same call.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("primarySetting");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "primarySetting"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("mareNostrumCompliant");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "mareNostrumCompliant"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // This block leaves out setMinOccurs(0), and it is the only one that does, so timeLastSet
        // keeps the ElementDesc default minimum occurrence instead of being declared optional.
        elemField.setFieldName("timeLastSet");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "timeLastSet"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("requestedBy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "requestedBy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situationToWhichMessageIsRelated");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situationToWhichMessageIsRelated"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VersionedReference"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situationRecordToWhichMessageIsRelated");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situationRecordToWhichMessageIsRelated"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VersionedReference"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("distanceFromSituationRecord");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "distanceFromSituationRecord"));
        // This Float is the DATEX II schema's own Float type in its namespace, not xsd:float;
        // textPictogramSequencingInterval uses the same type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPictogramSequencingInterval");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPictogramSequencingInterval"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("textPage");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "textPage"));
        // Names the _TextPage type in the DATEX II namespace for each repeated textPage element,
        // matching the _TextPage entries of the array.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_TextPage"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsPictogramDisplayArea");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsPictogramDisplayArea"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_VmsMessagePictogramDisplayAreaIndexVmsPictogramDisplayArea"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsMessageExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vmsMessageExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself; any change made through this reference
        // affects all later serialization of the class.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used. Each call builds a new BeanSerializer bound to the class-wide
        // typeDesc, so element names, types and occurrence rules all come from the static block.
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
        // Mirrors getSerializer: mechType is ignored and a new BeanDeserializer is built on each
        // call from the same typeDesc, so reading and writing share one element mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
