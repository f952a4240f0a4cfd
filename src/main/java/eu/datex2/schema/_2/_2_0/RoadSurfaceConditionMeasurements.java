/*
 * Bundles the measured values for a road surface (two temperatures, a de-icing application rate
 * and concentration, snow depth and water film thickness) plus an extension slot, each held as its
 * own value object. RoadSurfaceConditionInformation carries it as its nested measurement block.
 * Instances are filled through the full constructor or the setters and read back through the
 * getters. Apache Axis converts them to and from XML with BeanSerializer and BeanDeserializer,
 * driven by typeDesc, which the static block fills once at class load with seven element
 * descriptions. equals and hashCode fold in all seven fields, using a per-instance marker and flag
 * to end early when a cycle leads back to the same object.
 */
package eu.datex2.schema._2._2_0;

/**
 * Measurement values of road surface conditions.
 */
public class RoadSurfaceConditionMeasurements  implements java.io.Serializable {
    /**
     * The metadata below declares each of the seven elements with minOccurs 0, so any field may be
     * null. Every null check in equals and hashCode is needed for that reason.
     */
    private TemperatureValue roadSurfaceTemperature;

    /**
     * Has the same XML type as roadSurfaceTemperature, so only the element name tells the two
     * apart when serialized.
     */
    private TemperatureValue protectionTemperature;

    private ApplicationRateValue deIcingApplicationRate;

    private KilogramsConcentrationValue deIcingConcentration;

    private FloatingPointMetreDistanceValue depthOfSnow;

    private FloatingPointMetreDistanceValue waterFilmThickness;

    /* Optional extension element. */
    private _ExtensionType roadSurfaceConditionMeasurementsExtension;

    /**
     * The no-argument constructor lets bean-style tools create an empty instance and fill it
     * through the setters.
     */
    public RoadSurfaceConditionMeasurements() {
    }

    /**
     * Takes all seven values by position. The two temperatures share a type, as do depthOfSnow and
     * waterFilmThickness, so the compiler cannot catch either pair being swapped.
     */
    public RoadSurfaceConditionMeasurements(
           eu.datex2.schema._2._2_0.TemperatureValue roadSurfaceTemperature,
           eu.datex2.schema._2._2_0.TemperatureValue protectionTemperature,
           eu.datex2.schema._2._2_0.ApplicationRateValue deIcingApplicationRate,
           eu.datex2.schema._2._2_0.KilogramsConcentrationValue deIcingConcentration,
           eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue depthOfSnow,
           eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue waterFilmThickness,
           eu.datex2.schema._2._2_0._ExtensionType roadSurfaceConditionMeasurementsExtension) {
           this.roadSurfaceTemperature = roadSurfaceTemperature;
           this.protectionTemperature = protectionTemperature;
           this.deIcingApplicationRate = deIcingApplicationRate;
           this.deIcingConcentration = deIcingConcentration;
           this.depthOfSnow = depthOfSnow;
           this.waterFilmThickness = waterFilmThickness;
           this.roadSurfaceConditionMeasurementsExtension = roadSurfaceConditionMeasurementsExtension;
    }


    /**
     * Gets the roadSurfaceTemperature value for this RoadSurfaceConditionMeasurements.
     * 
     * @return roadSurfaceTemperature
     */
    public TemperatureValue getRoadSurfaceTemperature() {
        return roadSurfaceTemperature;
    }


    /**
     * Sets the roadSurfaceTemperature value for this RoadSurfaceConditionMeasurements.
     * 
     * @param roadSurfaceTemperature
     */
    public void setRoadSurfaceTemperature(TemperatureValue roadSurfaceTemperature) {
        // Setters store the reference as given, with no copy or validation, and passing null
        // clears the value.
        this.roadSurfaceTemperature = roadSurfaceTemperature;
    }


    /**
     * Gets the protectionTemperature value for this RoadSurfaceConditionMeasurements.
     * 
     * @return protectionTemperature
     */
    public TemperatureValue getProtectionTemperature() {
        return protectionTemperature;
    }


    /**
     * Sets the protectionTemperature value for this RoadSurfaceConditionMeasurements.
     * 
     * @param protectionTemperature
     */
    public void setProtectionTemperature(TemperatureValue protectionTemperature) {
        this.protectionTemperature = protectionTemperature;
    }


    /**
     * Gets the deIcingApplicationRate value for this RoadSurfaceConditionMeasurements.
     * 
     * @return deIcingApplicationRate
     */
    public ApplicationRateValue getDeIcingApplicationRate() {
        return deIcingApplicationRate;
    }


    /**
     * Sets the deIcingApplicationRate value for this RoadSurfaceConditionMeasurements.
     * 
     * @param deIcingApplicationRate
     */
    public void setDeIcingApplicationRate(ApplicationRateValue deIcingApplicationRate) {
        this.deIcingApplicationRate = deIcingApplicationRate;
    }


    /**
     * Gets the deIcingConcentration value for this RoadSurfaceConditionMeasurements.
     * 
     * @return deIcingConcentration
     */
    public KilogramsConcentrationValue getDeIcingConcentration() {
        return deIcingConcentration;
    }


    /**
     * Sets the deIcingConcentration value for this RoadSurfaceConditionMeasurements.
     * 
     * @param deIcingConcentration
     */
    public void setDeIcingConcentration(KilogramsConcentrationValue deIcingConcentration) {
        this.deIcingConcentration = deIcingConcentration;
    }


    /**
     * Gets the depthOfSnow value for this RoadSurfaceConditionMeasurements.
     * 
     * @return depthOfSnow
     */
    public FloatingPointMetreDistanceValue getDepthOfSnow() {
        return depthOfSnow;
    }


    /**
     * Sets the depthOfSnow value for this RoadSurfaceConditionMeasurements.
     * 
     * @param depthOfSnow
     */
    public void setDepthOfSnow(FloatingPointMetreDistanceValue depthOfSnow) {
        this.depthOfSnow = depthOfSnow;
    }


    /**
     * Gets the waterFilmThickness value for this RoadSurfaceConditionMeasurements.
     * 
     * @return waterFilmThickness
     */
    public FloatingPointMetreDistanceValue getWaterFilmThickness() {
        return waterFilmThickness;
    }


    /**
     * Sets the waterFilmThickness value for this RoadSurfaceConditionMeasurements.
     * 
     * @param waterFilmThickness
     */
    public void setWaterFilmThickness(FloatingPointMetreDistanceValue waterFilmThickness) {
        this.waterFilmThickness = waterFilmThickness;
    }


    /**
     * Gets the roadSurfaceConditionMeasurementsExtension value for this RoadSurfaceConditionMeasurements.
     * 
     * @return roadSurfaceConditionMeasurementsExtension
     */
    public _ExtensionType getRoadSurfaceConditionMeasurementsExtension() {
        return roadSurfaceConditionMeasurementsExtension;
    }


    /**
     * Sets the roadSurfaceConditionMeasurementsExtension value for this RoadSurfaceConditionMeasurements.
     * 
     * @param roadSurfaceConditionMeasurementsExtension
     */
    public void setRoadSurfaceConditionMeasurementsExtension(_ExtensionType roadSurfaceConditionMeasurementsExtension) {
        this.roadSurfaceConditionMeasurementsExtension = roadSurfaceConditionMeasurementsExtension;
    }

    /**
     * Holds the object currently being compared, or null when idle. A comparison that loops back
     * to this instance through nested values then stops instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Any argument that is not a RoadSurfaceConditionMeasurements, including null, fails the
        // instanceof test, so false is returned before the cast.
        if (!(obj instanceof RoadSurfaceConditionMeasurements)) return false;
        RoadSurfaceConditionMeasurements other = (RoadSurfaceConditionMeasurements) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On re-entry during the same comparison, the result is identity with the object already
        // under comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The && chain stops at the first mismatch, so once one field differs the later fields'
        // equals methods are not called. Example: with both roadSurfaceTemperature values null and
        // the two protectionTemperature values non-null but unequal, the result is false and the
        // remaining five pairs are never compared.
        _equals = true && 
            ((this.roadSurfaceTemperature==null && other.getRoadSurfaceTemperature()==null) || 
             (this.roadSurfaceTemperature!=null &&
              this.roadSurfaceTemperature.equals(other.getRoadSurfaceTemperature()))) &&
            ((this.protectionTemperature==null && other.getProtectionTemperature()==null) || 
             (this.protectionTemperature!=null &&
              this.protectionTemperature.equals(other.getProtectionTemperature()))) &&
            ((this.deIcingApplicationRate==null && other.getDeIcingApplicationRate()==null) || 
             (this.deIcingApplicationRate!=null &&
              this.deIcingApplicationRate.equals(other.getDeIcingApplicationRate()))) &&
            ((this.deIcingConcentration==null && other.getDeIcingConcentration()==null) || 
             (this.deIcingConcentration!=null &&
              this.deIcingConcentration.equals(other.getDeIcingConcentration()))) &&
            ((this.depthOfSnow==null && other.getDepthOfSnow()==null) || 
             (this.depthOfSnow!=null &&
              this.depthOfSnow.equals(other.getDepthOfSnow()))) &&
            ((this.waterFilmThickness==null && other.getWaterFilmThickness()==null) || 
             (this.waterFilmThickness!=null &&
              this.waterFilmThickness.equals(other.getWaterFilmThickness()))) &&
            ((this.roadSurfaceConditionMeasurementsExtension==null && other.getRoadSurfaceConditionMeasurementsExtension()==null) || 
             (this.roadSurfaceConditionMeasurementsExtension!=null &&
              this.roadSurfaceConditionMeasurementsExtension.equals(other.getRoadSurfaceConditionMeasurementsExtension())));
        // Clearing the marker lets the next top-level call compare all fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this object, so a cycle back here can be detected.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A cycle back to this object contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, wrapping silently on int overflow.
        // Because addition ignores which field a hash came from, swapping snow depth and water
        // film thickness gives the same hash, even though equals reports the two objects as
        // different.
        int _hashCode = 1;
        if (getRoadSurfaceTemperature() != null) {
            _hashCode += getRoadSurfaceTemperature().hashCode();
        }
        if (getProtectionTemperature() != null) {
            _hashCode += getProtectionTemperature().hashCode();
        }
        if (getDeIcingApplicationRate() != null) {
            _hashCode += getDeIcingApplicationRate().hashCode();
        }
        if (getDeIcingConcentration() != null) {
            _hashCode += getDeIcingConcentration().hashCode();
        }
        if (getDepthOfSnow() != null) {
            _hashCode += getDepthOfSnow().hashCode();
        }
        if (getWaterFilmThickness() != null) {
            _hashCode += getWaterFilmThickness().hashCode();
        }
        if (getRoadSurfaceConditionMeasurementsExtension() != null) {
            _hashCode += getRoadSurfaceConditionMeasurementsExtension().hashCode();
        }
        // Resetting the flag lets the next call compute a full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(RoadSurfaceConditionMeasurements.class, true);

    static {
        // Runs once when the class loads, so typeDesc is complete before getTypeDesc,
        // getSerializer or getDeserializer can hand it out.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "RoadSurfaceConditionMeasurements"));
        // One variable is reused for all seven descriptions. Each addFieldDesc must run before
        // elemField is reassigned, or that description is never registered.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name ties the XML element to the bean property of that name, so renaming a
        // property means changing this string too.
        elemField.setFieldName("roadSurfaceTemperature");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadSurfaceTemperature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TemperatureValue"));
        // minOccurs 0 lets the element be left out. Nillable false rules out an explicit nil
        // marker, so an unset value can only be expressed by omission.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("protectionTemperature");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "protectionTemperature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TemperatureValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("deIcingApplicationRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "deIcingApplicationRate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ApplicationRateValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("deIcingConcentration");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "deIcingConcentration"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "KilogramsConcentrationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("depthOfSnow");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "depthOfSnow"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FloatingPointMetreDistanceValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("waterFilmThickness");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "waterFilmThickness"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FloatingPointMetreDistanceValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("roadSurfaceConditionMeasurementsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "roadSurfaceConditionMeasurementsExtension"));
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
        // mechType is not used. Each call returns a new BeanSerializer over the shared static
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
        // Builds a new BeanDeserializer per call, reading XML elements into properties through the
        // same typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
