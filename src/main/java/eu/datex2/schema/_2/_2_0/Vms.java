/*
 * Holds the state of one Vms as a plain bean: a working flag, an optional sequencing interval,
 * repeated message, pictogram-settings and fault entries, text display settings, location
 * overrides, dynamic characteristics and an extension. Apache Axis uses the static TypeDesc to map
 * each field to an XML element for its bean serializer and deserializer. equals and hashCode walk
 * every field, comparing arrays element by element and summing element hashes. Both methods are
 * synchronized and use per-instance marker fields to cut off re-entrant calls, so the markers are
 * shared state that only these two methods touch.
 */
package eu.datex2.schema._2._2_0;

import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class Vms  implements java.io.Serializable {
    /**
     * Primitive, so it is never null; it defaults to false when the no-argument constructor is
     * used, and it is the only element registered without minOccurs 0.
     */
    private boolean vmsWorking;

    /**
     * Boxed Float so that an absent element stays null rather than reading as 0.0.
     */
    private Float vmsMessageSequencingInterval;

    /**
     * Repeated element, unbounded in the type description. Null means absent; an empty array is a
     * separate value that equals does not treat as null.
     */
    private _VmsMessageIndexVmsMessage[] vmsMessage;

    private TextDisplayAreaSettings textDisplayAreaSettings;

    /**
     * Repeated element, unbounded in the type description, with the same null-versus-empty rules
     * as vmsMessage.
     */
    private _VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings[] pictogramDisplayAreaSettings;

    private Location vmsLocationOverride;

    private VmsManagedLogicalLocation managedLogicalLocationOverride;

    private VmsDynamicCharacteristics vmsDynamicCharacteristics;

    /**
     * Repeated element, unbounded in the type description, with the same null-versus-empty rules
     * as vmsMessage.
     */
    private VmsFault[] vmsFault;

    private _ExtensionType vmsExtension;
    /**
     * Object being compared while equals runs on this instance, or null when no comparison is in
     * progress.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * True while hashCode runs on this instance, so a nested call on the same object returns 0.
     */
    private boolean __hashCodeCalc = false;


    public Vms() {
    }

    /**
     * Stores every argument as given, without checks or copies. Arrays passed in stay shared with
     * the caller, so later changes to them show through this object.
     */
    public Vms(boolean vmsWorking, Float vmsMessageSequencingInterval, _VmsMessageIndexVmsMessage[] vmsMessage, TextDisplayAreaSettings textDisplayAreaSettings, _VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings[] pictogramDisplayAreaSettings, Location vmsLocationOverride, VmsManagedLogicalLocation managedLogicalLocationOverride, VmsDynamicCharacteristics vmsDynamicCharacteristics, VmsFault[] vmsFault, _ExtensionType vmsExtension) {
        this.vmsWorking = vmsWorking;
        this.vmsMessageSequencingInterval = vmsMessageSequencingInterval;
        this.vmsMessage = vmsMessage;
        this.textDisplayAreaSettings = textDisplayAreaSettings;
        this.pictogramDisplayAreaSettings = pictogramDisplayAreaSettings;
        this.vmsLocationOverride = vmsLocationOverride;
        this.managedLogicalLocationOverride = managedLogicalLocationOverride;
        this.vmsDynamicCharacteristics = vmsDynamicCharacteristics;
        this.vmsFault = vmsFault;
        this.vmsExtension = vmsExtension;
    }


    /**
     * Gets the vmsWorking value for this Vms.
     * 
     * @return vmsWorking
     */
    public boolean isVmsWorking() {
        return vmsWorking;
    }


    /**
     * Sets the vmsWorking value for this Vms.
     * 
     * @param vmsWorking
     */
    public void setVmsWorking(boolean vmsWorking) {
        this.vmsWorking = vmsWorking;
    }


    /**
     * Gets the vmsMessageSequencingInterval value for this Vms.
     * 
     * @return vmsMessageSequencingInterval
     */
    public Float getVmsMessageSequencingInterval() {
        return vmsMessageSequencingInterval;
    }


    /**
     * Sets the vmsMessageSequencingInterval value for this Vms.
     * 
     * @param vmsMessageSequencingInterval
     */
    public void setVmsMessageSequencingInterval(Float vmsMessageSequencingInterval) {
        this.vmsMessageSequencingInterval = vmsMessageSequencingInterval;
    }


    /**
     * Gets the vmsMessage value for this Vms.
     * 
     * @return vmsMessage
     */
    public _VmsMessageIndexVmsMessage[] getVmsMessage() {
        // Returns the stored array itself, so writes into it change this object and its hash.
        return vmsMessage;
    }


    /**
     * Sets the vmsMessage value for this Vms.
     * 
     * @param vmsMessage
     */
    public void setVmsMessage(_VmsMessageIndexVmsMessage[] vmsMessage) {
        // Replaces the whole array reference; this is the only way to change the number of
        // entries.
        this.vmsMessage = vmsMessage;
    }

    public _VmsMessageIndexVmsMessage getVmsMessage(int i) {
        // Throws NullPointerException when the array is null and ArrayIndexOutOfBoundsException
        // when i is outside 0 to length minus 1.
        return this.vmsMessage[i];
    }

    public void setVmsMessage(int i, _VmsMessageIndexVmsMessage _value) {
        // Overwrites an existing slot only and never grows the array. With a three-element array,
        // index 3 throws instead of appending, so setVmsMessage(array) must be used to resize.
        this.vmsMessage[i] = _value;
    }


    /**
     * Gets the textDisplayAreaSettings value for this Vms.
     * 
     * @return textDisplayAreaSettings
     */
    public TextDisplayAreaSettings getTextDisplayAreaSettings() {
        return textDisplayAreaSettings;
    }


    /**
     * Sets the textDisplayAreaSettings value for this Vms.
     * 
     * @param textDisplayAreaSettings
     */
    public void setTextDisplayAreaSettings(TextDisplayAreaSettings textDisplayAreaSettings) {
        this.textDisplayAreaSettings = textDisplayAreaSettings;
    }


    /**
     * Gets the pictogramDisplayAreaSettings value for this Vms.
     * 
     * @return pictogramDisplayAreaSettings
     */
    public _VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings[] getPictogramDisplayAreaSettings() {
        return pictogramDisplayAreaSettings;
    }


    /**
     * Sets the pictogramDisplayAreaSettings value for this Vms.
     * 
     * @param pictogramDisplayAreaSettings
     */
    public void setPictogramDisplayAreaSettings(_VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings[] pictogramDisplayAreaSettings) {
        this.pictogramDisplayAreaSettings = pictogramDisplayAreaSettings;
    }

    public _VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings getPictogramDisplayAreaSettings(int i) {
        // Same rules as the indexed vmsMessage getter: a null array or an out-of-range index
        // throws.
        return this.pictogramDisplayAreaSettings[i];
    }

    public void setPictogramDisplayAreaSettings(int i, _VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings _value) {
        // Writes into the existing array only, so its length must already cover i.
        this.pictogramDisplayAreaSettings[i] = _value;
    }


    /**
     * Gets the vmsLocationOverride value for this Vms.
     * 
     * @return vmsLocationOverride
     */
    public Location getVmsLocationOverride() {
        return vmsLocationOverride;
    }


    /**
     * Sets the vmsLocationOverride value for this Vms.
     * 
     * @param vmsLocationOverride
     */
    public void setVmsLocationOverride(Location vmsLocationOverride) {
        this.vmsLocationOverride = vmsLocationOverride;
    }


    /**
     * Gets the managedLogicalLocationOverride value for this Vms.
     * 
     * @return managedLogicalLocationOverride
     */
    public VmsManagedLogicalLocation getManagedLogicalLocationOverride() {
        return managedLogicalLocationOverride;
    }


    /**
     * Sets the managedLogicalLocationOverride value for this Vms.
     * 
     * @param managedLogicalLocationOverride
     */
    public void setManagedLogicalLocationOverride(VmsManagedLogicalLocation managedLogicalLocationOverride) {
        this.managedLogicalLocationOverride = managedLogicalLocationOverride;
    }


    /**
     * Gets the vmsDynamicCharacteristics value for this Vms.
     * 
     * @return vmsDynamicCharacteristics
     */
    public VmsDynamicCharacteristics getVmsDynamicCharacteristics() {
        return vmsDynamicCharacteristics;
    }


    /**
     * Sets the vmsDynamicCharacteristics value for this Vms.
     * 
     * @param vmsDynamicCharacteristics
     */
    public void setVmsDynamicCharacteristics(VmsDynamicCharacteristics vmsDynamicCharacteristics) {
        this.vmsDynamicCharacteristics = vmsDynamicCharacteristics;
    }


    /**
     * Gets the vmsFault value for this Vms.
     * 
     * @return vmsFault
     */
    public VmsFault[] getVmsFault() {
        return vmsFault;
    }


    /**
     * Sets the vmsFault value for this Vms.
     * 
     * @param vmsFault
     */
    public void setVmsFault(VmsFault[] vmsFault) {
        this.vmsFault = vmsFault;
    }

    public VmsFault getVmsFault(int i) {
        // A null array or an out-of-range index throws, as for the other indexed getters.
        return this.vmsFault[i];
    }

    public void setVmsFault(int i, VmsFault _value) {
        // Overwrites slot i of the current array and never resizes it.
        this.vmsFault[i] = _value;
    }


    /**
     * Gets the vmsExtension value for this Vms.
     * 
     * @return vmsExtension
     */
    public _ExtensionType getVmsExtension() {
        return vmsExtension;
    }


    /**
     * Sets the vmsExtension value for this Vms.
     * 
     * @param vmsExtension
     */
    public void setVmsExtension(_ExtensionType vmsExtension) {
        this.vmsExtension = vmsExtension;
    }

    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails the instanceof test and returns false, so the cast below always
        // receives a Vms.
        if (!(obj instanceof Vms)) return false;
        Vms other = (Vms) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Guards against endless recursion through cyclic references
        if (__equalsCalc != null) {
            // While a comparison on this instance is in progress, a nested call answers true only
            // for the object already being compared, which ends cycles of references instead of
            // recursing.
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Compares the flag by value and every other field as null-on-both-sides or equal. The
        // three arrays go through Arrays.equals, which needs equal lengths and pairwise-equal
        // elements, so a null array never matches an empty one. The chain stops at the first
        // mismatch in field order.
        _equals = true && 
            this.vmsWorking == other.isVmsWorking() &&
            ((this.vmsMessageSequencingInterval==null && other.getVmsMessageSequencingInterval()==null) || 
             (this.vmsMessageSequencingInterval!=null &&
              this.vmsMessageSequencingInterval.equals(other.getVmsMessageSequencingInterval()))) &&
            ((this.vmsMessage==null && other.getVmsMessage()==null) || 
             (this.vmsMessage!=null &&
              Arrays.equals(this.vmsMessage, other.getVmsMessage()))) &&
            ((this.textDisplayAreaSettings==null && other.getTextDisplayAreaSettings()==null) || 
             (this.textDisplayAreaSettings!=null &&
              this.textDisplayAreaSettings.equals(other.getTextDisplayAreaSettings()))) &&
            ((this.pictogramDisplayAreaSettings==null && other.getPictogramDisplayAreaSettings()==null) || 
             (this.pictogramDisplayAreaSettings!=null &&
              Arrays.equals(this.pictogramDisplayAreaSettings, other.getPictogramDisplayAreaSettings()))) &&
            ((this.vmsLocationOverride==null && other.getVmsLocationOverride()==null) || 
             (this.vmsLocationOverride!=null &&
              this.vmsLocationOverride.equals(other.getVmsLocationOverride()))) &&
            ((this.managedLogicalLocationOverride==null && other.getManagedLogicalLocationOverride()==null) || 
             (this.managedLogicalLocationOverride!=null &&
              this.managedLogicalLocationOverride.equals(other.getManagedLogicalLocationOverride()))) &&
            ((this.vmsDynamicCharacteristics==null && other.getVmsDynamicCharacteristics()==null) || 
             (this.vmsDynamicCharacteristics!=null &&
              this.vmsDynamicCharacteristics.equals(other.getVmsDynamicCharacteristics()))) &&
            ((this.vmsFault==null && other.getVmsFault()==null) || 
             (this.vmsFault!=null &&
              Arrays.equals(this.vmsFault, other.getVmsFault()))) &&
            ((this.vmsExtension==null && other.getVmsExtension()==null) || 
             (this.vmsExtension!=null &&
              this.vmsExtension.equals(other.getVmsExtension())));
        // Reset so that the next comparison on this instance is not mistaken for a nested one.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        // Guards against endless recursion through cyclic references
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sum of field hashes starting from 1. With vmsWorking true and every other field null,
        // the result is 1 plus Boolean.TRUE.hashCode(), which is 1231, giving 1232. Int addition
        // wraps silently on overflow.
        int _hashCode = 1;
        _hashCode += (isVmsWorking() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getVmsMessageSequencingInterval() != null) {
            _hashCode += getVmsMessageSequencingInterval().hashCode();
        }
        if (getVmsMessage() != null) {
            // Adds the hash of each non-null, non-array element. Null slots contribute nothing, so
            // a null array and an empty array both add 0, which equals does not contradict because
            // unequal objects may share a hash.
            for (int i=0;
                 i<Array.getLength(getVmsMessage());
                 i++) {
                java.lang.Object obj = Array.get(getVmsMessage(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTextDisplayAreaSettings() != null) {
            _hashCode += getTextDisplayAreaSettings().hashCode();
        }
        if (getPictogramDisplayAreaSettings() != null) {
            // Same element walk as for vmsMessage. For settings [s1, null], only s1.hashCode() is
            // added.
            for (int i=0;
                 i<Array.getLength(getPictogramDisplayAreaSettings());
                 i++) {
                java.lang.Object obj = Array.get(getPictogramDisplayAreaSettings(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVmsLocationOverride() != null) {
            _hashCode += getVmsLocationOverride().hashCode();
        }
        if (getManagedLogicalLocationOverride() != null) {
            _hashCode += getManagedLogicalLocationOverride().hashCode();
        }
        if (getVmsDynamicCharacteristics() != null) {
            _hashCode += getVmsDynamicCharacteristics().hashCode();
        }
        if (getVmsFault() != null) {
            // Same element walk for faults. Element order does not affect the sum, although
            // Arrays.equals in equals is order-sensitive.
            for (int i=0;
                 i<Array.getLength(getVmsFault());
                 i++) {
                java.lang.Object obj = Array.get(getVmsFault(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVmsExtension() != null) {
            _hashCode += getVmsExtension().hashCode();
        }
        // Cleared so later calls compute the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Shared Axis metadata for Vms. The static block below fills it once at class load, before any
     * of the static methods that return or use it can run.
     */
    private static TypeDesc typeDesc =
        new TypeDesc(Vms.class, true);

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Vms"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("vmsWorking");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsWorking"));
        // Typed as the XML Schema boolean, matching the primitive field. It is the only element
        // here without minOccurs 0, so Axis treats it as required.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsMessageSequencingInterval");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsMessageSequencingInterval"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsMessage");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsMessage"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_VmsMessageIndexVmsMessage"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets the element repeat, matching the array field; minOccurs 0
        // allows none.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("textDisplayAreaSettings");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "textDisplayAreaSettings"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "TextDisplayAreaSettings"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("pictogramDisplayAreaSettings");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramDisplayAreaSettings"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_VmsPictogramDisplayAreaIndexPictogramDisplayAreaSettings"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeating element backing the pictogram settings array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsLocationOverride");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsLocationOverride"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Location"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("managedLogicalLocationOverride");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "managedLogicalLocationOverride"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsManagedLogicalLocation"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsDynamicCharacteristics");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsDynamicCharacteristics"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsDynamicCharacteristics"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsFault");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsFault"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsFault"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeating element backing the fault array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("vmsExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsExtension"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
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
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new Axis bean serializer on each call, bound to the shared typeDesc, so the
        // element names and types come from the static block.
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
        // Builds a new Axis bean deserializer on each call from the same typeDesc, so reading and
        // writing use one field mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
