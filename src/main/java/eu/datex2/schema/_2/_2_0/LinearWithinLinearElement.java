/*
 * Holds one linear section located along a linear element as an Axis-mapped bean. It has eight
 * nullable fields, set through the constructor or the setters, that are compared and hashed one by
 * one and described to Axis by a static TypeDesc built once when the class loads. Axis reaches XML
 * through getSerializer and getDeserializer, which hand that shared typeDesc to its bean
 * (de)serializers so each field maps to a namespaced XML element. equals and hashCode are
 * synchronized and keep per-instance flags, so a comparison or hash that reaches this object again
 * while it is still running returns early instead of recursing.
 */
package eu.datex2.schema._2._2_0;

/**
 * Instances can go through Java serialization; the static typeDesc is class state, so it is not
 * written with them.
 */
public class LinearWithinLinearElement  implements java.io.Serializable {
    /**
     * Registered with minOccurs 0 in typeDesc, so it may be absent from the XML; null here means
     * absent, and equals treats null as matching only another null.
     */
    private eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfLinearSection;

    private eu.datex2.schema._2._2_0.DirectionEnum directionBoundOnLinearSection;

    private eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeOnLinearSection;

    private eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfLinearSection;

    /**
     * linearElement, fromPoint and toPoint are the only fields registered without setMinOccurs(0),
     * but nothing in this class stops them from being null.
     */
    private eu.datex2.schema._2._2_0.LinearElement linearElement;

    /**
     * fromPoint and toPoint have the same type, so only the field a value sits in decides which
     * end it is; swapping them changes equals but not hashCode, because the hash is a sum that
     * ignores order.
     */
    private eu.datex2.schema._2._2_0.DistanceAlongLinearElement fromPoint;

    private eu.datex2.schema._2._2_0.DistanceAlongLinearElement toPoint;

    /**
     * Optional extension element, registered with minOccurs 0 like the first four fields.
     */
    private eu.datex2.schema._2._2_0._ExtensionType linearWithinLinearElementExtension;

    /**
     * Leaves every field null, so bean-style deserialization can create an empty instance and then
     * fill it through the setters.
     */
    public LinearWithinLinearElement() {
    }

    /**
     * Stores each argument as given, with no null checks and no copies, so this bean shares the
     * caller's objects.
     */
    public LinearWithinLinearElement(
           eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfLinearSection,
           eu.datex2.schema._2._2_0.DirectionEnum directionBoundOnLinearSection,
           eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeOnLinearSection,
           eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfLinearSection,
           eu.datex2.schema._2._2_0.LinearElement linearElement,
           eu.datex2.schema._2._2_0.DistanceAlongLinearElement fromPoint,
           eu.datex2.schema._2._2_0.DistanceAlongLinearElement toPoint,
           eu.datex2.schema._2._2_0._ExtensionType linearWithinLinearElementExtension) {
           this.administrativeAreaOfLinearSection = administrativeAreaOfLinearSection;
           this.directionBoundOnLinearSection = directionBoundOnLinearSection;
           this.directionRelativeOnLinearSection = directionRelativeOnLinearSection;
           this.heightGradeOfLinearSection = heightGradeOfLinearSection;
           this.linearElement = linearElement;
           this.fromPoint = fromPoint;
           this.toPoint = toPoint;
           this.linearWithinLinearElementExtension = linearWithinLinearElementExtension;
    }


    /**
     * Gets the administrativeAreaOfLinearSection value for this LinearWithinLinearElement.
     * 
     * @return administrativeAreaOfLinearSection
     */
    public eu.datex2.schema._2._2_0.MultilingualString getAdministrativeAreaOfLinearSection() {
        // Returns the stored reference itself, so changes made through it show up in this bean.
        return administrativeAreaOfLinearSection;
    }


    /**
     * Sets the administrativeAreaOfLinearSection value for this LinearWithinLinearElement.
     * 
     * @param administrativeAreaOfLinearSection
     */
    public void setAdministrativeAreaOfLinearSection(eu.datex2.schema._2._2_0.MultilingualString administrativeAreaOfLinearSection) {
        this.administrativeAreaOfLinearSection = administrativeAreaOfLinearSection;
    }


    /**
     * Gets the directionBoundOnLinearSection value for this LinearWithinLinearElement.
     * 
     * @return directionBoundOnLinearSection
     */
    public eu.datex2.schema._2._2_0.DirectionEnum getDirectionBoundOnLinearSection() {
        return directionBoundOnLinearSection;
    }


    /**
     * Sets the directionBoundOnLinearSection value for this LinearWithinLinearElement.
     * 
     * @param directionBoundOnLinearSection
     */
    public void setDirectionBoundOnLinearSection(eu.datex2.schema._2._2_0.DirectionEnum directionBoundOnLinearSection) {
        this.directionBoundOnLinearSection = directionBoundOnLinearSection;
    }


    /**
     * Gets the directionRelativeOnLinearSection value for this LinearWithinLinearElement.
     * 
     * @return directionRelativeOnLinearSection
     */
    public eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum getDirectionRelativeOnLinearSection() {
        return directionRelativeOnLinearSection;
    }


    /**
     * Sets the directionRelativeOnLinearSection value for this LinearWithinLinearElement.
     * 
     * @param directionRelativeOnLinearSection
     */
    public void setDirectionRelativeOnLinearSection(eu.datex2.schema._2._2_0.LinearReferencingDirectionEnum directionRelativeOnLinearSection) {
        this.directionRelativeOnLinearSection = directionRelativeOnLinearSection;
    }


    /**
     * Gets the heightGradeOfLinearSection value for this LinearWithinLinearElement.
     * 
     * @return heightGradeOfLinearSection
     */
    public eu.datex2.schema._2._2_0.HeightGradeEnum getHeightGradeOfLinearSection() {
        return heightGradeOfLinearSection;
    }


    /**
     * Sets the heightGradeOfLinearSection value for this LinearWithinLinearElement.
     * 
     * @param heightGradeOfLinearSection
     */
    public void setHeightGradeOfLinearSection(eu.datex2.schema._2._2_0.HeightGradeEnum heightGradeOfLinearSection) {
        this.heightGradeOfLinearSection = heightGradeOfLinearSection;
    }


    /**
     * Gets the linearElement value for this LinearWithinLinearElement.
     * 
     * @return linearElement
     */
    public eu.datex2.schema._2._2_0.LinearElement getLinearElement() {
        return linearElement;
    }


    /**
     * Sets the linearElement value for this LinearWithinLinearElement.
     * 
     * @param linearElement
     */
    public void setLinearElement(eu.datex2.schema._2._2_0.LinearElement linearElement) {
        this.linearElement = linearElement;
    }


    /**
     * Gets the fromPoint value for this LinearWithinLinearElement.
     * 
     * @return fromPoint
     */
    public eu.datex2.schema._2._2_0.DistanceAlongLinearElement getFromPoint() {
        return fromPoint;
    }


    /**
     * Sets the fromPoint value for this LinearWithinLinearElement.
     * 
     * @param fromPoint
     */
    public void setFromPoint(eu.datex2.schema._2._2_0.DistanceAlongLinearElement fromPoint) {
        // Replaces the reference with no check against toPoint or linearElement.
        this.fromPoint = fromPoint;
    }


    /**
     * Gets the toPoint value for this LinearWithinLinearElement.
     * 
     * @return toPoint
     */
    public eu.datex2.schema._2._2_0.DistanceAlongLinearElement getToPoint() {
        return toPoint;
    }


    /**
     * Sets the toPoint value for this LinearWithinLinearElement.
     * 
     * @param toPoint
     */
    public void setToPoint(eu.datex2.schema._2._2_0.DistanceAlongLinearElement toPoint) {
        // Like setFromPoint, this does no cross-field check, so a caller can set a toPoint without
        // a fromPoint.
        this.toPoint = toPoint;
    }


    /**
     * Gets the linearWithinLinearElementExtension value for this LinearWithinLinearElement.
     * 
     * @return linearWithinLinearElementExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getLinearWithinLinearElementExtension() {
        return linearWithinLinearElementExtension;
    }


    /**
     * Sets the linearWithinLinearElementExtension value for this LinearWithinLinearElement.
     * 
     * @param linearWithinLinearElementExtension
     */
    public void setLinearWithinLinearElementExtension(eu.datex2.schema._2._2_0._ExtensionType linearWithinLinearElementExtension) {
        this.linearWithinLinearElementExtension = linearWithinLinearElementExtension;
    }

    /**
     * Holds the object that this instance is being compared with while equals runs, and null at
     * all other times; it is per-instance state shared across nested calls.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof LinearWithinLinearElement)) return false;
        LinearWithinLinearElement other = (LinearWithinLinearElement) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reentry guard: if this instance is already partway through a comparison, a nested call
        // answers by identity with the object being compared. Example: while this.equals(B) walks
        // its fields, a nested this.equals(B) returns true at once and a nested this.equals(C)
        // returns false, which ends cycles between beans that refer back to each other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared, so nested calls made by the field comparisons below
        // see the guard.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause passes when both values are null, or when this value is non-null and its own
        // equals accepts the other's value; && stops at the first field that fails.
        _equals = true && 
            ((this.administrativeAreaOfLinearSection==null && other.getAdministrativeAreaOfLinearSection()==null) || 
             (this.administrativeAreaOfLinearSection!=null &&
              this.administrativeAreaOfLinearSection.equals(other.getAdministrativeAreaOfLinearSection()))) &&
            ((this.directionBoundOnLinearSection==null && other.getDirectionBoundOnLinearSection()==null) || 
             (this.directionBoundOnLinearSection!=null &&
              this.directionBoundOnLinearSection.equals(other.getDirectionBoundOnLinearSection()))) &&
            ((this.directionRelativeOnLinearSection==null && other.getDirectionRelativeOnLinearSection()==null) || 
             (this.directionRelativeOnLinearSection!=null &&
              this.directionRelativeOnLinearSection.equals(other.getDirectionRelativeOnLinearSection()))) &&
            ((this.heightGradeOfLinearSection==null && other.getHeightGradeOfLinearSection()==null) || 
             (this.heightGradeOfLinearSection!=null &&
              this.heightGradeOfLinearSection.equals(other.getHeightGradeOfLinearSection()))) &&
            ((this.linearElement==null && other.getLinearElement()==null) || 
             (this.linearElement!=null &&
              this.linearElement.equals(other.getLinearElement()))) &&
            ((this.fromPoint==null && other.getFromPoint()==null) || 
             (this.fromPoint!=null &&
              this.fromPoint.equals(other.getFromPoint()))) &&
            ((this.toPoint==null && other.getToPoint()==null) || 
             (this.toPoint!=null &&
              this.toPoint.equals(other.getToPoint()))) &&
            ((this.linearWithinLinearElementExtension==null && other.getLinearWithinLinearElementExtension()==null) || 
             (this.linearWithinLinearElementExtension!=null &&
              this.linearWithinLinearElementExtension.equals(other.getLinearWithinLinearElementExtension())));
        // Cleared only after all field comparisons finish, so the next top-level call compares
        // fields again instead of taking the reentry branch.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance, so a nested call through a field that
     * points back here can be spotted.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call adds 0 to the outer sum, so cyclic references end instead of recursing
        // without limit.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with Java int overflow wrapping
        // silently. All fields null gives 1; with only fromPoint hashing to 10 and toPoint to 20
        // the result is 31, and swapping the two still gives 31.
        int _hashCode = 1;
        if (getAdministrativeAreaOfLinearSection() != null) {
            _hashCode += getAdministrativeAreaOfLinearSection().hashCode();
        }
        if (getDirectionBoundOnLinearSection() != null) {
            _hashCode += getDirectionBoundOnLinearSection().hashCode();
        }
        if (getDirectionRelativeOnLinearSection() != null) {
            _hashCode += getDirectionRelativeOnLinearSection().hashCode();
        }
        if (getHeightGradeOfLinearSection() != null) {
            _hashCode += getHeightGradeOfLinearSection().hashCode();
        }
        if (getLinearElement() != null) {
            _hashCode += getLinearElement().hashCode();
        }
        if (getFromPoint() != null) {
            _hashCode += getFromPoint().hashCode();
        }
        if (getToPoint() != null) {
            _hashCode += getToPoint().hashCode();
        }
        if (getLinearWithinLinearElementExtension() != null) {
            _hashCode += getLinearWithinLinearElementExtension().hashCode();
        }
        // Reset before returning, so later calls compute the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LinearWithinLinearElement.class, true);

    static {
        // Names the XML type in the DATEX II namespace that this class maps to.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LinearWithinLinearElement"));
        // One ElementDesc variable is reused by assigning a fresh object for each field; the order
        // of the addFieldDesc calls is the order in which the fields are recorded in typeDesc.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("administrativeAreaOfLinearSection");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "administrativeAreaOfLinearSection"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        // minOccurs 0 marks the element as optional; setNillable(false) declares it non-nillable,
        // so an absent value is left out rather than sent as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("directionBoundOnLinearSection");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "directionBoundOnLinearSection"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DirectionEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("directionRelativeOnLinearSection");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "directionRelativeOnLinearSection"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LinearReferencingDirectionEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("heightGradeOfLinearSection");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "heightGradeOfLinearSection"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HeightGradeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("linearElement");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "linearElement"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LinearElement"));
        // No setMinOccurs(0) here, unlike the optional fields, and the same holds for fromPoint
        // and toPoint below.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fromPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "fromPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DistanceAlongLinearElement"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("toPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "toPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DistanceAlongLinearElement"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("linearWithinLinearElementExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "linearWithinLinearElementExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one shared static instance, so any change made to it affects every later
        // (de)serializer built from it.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on each call, bound to the Java and XML types the caller
        // passes and to this class's field metadata.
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
        // Builds a new bean deserializer on each call; it uses typeDesc to match incoming XML
        // elements to this class's fields.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
