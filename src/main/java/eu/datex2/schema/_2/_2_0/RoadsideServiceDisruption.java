/*
 * Holds a disruption of roadside services as an Axis-mapped bean that extends
 * NonRoadEventInformation with a list of disruption types and an optional extension. The list is
 * an array that maps to a repeated XML element, and besides the whole-array accessors there are
 * indexed ones that read or write one slot of the current array. The full constructor forwards the
 * inherited values to the superclass before storing the two local fields. equals compares the
 * array element by element and hashCode sums the element hashes; both chain to the superclass and
 * are guarded against re-entry. A static TypeDesc describes the two elements for the bean
 * serializer and deserializer.
 */
package eu.datex2.schema._2._2_0;

@SuppressWarnings("unchecked")
public class RoadsideServiceDisruption  extends eu.datex2.schema._2._2_0.NonRoadEventInformation  implements java.io.Serializable {
    /**
     * Stored as given, with no copy: the constructor and setter keep the caller's array, so later
     * changes to it show through here. Null means no types are set.
     */
    private eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum[] roadsideServiceDisruptionType;

    /**
     * Optional; the static block sets its minimum occurrence to zero.
     */
    private eu.datex2.schema._2._2_0._ExtensionType roadsideServiceDisruptionExtension;

    public RoadsideServiceDisruption() {
    }

    public RoadsideServiceDisruption(
           java.lang.String id,
           java.lang.String version,
           java.lang.String creationReference,
           java.util.Calendar creationTime,
           java.util.Calendar observationTime,
           java.util.Calendar versionTime,
           java.util.Calendar firstSupplierVersionTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentialityOverride,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] generalPublicComments,
           eu.datex2.schema._2._2_0.Comment[] operatorComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0._ExtensionType nonRoadEventInformationExtension,
           eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum[] roadsideServiceDisruptionType,
           eu.datex2.schema._2._2_0._ExtensionType roadsideServiceDisruptionExtension) {
        // Arguments must follow the superclass constructor's order; only the last two parameters
        // are local to this class.
        super(
            id,
            version,
            creationReference,
            creationTime,
            observationTime,
            versionTime,
            firstSupplierVersionTime,
            confidentialityOverride,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            generalPublicComments,
            operatorComments,
            urlLinks,
            locations,
            management,
            extension,
            nonRoadEventInformationExtension);
        this.roadsideServiceDisruptionType = roadsideServiceDisruptionType;
        this.roadsideServiceDisruptionExtension = roadsideServiceDisruptionExtension;
    }


    /**
     * Gets the roadsideServiceDisruptionType value for this RoadsideServiceDisruption.
     * 
     * @return roadsideServiceDisruptionType
     */
    public eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum[] getRoadsideServiceDisruptionType() {
        return roadsideServiceDisruptionType;
    }


    /**
     * Sets the roadsideServiceDisruptionType value for this RoadsideServiceDisruption.
     * 
     * @param roadsideServiceDisruptionType
     */
    public void setRoadsideServiceDisruptionType(eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum[] roadsideServiceDisruptionType) {
        // Replaces the whole array; the indexed accessors below then work on this new array.
        this.roadsideServiceDisruptionType = roadsideServiceDisruptionType;
    }

    /**
     * Needs a non-null array and 0 <= i < length; otherwise the array access throws
     * NullPointerException or ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum getRoadsideServiceDisruptionType(int i) {
        return this.roadsideServiceDisruptionType[i];
    }

    /**
     * Writes into the existing array and cannot grow it; to add a type, pass a longer array to the
     * other setter. Because the array is shared, whoever supplied it sees this write too.
     */
    public void setRoadsideServiceDisruptionType(int i, eu.datex2.schema._2._2_0.RoadsideServiceDisruptionTypeEnum _value) {
        this.roadsideServiceDisruptionType[i] = _value;
    }


    /**
     * Gets the roadsideServiceDisruptionExtension value for this RoadsideServiceDisruption.
     * 
     * @return roadsideServiceDisruptionExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getRoadsideServiceDisruptionExtension() {
        return roadsideServiceDisruptionExtension;
    }


    /**
     * Sets the roadsideServiceDisruptionExtension value for this RoadsideServiceDisruption.
     * 
     * @param roadsideServiceDisruptionExtension
     */
    public void setRoadsideServiceDisruptionExtension(eu.datex2.schema._2._2_0._ExtensionType roadsideServiceDisruptionExtension) {
        this.roadsideServiceDisruptionExtension = roadsideServiceDisruptionExtension;
    }

    /**
     * Holds the object under comparison while equals runs, so a cycle back to this instance
     * answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof RoadsideServiceDisruption)) return false;
        RoadsideServiceDisruption other = (RoadsideServiceDisruption) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Nested call during a comparison already in progress: true only against the same object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs the same length and pairwise equal elements in the same order, so
        // [fuelShortage, waterShortage] differs from [waterShortage, fuelShortage]. Enum elements
        // compare by identity.
        _equals = super.equals(obj) && 
            ((this.roadsideServiceDisruptionType==null && other.getRoadsideServiceDisruptionType()==null) || 
             (this.roadsideServiceDisruptionType!=null &&
              java.util.Arrays.equals(this.roadsideServiceDisruptionType, other.getRoadsideServiceDisruptionType()))) &&
            ((this.roadsideServiceDisruptionExtension==null && other.getRoadsideServiceDisruptionExtension()==null) || 
             (this.roadsideServiceDisruptionExtension!=null &&
              this.roadsideServiceDisruptionExtension.equals(other.getRoadsideServiceDisruptionExtension())));
        // Reset so the next top-level comparison is not cut short by the guard.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set during hashCode so that a cycle reaching this instance again adds 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the hash of each non-null element, skipping nulls and nested arrays. For example,
        // [fuelShortage, null] adds only the hash of "fuelShortage". The sum ignores order, so the
        // two reordered arrays above hash alike even though equals tells them apart, which the
        // equals/hashCode contract allows.
        int _hashCode = super.hashCode();
        if (getRoadsideServiceDisruptionType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getRoadsideServiceDisruptionType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getRoadsideServiceDisruptionType(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getRoadsideServiceDisruptionExtension() != null) {
            _hashCode += getRoadsideServiceDisruptionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadsideServiceDisruption.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideServiceDisruption"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadsideServiceDisruptionType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadsideServiceDisruptionType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadsideServiceDisruptionTypeEnum"));
        elemField.setNillable(false);
        // Unbounded maximum occurrence maps the repeated XML element onto the array field. With no
        // minOccurs call, the element keeps Axis's default minimum.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadsideServiceDisruptionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadsideServiceDisruptionExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // A minimum of zero makes the extension element optional.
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
        // mechType is ignored; each call returns a new BeanSerializer, and all of them share
        // typeDesc.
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
        // Reading counterpart of getSerializer: builds the bean from XML using the element
        // descriptions above.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
