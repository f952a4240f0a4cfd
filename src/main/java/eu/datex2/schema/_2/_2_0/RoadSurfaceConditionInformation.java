/*
 * Holds one road-surface weather record as a bean that extends WeatherData with three fields of
 * its own: a repeatable list of condition codes, a nested RoadSurfaceConditionMeasurements block
 * and an optional extension. Values come in through the constructors or setters and go out through
 * the getters. Apache Axis converts instances to and from XML with BeanSerializer and
 * BeanDeserializer, both built around the static typeDesc that the static block fills at class
 * load. equals and hashCode combine the inherited state with the three fields, and use
 * per-instance markers so that a cycle leading back to this object ends instead of recursing.
 */
package eu.datex2.schema._2._2_0;

/**
 * Describes measurement values of the road surface conditions.
 */
public class RoadSurfaceConditionInformation  extends WeatherData  implements java.io.Serializable {
    /**
     * The codes array may be null or hold any number of entries. The constructor, getter and
     * setter all pass the same reference through without copying, so a caller that edits the array
     * changes this object.
     */
    private WeatherRelatedRoadConditionTypeEnum[] weatherRelatedRoadConditionType;

    private RoadSurfaceConditionMeasurements roadSurfaceConditionMeasurements;

    /* Optional extension element. */
    private _ExtensionType roadSurfaceConditionInformationExtension;

    public RoadSurfaceConditionInformation() {
    }

    public RoadSurfaceConditionInformation(
           eu.datex2.schema._2._2_0.TimePrecisionEnum timePrecision,
           java.lang.Float value,
           java.util.Calendar time,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0._ExtensionType firstExtension,
           eu.datex2.schema._2._2_0._ExtensionType secondExtension,
           eu.datex2.schema._2._2_0.WeatherRelatedRoadConditionTypeEnum[] weatherRelatedRoadConditionType,
           eu.datex2.schema._2._2_0.RoadSurfaceConditionMeasurements roadSurfaceConditionMeasurements,
           eu.datex2.schema._2._2_0._ExtensionType roadSurfaceConditionInformationExtension) {
        // Java requires the super call first, so the six inherited values reach WeatherData before
        // this class assigns its own three fields.
        super(
            timePrecision,
            value,
            time,
            groupOfLocations,
            firstExtension,
            secondExtension);
        this.weatherRelatedRoadConditionType = weatherRelatedRoadConditionType;
        this.roadSurfaceConditionMeasurements = roadSurfaceConditionMeasurements;
        this.roadSurfaceConditionInformationExtension = roadSurfaceConditionInformationExtension;
    }


    /**
     * Gets the weatherRelatedRoadConditionType value for this RoadSurfaceConditionInformation.
     * 
     * @return weatherRelatedRoadConditionType
     */
    public WeatherRelatedRoadConditionTypeEnum[] getWeatherRelatedRoadConditionType() {
        return weatherRelatedRoadConditionType;
    }


    /**
     * Sets the weatherRelatedRoadConditionType value for this RoadSurfaceConditionInformation.
     * 
     * @param weatherRelatedRoadConditionType
     */
    public void setWeatherRelatedRoadConditionType(WeatherRelatedRoadConditionTypeEnum[] weatherRelatedRoadConditionType) {
        this.weatherRelatedRoadConditionType = weatherRelatedRoadConditionType;
    }

    /**
     * Reads one code by index. It throws NullPointerException when the array is null, and
     * ArrayIndexOutOfBoundsException when i is outside 0 to length-1; for example, i = 2 on a
     * two-element array throws.
     */
    public WeatherRelatedRoadConditionTypeEnum getWeatherRelatedRoadConditionType(int i) {
        return this.weatherRelatedRoadConditionType[i];
    }

    /**
     * Replaces an entry in place and cannot grow the array, so adding codes means passing a longer
     * array to the array setter.
     */
    public void setWeatherRelatedRoadConditionType(int i, WeatherRelatedRoadConditionTypeEnum _value) {
        this.weatherRelatedRoadConditionType[i] = _value;
    }


    /**
     * Gets the roadSurfaceConditionMeasurements value for this RoadSurfaceConditionInformation.
     * 
     * @return roadSurfaceConditionMeasurements
     */
    public RoadSurfaceConditionMeasurements getRoadSurfaceConditionMeasurements() {
        return roadSurfaceConditionMeasurements;
    }


    /**
     * Sets the roadSurfaceConditionMeasurements value for this RoadSurfaceConditionInformation.
     * 
     * @param roadSurfaceConditionMeasurements
     */
    public void setRoadSurfaceConditionMeasurements(RoadSurfaceConditionMeasurements roadSurfaceConditionMeasurements) {
        this.roadSurfaceConditionMeasurements = roadSurfaceConditionMeasurements;
    }


    /**
     * Gets the roadSurfaceConditionInformationExtension value for this RoadSurfaceConditionInformation.
     * 
     * @return roadSurfaceConditionInformationExtension
     */
    public _ExtensionType getRoadSurfaceConditionInformationExtension() {
        return roadSurfaceConditionInformationExtension;
    }


    /**
     * Sets the roadSurfaceConditionInformationExtension value for this RoadSurfaceConditionInformation.
     * 
     * @param roadSurfaceConditionInformationExtension
     */
    public void setRoadSurfaceConditionInformationExtension(_ExtensionType roadSurfaceConditionInformationExtension) {
        this.roadSurfaceConditionInformationExtension = roadSurfaceConditionInformationExtension;
    }

    /**
     * Holds the object currently being compared, or null when no comparison is running on this
     * instance. A comparison that cycles back here is answered from this marker instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RoadSurfaceConditionInformation)) return false;
        RoadSurfaceConditionInformation other = (RoadSurfaceConditionInformation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached when equals re-enters during the same comparison. The answer is identity with
        // the object already under comparison, and fields are not compared again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Inherited state is checked first through super.equals. Each own field pair counts as
        // equal when both are null, or when this side is non-null and equals the other. The array
        // uses Arrays.equals, so order matters: [A, B] does not equal [B, A], and a null array on
        // the other side gives false.
        _equals = super.equals(obj) && 
            ((this.weatherRelatedRoadConditionType==null && other.getWeatherRelatedRoadConditionType()==null) || 
             (this.weatherRelatedRoadConditionType!=null &&
              java.util.Arrays.equals(this.weatherRelatedRoadConditionType, other.getWeatherRelatedRoadConditionType()))) &&
            ((this.roadSurfaceConditionMeasurements==null && other.getRoadSurfaceConditionMeasurements()==null) || 
             (this.roadSurfaceConditionMeasurements!=null &&
              this.roadSurfaceConditionMeasurements.equals(other.getRoadSurfaceConditionMeasurements()))) &&
            ((this.roadSurfaceConditionInformationExtension==null && other.getRoadSurfaceConditionInformationExtension()==null) || 
             (this.roadSurfaceConditionInformationExtension!=null &&
              this.roadSurfaceConditionInformationExtension.equals(other.getRoadSurfaceConditionInformationExtension())));
        // Clearing the marker lets the next top-level call compare fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this object.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A cycle back to this object contributes 0 instead of recursing.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getWeatherRelatedRoadConditionType() != null) {
            // Adds each code's hash, skipping null entries and nested arrays. Addition ignores
            // order, so [A, B] and [B, A] hash alike. Equal arrays still always give equal sums,
            // and int overflow simply wraps.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getWeatherRelatedRoadConditionType());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getWeatherRelatedRoadConditionType(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getRoadSurfaceConditionMeasurements() != null) {
            _hashCode += getRoadSurfaceConditionMeasurements().hashCode();
        }
        if (getRoadSurfaceConditionInformationExtension() != null) {
            _hashCode += getRoadSurfaceConditionInformationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadSurfaceConditionInformation.class, true);

    static {
        // The static block registers the XML type name, then one element description for each of
        // the three own fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadSurfaceConditionInformation"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("weatherRelatedRoadConditionType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "weatherRelatedRoadConditionType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "WeatherRelatedRoadConditionTypeEnum"));
        // minOccurs 0 with unbounded maxOccurs lets the element be absent or repeat, one
        // occurrence per array entry.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Unlike the other two elements, this one has no minOccurs set, so Axis applies its
        // default here.
        elemField.setFieldName("roadSurfaceConditionMeasurements");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadSurfaceConditionMeasurements"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadSurfaceConditionMeasurements"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadSurfaceConditionInformationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadSurfaceConditionInformationExtension"));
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
        // mechType is not used. Each call builds a new serializer that shares the static typeDesc.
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
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
