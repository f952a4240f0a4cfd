/*
 * Holds one elaborated-data publication as a mutable bean that Apache Axis converts to and from
 * XML elements in the schema namespace named in the static block. The full constructor hands the
 * six inherited publication values to PayloadPublication and then stores the seven values declared
 * here, and the setters replace those values afterwards without any checks. equals and hashCode
 * first defer to the superclass and then fold in each field declared here, with a per-instance
 * flag that stops endless recursion if the object graph refers back to this instance. The static
 * block describes every field as an XML element, and getSerializer and getDeserializer give that
 * one shared descriptor to Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * ElaboratedDataPublication defines the characteristics of a Elaborated Data Publication instance. 
 */
public class ElaboratedDataPublication  extends eu.datex2.schema._2._2_0.PayloadPublication  implements java.io.Serializable {
    /**
     * A null value marks this element as not set, and the type metadata below declares it optional
     * with minOccurs 0.
     */
    private java.lang.Boolean forecastDefault;

    private java.lang.Float periodDefault;

    private java.util.Calendar timeDefault;

    private eu.datex2.schema._2._2_0.HeaderInformation headerInformation;

    private eu.datex2.schema._2._2_0.ReferenceSettings referenceSettings;

    /**
     * The setters and the constructor store this array by reference, so later changes the caller
     * makes to the same array are visible through this object.
     */
    private eu.datex2.schema._2._2_0.ElaboratedData[] elaboratedData;

    private eu.datex2.schema._2._2_0._ExtensionType elaboratedDataPublicationExtension;

    /**
     * Every field declared here stays null. Axis bean deserialization creates an empty instance
     * like this and then fills it through the setters.
     */
    public ElaboratedDataPublication() {
    }

    /**
     * The first six parameters belong to PayloadPublication and the last seven to this class. The
     * order must match the order of the arguments, because several parameters share a type and a
     * swap would still compile.
     */
    public ElaboratedDataPublication(
           org.apache.axis.types.Language language,
           eu.datex2.schema._2._2_0.MultilingualString headerTitle,
           java.lang.String payloadPublicationPurpose,
           java.util.Calendar publicationTime,
           eu.datex2.schema._2._2_0.InternationalIdentifier creator,
           eu.datex2.schema._2._2_0._ExtensionType payloadPublicationExtension,
           java.lang.Boolean forecastDefault,
           java.lang.Float periodDefault,
           java.util.Calendar timeDefault,
           eu.datex2.schema._2._2_0.HeaderInformation headerInformation,
           eu.datex2.schema._2._2_0.ReferenceSettings referenceSettings,
           eu.datex2.schema._2._2_0.ElaboratedData[] elaboratedData,
           eu.datex2.schema._2._2_0._ExtensionType elaboratedDataPublicationExtension) {
        // Java requires the superclass constructor to run first, so the inherited fields are set
        // before any field of this class.
        super(
            language,
            headerTitle,
            payloadPublicationPurpose,
            publicationTime,
            creator,
            payloadPublicationExtension);
        this.forecastDefault = forecastDefault;
        this.periodDefault = periodDefault;
        this.timeDefault = timeDefault;
        this.headerInformation = headerInformation;
        this.referenceSettings = referenceSettings;
        // The array is kept as given and is not copied, and null is accepted here.
        this.elaboratedData = elaboratedData;
        this.elaboratedDataPublicationExtension = elaboratedDataPublicationExtension;
    }


    /**
     * Gets the forecastDefault value for this ElaboratedDataPublication.
     * 
     * @return forecastDefault
     */
    public java.lang.Boolean getForecastDefault() {
        return forecastDefault;
    }


    /**
     * Sets the forecastDefault value for this ElaboratedDataPublication.
     * 
     * @param forecastDefault
     */
    public void setForecastDefault(java.lang.Boolean forecastDefault) {
        this.forecastDefault = forecastDefault;
    }


    /**
     * Gets the periodDefault value for this ElaboratedDataPublication.
     * 
     * @return periodDefault
     */
    public java.lang.Float getPeriodDefault() {
        return periodDefault;
    }


    /**
     * Sets the periodDefault value for this ElaboratedDataPublication.
     * 
     * @param periodDefault
     */
    public void setPeriodDefault(java.lang.Float periodDefault) {
        this.periodDefault = periodDefault;
    }


    /**
     * Gets the timeDefault value for this ElaboratedDataPublication.
     * 
     * @return timeDefault
     */
    public java.util.Calendar getTimeDefault() {
        return timeDefault;
    }


    /**
     * Sets the timeDefault value for this ElaboratedDataPublication.
     * 
     * @param timeDefault
     */
    public void setTimeDefault(java.util.Calendar timeDefault) {
        this.timeDefault = timeDefault;
    }


    /**
     * Gets the headerInformation value for this ElaboratedDataPublication.
     * 
     * @return headerInformation
     */
    public eu.datex2.schema._2._2_0.HeaderInformation getHeaderInformation() {
        return headerInformation;
    }


    /**
     * Sets the headerInformation value for this ElaboratedDataPublication.
     * 
     * @param headerInformation
     */
    public void setHeaderInformation(eu.datex2.schema._2._2_0.HeaderInformation headerInformation) {
        this.headerInformation = headerInformation;
    }


    /**
     * Gets the referenceSettings value for this ElaboratedDataPublication.
     * 
     * @return referenceSettings
     */
    public eu.datex2.schema._2._2_0.ReferenceSettings getReferenceSettings() {
        return referenceSettings;
    }


    /**
     * Sets the referenceSettings value for this ElaboratedDataPublication.
     * 
     * @param referenceSettings
     */
    public void setReferenceSettings(eu.datex2.schema._2._2_0.ReferenceSettings referenceSettings) {
        this.referenceSettings = referenceSettings;
    }


    /**
     * Gets the elaboratedData value for this ElaboratedDataPublication.
     * 
     * @return elaboratedData
     */
    public eu.datex2.schema._2._2_0.ElaboratedData[] getElaboratedData() {
        return elaboratedData;
    }


    /**
     * Sets the elaboratedData value for this ElaboratedDataPublication.
     * 
     * @param elaboratedData
     */
    public void setElaboratedData(eu.datex2.schema._2._2_0.ElaboratedData[] elaboratedData) {
        this.elaboratedData = elaboratedData;
    }

    /**
     * Reads one slot of the stored array. If the array is null this throws NullPointerException,
     * and if i is outside 0 to length-1 it throws ArrayIndexOutOfBoundsException. For example,
     * with two elements, i = 2 throws.
     */
    public eu.datex2.schema._2._2_0.ElaboratedData getElaboratedData(int i) {
        return this.elaboratedData[i];
    }

    /**
     * Replaces a slot in place, so the array cannot grow this way. To add an element, pass a
     * longer array to setElaboratedData(ElaboratedData[]). The same null and index rules apply as
     * in the indexed getter.
     */
    public void setElaboratedData(int i, eu.datex2.schema._2._2_0.ElaboratedData _value) {
        this.elaboratedData[i] = _value;
    }


    /**
     * Gets the elaboratedDataPublicationExtension value for this ElaboratedDataPublication.
     * 
     * @return elaboratedDataPublicationExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getElaboratedDataPublicationExtension() {
        return elaboratedDataPublicationExtension;
    }


    /**
     * Sets the elaboratedDataPublicationExtension value for this ElaboratedDataPublication.
     * 
     * @param elaboratedDataPublicationExtension
     */
    public void setElaboratedDataPublicationExtension(eu.datex2.schema._2._2_0._ExtensionType elaboratedDataPublicationExtension) {
        this.elaboratedDataPublicationExtension = elaboratedDataPublicationExtension;
    }

    /**
     * Holds the object currently being compared while an equals call is running on this instance,
     * and is null at all other times. It is part of the recursion guard in equals.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * The method is synchronized so that concurrent calls on one instance cannot share the
     * __equalsCalc guard. Any object that is not an ElaboratedDataPublication, null included,
     * gives false at the instanceof test.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ElaboratedDataPublication)) return false;
        ElaboratedDataPublication other = (ElaboratedDataPublication) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call that reaches this instance during a comparison lands here. It returns true
        // only when it is comparing against the same object the outer call is already comparing,
        // which ends the cycle instead of recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The guard is set before the field comparisons run, because those comparisons may call
        // back into this equals.
        __equalsCalc = obj;
        boolean _equals;
        // The inherited fields must match first. Each field declared here matches when both values
        // are null, or when this value is non-null and equals the other's. The array uses
        // Arrays.equals, which compares elements pairwise in order, so the same elements in a
        // different order do not match.
        _equals = super.equals(obj) && 
            ((this.forecastDefault==null && other.getForecastDefault()==null) || 
             (this.forecastDefault!=null &&
              this.forecastDefault.equals(other.getForecastDefault()))) &&
            ((this.periodDefault==null && other.getPeriodDefault()==null) || 
             (this.periodDefault!=null &&
              this.periodDefault.equals(other.getPeriodDefault()))) &&
            ((this.timeDefault==null && other.getTimeDefault()==null) || 
             (this.timeDefault!=null &&
              this.timeDefault.equals(other.getTimeDefault()))) &&
            ((this.headerInformation==null && other.getHeaderInformation()==null) || 
             (this.headerInformation!=null &&
              this.headerInformation.equals(other.getHeaderInformation()))) &&
            ((this.referenceSettings==null && other.getReferenceSettings()==null) || 
             (this.referenceSettings!=null &&
              this.referenceSettings.equals(other.getReferenceSettings()))) &&
            ((this.elaboratedData==null && other.getElaboratedData()==null) || 
             (this.elaboratedData!=null &&
              java.util.Arrays.equals(this.elaboratedData, other.getElaboratedData()))) &&
            ((this.elaboratedDataPublicationExtension==null && other.getElaboratedDataPublicationExtension()==null) || 
             (this.elaboratedDataPublicationExtension!=null &&
              this.elaboratedDataPublicationExtension.equals(other.getElaboratedDataPublicationExtension())));
        // Clearing the guard lets the next top-level comparison run in full. A runtime exception
        // thrown above would skip this step and leave the guard set.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * This flag is true only while hashCode is running on this instance. A nested call during that
     * time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result starts from the superclass hash, and each non-null field adds to it. Integer
        // overflow simply wraps around.
        int _hashCode = super.hashCode();
        if (getForecastDefault() != null) {
            _hashCode += getForecastDefault().hashCode();
        }
        if (getPeriodDefault() != null) {
            _hashCode += getPeriodDefault().hashCode();
        }
        if (getTimeDefault() != null) {
            _hashCode += getTimeDefault().hashCode();
        }
        if (getHeaderInformation() != null) {
            _hashCode += getHeaderInformation().hashCode();
        }
        if (getReferenceSettings() != null) {
            _hashCode += getReferenceSettings().hashCode();
        }
        // Element hashes are summed, so order does not matter. Elements with hashes 3 and 5 add 8
        // in either order, which stays consistent with equals, since equal arrays always have
        // equal sums.
        if (getElaboratedData() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getElaboratedData());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getElaboratedData(), i);
                // Null elements add nothing, and elements that are themselves arrays are also
                // skipped.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getElaboratedDataPublicationExtension() != null) {
            _hashCode += getElaboratedDataPublicationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ElaboratedDataPublication.class, true);

    static {
        // Ties this class to its XML type name. The second constructor argument above, true, lets
        // Axis also search parent classes for field descriptors, which covers the inherited
        // fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ElaboratedDataPublication"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("forecastDefault");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "forecastDefault"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        // minOccurs 0 marks the element as optional. setNillable(false) means an explicit nil is
        // not declared for it.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("periodDefault");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "periodDefault"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("timeDefault");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "timeDefault"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("headerInformation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "headerInformation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HeaderInformation"));
        // Unlike most elements here, headerInformation gets no setMinOccurs(0), so it is not
        // marked optional.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("referenceSettings");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "referenceSettings"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ReferenceSettings"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("elaboratedData");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "elaboratedData"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ElaboratedData"));
        elemField.setNillable(false);
        // Declares the element as repeatable without limit. It has no setMinOccurs(0), and its
        // repeated occurrences correspond to the elaboratedData array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("elaboratedDataPublicationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "elaboratedDataPublicationExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static descriptor that is built once when the class loads and shared
        // by every instance.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // A new BeanSerializer is created on each call, and each one uses the shared typeDesc to
        // map the bean's fields to XML elements.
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
        // Mirrors getSerializer. The BeanDeserializer reads XML elements back into fields using
        // the same descriptor.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
