/*
 * Holds the one field this abstract weather record adds, an optional extension element, on top of
 * the time, period and location fields kept by BasicData, and describes it so Apache Axis can map
 * the object to and from XML. The constructor passes its first five values up to BasicData and
 * keeps the last one here. equals and hashCode first defer to BasicData and then fold in the
 * extension. One static TypeDesc, filled in when the class loads, is handed to every serializer
 * and deserializer the factory methods create.
 */
package eu.datex2.schema._2._2_0;

public abstract class WeatherData  extends eu.datex2.schema._2._2_0.BasicData  implements java.io.Serializable {
    /**
     * May be null; equals and hashCode both treat null as a valid state that matches only another
     * null.
     */
    private eu.datex2.schema._2._2_0._ExtensionType weatherDataExtension;

    public WeatherData() {
    }

    /**
     * The first five arguments go straight to the BasicData constructor in the same order, so
     * their meaning and checks are those of BasicData.
     */
    public WeatherData(
           eu.datex2.schema._2._2_0.TimePrecisionEnum measurementOrCalculatedTimePrecision,
           java.lang.Float measurementOrCalculationPeriod,
           java.util.Calendar measurementOrCalculationTime,
           eu.datex2.schema._2._2_0.GroupOfLocations pertinentLocation,
           eu.datex2.schema._2._2_0._ExtensionType basicDataExtension,
           eu.datex2.schema._2._2_0._ExtensionType weatherDataExtension) {
        super(
            measurementOrCalculatedTimePrecision,
            measurementOrCalculationPeriod,
            measurementOrCalculationTime,
            pertinentLocation,
            basicDataExtension);
        this.weatherDataExtension = weatherDataExtension;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getWeatherDataExtension() {
        return weatherDataExtension;
    }


    public void setWeatherDataExtension(eu.datex2.schema._2._2_0._ExtensionType weatherDataExtension) {
        this.weatherDataExtension = weatherDataExtension;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same object cannot share the __equalsCalc
     * guard. A null argument fails the instanceof test and gives false.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof WeatherData)) return false;
        WeatherData other = (WeatherData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A call that re-enters while this object is already being compared, for example through a
        // cycle of references, answers by identity against the first object instead of recursing
        // forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both extensions null counts as a match. If only this one is null the result is false,
        // and if only the other is null the non-null extension's equals decides.
        _equals = super.equals(obj) && 
            ((this.weatherDataExtension==null && other.getWeatherDataExtension()==null) || 
             (this.weatherDataExtension!=null &&
              this.weatherDataExtension.equals(other.getWeatherDataExtension())));
        // Cleared before returning so the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made during an ongoing hash returns 0 to break a cycle.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getWeatherDataExtension() != null) {
            // Plain int addition, so a large sum wraps around instead of failing.
            _hashCode += getWeatherDataExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(WeatherData.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "WeatherData"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("weatherDataExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "weatherDataExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // A minimum of zero occurrences lets the element be absent from the XML; not nillable
        // means it may not be marked nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not read; each call builds a new BeanSerializer over the shared typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
