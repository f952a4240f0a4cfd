package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public abstract class BasicData  implements java.io.Serializable {
    private Float measurementOrCalculationPeriod;

    private Calendar measurementOrCalculationTime;

    private GroupOfLocations pertinentLocation;

    private _ExtensionType basicDataExtension;

    /**
     * Unlike the other four fields, this one is registered as an XML attribute, not a child
     * element.
     */
    private TimePrecisionEnum measurementOrCalculatedTimePrecision;

    /**
     * Holds the object being compared while equals runs; a nested equals call on this instance
     * sees it non-null and answers by identity instead of recursing again.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode runs, so a nested call through a cyclic reference returns 0 instead
     * of recursing.
     */
    private boolean __hashCodeCalc = false;

    /**
     * One descriptor for the class, filled once by the static block below and passed to every
     * serializer and deserializer these factory methods build.
     */
    private static TypeDesc typeDesc =
        new TypeDesc(BasicData.class, true);

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "BasicData"));
        AttributeDesc attrField = new AttributeDesc();
        attrField.setFieldName("measurementOrCalculatedTimePrecision");
        // The empty namespace URI makes the attribute unqualified, unlike the elements, which are
        // all qualified with the schema namespace.
        attrField.setXmlName(new QName("", "measurementOrCalculatedTimePrecision"));
        attrField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "TimePrecisionEnum"));
        typeDesc.addFieldDesc(attrField);
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("measurementOrCalculationPeriod");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measurementOrCalculationPeriod"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "Float"));
        // With minOccurs 0 and nillable false, the element is optional and is not marked nil; the
        // same pair is set on each of the four elements.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("measurementOrCalculationTime");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measurementOrCalculationTime"));
        // Only this element uses the standard xsd:dateTime type, so whatever Calendar serializer
        // is registered for that type reads and writes it.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("pertinentLocation");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "pertinentLocation"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "GroupOfLocations"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("basicDataExtension");
        elemField.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "basicDataExtension"));
        elemField.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public BasicData() {
    }

    public BasicData(
           java.lang.Float measurementOrCalculationPeriod,
           java.util.Calendar measurementOrCalculationTime,
           eu.datex2.schema._2._2_0.GroupOfLocations pertinentLocation,
           eu.datex2.schema._2._2_0._ExtensionType basicDataExtension,
           TimePrecisionEnum measurementOrCalculatedTimePrecision) {
           this.measurementOrCalculationPeriod = measurementOrCalculationPeriod;
           this.measurementOrCalculationTime = measurementOrCalculationTime;
           this.pertinentLocation = pertinentLocation;
           this.basicDataExtension = basicDataExtension;
           this.measurementOrCalculatedTimePrecision = measurementOrCalculatedTimePrecision;
    }

    /**
     * Same five assignments as the constructor above, with the precision taken as the first
     * argument instead of the last.
     */
    public BasicData(
    		TimePrecisionEnum measurementOrCalculatedTimePrecision,
           java.lang.Float measurementOrCalculationPeriod,
           java.util.Calendar measurementOrCalculationTime,
           eu.datex2.schema._2._2_0.GroupOfLocations pertinentLocation,
           eu.datex2.schema._2._2_0._ExtensionType basicDataExtension) {
        this.measurementOrCalculationPeriod = measurementOrCalculationPeriod;
        this.measurementOrCalculationTime = measurementOrCalculationTime;
        this.pertinentLocation = pertinentLocation;
        this.basicDataExtension = basicDataExtension;
        this.measurementOrCalculatedTimePrecision = measurementOrCalculatedTimePrecision;
 }



    /**
     * Gets the measurementOrCalculationPeriod value for this BasicData.
     * 
     * @return measurementOrCalculationPeriod
     */
    public java.lang.Float getMeasurementOrCalculationPeriod() {
        return measurementOrCalculationPeriod;
    }


    /**
     * Sets the measurementOrCalculationPeriod value for this BasicData.
     * 
     * @param measurementOrCalculationPeriod
     */
    public void setMeasurementOrCalculationPeriod(java.lang.Float measurementOrCalculationPeriod) {
        this.measurementOrCalculationPeriod = measurementOrCalculationPeriod;
    }


    /**
     * Gets the measurementOrCalculationTime value for this BasicData.
     * 
     * @return measurementOrCalculationTime   * The point in time when the measurement or calculation was made.
     */
    public java.util.Calendar getMeasurementOrCalculationTime() {
        return measurementOrCalculationTime;
    }


    /**
     * Sets the measurementOrCalculationTime value for this BasicData.
     * 
     * @param measurementOrCalculationTime   * The point in time when the measurement or calculation was made.
     */
    public void setMeasurementOrCalculationTime(java.util.Calendar measurementOrCalculationTime) {
        this.measurementOrCalculationTime = measurementOrCalculationTime;
    }


    /**
     * Gets the pertinentLocation value for this BasicData.
     * 
     * @return pertinentLocation   * The location to which this value is pertinent.
     */
    public eu.datex2.schema._2._2_0.GroupOfLocations getPertinentLocation() {
        return pertinentLocation;
    }


    /**
     * Sets the pertinentLocation value for this BasicData.
     * 
     * @param pertinentLocation   * The location to which this value is pertinent.
     */
    public void setPertinentLocation(eu.datex2.schema._2._2_0.GroupOfLocations pertinentLocation) {
        this.pertinentLocation = pertinentLocation;
    }


    /**
     * Gets the basicDataExtension value for this BasicData.
     * 
     * @return basicDataExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getBasicDataExtension() {
        return basicDataExtension;
    }


    /**
     * Sets the basicDataExtension value for this BasicData.
     * 
     * @param basicDataExtension
     */
    public void setBasicDataExtension(eu.datex2.schema._2._2_0._ExtensionType basicDataExtension) {
        this.basicDataExtension = basicDataExtension;
    }   
    
    /**
     * Gets the measurementOrCalculatedTimePrecision value for this BasicData.
     * 
     * @return measurementOrCalculatedTimePrecision
     */
    public TimePrecisionEnum getMeasurementOrCalculatedTimePrecision() {
        return measurementOrCalculatedTimePrecision;
    }


    /**
     * Sets the measurementOrCalculatedTimePrecision value for this BasicData.
     * 
     * @param measurementOrCalculatedTimePrecision
     */
    public void setMeasurementOrCalculatedTimePrecision(TimePrecisionEnum measurementOrCalculatedTimePrecision) {
        this.measurementOrCalculatedTimePrecision = measurementOrCalculatedTimePrecision;
    }
    
    /**
     * Synchronized because it writes __equalsCalc; only these five fields are compared, so fields
     * added by subclasses play no part here.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof BasicData)) return false;
        BasicData other = (BasicData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Non-null means this is a nested call made while an outer comparison of this instance is
        // still running; answering by identity ends the cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared so that a cycle leading back here hits the check above.
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's value equals the other's
        // getter result; the chain stops at the first mismatch.
        _equals = true && 
            ((this.measurementOrCalculationPeriod==null && other.getMeasurementOrCalculationPeriod()==null) || 
             (this.measurementOrCalculationPeriod!=null &&
              this.measurementOrCalculationPeriod.equals(other.getMeasurementOrCalculationPeriod()))) &&
            ((this.measurementOrCalculationTime==null && other.getMeasurementOrCalculationTime()==null) || 
             (this.measurementOrCalculationTime!=null &&
              this.measurementOrCalculationTime.equals(other.getMeasurementOrCalculationTime()))) &&
            ((this.pertinentLocation==null && other.getPertinentLocation()==null) || 
             (this.pertinentLocation!=null &&
              this.pertinentLocation.equals(other.getPertinentLocation()))) &&
            ((this.basicDataExtension==null && other.getBasicDataExtension()==null) || 
             (this.basicDataExtension!=null &&
              this.basicDataExtension.equals(other.getBasicDataExtension()))) &&
        	((this.measurementOrCalculatedTimePrecision==null && other.getMeasurementOrCalculatedTimePrecision()==null) || 
        	 (this.measurementOrCalculatedTimePrecision!=null &&
		     this.measurementOrCalculatedTimePrecision.equals(other.getMeasurementOrCalculatedTimePrecision())));
        // Cleared so that the next, independent call compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Sums the hash codes of the non-null fields, starting from 1; with all five fields null the
     * result is 1, and a null field adds nothing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // Reached only through a cycle back into this instance; 0 adds nothing to the outer
            // sum.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getMeasurementOrCalculationPeriod() != null) {
            _hashCode += getMeasurementOrCalculationPeriod().hashCode();
        }
        if (getMeasurementOrCalculationTime() != null) {
            _hashCode += getMeasurementOrCalculationTime().hashCode();
        }
        if (getPertinentLocation() != null) {
            _hashCode += getPertinentLocation().hashCode();
        }
        if (getBasicDataExtension() != null) {
            _hashCode += getBasicDataExtension().hashCode();
        }
        if (getMeasurementOrCalculatedTimePrecision() != null) {
            _hashCode += getMeasurementOrCalculatedTimePrecision().hashCode();
        }
        
        // Cleared so that later calls compute the sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // A new BeanSerializer is built on each call from the requested Java and XML types and
        // this class's typeDesc.
        return 
          new  BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // Mirrors getSerializer, so reading uses the same field-to-XML mapping as writing.
        return 
          new  BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
