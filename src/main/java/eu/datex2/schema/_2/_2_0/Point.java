/*
 * Axis-mapped bean for the DATEX II Point type. It is a NetworkLocation subclass that adds four
 * location forms and an extension, each held in its own field with a getter and setter. The static
 * TypeDesc built below names each field's XML element and type. getSerializer and getDeserializer
 * hand that descriptor to Axis bean serializers, so XML reading and writing goes through the
 * accessors. equals and hashCode join the inherited result with the five fields, and use
 * per-instance flags under synchronization so a cyclic object graph does not recurse forever.
 */
package eu.datex2.schema._2._2_0;

/**
 * A point on the network, identified by a TPEG point location, an Alert-C
 * point, a point along a linear element or by coordinates.
 */
public class Point  extends eu.datex2.schema._2._2_0.NetworkLocation  implements java.io.Serializable {
    /**
     * All five fields may be null, and nothing here requires that only one location form is set.
     * equals treats two nulls as equal, and hashCode skips null fields.
     */
    private eu.datex2.schema._2._2_0.TpegPointLocation tpegPointLocation;
    private eu.datex2.schema._2._2_0.AlertCPoint alertCPoint;
    private eu.datex2.schema._2._2_0.PointAlongLinearElement pointAlongLinearElement;
    private eu.datex2.schema._2._2_0.PointByCoordinates pointByCoordinates;
    private eu.datex2.schema._2._2_0._ExtensionType pointExtension;

    public Point() {
    }

    /**
     * The first seven arguments go, in order, to the NetworkLocation constructor, and the last
     * five are stored here. Several parameters share the type _ExtensionType (extension, accuracy,
     * any, pointExtension), so passing them in the wrong order still compiles but stores values in
     * the wrong fields.
     */
    public Point(
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0.ExternalReferencing[] externalReference,
           eu.datex2.schema._2._2_0.PointCoordinates linearWithinLinearElement,
           eu.datex2.schema._2._2_0._ExtensionType accuracy,
           eu.datex2.schema._2._2_0.SupplementaryPositionalDescription supplementaryPositionalDescription,
           eu.datex2.schema._2._2_0.Destination destination,
           eu.datex2.schema._2._2_0._ExtensionType any,
           eu.datex2.schema._2._2_0.TpegPointLocation tpegPointLocation,
           eu.datex2.schema._2._2_0.AlertCPoint alertCPoint,
           eu.datex2.schema._2._2_0.PointAlongLinearElement pointAlongLinearElement,
           eu.datex2.schema._2._2_0.PointByCoordinates pointByCoordinates,
           eu.datex2.schema._2._2_0._ExtensionType pointExtension) {
        super(
            extension,
            externalReference,
            linearWithinLinearElement,
            accuracy,
            supplementaryPositionalDescription,
            destination,
            any);
        this.tpegPointLocation = tpegPointLocation;
        this.alertCPoint = alertCPoint;
        this.pointAlongLinearElement = pointAlongLinearElement;
        this.pointByCoordinates = pointByCoordinates;
        this.pointExtension = pointExtension;
    }


    /**
     * Gets the tpegPointLocation value for this Point.
     * 
     * @return tpegPointLocation
     */
    public eu.datex2.schema._2._2_0.TpegPointLocation getTpegPointLocation() {
        return tpegPointLocation;
    }


    /**
     * Sets the tpegPointLocation value for this Point.
     * 
     * @param tpegPointLocation
     */
    public void setTpegPointLocation(eu.datex2.schema._2._2_0.TpegPointLocation tpegPointLocation) {
        this.tpegPointLocation = tpegPointLocation;
    }


    /**
     * Gets the alertCPoint value for this Point.
     * 
     * @return alertCPoint
     */
    public eu.datex2.schema._2._2_0.AlertCPoint getAlertCPoint() {
        return alertCPoint;
    }


    /**
     * Sets the alertCPoint value for this Point.
     * 
     * @param alertCPoint
     */
    public void setAlertCPoint(eu.datex2.schema._2._2_0.AlertCPoint alertCPoint) {
        this.alertCPoint = alertCPoint;
    }


    /**
     * Gets the pointAlongLinearElement value for this Point.
     * 
     * @return pointAlongLinearElement
     */
    public eu.datex2.schema._2._2_0.PointAlongLinearElement getPointAlongLinearElement() {
        return pointAlongLinearElement;
    }


    /**
     * Sets the pointAlongLinearElement value for this Point.
     * 
     * @param pointAlongLinearElement
     */
    public void setPointAlongLinearElement(eu.datex2.schema._2._2_0.PointAlongLinearElement pointAlongLinearElement) {
        this.pointAlongLinearElement = pointAlongLinearElement;
    }


    /**
     * Gets the pointByCoordinates value for this Point.
     * 
     * @return pointByCoordinates
     */
    public eu.datex2.schema._2._2_0.PointByCoordinates getPointByCoordinates() {
        return pointByCoordinates;
    }


    /**
     * Sets the pointByCoordinates value for this Point.
     * 
     * @param pointByCoordinates
     */
    public void setPointByCoordinates(eu.datex2.schema._2._2_0.PointByCoordinates pointByCoordinates) {
        this.pointByCoordinates = pointByCoordinates;
    }


    /**
     * Gets the pointExtension value for this Point.
     * 
     * @return pointExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getPointExtension() {
        return pointExtension;
    }


    /**
     * Sets the pointExtension value for this Point.
     * 
     * @param pointExtension
     */
    public void setPointExtension(eu.datex2.schema._2._2_0._ExtensionType pointExtension) {
        this.pointExtension = pointExtension;
    }

    /**
     * Holds the object being compared while equals runs, and is null otherwise. It lets a nested
     * call, reached through a cycle in the compared objects, answer without recursing again.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test is false for null, so null and any non-Point argument return false
        // here, before the cast is used.
        if (!(obj instanceof Point)) return false;
        Point other = (Point) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A call made while this equals is already running answers from the marker instead of
        // recursing. Comparing against the same object gives true, and any other object gives
        // false. For example, if a.equals(b) reaches a.equals(b) again through a field, that inner
        // call returns true.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first, and a mismatch there skips the field checks. For each field,
        // both null counts as equal, and a non-null field is compared with its own type's equals.
        _equals = super.equals(obj) && 
            ((this.tpegPointLocation==null && other.getTpegPointLocation()==null) || 
             (this.tpegPointLocation!=null &&
              this.tpegPointLocation.equals(other.getTpegPointLocation()))) &&
            ((this.alertCPoint==null && other.getAlertCPoint()==null) || 
             (this.alertCPoint!=null &&
              this.alertCPoint.equals(other.getAlertCPoint()))) &&
            ((this.pointAlongLinearElement==null && other.getPointAlongLinearElement()==null) || 
             (this.pointAlongLinearElement!=null &&
              this.pointAlongLinearElement.equals(other.getPointAlongLinearElement()))) &&
            ((this.pointByCoordinates==null && other.getPointByCoordinates()==null) || 
             (this.pointByCoordinates!=null &&
              this.pointByCoordinates.equals(other.getPointByCoordinates()))) &&
            ((this.pointExtension==null && other.getPointExtension()==null) || 
             (this.pointExtension!=null &&
              this.pointExtension.equals(other.getPointExtension())));
        // Cleared before returning so the next top-level comparison on this instance starts
        // without a marker.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cyclic reference back to this object adds 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the inherited hash and adds the hash of each non-null field. The sum may
        // overflow and wrap, and the result is still a valid int hash. Objects that equals finds
        // equal have equal fields, so they reach the same sum.
        int _hashCode = super.hashCode();
        if (getTpegPointLocation() != null) {
            _hashCode += getTpegPointLocation().hashCode();
        }
        if (getAlertCPoint() != null) {
            _hashCode += getAlertCPoint().hashCode();
        }
        if (getPointAlongLinearElement() != null) {
            _hashCode += getPointAlongLinearElement().hashCode();
        }
        if (getPointByCoordinates() != null) {
            _hashCode += getPointByCoordinates().hashCode();
        }
        if (getPointExtension() != null) {
            _hashCode += getPointExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Point.class, true);

    static {
        // Records the XML type name in the DATEX II namespace, then one ElementDesc per own field.
        // Each field name must match the Java property name, or the bean serializer cannot pair
        // the element with its getter and setter. minOccurs 0 makes every element optional, and
        // setNillable(false) marks it as not taking an explicit nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Point"));
        // The same variable is reused for each field, but a new ElementDesc is created before each
        // add, so every field gets its own descriptor.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tpegPointLocation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "tpegPointLocation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TpegPointLocation"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("alertCPoint");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "alertCPoint"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "AlertCPoint"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pointAlongLinearElement");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pointAlongLinearElement"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PointAlongLinearElement"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pointByCoordinates");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pointByCoordinates"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PointByCoordinates"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pointExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pointExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one shared static descriptor, so any change made to it affects every later
        // Point serialization.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. Each call builds a new BeanSerializer from the requested Java and
        // XML types and the shared descriptor.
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
        // Works like getSerializer: each call returns a new BeanDeserializer driven by the same
        // descriptor, which fills the bean through its setters.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
