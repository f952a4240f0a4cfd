/*
 * Abstract bean holding ten optional attributes that describe a value: accuracy and spread
 * figures, two counts, a computation method, a calculated flag, a multilingual description and an
 * extension block. The class does not validate these values or check them against each other.
 * Instances are filled through the all-argument constructor or the setters. equals and hashCode
 * cover every field, treat null as a value, and guard against re-entry. The static type descriptor
 * maps each field to an optional, non-nillable element, so the Axis bean serializer and
 * deserializer can convert the object to and from the DataValue XML type.
 */
package eu.datex2.schema._2._2_0;

public abstract class DataValue  implements java.io.Serializable {
    /**
     * Every field uses a wrapper or object type, so null can mean that the element was absent. Any
     * field may be null at any time.
     */
    private java.lang.Float accuracy;

    private eu.datex2.schema._2._2_0.ComputationMethodEnum computationMethod;

    /**
     * Stored as the Axis NonNegativeInteger type, which extends BigInteger and refuses negative
     * values when it is built. Counts are therefore unbounded in size but never below zero.
     */
    private org.apache.axis.types.NonNegativeInteger numberOfInputValues;

    private org.apache.axis.types.NonNegativeInteger numberOfSamples;

    private java.lang.Float standardDeviation;

    private java.lang.Float minimumValue;

    private java.lang.Float maximumValue;

    private java.lang.Boolean isCalculated;

    private eu.datex2.schema._2._2_0.MultilingualString description;

    private eu.datex2.schema._2._2_0._ExtensionType dataValueExtension;

    public DataValue() {
    }

    /**
     * Stores each argument exactly as given, nulls included, with no range or consistency checks.
     * For example, minimumValue 5.0 with maximumValue 2.0, or standardDeviation -1.0, is kept as
     * is.
     */
    public DataValue(
           java.lang.Float accuracy,
           eu.datex2.schema._2._2_0.ComputationMethodEnum computationMethod,
           org.apache.axis.types.NonNegativeInteger numberOfInputValues,
           org.apache.axis.types.NonNegativeInteger numberOfSamples,
           java.lang.Float standardDeviation,
           java.lang.Float minimumValue,
           java.lang.Float maximumValue,
           java.lang.Boolean isCalculated,
           eu.datex2.schema._2._2_0.MultilingualString description,
           eu.datex2.schema._2._2_0._ExtensionType dataValueExtension) {
        this.accuracy = accuracy;
        this.computationMethod = computationMethod;
        this.numberOfInputValues = numberOfInputValues;
        this.numberOfSamples = numberOfSamples;
        this.standardDeviation = standardDeviation;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
        this.isCalculated = isCalculated;
        this.description = description;
        this.dataValueExtension = dataValueExtension;
    }


    public java.lang.Float getAccuracy() {
        return accuracy;
    }


    /**
     * Like every setter here, it overwrites the field directly and accepts null. Setting null
     * clears the value, so the element is left out when the object is next serialized.
     */
    public void setAccuracy(java.lang.Float accuracy) {
        this.accuracy = accuracy;
    }


    public eu.datex2.schema._2._2_0.ComputationMethodEnum getComputationMethod() {
        return computationMethod;
    }


    /**
     * Takes a registered enumeration instance. Because that type compares by identity, values
     * meant to be equal must come from its lookup methods and not from separate constructions.
     */
    public void setComputationMethod(eu.datex2.schema._2._2_0.ComputationMethodEnum computationMethod) {
        this.computationMethod = computationMethod;
    }


    public org.apache.axis.types.NonNegativeInteger getNumberOfInputValues() {
        return numberOfInputValues;
    }


    public void setNumberOfInputValues(org.apache.axis.types.NonNegativeInteger numberOfInputValues) {
        this.numberOfInputValues = numberOfInputValues;
    }


    public org.apache.axis.types.NonNegativeInteger getNumberOfSamples() {
        return numberOfSamples;
    }


    public void setNumberOfSamples(org.apache.axis.types.NonNegativeInteger numberOfSamples) {
        this.numberOfSamples = numberOfSamples;
    }


    public java.lang.Float getStandardDeviation() {
        return standardDeviation;
    }


    public void setStandardDeviation(java.lang.Float standardDeviation) {
        this.standardDeviation = standardDeviation;
    }


    public java.lang.Float getMinimumValue() {
        return minimumValue;
    }


    public void setMinimumValue(java.lang.Float minimumValue) {
        this.minimumValue = minimumValue;
    }


    public java.lang.Float getMaximumValue() {
        return maximumValue;
    }


    public void setMaximumValue(java.lang.Float maximumValue) {
        this.maximumValue = maximumValue;
    }


    public java.lang.Boolean getIsCalculated() {
        return isCalculated;
    }


    public void setIsCalculated(java.lang.Boolean isCalculated) {
        this.isCalculated = isCalculated;
    }


    public eu.datex2.schema._2._2_0.MultilingualString getDescription() {
        return description;
    }


    public void setDescription(eu.datex2.schema._2._2_0.MultilingualString description) {
        this.description = description;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getDataValueExtension() {
        return dataValueExtension;
    }


    public void setDataValueExtension(eu.datex2.schema._2._2_0._ExtensionType dataValueExtension) {
        this.dataValueExtension = dataValueExtension;
    }

    /**
     * Records the object under comparison so that a nested equals against that same object returns
     * true at once, instead of recursing through a cyclic object graph. Because it is per-instance
     * state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof DataValue)) return false;
        DataValue other = (DataValue) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Starts from true because there is no superclass state to compare. Every clause treats
        // two nulls as equal and one null as unequal. Float.equals compares bit patterns, so
        // accuracy 0.0f and -0.0f are unequal here, while two NaN values are equal, the reverse of
        // the == operator.
        _equals = true && 
            ((this.accuracy==null && other.getAccuracy()==null) || 
             (this.accuracy!=null &&
              this.accuracy.equals(other.getAccuracy()))) && 
            ((this.computationMethod==null && other.getComputationMethod()==null) || 
             (this.computationMethod!=null &&
              this.computationMethod.equals(other.getComputationMethod()))) && 
            ((this.numberOfInputValues==null && other.getNumberOfInputValues()==null) || 
             (this.numberOfInputValues!=null &&
              this.numberOfInputValues.equals(other.getNumberOfInputValues()))) && 
            ((this.numberOfSamples==null && other.getNumberOfSamples()==null) || 
             (this.numberOfSamples!=null &&
              this.numberOfSamples.equals(other.getNumberOfSamples()))) && 
            ((this.standardDeviation==null && other.getStandardDeviation()==null) || 
             (this.standardDeviation!=null &&
              this.standardDeviation.equals(other.getStandardDeviation()))) && 
            ((this.minimumValue==null && other.getMinimumValue()==null) || 
             (this.minimumValue!=null &&
              this.minimumValue.equals(other.getMinimumValue()))) && 
            ((this.maximumValue==null && other.getMaximumValue()==null) || 
             (this.maximumValue!=null &&
              this.maximumValue.equals(other.getMaximumValue()))) && 
            ((this.isCalculated==null && other.getIsCalculated()==null) || 
             (this.isCalculated!=null &&
              this.isCalculated.equals(other.getIsCalculated()))) && 
            ((this.description==null && other.getDescription()==null) || 
             (this.description!=null &&
              this.description.equals(other.getDescription()))) && 
            ((this.dataValueExtension==null && other.getDataValueExtension()==null) || 
             (this.dataValueExtension!=null &&
              this.dataValueExtension.equals(other.getDataValueExtension())));
        // Reset before returning, so that a later top-level comparison is not cut short by the
        // shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance. A re-entrant call returns 0, so cycles
     * end instead of overflowing the stack.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Seeded with 1 and built by plain addition, so the result does not depend on which field
        // holds which value. Accuracy 2.0 with standardDeviation null hashes the same as accuracy
        // null with standardDeviation 2.0, although equals tells them apart. The sum wraps on int
        // overflow.
        int _hashCode = 1;
        if (getAccuracy() != null) {
            _hashCode += getAccuracy().hashCode();
        }
        if (getComputationMethod() != null) {
            // The enumeration's hash is the hash of its string value, so it stays the same across
            // serialization even though equals for that type is by identity.
            _hashCode += getComputationMethod().hashCode();
        }
        if (getNumberOfInputValues() != null) {
            _hashCode += getNumberOfInputValues().hashCode();
        }
        if (getNumberOfSamples() != null) {
            _hashCode += getNumberOfSamples().hashCode();
        }
        if (getStandardDeviation() != null) {
            _hashCode += getStandardDeviation().hashCode();
        }
        if (getMinimumValue() != null) {
            _hashCode += getMinimumValue().hashCode();
        }
        if (getMaximumValue() != null) {
            _hashCode += getMaximumValue().hashCode();
        }
        if (getIsCalculated() != null) {
            // Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237. A DataValue whose only non-null
            // field is isCalculated = true therefore hashes to 1 + 1231 = 1232.
            _hashCode += getIsCalculated().hashCode();
        }
        if (getDescription() != null) {
            _hashCode += getDescription().hashCode();
        }
        if (getDataValueExtension() != null) {
            _hashCode += getDataValueExtension().hashCode();
        }
        // Cleared so that the next call computes a real hash instead of returning the re-entry
        // value 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DataValue.class, true);

    static {
        // Registers the XML type name and then one element descriptor per field, in the order the
        // fields are declared. The one elemField variable is reused and replaced with a new
        // descriptor before each field, so every added descriptor stays distinct.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DataValue"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("accuracy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "accuracy"));
        // All four Float fields use the DataValue schema's own Float type. The two counts and the
        // flag use XML Schema built-ins, nonNegativeInteger and boolean, which match their Java
        // types.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        // Every element in this class is optional (minOccurs 0) and not nillable, so a null field
        // is expressed by omitting the element, never by a nil marker.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("computationMethod");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "computationMethod"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ComputationMethodEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfInputValues");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfInputValues"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfSamples");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfSamples"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("standardDeviation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "standardDeviation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("minimumValue");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "minimumValue"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maximumValue");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "maximumValue"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isCalculated");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "isCalculated"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "MultilingualString"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dataValueExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "dataValueExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Returns a new bean serializer each time, driven by the shared typeDesc. mechType is accepted
     * but not used.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Uses the same descriptor as the serializer, so an element is only read into a field when its
     * name matches a field registered in the static block above.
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
