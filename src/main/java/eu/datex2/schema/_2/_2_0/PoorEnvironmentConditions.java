/*
 * Holds one poor-environment conditions record as an Apache Axis bean: the inherited Conditions
 * data plus a list of environment types and optional precipitation, visibility, pollution,
 * temperature, wind, humidity and extension parts. Values arrive either through the full
 * constructor, which hands its first 23 arguments to the superclass, or through the setters, which
 * the bean deserializer drives from the field descriptions built in the static block. The same
 * static TypeDesc tells the bean serializer which XML element, type and occurrence rules belong to
 * each field. equals and hashCode cover the superclass state and every field here, with
 * per-instance guards that stop endless recursion through cyclic object graphs.
 */
package eu.datex2.schema._2._2_0;

public class PoorEnvironmentConditions extends eu.datex2.schema._2._2_0.Conditions  implements java.io.Serializable {
    /**
     * Zero or more environment types, written as a repeated element with no upper limit. It may be
     * null, which equals treats as matching only another null array.
     */
    private eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum[] poorEnvironmentType;

    private eu.datex2.schema._2._2_0.PrecipitationDetail precipitationDetail;

    private eu.datex2.schema._2._2_0.Visibility visibility;

    private eu.datex2.schema._2._2_0.Pollution pollution;

    private eu.datex2.schema._2._2_0.Temperature temperature;

    private eu.datex2.schema._2._2_0.Wind wind;

    private eu.datex2.schema._2._2_0.Humidity humidity;

    /**
     * Extension content for this record type, kept apart from the three extension slots passed to
     * the superclass constructor.
     */
    private eu.datex2.schema._2._2_0._ExtensionType poorEnvironmentConditionsExtension;

    /**
     * Leaves every field null; the bean deserializer creates instances with this form and then
     * fills them through the setters.
     */
    public PoorEnvironmentConditions() {
    }

    public PoorEnvironmentConditions(
           java.lang.String id,
           java.lang.String version,
           java.lang.String reference,
           java.util.Calendar startTime,
           java.util.Calendar endTime,
           java.util.Calendar versionTime,
           java.util.Calendar recordTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] otherComments,
           eu.datex2.schema._2._2_0.UrlLink[] links,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0._ExtensionType extension1,
           eu.datex2.schema._2._2_0.DrivingConditionTypeEnum drivingConditionType,
           eu.datex2.schema._2._2_0._ExtensionType extension2,
           eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum[] poorEnvironmentType,
           eu.datex2.schema._2._2_0.PrecipitationDetail precipitationDetail,
           eu.datex2.schema._2._2_0.Visibility visibility,
           eu.datex2.schema._2._2_0.Pollution pollution,
           eu.datex2.schema._2._2_0.Temperature temperature,
           eu.datex2.schema._2._2_0.Wind wind,
           eu.datex2.schema._2._2_0.Humidity humidity,
           eu.datex2.schema._2._2_0._ExtensionType poorEnvironmentConditionsExtension) {
        // Arguments are passed by position, so their order must line up with the superclass
        // constructor's parameter list; swapping two values of the same type, such as startTime
        // and endTime, would compile but store them in the wrong fields.
        super(
            id,
            version,
            reference,
            startTime,
            endTime,
            versionTime,
            recordTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            otherComments,
            links,
            locations,
            management,
            extension,
            extension1,
            drivingConditionType,
            extension2);
        // References are stored as given and the array is not copied, so later changes the caller
        // makes to that array show up in this object.
        this.poorEnvironmentType = poorEnvironmentType;
        this.precipitationDetail = precipitationDetail;
        this.visibility = visibility;
        this.pollution = pollution;
        this.temperature = temperature;
        this.wind = wind;
        this.humidity = humidity;
        this.poorEnvironmentConditionsExtension = poorEnvironmentConditionsExtension;
    }


    /**
     * Gets the poorEnvironmentType value for this PoorEnvironmentConditions.
     * 
     * @return poorEnvironmentType
     */
    public eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum[] getPoorEnvironmentType() {
        // Returns the internal array itself, not a copy; writing into it changes this object's
        // state and its hash code.
        return poorEnvironmentType;
    }


    /**
     * Sets the poorEnvironmentType value for this PoorEnvironmentConditions.
     * 
     * @param poorEnvironmentType
     */
    public void setPoorEnvironmentType(eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum[] poorEnvironmentType) {
        // Replaces the whole list, and is the only way to change its length, since the indexed
        // setter can only overwrite existing slots.
        this.poorEnvironmentType = poorEnvironmentType;
    }

    /**
     * Requires a non-null array and 0 <= i < length, or Java throws NullPointerException or
     * ArrayIndexOutOfBoundsException. With the list [fog, rain], i = 1 returns rain.
     */
    public eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum getPoorEnvironmentType(int i) {
        return this.poorEnvironmentType[i];
    }

    public void setPoorEnvironmentType(int i, eu.datex2.schema._2._2_0.PoorEnvironmentTypeEnum _value) {
        // Overwrites one existing slot; the array never grows, so with a two-element list i = 2
        // throws instead of appending.
        this.poorEnvironmentType[i] = _value;
    }


    /**
     * Gets the precipitationDetail value for this PoorEnvironmentConditions.
     * 
     * @return precipitationDetail
     */
    public eu.datex2.schema._2._2_0.PrecipitationDetail getPrecipitationDetail() {
        return precipitationDetail;
    }


    /**
     * Sets the precipitationDetail value for this PoorEnvironmentConditions.
     * 
     * @param precipitationDetail
     */
    public void setPrecipitationDetail(eu.datex2.schema._2._2_0.PrecipitationDetail precipitationDetail) {
        // The element is declared with minOccurs 0 in the static block, so null is allowed here
        // and means the record carries no precipitation detail.
        this.precipitationDetail = precipitationDetail;
    }


    /**
     * Gets the visibility value for this PoorEnvironmentConditions.
     * 
     * @return visibility
     */
    public eu.datex2.schema._2._2_0.Visibility getVisibility() {
        return visibility;
    }


    /**
     * Sets the visibility value for this PoorEnvironmentConditions.
     * 
     * @param visibility
     */
    public void setVisibility(eu.datex2.schema._2._2_0.Visibility visibility) {
        // Optional like the other single-valued parts; null leaves visibility out of equals and
        // hashCode sums.
        this.visibility = visibility;
    }


    /**
     * Gets the pollution value for this PoorEnvironmentConditions.
     * 
     * @return pollution
     */
    public eu.datex2.schema._2._2_0.Pollution getPollution() {
        return pollution;
    }


    /**
     * Sets the pollution value for this PoorEnvironmentConditions.
     * 
     * @param pollution
     */
    public void setPollution(eu.datex2.schema._2._2_0.Pollution pollution) {
        this.pollution = pollution;
    }


    /**
     * Gets the temperature value for this PoorEnvironmentConditions.
     * 
     * @return temperature
     */
    public eu.datex2.schema._2._2_0.Temperature getTemperature() {
        return temperature;
    }


    /**
     * Sets the temperature value for this PoorEnvironmentConditions.
     * 
     * @param temperature
     */
    public void setTemperature(eu.datex2.schema._2._2_0.Temperature temperature) {
        this.temperature = temperature;
    }


    /**
     * Gets the wind value for this PoorEnvironmentConditions.
     * 
     * @return wind
     */
    public eu.datex2.schema._2._2_0.Wind getWind() {
        return wind;
    }


    /**
     * Sets the wind value for this PoorEnvironmentConditions.
     * 
     * @param wind
     */
    public void setWind(eu.datex2.schema._2._2_0.Wind wind) {
        // Optional; a null wind compares equal only to another record whose wind is also null.
        this.wind = wind;
    }


    /**
     * Gets the humidity value for this PoorEnvironmentConditions.
     * 
     * @return humidity
     */
    public eu.datex2.schema._2._2_0.Humidity getHumidity() {
        return humidity;
    }


    /**
     * Sets the humidity value for this PoorEnvironmentConditions.
     * 
     * @param humidity
     */
    public void setHumidity(eu.datex2.schema._2._2_0.Humidity humidity) {
        this.humidity = humidity;
    }


    /**
     * Gets the poorEnvironmentConditionsExtension value for this PoorEnvironmentConditions.
     * 
     * @return poorEnvironmentConditionsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getPoorEnvironmentConditionsExtension() {
        return poorEnvironmentConditionsExtension;
    }


    /**
     * Sets the poorEnvironmentConditionsExtension value for this PoorEnvironmentConditions.
     * 
     * @param poorEnvironmentConditionsExtension
     */
    public void setPoorEnvironmentConditionsExtension(eu.datex2.schema._2._2_0._ExtensionType poorEnvironmentConditionsExtension) {
        // Optional extension; null is accepted and matches only a null extension in equals.
        this.poorEnvironmentConditionsExtension = poorEnvironmentConditionsExtension;
    }

    /**
     * Holds the object currently being compared while equals runs, so a nested call reached
     * through a cyclic graph can stop early instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * synchronized so two threads comparing the same instance cannot overwrite each other's guard
     * value in __equalsCalc.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // A non-matching type, including null, returns false here, before the cast on the next
        // line is reached.
        if (!(obj instanceof PoorEnvironmentConditions)) return false;
        PoorEnvironmentConditions other = (PoorEnvironmentConditions) obj;
        if (obj == null) return false;
        // Same reference: equal without comparing any field.
        if (this == obj) return true;
        // A comparison is already in progress on this instance, so this is a re-entrant call; it
        // answers true only for the object already being compared, which breaks the cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before the field comparisons so that any nested equals call reaching this instance
        // sees the guard.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause is true when both sides are null or when this side is non-null and equals
        // the other; if this side is null and the other is not, the clause is false. The array is
        // compared element by element with Arrays.equals, so [fog, rain] does not equal [rain,
        // fog]. The superclass fields are checked first and short-circuit the rest.
        _equals = super.equals(obj) && 
            ((this.poorEnvironmentType==null && other.getPoorEnvironmentType()==null) || 
             (this.poorEnvironmentType!=null &&
              java.util.Arrays.equals(this.poorEnvironmentType, other.getPoorEnvironmentType()))) &&
            ((this.precipitationDetail==null && other.getPrecipitationDetail()==null) || 
             (this.precipitationDetail!=null &&
              this.precipitationDetail.equals(other.getPrecipitationDetail()))) &&
            ((this.visibility==null && other.getVisibility()==null) || 
             (this.visibility!=null &&
              this.visibility.equals(other.getVisibility()))) &&
            ((this.pollution==null && other.getPollution()==null) || 
             (this.pollution!=null &&
              this.pollution.equals(other.getPollution()))) &&
            ((this.temperature==null && other.getTemperature()==null) || 
             (this.temperature!=null &&
              this.temperature.equals(other.getTemperature()))) &&
            ((this.wind==null && other.getWind()==null) || 
             (this.wind!=null &&
              this.wind.equals(other.getWind()))) &&
            ((this.humidity==null && other.getHumidity()==null) || 
             (this.humidity!=null &&
              this.humidity.equals(other.getHumidity()))) &&
            ((this.poorEnvironmentConditionsExtension==null && other.getPoorEnvironmentConditionsExtension()==null) || 
             (this.poorEnvironmentConditionsExtension!=null &&
              this.poorEnvironmentConditionsExtension.equals(other.getPoorEnvironmentConditionsExtension())));
        // Clears the guard so the next, unrelated comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance; a nested call through a cyclic graph then
     * returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Sums the superclass hash and the hash of each non-null field, so null parts add nothing. int
     * addition wraps on overflow, which keeps the result defined. Equal objects get equal sums,
     * because each part feeds in the same values that equals compares.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // Re-entrant call on an object already being hashed contributes 0 to the outer sum.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // Adds each element's hash, so [fog, rain] adds the hashes of the two codes; order does
        // not change the sum, so [rain, fog] hashes the same though equals tells them apart, which
        // hashing permits.
        if (getPoorEnvironmentType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPoorEnvironmentType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getPoorEnvironmentType(), i);
                // Null entries and nested arrays are skipped rather than hashed.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getPrecipitationDetail() != null) {
            _hashCode += getPrecipitationDetail().hashCode();
        }
        if (getVisibility() != null) {
            _hashCode += getVisibility().hashCode();
        }
        if (getPollution() != null) {
            _hashCode += getPollution().hashCode();
        }
        if (getTemperature() != null) {
            _hashCode += getTemperature().hashCode();
        }
        if (getWind() != null) {
            _hashCode += getWind().hashCode();
        }
        if (getHumidity() != null) {
            _hashCode += getHumidity().hashCode();
        }
        if (getPoorEnvironmentConditionsExtension() != null) {
            _hashCode += getPoorEnvironmentConditionsExtension().hashCode();
        }
        // Reset so later calls compute the hash again rather than returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PoorEnvironmentConditions.class, true);

    static {
        // Binds this class to its XML type name in the schema namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PoorEnvironmentConditions"));
        // One ElementDesc is built per field; the fields are added in declaration order.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("poorEnvironmentType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "poorEnvironmentType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PoorEnvironmentTypeEnum"));
        elemField.setNillable(false);
        // Allows the element to repeat without limit, which maps onto the array field. It has no
        // setMinOccurs call, unlike the fields below, so it keeps the ElementDesc default.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        // The same ElementDesc variable is reassigned for each field; each one must be added
        // before reassignment or it is lost.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("precipitationDetail");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "precipitationDetail"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "PrecipitationDetail"));
        // minOccurs 0 marks the element optional, matching a field that may be null.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("visibility");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "visibility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Visibility"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pollution");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "pollution"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Pollution"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("temperature");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "temperature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Temperature"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("wind");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "wind"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Wind"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("humidity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "humidity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Humidity"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("poorEnvironmentConditionsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "poorEnvironmentConditionsExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Shared by the serializer and deserializer factories below, and by anything else that
        // inspects the field mapping.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Returns a fresh bean serializer on each call; it reads field values through the getters
        // and the element rules in typeDesc.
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
        // Returns a fresh bean deserializer on each call; it builds an instance with the
        // no-argument constructor and fills fields from elements named in typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
