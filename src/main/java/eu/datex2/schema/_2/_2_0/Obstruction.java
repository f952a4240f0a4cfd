/*
 * Abstract bean for the Obstruction type. It extends TrafficElement with three optional values: a
 * NonNegativeInteger obstruction count, a Mobility and an extension element. The full constructor
 * passes every inherited situation-record and traffic-element value to the superclass and then
 * stores its own three. The no-argument constructor and the setters let the bean deserializer fill
 * an empty instance. equals and hashCode first defer to the superclass and then fold in the three
 * fields. The static TypeDesc describes those fields as optional XML elements for the serializer
 * and deserializer factories.
 */
package eu.datex2.schema._2._2_0;

public abstract class Obstruction  extends eu.datex2.schema._2._2_0.TrafficElement  implements java.io.Serializable {
    /**
     * A null value means the element is absent, which minOccurs 0 in the metadata below allows.
     */
    private org.apache.axis.types.NonNegativeInteger numberOfObstructions;

    private eu.datex2.schema._2._2_0.Mobility mobility;

    private eu.datex2.schema._2._2_0._ExtensionType obstructionExtension;

    /**
     * The bean deserializer needs this constructor: it creates an instance first and fills it
     * through the setters afterwards.
     */
    public Obstruction() {
    }

    public Obstruction(
           java.lang.String id,
           java.lang.String version,
           java.lang.String situationRecordCreationReference,
           java.util.Calendar creationTime,
           java.util.Calendar versionTime,
           java.util.Calendar startTime,
           java.util.Calendar endTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] otherComments,
           eu.datex2.schema._2._2_0.UrlLink[] urlLinks,
           eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension,
           eu.datex2.schema._2._2_0._ExtensionType trafficElementExtension,
           org.apache.axis.types.NonNegativeInteger numberOfObstructions,
           eu.datex2.schema._2._2_0.Mobility mobility,
           eu.datex2.schema._2._2_0._ExtensionType obstructionExtension) {
        // Java requires the superclass to be set up first. The arguments must stay in the same
        // order as the TrafficElement constructor, because neighbouring parameters share types
        // (four Calendars, two Comment arrays, two extension types), so a swap would still
        // compile.
        super(
            id,
            version,
            situationRecordCreationReference,
            creationTime,
            versionTime,
            startTime,
            endTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            otherComments,
            urlLinks,
            groupOfLocations,
            management,
            situationRecordExtension,
            trafficElementExtension);
        // The three values are stored as given, without copies or checks.
        this.numberOfObstructions = numberOfObstructions;
        this.mobility = mobility;
        this.obstructionExtension = obstructionExtension;
    }


    public org.apache.axis.types.NonNegativeInteger getNumberOfObstructions() {
        return numberOfObstructions;
    }


    public void setNumberOfObstructions(org.apache.axis.types.NonNegativeInteger numberOfObstructions) {
        this.numberOfObstructions = numberOfObstructions;
    }


    public eu.datex2.schema._2._2_0.Mobility getMobility() {
        return mobility;
    }


    public void setMobility(eu.datex2.schema._2._2_0.Mobility mobility) {
        this.mobility = mobility;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getObstructionExtension() {
        return obstructionExtension;
    }


    public void setObstructionExtension(eu.datex2.schema._2._2_0._ExtensionType obstructionExtension) {
        this.obstructionExtension = obstructionExtension;
    }

    /**
     * Holds the argument while equals runs. If a field's equals leads back into this instance
     * during the comparison, the call returns whether it was given that same object instead of
     * recursing without end.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails this instanceof test and returns false. A subclass instance can
        // still compare equal.
        if (!(obj instanceof Obstruction)) return false;
        Obstruction other = (Obstruction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first, so inherited values are compared before these three, and &&
        // stops at the first mismatch. A field matches when both sides are null, or when this
        // side's value equals the other's. For example, equal counts, both mobility values null
        // and equal extensions give true only if the superclass also agrees.
        _equals = super.equals(obj) && 
            ((this.numberOfObstructions==null && other.getNumberOfObstructions()==null) || 
             (this.numberOfObstructions!=null &&
              this.numberOfObstructions.equals(other.getNumberOfObstructions()))) && 
            ((this.mobility==null && other.getMobility()==null) || 
             (this.mobility!=null &&
              this.mobility.equals(other.getMobility()))) && 
            ((this.obstructionExtension==null && other.getObstructionExtension()==null) || 
             (this.obstructionExtension!=null &&
              this.obstructionExtension.equals(other.getObstructionExtension())));
        // Cleared so the next call on this instance compares fields again rather than by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cycle back into this instance adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash and adds the hash of each non-null field; null fields
        // add nothing. Sums that pass the int range wrap around. Because addition does not depend
        // on order, swapping equal-hash values between fields gives the same result.
        int _hashCode = super.hashCode();
        if (getNumberOfObstructions() != null) {
            _hashCode += getNumberOfObstructions().hashCode();
        }
        if (getMobility() != null) {
            _hashCode += getMobility().hashCode();
        }
        if (getObstructionExtension() != null) {
            _hashCode += getObstructionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Obstruction.class, true);

    static {
        // Runs once at class load. Each ElementDesc ties a Java property name to its XML element
        // name and schema type. The field names must match the getter and setter names, or the
        // bean serializer cannot find the property.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Obstruction"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfObstructions");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfObstructions"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        // minOccurs 0 lets the element be left out, and the property then stays null. With
        // nillable false, a null value is omitted rather than written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("mobility");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "mobility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Mobility"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("obstructionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "obstructionExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on every call, all sharing the static typeDesc. The mechType
        // argument is ignored.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Reading uses the same field descriptions, so changes to the static block affect both
        // directions.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
