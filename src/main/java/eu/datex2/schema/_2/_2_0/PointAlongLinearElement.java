/*
 * A serializable data holder for a point placed on a linear element by a distance along it, with
 * optional area, direction, height-grade and extension data, mapped to and from XML through Apache
 * Axis. Values enter through the all-argument constructor or the setters and leave through the
 * getters. equals and hashCode walk all seven fields and guard against re-entry from cyclic object
 * graphs. A static TypeDesc built once at class load records each field's XML element name and
 * type, and the static serializer and deserializer factories hand that shared descriptor to Axis
 * bean (de)serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * A point on a linear element, defined as a distance along that element.
 */
public class PointAlongLinearElement  implements java.io.Serializable {
    /**
     * Optional in XML (minOccurs 0), so null here is a valid state; the same holds for the three
     * direction/grade fields below and the extension field.
     */
    private eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfPoint;
    private eu.datex2.schema._2._2_0.DirectionEnum directionBoundAtPoint;
    private eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeAtPoint;
    private eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfPoint;
    /**
     * Unlike the five optional fields, this one and distanceAlongLinearElement have no minOccurs
     * set in the type metadata below.
     */
    private eu.datex2.schema._2._2_0.LinearElement linearElement;
    private eu.datex2.schema._2._2_0.DistanceAlongLinearElement distanceAlongLinearElement;
    private eu.datex2.schema._2._2_0._ExtensionType pointAlongLinearElementExtension;

    /**
     * Leaves every field null; Axis bean deserialization needs this no-argument form and then
     * fills values through the setters.
     */
    public PointAlongLinearElement() {
    }

    /**
     * Parameters follow the same order as the metadata fields below; references are stored as
     * given, with no null checks or validation.
     */
    public PointAlongLinearElement(
           eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfPoint,
           eu.datex2.schema._2._2_0.DirectionEnum directionBoundAtPoint,
           eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeAtPoint,
           eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfPoint,
           eu.datex2.schema._2._2_0.LinearElement linearElement,
           eu.datex2.schema._2._2_0.DistanceAlongLinearElement distanceAlongLinearElement,
           eu.datex2.schema._2._2_0._ExtensionType pointAlongLinearElementExtension) {
           this.administrativeAreaOfPoint = administrativeAreaOfPoint;
           this.directionBoundAtPoint = directionBoundAtPoint;
           this.directionRelativeAtPoint = directionRelativeAtPoint;
           this.heightGradeOfPoint = heightGradeOfPoint;
           this.linearElement = linearElement;
           this.distanceAlongLinearElement = distanceAlongLinearElement;
           this.pointAlongLinearElementExtension = pointAlongLinearElementExtension;
    }


    /**
     * Gets the administrativeAreaOfPoint value for this PointAlongLinearElement.
     * 
     * @return administrativeAreaOfPoint
     */
    public eu.datex2.schema._2._2_0.MultilingualString getAdministrativeAreaOfPoint() {
        return administrativeAreaOfPoint;
    }


    /**
     * Sets the administrativeAreaOfPoint value for this PointAlongLinearElement.
     * 
     * @param administrativeAreaOfPoint
     */
    public void setAdministrativeAreaOfPoint(eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfPoint) {
        this.administrativeAreaOfPoint = administrativeAreaOfPoint;
    }


    /**
     * Gets the directionBoundAtPoint value for this PointAlongLinearElement.
     * 
     * @return directionBoundAtPoint
     */
    public eu.datex2.schema._2._2_0.DirectionEnum getDirectionBoundAtPoint() {
        return directionBoundAtPoint;
    }


    /**
     * Sets the directionBoundAtPoint value for this PointAlongLinearElement.
     * 
     * @param directionBoundAtPoint
     */
    public void setDirectionBoundAtPoint(eu.datex2.schema._2._2_0.DirectionEnum directionBoundAtPoint) {
        this.directionBoundAtPoint = directionBoundAtPoint;
    }


    /**
     * Gets the directionRelativeAtPoint value for this PointAlongLinearElement.
     * 
     * @return directionRelativeAtPoint
     */
    public eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum getDirectionRelativeAtPoint() {
        return directionRelativeAtPoint;
    }


    /**
     * Sets the directionRelativeAtPoint value for this PointAlongLinearElement.
     * 
     * @param directionRelativeAtPoint
     */
    public void setDirectionRelativeAtPoint(eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeAtPoint) {
        this.directionRelativeAtPoint = directionRelativeAtPoint;
    }


    /**
     * Gets the heightGradeOfPoint value for this PointAlongLinearElement.
     * 
     * @return heightGradeOfPoint
     */
    public eu.datex2.schema._2._2_0.HeightGradeEnum getHeightGradeOfPoint() {
        return heightGradeOfPoint;
    }


    /**
     * Sets the heightGradeOfPoint value for this PointAlongLinearElement.
     * 
     * @param heightGradeOfPoint
     */
    public void setHeightGradeOfPoint(eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfPoint) {
        this.heightGradeOfPoint = heightGradeOfPoint;
    }


    /**
     * Gets the linearElement value for this PointAlongLinearElement.
     * 
     * @return linearElement
     */
    public eu.datex2.schema._2._2_0.LinearElement getLinearElement() {
        return linearElement;
    }


    /**
     * Sets the linearElement value for this PointAlongLinearElement.
     * 
     * @param linearElement
     */
    public void setLinearElement(eu.datex2.schema._2._2_0.LinearElement linearElement) {
        // Replaces the stored reference outright; passing null clears it, and no other field is
        // adjusted to match.
        this.linearElement = linearElement;
    }


    /**
     * Gets the distanceAlongLinearElement value for this PointAlongLinearElement.
     * 
     * @return distanceAlongLinearElement
     */
    public eu.datex2.schema._2._2_0.DistanceAlongLinearElement getDistanceAlongLinearElement() {
        return distanceAlongLinearElement;
    }


    /**
     * Sets the distanceAlongLinearElement value for this PointAlongLinearElement.
     * 
     * @param distanceAlongLinearElement
     */
    public void setDistanceAlongLinearElement(eu.datex2.schema._2._2_0.DistanceAlongLinearElement distanceAlongLinearElement) {
        // Stores the reference as given, so later changes to the passed object show through this
        // point as well.
        this.distanceAlongLinearElement = distanceAlongLinearElement;
    }


    /**
     * Gets the pointAlongLinearElementExtension value for this PointAlongLinearElement.
     * 
     * @return pointAlongLinearElementExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getPointAlongLinearElementExtension() {
        return pointAlongLinearElementExtension;
    }


    /**
     * Sets the pointAlongLinearElementExtension value for this PointAlongLinearElement.
     * 
     * @param pointAlongLinearElementExtension
     */
    public void setPointAlongLinearElementExtension(eu.datex2.schema._2._2_0._ExtensionType pointAlongLinearElementExtension) {
        this.pointAlongLinearElementExtension = pointAlongLinearElementExtension;
    }

    /**
     * Holds the object currently being compared while equals runs, so that a cyclic graph that
     * calls back into this object's equals ends instead of recursing without bound.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized on this instance, so concurrent equals calls on it cannot overwrite each
     * other's __equalsCalc marker.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument already returns false here; subclass
        // instances pass this check.
        if (!(obj instanceof PointAlongLinearElement)) return false;
        PointAlongLinearElement other = (PointAlongLinearElement) obj;
        if (obj == null) return false;
        // Identity shortcut before any field is compared.
        if (this == obj) return true;
        // Re-entered during a comparison already in progress: answers true only if obj is the very
        // object being compared, e.g. A.equals(B) reaching A.equals(B) again through a nested
        // field yields true, while A.equals(C) at that depth yields false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparisons, since those may lead back into this method.
        __equalsCalc = obj;
        boolean _equals;
        // Each field pair matches when both are null, or when this side is non-null and its equals
        // accepts the other side; a null here against a non-null there fails. The && chain stops
        // at the first mismatch, so later fields are not touched.
        _equals = true && 
            ((this.administrativeAreaOfPoint==null && other.getAdministrativeAreaOfPoint()==null) || 
             (this.administrativeAreaOfPoint!=null &&
              this.administrativeAreaOfPoint.equals(other.getAdministrativeAreaOfPoint()))) &&
            ((this.directionBoundAtPoint==null && other.getDirectionBoundAtPoint()==null) || 
             (this.directionBoundAtPoint!=null &&
              this.directionBoundAtPoint.equals(other.getDirectionBoundAtPoint()))) &&
            ((this.directionRelativeAtPoint==null && other.getDirectionRelativeAtPoint()==null) || 
             (this.directionRelativeAtPoint!=null &&
              this.directionRelativeAtPoint.equals(other.getDirectionRelativeAtPoint()))) &&
            ((this.heightGradeOfPoint==null && other.getHeightGradeOfPoint()==null) || 
             (this.heightGradeOfPoint!=null &&
              this.heightGradeOfPoint.equals(other.getHeightGradeOfPoint()))) &&
            ((this.linearElement==null && other.getLinearElement()==null) || 
             (this.linearElement!=null &&
              this.linearElement.equals(other.getLinearElement()))) &&
            ((this.distanceAlongLinearElement==null && other.getDistanceAlongLinearElement()==null) || 
             (this.distanceAlongLinearElement!=null &&
              this.distanceAlongLinearElement.equals(other.getDistanceAlongLinearElement()))) &&
            ((this.pointAlongLinearElementExtension==null && other.getPointAlongLinearElementExtension()==null) || 
             (this.pointAlongLinearElementExtension!=null &&
              this.pointAlongLinearElementExtension.equals(other.getPointAlongLinearElementExtension())));
        // Cleared after the comparison so the next top-level call starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Marks a hashCode computation in progress on this instance, used to cut cycles the same way
     * __equalsCalc does for equals.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call from a cyclic graph contributes 0 instead of recursing again.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, so an instance with all fields null
        // hashes to 1. The sum wraps on int overflow, and null fields add nothing.
        int _hashCode = 1;
        if (getAdministrativeAreaOfPoint() != null) {
            _hashCode += getAdministrativeAreaOfPoint().hashCode();
        }
        if (getDirectionBoundAtPoint() != null) {
            _hashCode += getDirectionBoundAtPoint().hashCode();
        }
        if (getDirectionRelativeAtPoint() != null) {
            _hashCode += getDirectionRelativeAtPoint().hashCode();
        }
        if (getHeightGradeOfPoint() != null) {
            _hashCode += getHeightGradeOfPoint().hashCode();
        }
        if (getLinearElement() != null) {
            _hashCode += getLinearElement().hashCode();
        }
        if (getDistanceAlongLinearElement() != null) {
            _hashCode += getDistanceAlongLinearElement().hashCode();
        }
        if (getPointAlongLinearElementExtension() != null) {
            _hashCode += getPointAlongLinearElementExtension().hashCode();
        }
        // Reset so later calls compute normally; together with equals this keeps equal objects
        // hashing alike, since both use the same seven fields.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PointAlongLinearElement.class, true);

    static {
        // Binds this class to the PointAlongLinearElement XML type in the schema namespace used by
        // every element below.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PointAlongLinearElement"));
        // One ElementDesc per field; setFieldName must match the bean property name so Axis can
        // reach it through the matching getter and setter. Fields are registered in the same order
        // as the constructor parameters.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("administrativeAreaOfPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "administrativeAreaOfPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        // minOccurs 0 lets the element be absent from the XML, and setNillable(false) forbids
        // xsi:nil for it.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("directionBoundAtPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "directionBoundAtPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DirectionEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("directionRelativeAtPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "directionRelativeAtPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LinearReferencingDirectionEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("heightGradeOfPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "heightGradeOfPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HeightGradeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("linearElement");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "linearElement"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LinearElement"));
        // No setMinOccurs call here, in contrast to the five optional fields; nillable is still
        // false.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("distanceAlongLinearElement");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "distanceAlongLinearElement"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DistanceAlongLinearElement"));
        // Registered like linearElement: minOccurs left unset, nillable false.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pointAlongLinearElementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pointAlongLinearElementExtension"));
        // Typed as _ExtensionType and optional, like the other extension-free optional fields.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one static descriptor built at class load; every caller shares it, so
        // changes made through it affect all later (de)serialization of this type.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; each call builds a new BeanSerializer from the caller's Java and
        // XML types plus the shared descriptor.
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
        // Builds a new BeanDeserializer per call from the same shared descriptor, which relies on
        // the no-argument constructor and the setters to rebuild an instance.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
