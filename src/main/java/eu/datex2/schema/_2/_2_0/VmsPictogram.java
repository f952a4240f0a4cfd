/*
 * Describes one pictogram as an Apache Axis bean, so that SOAP messages can carry it as XML and
 * turn it back into Java. The static block builds a single shared TypeDesc that maps each field to
 * an element name, an XML type and occurrence rules. getSerializer and getDeserializer pass that
 * TypeDesc to Axis BeanSerializer and BeanDeserializer, which read and write the fields through
 * the getters and setters below. equals and hashCode are synchronized on the instance and use two
 * per-instance flags, so comparing or hashing objects that reference each other in a cycle ends
 * instead of recursing without limit.
 */
package eu.datex2.schema._2._2_0;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.apache.axis.types.NonNegativeInteger;
import org.apache.axis.types.URI;

/**
 * Serializable lets the bean be written with Java serialization as well as mapped to XML by Axis.
 */
public class VmsPictogram implements Serializable {
    /**
     * Repeated element: each array slot becomes one sibling element. A null array means no
     * elements at all, while an empty array holds zero entries but is still a non-null value for
     * equals.
     */
    private VmsDatexPictogramEnum[] pictogramDescription;
    private String pictogramCode;
    private URI pictogramUrl;
    private MultilingualString additionalPictogramDescription;
    /**
     * Wrapper Boolean, so null can stand for an optional element that is absent, unlike
     * presenceOfRedTriangle below.
     */
    private Boolean pictogramFlashing;
    private Boolean pictogramInInverseColour;
    /**
     * Primitive boolean, so it can never be absent: a new bean holds false until set, and its
     * element descriptor below keeps the default occurrence, making it required.
     */
    private boolean presenceOfRedTriangle;
    private Boolean viennaConventionCompliant;
    /**
     * Axis type for xsd:nonNegativeInteger, so negative values are rejected when the object is
     * built rather than here.
     */
    private NonNegativeInteger distanceAttribute;
    /**
     * Float wrappers for the measurement fields; null marks each one as not given.
     */
    private Float heightAttribute;
    private Float lengthAttribute;
    private Float speedAttribute;
    private Float weightAttribute;
    private Float weightPerAxleAttribute;
    private Float widthAttribute;
    private VmsSupplementaryPanel vmsSupplementaryPanel;
    private _ExtensionType vmsPictogramExtension;
    // Object currently being compared, guards against endless recursion in equals
    private Object __equalsCalc = null;
    // Set while hashCode is running, guards against endless recursion
    private boolean __hashCodeCalc = false;

    /**
     * Static and shared by every instance and by every serializer and deserializer made below. It
     * is filled once in the static block when the class loads.
     */
    private static TypeDesc typeDesc = new TypeDesc(VmsPictogram.class, true);

    static {
        // Binds the Java class to its complex type name in the schema namespace, which Axis uses
        // to match incoming elements to this class.
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsPictogram"));
        // One ElementDesc is built per field and the variable is reused. The field name must match
        // a bean property name exactly, or Axis cannot find the getter and setter for it. The
        // descriptors are added in the same order as the fields are declared.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramDescription");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramDescription"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsDatexPictogramEnum"));
        // minOccurs 0 marks the element optional. Together with nillable false, a null field is
        // left out of the XML rather than written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs is what makes the array map to repeated elements instead of a single
        // element that wraps them.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramCode");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramCode"));
        // Plain xsd:string from the XML Schema namespace, unlike the custom types that use the
        // schema's own namespace.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramUrl");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramUrl"));
        // xsd:anyURI maps to the Axis URI class held in pictogramUrl.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("additionalPictogramDescription");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "additionalPictogramDescription"));
        // Complex type from the same schema, so its own class needs a type mapping registered with
        // Axis for this element to serialize.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramFlashing");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramFlashing"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pictogramInInverseColour");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pictogramInInverseColour"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // No setMinOccurs call here, so this descriptor keeps the default minimum and the element
        // is expected in every instance, matching the primitive field.
        elemField.setFieldName("presenceOfRedTriangle");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "presenceOfRedTriangle"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("viennaConventionCompliant");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "viennaConventionCompliant"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("distanceAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "distanceAttribute"));
        // The XML type is named in the schema's own namespace rather than the XML Schema one,
        // although the Java field is the Axis NonNegativeInteger class.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("heightAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "heightAttribute"));
        // The measurement elements name a Float type in the schema namespace while the Java fields
        // are java.lang.Float. The same pattern repeats for length, speed, weight, weight per axle
        // and width.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lengthAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "lengthAttribute"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("speedAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "speedAttribute"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("weightAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "weightAttribute"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("weightPerAxleAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "weightPerAxleAttribute"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("widthAttribute");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "widthAttribute"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsSupplementaryPanel");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsSupplementaryPanel"));
        // Nested complex type, written as a child structure by its own registered serializer.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "VmsSupplementaryPanel"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vmsPictogramExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "vmsPictogramExtension"));
        // Extension hook element. Its content is whatever the _ExtensionType class carries.
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * BeanDeserializer needs a no-argument constructor: it creates an empty bean, then calls the
     * setters for each element it reads, so every field starts null or false.
     */
    public VmsPictogram() {
    }

    /**
     * Stores every argument as given, without copying. The caller's array stays shared, so later
     * changes to its slots show through this bean.
     */
    public VmsPictogram(VmsDatexPictogramEnum[] pictogramDescription, String pictogramCode, URI pictogramUrl, MultilingualString additionalPictogramDescription, Boolean pictogramFlashing, Boolean pictogramInInverseColour, boolean presenceOfRedTriangle, Boolean viennaConventionCompliant, NonNegativeInteger distanceAttribute, Float heightAttribute, Float lengthAttribute, Float speedAttribute, Float weightAttribute, Float weightPerAxleAttribute, Float widthAttribute, VmsSupplementaryPanel vmsSupplementaryPanel, _ExtensionType vmsPictogramExtension) {
        this.pictogramDescription = pictogramDescription;
        this.pictogramCode = pictogramCode;
        this.pictogramUrl = pictogramUrl;
        this.additionalPictogramDescription = additionalPictogramDescription;
        this.pictogramFlashing = pictogramFlashing;
        this.pictogramInInverseColour = pictogramInInverseColour;
        this.presenceOfRedTriangle = presenceOfRedTriangle;
        this.viennaConventionCompliant = viennaConventionCompliant;
        this.distanceAttribute = distanceAttribute;
        this.heightAttribute = heightAttribute;
        this.lengthAttribute = lengthAttribute;
        this.speedAttribute = speedAttribute;
        this.weightAttribute = weightAttribute;
        this.weightPerAxleAttribute = weightPerAxleAttribute;
        this.widthAttribute = widthAttribute;
        this.vmsSupplementaryPanel = vmsSupplementaryPanel;
        this.vmsPictogramExtension = vmsPictogramExtension;
    }

    public VmsDatexPictogramEnum[] getPictogramDescription() {
        return this.pictogramDescription;
    }

    /**
     * Replaces the whole array reference. Use this to change the number of entries, because the
     * indexed setter cannot grow the array.
     */
    public void setPictogramDescription(VmsDatexPictogramEnum[] pictogramDescription) {
        this.pictogramDescription = pictogramDescription;
    }

    /**
     * Indexed access required by the bean pattern for repeated elements. It throws
     * NullPointerException when the array is null and ArrayIndexOutOfBoundsException when i is
     * outside 0 to length minus 1.
     */
    public VmsDatexPictogramEnum getPictogramDescription(int i) {
        return this.pictogramDescription[i];
    }

    /**
     * Writes into the existing array in place, so i must already be a valid index. Because the
     * constructor keeps the caller's array, this write is also seen by anyone still holding that
     * array.
     */
    public void setPictogramDescription(int i, VmsDatexPictogramEnum _value) {
        this.pictogramDescription[i] = _value;
    }

    public String getPictogramCode() {
        return this.pictogramCode;
    }

    public void setPictogramCode(String pictogramCode) {
        this.pictogramCode = pictogramCode;
    }

    public URI getPictogramUrl() {
        return this.pictogramUrl;
    }

    public void setPictogramUrl(URI pictogramUrl) {
        this.pictogramUrl = pictogramUrl;
    }

    public MultilingualString getAdditionalPictogramDescription() {
        return this.additionalPictogramDescription;
    }

    public void setAdditionalPictogramDescription(MultilingualString additionalPictogramDescription) {
        this.additionalPictogramDescription = additionalPictogramDescription;
    }

    public Boolean getPictogramFlashing() {
        return this.pictogramFlashing;
    }

    public void setPictogramFlashing(Boolean pictogramFlashing) {
        this.pictogramFlashing = pictogramFlashing;
    }

    public Boolean getPictogramInInverseColour() {
        return this.pictogramInInverseColour;
    }

    public void setPictogramInInverseColour(Boolean pictogramInInverseColour) {
        this.pictogramInInverseColour = pictogramInInverseColour;
    }

    /**
     * Named with "is" because the property is a primitive boolean, which is the getter form bean
     * introspection looks for.
     */
    public boolean isPresenceOfRedTriangle() {
        return this.presenceOfRedTriangle;
    }

    public void setPresenceOfRedTriangle(boolean presenceOfRedTriangle) {
        this.presenceOfRedTriangle = presenceOfRedTriangle;
    }

    public Boolean getViennaConventionCompliant() {
        return this.viennaConventionCompliant;
    }

    public void setViennaConventionCompliant(Boolean viennaConventionCompliant) {
        this.viennaConventionCompliant = viennaConventionCompliant;
    }

    public NonNegativeInteger getDistanceAttribute() {
        return this.distanceAttribute;
    }

    public void setDistanceAttribute(NonNegativeInteger distanceAttribute) {
        this.distanceAttribute = distanceAttribute;
    }

    public Float getHeightAttribute() {
        return this.heightAttribute;
    }

    public void setHeightAttribute(Float heightAttribute) {
        this.heightAttribute = heightAttribute;
    }

    public Float getLengthAttribute() {
        return this.lengthAttribute;
    }

    public void setLengthAttribute(Float lengthAttribute) {
        this.lengthAttribute = lengthAttribute;
    }

    public Float getSpeedAttribute() {
        return this.speedAttribute;
    }

    public void setSpeedAttribute(Float speedAttribute) {
        this.speedAttribute = speedAttribute;
    }

    public Float getWeightAttribute() {
        return this.weightAttribute;
    }

    public void setWeightAttribute(Float weightAttribute) {
        this.weightAttribute = weightAttribute;
    }

    public Float getWeightPerAxleAttribute() {
        return this.weightPerAxleAttribute;
    }

    public void setWeightPerAxleAttribute(Float weightPerAxleAttribute) {
        this.weightPerAxleAttribute = weightPerAxleAttribute;
    }

    public Float getWidthAttribute() {
        return this.widthAttribute;
    }

    public void setWidthAttribute(Float widthAttribute) {
        this.widthAttribute = widthAttribute;
    }

    public VmsSupplementaryPanel getVmsSupplementaryPanel() {
        return this.vmsSupplementaryPanel;
    }

    public void setVmsSupplementaryPanel(VmsSupplementaryPanel vmsSupplementaryPanel) {
        this.vmsSupplementaryPanel = vmsSupplementaryPanel;
    }

    public _ExtensionType getVmsPictogramExtension() {
        return this.vmsPictogramExtension;
    }

    public void setVmsPictogramExtension(_ExtensionType vmsPictogramExtension) {
        this.vmsPictogramExtension = vmsPictogramExtension;
    }

    /**
     * Field-by-field equality that follows references through nested beans. Synchronizing on this
     * stops two threads that compare the same instance from overwriting each other's recursion
     * guard.
     */
    public synchronized boolean equals(Object obj) {
        // Result flag, set to true only when every field comparison in the chain below succeeds.
        boolean z = false;
        // A null argument or an object of another class fails instanceof and falls through to the
        // final false.
        if (obj instanceof VmsPictogram) {
            VmsPictogram other = (VmsPictogram) obj;
            if (obj == null) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            // Re-entry guard. If this object is already partway through a comparison, a nested
            // call coming back to it through a reference cycle returns whether it is being
            // compared with that same object, and the outer call decides the real result. For
            // example, if A.equals(B) reaches A.equals(B) again through a field, the inner call
            // returns true at once.
            if (this.__equalsCalc != null) {
                return this.__equalsCalc == obj;
            }
            // Records the object under comparison before any field comparison, so a cycle back to
            // this object hits the guard above.
            this.__equalsCalc = obj;
            // Each field pair matches when both are null or when this side is non-null and equals
            // the other. If this side is null and the other is not, the pair fails. Arrays.equals
            // compares the arrays slot by slot, so the same entries in a different order are not
            // equal.
            if (((this.pictogramDescription == null && other.getPictogramDescription() == null) || (this.pictogramDescription != null && Arrays.equals(this.pictogramDescription, other.getPictogramDescription()))) && ((this.pictogramCode == null && other.getPictogramCode() == null) || (this.pictogramCode != null && this.pictogramCode.equals(other.getPictogramCode())))) {
                if ((this.pictogramUrl == null && other.getPictogramUrl() == null) || (this.pictogramUrl != null && this.pictogramUrl.equals(other.getPictogramUrl()))) {
                    if ((this.additionalPictogramDescription == null && other.getAdditionalPictogramDescription() == null) || (this.additionalPictogramDescription != null && this.additionalPictogramDescription.equals(other.getAdditionalPictogramDescription()))) {
                        if ((this.pictogramFlashing == null && other.getPictogramFlashing() == null) || (this.pictogramFlashing != null && this.pictogramFlashing.equals(other.getPictogramFlashing()))) {
                            if ((this.pictogramInInverseColour == null && other.getPictogramInInverseColour() == null) || (this.pictogramInInverseColour != null && this.pictogramInInverseColour.equals(other.getPictogramInInverseColour()))) {
                                // Primitive boolean, so a plain value comparison is enough and no
                                // null case exists.
                                if (this.presenceOfRedTriangle == other.isPresenceOfRedTriangle()) {
                                    if ((this.viennaConventionCompliant == null && other.getViennaConventionCompliant() == null) || (this.viennaConventionCompliant != null && this.viennaConventionCompliant.equals(other.getViennaConventionCompliant()))) {
                                        if ((this.distanceAttribute == null && other.getDistanceAttribute() == null) || (this.distanceAttribute != null && this.distanceAttribute.equals(other.getDistanceAttribute()))) {
                                            if ((this.heightAttribute == null && other.getHeightAttribute() == null) || (this.heightAttribute != null && this.heightAttribute.equals(other.getHeightAttribute()))) {
                                                if ((this.lengthAttribute == null && other.getLengthAttribute() == null) || (this.lengthAttribute != null && this.lengthAttribute.equals(other.getLengthAttribute()))) {
                                                    if ((this.speedAttribute == null && other.getSpeedAttribute() == null) || (this.speedAttribute != null && this.speedAttribute.equals(other.getSpeedAttribute()))) {
                                                        if ((this.weightAttribute == null && other.getWeightAttribute() == null) || (this.weightAttribute != null && this.weightAttribute.equals(other.getWeightAttribute()))) {
                                                            if ((this.weightPerAxleAttribute == null && other.getWeightPerAxleAttribute() == null) || (this.weightPerAxleAttribute != null && this.weightPerAxleAttribute.equals(other.getWeightPerAxleAttribute()))) {
                                                                if ((this.widthAttribute == null && other.getWidthAttribute() == null) || (this.widthAttribute != null && this.widthAttribute.equals(other.getWidthAttribute()))) {
                                                                    if ((this.vmsSupplementaryPanel == null && other.getVmsSupplementaryPanel() == null) || (this.vmsSupplementaryPanel != null && this.vmsSupplementaryPanel.equals(other.getVmsSupplementaryPanel()))) {
                                                                        if ((this.vmsPictogramExtension == null && other.getVmsPictogramExtension() == null) || (this.vmsPictogramExtension != null && this.vmsPictogramExtension.equals(other.getVmsPictogramExtension()))) {
                                                                            // Reached only when the last field, the extension,
                                                                            // also matches, so z becomes true only when all
                                                                            // seventeen fields match.
                                                                            z = true;
                                                                        }
                                                                        // Clears the guard before returning, so the next
                                                                        // equals call on this instance does not
                                                                        // short-circuit on a stale object.
                                                                        this.__equalsCalc = null;
                                                                        return z;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any earlier field check fails. The guard must be cleared on this path
            // too.
            this.__equalsCalc = null;
            return false;
        }
        return false;
    }

    /**
     * Sums the hash codes of the non-null fields, so objects that equals accepts hash alike.
     * Synchronized for the same reason as equals, since the re-entry flag lives on the instance.
     */
    public synchronized int hashCode() {
        // Re-entry through a reference cycle adds 0 for this object instead of recursing again.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // Starts at 1, and each non-null field adds its own hash; null fields add nothing. int
        // addition wraps on overflow, which is acceptable for a hash.
        int _hashCode = 1;
        if (getPictogramDescription() != null) {
            // Walks the array through reflection and adds each element's hash, skipping null slots
            // and nested arrays. Because this is a sum, reordering the entries leaves the hash
            // unchanged. That still agrees with equals, since arrays that are equal slot by slot
            // give the same sum.
            for (int i = 0; i < Array.getLength(getPictogramDescription()); i++) {
                Object obj = Array.get(getPictogramDescription(), i);
                if (!(obj == null || obj.getClass().isArray())) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getPictogramCode() != null) {
            _hashCode += getPictogramCode().hashCode();
        }
        if (getPictogramUrl() != null) {
            _hashCode += getPictogramUrl().hashCode();
        }
        if (getAdditionalPictogramDescription() != null) {
            _hashCode += getAdditionalPictogramDescription().hashCode();
        }
        if (getPictogramFlashing() != null) {
            _hashCode += getPictogramFlashing().hashCode();
        }
        if (getPictogramInInverseColour() != null) {
            _hashCode += getPictogramInInverseColour().hashCode();
        }
        // The primitive field is boxed so that it uses Boolean's hash: 1231 for true and 1237 for
        // false. For example, a bean with every other field null and the triangle flag true hashes
        // to 1 + 1231 = 1232, and with the flag false it hashes to 1 + 1237 = 1238.
        _hashCode = (isPresenceOfRedTriangle() ? Boolean.TRUE : Boolean.FALSE).hashCode() + _hashCode;
        if (getViennaConventionCompliant() != null) {
            _hashCode += getViennaConventionCompliant().hashCode();
        }
        if (getDistanceAttribute() != null) {
            _hashCode += getDistanceAttribute().hashCode();
        }
        if (getHeightAttribute() != null) {
            _hashCode += getHeightAttribute().hashCode();
        }
        if (getLengthAttribute() != null) {
            _hashCode += getLengthAttribute().hashCode();
        }
        if (getSpeedAttribute() != null) {
            _hashCode += getSpeedAttribute().hashCode();
        }
        if (getWeightAttribute() != null) {
            _hashCode += getWeightAttribute().hashCode();
        }
        if (getWeightPerAxleAttribute() != null) {
            _hashCode += getWeightPerAxleAttribute().hashCode();
        }
        if (getWidthAttribute() != null) {
            _hashCode += getWidthAttribute().hashCode();
        }
        if (getVmsSupplementaryPanel() != null) {
            _hashCode += getVmsSupplementaryPanel().hashCode();
        }
        if (getVmsPictogramExtension() != null) {
            _hashCode += getVmsPictogramExtension().hashCode();
        }
        // Clears the flag only after every field is added, so nested calls made during the sum see
        // it set.
        this.__hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Static accessor Axis calls by reflection to read the field metadata for this class.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used. A new BeanSerializer is built on every call, and all of them share the
     * one static TypeDesc, which decides element names, types and which null fields are left out.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * The BeanDeserializer it returns builds the bean through the no-argument constructor, then
     * fills the fields through the setters, matching element names against the shared TypeDesc.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
