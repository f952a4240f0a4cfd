/*
 * Holds one record of a traffic view as a serializable bean that Apache Axis maps to and from the
 * DATEX II TrafficViewRecord XML type. Plain getters and setters expose each value. A static type
 * descriptor, built once at class load, tells the BeanSerializer and BeanDeserializer which field
 * becomes the id attribute and which become child elements, including the repeatable urlLink.
 * equals and hashCode compare and combine every field, each guarded by an instance flag so that a
 * reference cycle back to this object ends instead of recursing; both are synchronized because
 * those flags are shared per instance.
 */
package eu.datex2.schema._2._2_0;

public class TrafficViewRecord  implements java.io.Serializable {
    /**
     * Carried as the XML Schema nonNegativeInteger type; its descriptor is the only element one in
     * this class not marked optional, so a serialized record is expected to contain it.
     */
    private org.apache.axis.types.NonNegativeInteger recordSequenceNumber;

    private eu.datex2.schema._2._2_0.TrafficElement trafficElement;

    private eu.datex2.schema._2._2_0.OperatorAction operatorAction;

    private eu.datex2.schema._2._2_0.ElaboratedData elaboratedData;

    /**
     * Null when the record has no links; otherwise each entry is written as its own repeated
     * urlLink element. A null array and an empty array are distinct states for equals.
     */
    private eu.datex2.schema._2._2_0.UrlLink[] urlLink;

    private eu.datex2.schema._2._2_0._ExtensionType trafficViewRecordExtension;

    /**
     * Serialized as an XML attribute in no namespace rather than as a child element.
     */
    private java.lang.String id;

    public TrafficViewRecord() {
    }

    /**
     * Assigns every argument as given without checks; the urlLink array reference itself is
     * stored, so later writes through the caller's array show up in this record.
     */
    public TrafficViewRecord(
           org.apache.axis.types.NonNegativeInteger recordSequenceNumber,
           eu.datex2.schema._2._2_0.TrafficElement trafficElement,
           eu.datex2.schema._2._2_0.OperatorAction operatorAction,
           eu.datex2.schema._2._2_0.ElaboratedData elaboratedData,
           eu.datex2.schema._2._2_0.UrlLink[] urlLink,
           eu.datex2.schema._2._2_0._ExtensionType trafficViewRecordExtension,
           java.lang.String id) {
           this.recordSequenceNumber = recordSequenceNumber;
           this.trafficElement = trafficElement;
           this.operatorAction = operatorAction;
           this.elaboratedData = elaboratedData;
           this.urlLink = urlLink;
           this.trafficViewRecordExtension = trafficViewRecordExtension;
           this.id = id;
    }


    /**
     * Gets the recordSequenceNumber value for this TrafficViewRecord.
     * 
     * @return recordSequenceNumber
     */
    public org.apache.axis.types.NonNegativeInteger getRecordSequenceNumber() {
        return recordSequenceNumber;
    }


    /**
     * Sets the recordSequenceNumber value for this TrafficViewRecord.
     * 
     * @param recordSequenceNumber
     */
    public void setRecordSequenceNumber(org.apache.axis.types.NonNegativeInteger recordSequenceNumber) {
        this.recordSequenceNumber = recordSequenceNumber;
    }


    /**
     * Gets the trafficElement value for this TrafficViewRecord.
     * 
     * @return trafficElement
     */
    public eu.datex2.schema._2._2_0.TrafficElement getTrafficElement() {
        return trafficElement;
    }


    /**
     * Sets the trafficElement value for this TrafficViewRecord.
     * 
     * @param trafficElement
     */
    public void setTrafficElement(eu.datex2.schema._2._2_0.TrafficElement trafficElement) {
        this.trafficElement = trafficElement;
    }


    /**
     * Gets the operatorAction value for this TrafficViewRecord.
     * 
     * @return operatorAction
     */
    public eu.datex2.schema._2._2_0.OperatorAction getOperatorAction() {
        return operatorAction;
    }


    /**
     * Sets the operatorAction value for this TrafficViewRecord.
     * 
     * @param operatorAction
     */
    public void setOperatorAction(eu.datex2.schema._2._2_0.OperatorAction operatorAction) {
        this.operatorAction = operatorAction;
    }


    /**
     * Gets the elaboratedData value for this TrafficViewRecord.
     * 
     * @return elaboratedData
     */
    public eu.datex2.schema._2._2_0.ElaboratedData getElaboratedData() {
        return elaboratedData;
    }


    /**
     * Sets the elaboratedData value for this TrafficViewRecord.
     * 
     * @param elaboratedData
     */
    public void setElaboratedData(eu.datex2.schema._2._2_0.ElaboratedData elaboratedData) {
        this.elaboratedData = elaboratedData;
    }


    /**
     * Gets the urlLink value for this TrafficViewRecord.
     * 
     * @return urlLink
     */
    public eu.datex2.schema._2._2_0.UrlLink[] getUrlLink() {
        return urlLink;
    }


    /**
     * Sets the urlLink value for this TrafficViewRecord.
     * 
     * @param urlLink
     */
    public void setUrlLink(eu.datex2.schema._2._2_0.UrlLink[] urlLink) {
        this.urlLink = urlLink;
    }

    /**
     * Reads one link directly from the stored array: a null array throws NullPointerException and
     * an index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public eu.datex2.schema._2._2_0.UrlLink getUrlLink(int i) {
        return this.urlLink[i];
    }

    /**
     * Replaces one slot in place and never grows the array, so the array must already be set with
     * a length greater than i; use the whole-array setter to add or remove links.
     */
    public void setUrlLink(int i, eu.datex2.schema._2._2_0.UrlLink _value) {
        this.urlLink[i] = _value;
    }


    /**
     * Gets the trafficViewRecordExtension value for this TrafficViewRecord.
     * 
     * @return trafficViewRecordExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getTrafficViewRecordExtension() {
        return trafficViewRecordExtension;
    }


    /**
     * Sets the trafficViewRecordExtension value for this TrafficViewRecord.
     * 
     * @param trafficViewRecordExtension
     */
    public void setTrafficViewRecordExtension(eu.datex2.schema._2._2_0._ExtensionType trafficViewRecordExtension) {
        this.trafficViewRecordExtension = trafficViewRecordExtension;
    }


    /**
     * Gets the id value for this TrafficViewRecord.
     * 
     * @return id
     */
    public java.lang.String getId() {
        return id;
    }


    /**
     * Sets the id value for this TrafficViewRecord.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }

    /**
     * Holds the object currently being compared while equals runs, so a re-entrant call on this
     * instance can detect the cycle.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two records are equal when every field matches, with null equal only to null; while a
     * comparison is in progress, a nested call on this instance returns true for the same other
     * object and false for any other one.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TrafficViewRecord)) return false;
        TrafficViewRecord other = (TrafficViewRecord) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field uses the same rule: both null counts as a match, null here against a non-null
        // value does not, and otherwise the field's own equals decides; for example id null
        // against id "x" makes this false, while "x" against "x" passes that term. The link arrays
        // go through Arrays.equals, which compares length and then each element pairwise.
        _equals = true && 
            ((this.recordSequenceNumber==null && other.getRecordSequenceNumber()==null) || 
             (this.recordSequenceNumber!=null &&
              this.recordSequenceNumber.equals(other.getRecordSequenceNumber()))) &&
            ((this.trafficElement==null && other.getTrafficElement()==null) || 
             (this.trafficElement!=null &&
              this.trafficElement.equals(other.getTrafficElement()))) &&
            ((this.operatorAction==null && other.getOperatorAction()==null) || 
             (this.operatorAction!=null &&
              this.operatorAction.equals(other.getOperatorAction()))) &&
            ((this.elaboratedData==null && other.getElaboratedData()==null) || 
             (this.elaboratedData!=null &&
              this.elaboratedData.equals(other.getElaboratedData()))) &&
            ((this.urlLink==null && other.getUrlLink()==null) || 
             (this.urlLink!=null &&
              java.util.Arrays.equals(this.urlLink, other.getUrlLink()))) &&
            ((this.trafficViewRecordExtension==null && other.getTrafficViewRecordExtension()==null) || 
             (this.trafficViewRecordExtension!=null &&
              this.trafficViewRecordExtension.equals(other.getTrafficViewRecordExtension()))) &&
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId())));
        // Cleared on the way out so the next independent comparison is not mistaken for a cycle.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs so that a cycle leading back to this instance contributes 0 instead
     * of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Sums the hash codes of all non-null fields onto a start value of 1, so an all-null record
     * hashes to 1; with only id set to "a" the result is 1 + 97 = 98.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getRecordSequenceNumber() != null) {
            _hashCode += getRecordSequenceNumber().hashCode();
        }
        if (getTrafficElement() != null) {
            _hashCode += getTrafficElement().hashCode();
        }
        if (getOperatorAction() != null) {
            _hashCode += getOperatorAction().hashCode();
        }
        if (getElaboratedData() != null) {
            _hashCode += getElaboratedData().hashCode();
        }
        // Each link element is added separately, skipping null entries and any entry that is
        // itself an array, so two records whose link arrays hold the same elements in a different
        // order get the same hash.
        if (getUrlLink() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getUrlLink());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getUrlLink(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTrafficViewRecordExtension() != null) {
            _hashCode += getTrafficViewRecordExtension().hashCode();
        }
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        // Reset so later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TrafficViewRecord.class, true);

    static {
        // Runs once when the class is initialized, naming the XML type in the DATEX II 2.0
        // namespace and registering one descriptor per field on the shared typeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficViewRecord"));
        // Describing id with an AttributeDesc is what makes it an attribute of XML Schema string
        // type rather than an element.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("id");
        attrField.setXmlName(new javax.xml.namespace.QName("", "id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // No setMinOccurs call here, so this element keeps the descriptor's default minimum while
        // every later element is set to minOccurs 0.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("recordSequenceNumber");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "recordSequenceNumber"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficElement");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficElement"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "TrafficElement"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("operatorAction");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "operatorAction"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "OperatorAction"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("elaboratedData");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "elaboratedData"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ElaboratedData"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("urlLink");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "urlLink"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "UrlLink"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maximum occurrences match the array type, letting any number of urlLink
        // elements map into the urlLink array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("trafficViewRecordExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "trafficViewRecordExtension"));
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
        // mechType is ignored; each call builds a new BeanSerializer over the shared static
        // typeDesc, so writing follows the descriptors registered above.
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
        // Mirrors getSerializer: a fresh BeanDeserializer over the same typeDesc, so reading XML
        // uses the same field list and namespaces as writing it.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
