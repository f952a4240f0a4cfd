/*
 * Holds one set of readings for a measurement site as a JavaBean that Apache Axis maps to and from
 * the DATEX II "SiteMeasurements" XML type. The static TypeDesc is built once when the class
 * loads. It lists the four fields with their XML element names and schema types, and getSerializer
 * and getDeserializer give that same descriptor to the Axis bean serializers. equals and hashCode
 * walk the fields one by one and use per-instance flags to stop endless recursion when object
 * graphs lead back to this instance, which is why both methods are synchronized.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class SiteMeasurements implements java.io.Serializable {
    private eu.datex2.schema._2._2_0._MeasurementSiteRecordVersionedReference measurementSiteReference;
    private Calendar measurementTimeDefault;
    private eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue[] measuredValue;
    private eu.datex2.schema._2._2_0._ExtensionType siteMeasurementsExtension;
    /**
     * Set to the object being compared while equals runs; a non-null value means a nested equals
     * call has reached this instance again.
     */
    private Object __equalsCalc = null;
    
    
    /**
     * True while hashCode is running, so a call that re-enters it returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    
    
    private static TypeDesc typeDesc = new TypeDesc(SiteMeasurements.class, true);
    static {
        // Binds the class to the SiteMeasurements type in the DATEX II 2.0 namespace; the element
        // names below use the same namespace.
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "SiteMeasurements"));
        ElementDesc elementDesc = null;
        
        elementDesc = new ElementDesc();
	    elementDesc.setFieldName("measurementSiteReference");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measurementSiteReference"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_MeasurementSiteRecordVersionedReference"));
	    // measurementSiteReference keeps the default minOccurs, unlike measuredValue and the
	    // extension, which set it to 0.
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("measurementTimeDefault");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measurementTimeDefault"));
	    // Maps the java.util.Calendar field to xsd:dateTime.
	    elementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("measuredValue");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "measuredValue"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_SiteMeasurementsIndexMeasuredValue"));
	    // With minOccurs 0 and an unbounded maxOccurs, zero or more measuredValue elements in the
	    // XML correspond to the array field.
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    elementDesc.setMaxOccursUnbounded(true);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("siteMeasurementsExtension");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "siteMeasurementsExtension"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
	    // A single optional extension element, since maxOccurs is not raised here.
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
    }

    public SiteMeasurements() {
    }

    /**
     * The array is stored by reference, so later changes to the caller's array show up in this
     * object.
     */
    public SiteMeasurements(
           eu.datex2.schema._2._2_0._MeasurementSiteRecordVersionedReference measurementSiteReference,
           java.util.Calendar measurementTimeDefault,
           eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue[] measuredValue,
           eu.datex2.schema._2._2_0._ExtensionType siteMeasurementsExtension) {
           this.measurementSiteReference = measurementSiteReference;
           this.measurementTimeDefault = measurementTimeDefault;
           this.measuredValue = measuredValue;
           this.siteMeasurementsExtension = siteMeasurementsExtension;
    }


    /**
     * Gets the measurementSiteReference value for this SiteMeasurements.
     * 
     * @return measurementSiteReference
     */
    public eu.datex2.schema._2._2_0._MeasurementSiteRecordVersionedReference getMeasurementSiteReference() {
        return measurementSiteReference;
    }


    /**
     * Sets the measurementSiteReference value for this SiteMeasurements.
     * 
     * @param measurementSiteReference
     */
    public void setMeasurementSiteReference(eu.datex2.schema._2._2_0._MeasurementSiteRecordVersionedReference measurementSiteReference) {
        this.measurementSiteReference = measurementSiteReference;
    }


    /**
     * Gets the measurementTimeDefault value for this SiteMeasurements.
     * 
     * @return measurementTimeDefault
     */
    public java.util.Calendar getMeasurementTimeDefault() {
        return measurementTimeDefault;
    }


    /**
     * Sets the measurementTimeDefault value for this SiteMeasurements.
     * 
     * @param measurementTimeDefault
     */
    public void setMeasurementTimeDefault(java.util.Calendar measurementTimeDefault) {
        this.measurementTimeDefault = measurementTimeDefault;
    }


    /**
     * Gets the measuredValue value for this SiteMeasurements.
     * 
     * @return measuredValue
     */
    public eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue[] getMeasuredValue() {
        return measuredValue;
    }


    /**
     * Sets the measuredValue value for this SiteMeasurements.
     * 
     * @param measuredValue
     */
    public void setMeasuredValue(eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue[] measuredValue) {
        this.measuredValue = measuredValue;
    }

    /**
     * Reads straight from the array with no growing or checks: a null array throws
     * NullPointerException, and an index outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue getMeasuredValue(int i) {
        return this.measuredValue[i];
    }

    /**
     * Replaces an element in place; the array must already exist and be long enough, as with the
     * indexed getter.
     */
    public void setMeasuredValue(int i, eu.datex2.schema._2._2_0._SiteMeasurementsIndexMeasuredValue _value) {
        this.measuredValue[i] = _value;
    }


    /**
     * Gets the siteMeasurementsExtension value for this SiteMeasurements.
     * 
     * @return siteMeasurementsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getSiteMeasurementsExtension() {
        return siteMeasurementsExtension;
    }


    /**
     * Sets the siteMeasurementsExtension value for this SiteMeasurements.
     * 
     * @param siteMeasurementsExtension
     */
    public void setSiteMeasurementsExtension(eu.datex2.schema._2._2_0._ExtensionType siteMeasurementsExtension) {
        this.siteMeasurementsExtension = siteMeasurementsExtension;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof SiteMeasurements)) return false;
        SiteMeasurements other = (SiteMeasurements) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If a comparison on this instance is already in progress, as happens with a cycle, the
        // answer is identity with the object already being compared rather than a fresh field
        // walk.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side is non-null and equal to
        // the other. The array uses Arrays.equals element by element, so an empty array on this
        // side and null on the other give false.
        _equals = true && 
            ((this.measurementSiteReference==null && other.getMeasurementSiteReference()==null) || 
             (this.measurementSiteReference!=null &&
              this.measurementSiteReference.equals(other.getMeasurementSiteReference()))) &&
            ((this.measurementTimeDefault==null && other.getMeasurementTimeDefault()==null) || 
             (this.measurementTimeDefault!=null &&
              this.measurementTimeDefault.equals(other.getMeasurementTimeDefault()))) &&
            ((this.measuredValue==null && other.getMeasuredValue()==null) || 
             (this.measuredValue!=null &&
              java.util.Arrays.equals(this.measuredValue, other.getMeasuredValue()))) &&
            ((this.siteMeasurementsExtension==null && other.getSiteMeasurementsExtension()==null) || 
             (this.siteMeasurementsExtension!=null &&
              this.siteMeasurementsExtension.equals(other.getSiteMeasurementsExtension())));
        // Clearing the marker lets the next call run a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * The result is 1 plus the hash of each non-null field, with array elements added one at a
     * time. For example, with every other field null and measuredValue holding two elements with
     * hashes 3 and 5, the result is 1 + 3 + 5 = 9. Because the elements are summed, their order
     * does not change the result.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A re-entrant call adds 0 to the outer sum.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getMeasurementSiteReference() != null) {
            _hashCode += getMeasurementSiteReference().hashCode();
        }
        if (getMeasurementTimeDefault() != null) {
            _hashCode += getMeasurementTimeDefault().hashCode();
        }
        if (getMeasuredValue() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMeasuredValue());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMeasuredValue(), i);
                // Null elements and elements that are themselves arrays add nothing.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getSiteMeasurementsExtension() != null) {
            _hashCode += getSiteMeasurementsExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Returns the shared static descriptor, so any change to it affects every serializer built
     * from it.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored, and each call builds a new BeanSerializer driven by the static field
     * descriptors.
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
        // Builds a BeanDeserializer from the same descriptor, so reading and writing use the same
        // element names and types.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
