/*
 * Records which carriageway and lanes are affected, whether a footpath is involved, an affected
 * length and an extension, as a serializable bean with no superclass state. Values come in through
 * the all-field constructor or the setters, including indexed lane accessors that work on the
 * existing array, and go out through the getters. equals and hashCode compare and combine every
 * field, treating the lanes as an array, and guard against re-entry. The static TypeDesc gives
 * Apache Axis the XML name, type and multiplicity of each element so the bean serializer and
 * deserializer can convert the object.
 */
package eu.datex2.schema._2._2_0;

public class AffectedCarriagewayAndLanes  implements java.io.Serializable {
    private eu.datex2.schema._2._2_0.CarriagewayEnum carriageway;

    /**
     * Repeatable lane element held as an array. Null and empty count as different states in
     * equals: two nulls match, but a null array never equals an empty one.
     */
    private eu.datex2.schema._2._2_0.LaneEnum[] lane;

    /**
     * Boxed, so null means the value was not given, which is different from false.
     */
    private java.lang.Boolean footpath;

    /**
     * Boxed, so absence (null) is different from 0.0f. Equality uses Float.equals, which compares
     * bit patterns, so NaN equals NaN and 0.0f does not equal -0.0f.
     */
    private java.lang.Float lengthAffected;

    private eu.datex2.schema._2._2_0._ExtensionType affectedCarriagewayAndLanesExtension;

    public AffectedCarriagewayAndLanes() {
    }

    public AffectedCarriagewayAndLanes(
           eu.datex2.schema._2._2_0.CarriagewayEnum carriageway,
           eu.datex2.schema._2._2_0.LaneEnum[] lane,
           java.lang.Boolean footpath,
           java.lang.Float lengthAffected,
           eu.datex2.schema._2._2_0._ExtensionType affectedCarriagewayAndLanesExtension) {
           this.carriageway = carriageway;
           // Stores the caller's array itself, so later changes made through either reference show
           // up in both.
           this.lane = lane;
           this.footpath = footpath;
           this.lengthAffected = lengthAffected;
           this.affectedCarriagewayAndLanesExtension = affectedCarriagewayAndLanesExtension;
    }


    /**
     * Gets the carriageway value for this AffectedCarriagewayAndLanes.
     * 
     * @return carriageway
     */
    public eu.datex2.schema._2._2_0.CarriagewayEnum getCarriageway() {
        return carriageway;
    }


    /**
     * Sets the carriageway value for this AffectedCarriagewayAndLanes.
     * 
     * @param carriageway
     */
    public void setCarriageway(eu.datex2.schema._2._2_0.CarriagewayEnum carriageway) {
        this.carriageway = carriageway;
    }


    /**
     * Gets the lane value for this AffectedCarriagewayAndLanes.
     * 
     * @return lane
     */
    public eu.datex2.schema._2._2_0.LaneEnum[] getLane() {
        // Returns the stored array reference, not a copy; writing into it changes this object.
        return lane;
    }


    /**
     * Sets the lane value for this AffectedCarriagewayAndLanes.
     * 
     * @param lane
     */
    public void setLane(eu.datex2.schema._2._2_0.LaneEnum[] lane) {
        this.lane = lane;
    }

    /**
     * Has no bounds or null check. It throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException when i is outside 0 to length-1.
     */
    public eu.datex2.schema._2._2_0.LaneEnum getLane(int i) {
        return this.lane[i];
    }

    /**
     * Replaces one slot in the existing array and cannot grow it. Adding a lane means passing a
     * longer array to setLane(LaneEnum[]). The same exceptions as the indexed getter apply.
     */
    public void setLane(int i, eu.datex2.schema._2._2_0.LaneEnum _value) {
        this.lane[i] = _value;
    }


    /**
     * Gets the footpath value for this AffectedCarriagewayAndLanes.
     * 
     * @return footpath
     */
    public java.lang.Boolean getFootpath() {
        return footpath;
    }


    /**
     * Sets the footpath value for this AffectedCarriagewayAndLanes.
     * 
     * @param footpath
     */
    public void setFootpath(java.lang.Boolean footpath) {
        this.footpath = footpath;
    }


    /**
     * Gets the lengthAffected value for this AffectedCarriagewayAndLanes.
     * 
     * @return lengthAffected
     */
    public java.lang.Float getLengthAffected() {
        return lengthAffected;
    }


    /**
     * Sets the lengthAffected value for this AffectedCarriagewayAndLanes.
     * 
     * @param lengthAffected
     */
    public void setLengthAffected(java.lang.Float lengthAffected) {
        this.lengthAffected = lengthAffected;
    }


    /**
     * Gets the affectedCarriagewayAndLanesExtension value for this AffectedCarriagewayAndLanes.
     * 
     * @return affectedCarriagewayAndLanesExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getAffectedCarriagewayAndLanesExtension() {
        return affectedCarriagewayAndLanesExtension;
    }


    /**
     * Sets the affectedCarriagewayAndLanesExtension value for this AffectedCarriagewayAndLanes.
     * 
     * @param affectedCarriagewayAndLanesExtension
     */
    public void setAffectedCarriagewayAndLanesExtension(eu.datex2.schema._2._2_0._ExtensionType affectedCarriagewayAndLanesExtension) {
        this.affectedCarriagewayAndLanesExtension = affectedCarriagewayAndLanesExtension;
    }

    /**
     * Re-entry guard for equals: while a comparison runs it holds the other object, and a nested
     * call that reaches this object again answers by identity.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that concurrent calls do not share the guard field.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof AffectedCarriagewayAndLanes)) return false;
        AffectedCarriagewayAndLanes other = (AffectedCarriagewayAndLanes) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Starts from true because there is no superclass state to compare. Lanes are compared
        // element by element in order, so [a, b] and [b, a] are not equal, and each other field
        // must be null on both sides or equal.
        _equals = true && 
            ((this.carriageway==null && other.getCarriageway()==null) || 
             (this.carriageway!=null &&
              this.carriageway.equals(other.getCarriageway()))) &&
            ((this.lane==null && other.getLane()==null) || 
             (this.lane!=null &&
              java.util.Arrays.equals(this.lane, other.getLane()))) &&
            ((this.footpath==null && other.getFootpath()==null) || 
             (this.footpath!=null &&
              this.footpath.equals(other.getFootpath()))) &&
            ((this.lengthAffected==null && other.getLengthAffected()==null) || 
             (this.lengthAffected!=null &&
              this.lengthAffected.equals(other.getLengthAffected()))) &&
            ((this.affectedCarriagewayAndLanesExtension==null && other.getAffectedCarriagewayAndLanesExtension()==null) || 
             (this.affectedCarriagewayAndLanesExtension!=null &&
              this.affectedCarriagewayAndLanesExtension.equals(other.getAffectedCarriagewayAndLanesExtension())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while a hashCode call is running, so a call that reaches this object again returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Seeded with 1 because there is no superclass hash to start from; with every field null
        // the result stays 1.
        int _hashCode = 1;
        if (getCarriageway() != null) {
            _hashCode += getCarriageway().hashCode();
        }
        if (getLane() != null) {
            // Adds each lane's hash separately, skipping null slots and nested arrays. For
            // example, [a, null] contributes only a.hashCode(). Because the sum ignores order, [a,
            // b] and [b, a] hash alike; this is allowed, since equal hashes need not mean equal
            // objects.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getLane());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getLane(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getFootpath() != null) {
            _hashCode += getFootpath().hashCode();
        }
        if (getLengthAffected() != null) {
            _hashCode += getLengthAffected().hashCode();
        }
        if (getAffectedCarriagewayAndLanesExtension() != null) {
            _hashCode += getAffectedCarriagewayAndLanesExtension().hashCode();
        }
        // Reset before returning so the next call computes normally.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AffectedCarriagewayAndLanes.class, true);

    static {
        // The XML type name under which Axis registers this bean.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AffectedCarriagewayAndLanes"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Unlike the other elements, carriageway gets no minOccurs setting, so it keeps
        // ElementDesc's default instead of being marked optional.
        elemField.setFieldName("carriageway");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carriageway"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarriagewayEnum"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lane");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "lane"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LaneEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Lets the lane element repeat without limit; each occurrence becomes one entry in the
        // lane array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("footpath");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "footpath"));
        // Footpath maps to the standard XML Schema boolean type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lengthAffected");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "lengthAffected"));
        // Uses the schema namespace's own Float type rather than the standard XML Schema float
        // used by the other primitive field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("affectedCarriagewayAndLanesExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "affectedCarriagewayAndLanesExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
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
        // The bean serializer reads element names, types and multiplicity from typeDesc; mechType
        // is not used.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds the bean from XML using the same typeDesc, so element names here must match the
        // field names set in the static block.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
