/*
 * Axis-mapped bean for the DATEX II Situation type. It holds a severity, related situation
 * references, a version time, header information, situation records, an extension, and id and
 * version strings. The static TypeDesc at the end maps id and version to XML attributes and the
 * rest to elements, two of them repeating. getSerializer and getDeserializer hand that descriptor
 * to Axis bean serializers. Array fields have both whole-array and indexed accessors. equals and
 * hashCode cover all eight fields, compare arrays element by element, and use per-instance flags
 * under synchronization so a cyclic object graph does not recurse forever.
 */
package eu.datex2.schema._2._2_0;

import javax.xml.namespace.QName;

import org.apache.axis.description.AttributeDesc;
import org.apache.axis.description.ElementDesc;

/**
 * Has no bean superclass, so equals starts from true and hashCode from 1 rather than from
 * inherited results.
 */
public class Situation implements java.io.Serializable {
	
    public Situation() {
    }

    /**
     * Stores each argument as given. Arrays are kept by reference, so later changes to the
     * caller's array show through this object.
     */
    public Situation(
           eu.datex2.schema._2._2_0.SeverityEnum overallSeverity,
           eu.datex2.schema._2._2_0._SituationVersionedReference[] relatedSituation,
           java.util.Calendar situationVersionTime,
           eu.datex2.schema._2._2_0.HeaderInformation headerInformation,
           eu.datex2.schema._2._2_0.SituationRecord[] situationRecord,
           eu.datex2.schema._2._2_0._ExtensionType situationExtension,
           java.lang.String id,
           java.lang.String version) {
           this.overallSeverity = overallSeverity;
           this.relatedSituation = relatedSituation;
           this.situationVersionTime = situationVersionTime;
           this.headerInformation = headerInformation;
           this.situationRecord = situationRecord;
           this.situationExtension = situationExtension;
           this.id = id;
           this.version = version;
    }


    /**
     * Gets the overallSeverity value for this Situation.
     * 
     * @return overallSeverity
     */
    public eu.datex2.schema._2._2_0.SeverityEnum getOverallSeverity() {
        return overallSeverity;
    }


    /**
     * Sets the overallSeverity value for this Situation.
     * 
     * @param overallSeverity
     */
    public void setOverallSeverity(eu.datex2.schema._2._2_0.SeverityEnum overallSeverity) {
        this.overallSeverity = overallSeverity;
    }


    /**
     * Gets the relatedSituation value for this Situation.
     * 
     * @return relatedSituation
     */
    public eu.datex2.schema._2._2_0._SituationVersionedReference[] getRelatedSituation() {
        return relatedSituation;
    }


    /**
     * Sets the relatedSituation value for this Situation.
     * 
     * @param relatedSituation
     */
    public void setRelatedSituation(eu.datex2.schema._2._2_0._SituationVersionedReference[] relatedSituation) {
        this.relatedSituation = relatedSituation;
    }

    /**
     * Indexed read. It throws NullPointerException if the array is unset, and
     * ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
     */
    public eu.datex2.schema._2._2_0._SituationVersionedReference getRelatedSituation(int i) {
        return this.relatedSituation[i];
    }

    /**
     * Replaces one element in place and never grows the array. setRelatedSituation with an array
     * must first have set an array large enough for the index.
     */
    public void setRelatedSituation(int i, eu.datex2.schema._2._2_0._SituationVersionedReference _value) {
        this.relatedSituation[i] = _value;
    }


    /**
     * Gets the situationVersionTime value for this Situation.
     * 
     * @return situationVersionTime
     */
    public java.util.Calendar getSituationVersionTime() {
        return situationVersionTime;
    }


    /**
     * Sets the situationVersionTime value for this Situation.
     * 
     * @param situationVersionTime
     */
    public void setSituationVersionTime(java.util.Calendar situationVersionTime) {
        this.situationVersionTime = situationVersionTime;
    }


    /**
     * Gets the headerInformation value for this Situation.
     * 
     * @return headerInformation
     */
    public eu.datex2.schema._2._2_0.HeaderInformation getHeaderInformation() {
        return headerInformation;
    }


    /**
     * Sets the headerInformation value for this Situation.
     * 
     * @param headerInformation
     */
    public void setHeaderInformation(eu.datex2.schema._2._2_0.HeaderInformation headerInformation) {
        this.headerInformation = headerInformation;
    }


    /**
     * Gets the situationRecord value for this Situation.
     * 
     * @return situationRecord
     */
    public eu.datex2.schema._2._2_0.SituationRecord[] getSituationRecord() {
        return situationRecord;
    }


    /**
     * Sets the situationRecord value for this Situation.
     * 
     * @param situationRecord
     */
    public void setSituationRecord(eu.datex2.schema._2._2_0.SituationRecord[] situationRecord) {
        this.situationRecord = situationRecord;
    }

    /**
     * Same rules as the relatedSituation indexed read: a null array or an out-of-range index
     * throws.
     */
    public eu.datex2.schema._2._2_0.SituationRecord getSituationRecord(int i) {
        return this.situationRecord[i];
    }

    /**
     * Writes into the existing array only. A null array or an out-of-range index throws instead of
     * resizing.
     */
    public void setSituationRecord(int i, eu.datex2.schema._2._2_0.SituationRecord _value) {
        this.situationRecord[i] = _value;
    }


    /**
     * Gets the situationExtension value for this Situation.
     * 
     * @return situationExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getSituationExtension() {
        return situationExtension;
    }


    /**
     * Sets the situationExtension value for this Situation.
     * 
     * @param situationExtension
     */
    public void setSituationExtension(eu.datex2.schema._2._2_0._ExtensionType situationExtension) {
        this.situationExtension = situationExtension;
    }


    /**
     * Gets the id value for this Situation.
     * 
     * @return id
     */
    public java.lang.String getId() {
        return id;
    }


    /**
     * Sets the id value for this Situation.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }


    /**
     * Gets the version value for this Situation.
     * 
     * @return version
     */
    public java.lang.String getVersion() {
        return version;
    }


    /**
     * Sets the version value for this Situation.
     * 
     * @param version
     */
    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // The instanceof test is false for null, so null and any non-Situation argument return
        // false before the cast is used.
        if (!(obj instanceof Situation)) return false;
        Situation other = (Situation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A call made while this equals is already running answers from the marker instead of
        // recursing. Comparing against the same object gives true, and any other object gives
        // false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The leading true lets every field term be chained with &&. Arrays go through
        // Arrays.equals, which needs the same length and pairwise equal elements. So [r1, r2] and
        // [r2, r1] are not equal. Calendar.equals also compares the calendar's settings, not only
        // the instant it holds.
        _equals = true && 
            ((this.overallSeverity==null && other.getOverallSeverity()==null) || 
             (this.overallSeverity!=null &&
              this.overallSeverity.equals(other.getOverallSeverity()))) &&
            ((this.relatedSituation==null && other.getRelatedSituation()==null) || 
             (this.relatedSituation!=null &&
              java.util.Arrays.equals(this.relatedSituation, other.getRelatedSituation()))) &&
            ((this.situationVersionTime==null && other.getSituationVersionTime()==null) || 
             (this.situationVersionTime!=null &&
              this.situationVersionTime.equals(other.getSituationVersionTime()))) &&
            ((this.headerInformation==null && other.getHeaderInformation()==null) || 
             (this.headerInformation!=null &&
              this.headerInformation.equals(other.getHeaderInformation()))) &&
            ((this.situationRecord==null && other.getSituationRecord()==null) || 
             (this.situationRecord!=null &&
              java.util.Arrays.equals(this.situationRecord, other.getSituationRecord()))) &&
            ((this.situationExtension==null && other.getSituationExtension()==null) || 
             (this.situationExtension!=null &&
              this.situationExtension.equals(other.getSituationExtension()))) &&
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId()))) &&
            ((this.version==null && other.getVersion()==null) || 
             (this.version!=null &&
              this.version.equals(other.getVersion())));
        // Cleared so the next top-level comparison on this instance starts without a marker.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Adds each non-null field's hash to a seed of 1. A call made while this hashCode is already
     * running, through a cycle, returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getOverallSeverity() != null) {
            _hashCode += getOverallSeverity().hashCode();
        }
        if (getRelatedSituation() != null) {
            // Reads array elements by reflection and skips null elements and elements that are
            // themselves arrays. For example, elements with hashes 5 and 7 plus one null add 12. A
            // reordered array can give the same sum, which is allowed because unequal objects may
            // share a hash.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getRelatedSituation());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getRelatedSituation(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getSituationVersionTime() != null) {
            _hashCode += getSituationVersionTime().hashCode();
        }
        if (getHeaderInformation() != null) {
            _hashCode += getHeaderInformation().hashCode();
        }
        // Situation records are summed the same way as related situations: nulls and nested arrays
        // add nothing.
        if (getSituationRecord() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSituationRecord());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSituationRecord(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getSituationExtension() != null) {
            _hashCode += getSituationExtension().hashCode();
        }
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        if (getVersion() != null) {
            _hashCode += getVersion().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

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
    
    /**
     * Fields sit after the methods. Any of them may be null, and the two array fields may also
     * hold null elements.
     */
    private eu.datex2.schema._2._2_0.SeverityEnum overallSeverity;
    private eu.datex2.schema._2._2_0._SituationVersionedReference[] relatedSituation;
    private java.util.Calendar situationVersionTime;
    private eu.datex2.schema._2._2_0.HeaderInformation headerInformation;
    private eu.datex2.schema._2._2_0.SituationRecord[] situationRecord;
    private eu.datex2.schema._2._2_0._ExtensionType situationExtension;
    private java.lang.String id;
    private java.lang.String version;
    /**
     * __equalsCalc and __hashCodeCalc are per-instance re-entry markers, read and written only
     * inside the synchronized equals and hashCode.
     */
    private java.lang.Object __equalsCalc = null;
    
    private boolean __hashCodeCalc = false;
    
    /**
     * Must stay above the static block, because static initializers run in text order and the
     * block calls methods on typeDesc. It is built once when the class loads, and getTypeDesc
     * returns this same instance.
     */
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Situation.class, true);

    static {
        // Records the XML type name in the DATEX II namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Situation"));
        // id and version are described as XML attributes with an empty namespace and XML Schema
        // string type, while every other field is an element in the DATEX II namespace.
        AttributeDesc attrDesc = null;
        
		attrDesc = new AttributeDesc();
		attrDesc.setFieldName("id");
		attrDesc.setXmlName(new javax.xml.namespace.QName("", "id"));
		attrDesc.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(attrDesc);
        
		attrDesc = new AttributeDesc();
		attrDesc.setFieldName("version");
		attrDesc.setXmlName(new javax.xml.namespace.QName("", "version"));
		attrDesc.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(attrDesc);
		
        ElementDesc elementDesc = null;
        
        // minOccurs 0 marks overallSeverity as optional, and setNillable(false) means it takes no
        // explicit nil.
        elementDesc = new ElementDesc();
	    elementDesc.setFieldName("overallSeverity");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "overallSeverity"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "SeverityEnum"));
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("relatedSituation");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "relatedSituation"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_SituationVersionedReference"));
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    // Unbounded maximum occurrences let the element repeat, which the descriptor maps to the
	    // relatedSituation array field.
	    elementDesc.setMaxOccursUnbounded(true);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("situationVersionTime");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "situationVersionTime"));
	    // The version time uses the XML Schema dateTime type, carried in the Calendar field.
	    elementDesc.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    // headerInformation does not set minOccurs, so it keeps the ElementDesc default instead of
	    // being marked optional like the fields around it.
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("headerInformation");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "headerInformation"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "HeaderInformation"));
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    // situationRecord repeats without bound, like relatedSituation. It also leaves minOccurs
	    // at its default rather than 0.
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("situationRecord");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "situationRecord"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "SituationRecord"));
	    elementDesc.setNillable(false);
	    elementDesc.setMaxOccursUnbounded(true);
	    typeDesc.addFieldDesc(elementDesc);
       	
	    // The extension element is optional and not nillable, typed _ExtensionType like the Java
	    // field.
	    elementDesc = new ElementDesc();
	    elementDesc.setFieldName("situationExtension");
	    elementDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "situationExtension"));
	    elementDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
	    elementDesc.setMinOccurs(0);
	    elementDesc.setNillable(false);
	    typeDesc.addFieldDesc(elementDesc);
    }
}
