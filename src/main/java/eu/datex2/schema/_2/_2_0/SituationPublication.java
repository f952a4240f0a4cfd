/*
 * Extends a payload publication with an array of situations and an optional extension, as a
 * JavaBean that Apache Axis maps to the DATEX II "SituationPublication" XML type. The full
 * constructor passes its first six arguments to the PayloadPublication constructor and keeps the
 * last two. equals and hashCode first delegate to the superclass and then add the situation array
 * and the extension, using per-instance flags to stop recursion. The static TypeDesc describes
 * only the two fields declared here, and the factory methods give it to the Axis bean serializers.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import org.apache.axis.types.Language;

public class SituationPublication  extends eu.datex2.schema._2._2_0.PayloadPublication  implements  java.io.Serializable {
    /**
     * May be null; each element corresponds to one situation element in the XML.
     */
    private eu.datex2.schema._2._2_0.Situation[] situation;

    private eu.datex2.schema._2._2_0._ExtensionType situationPublicationExtension;

    /**
     * Constructs an empty {@code SituationPublication}.
     */
    public SituationPublication() {
    }

    /**
     * Constructs a {@code SituationPublication}.
     *
     * @param language
     * @param multilingualString
     * @param text
     * @param calendar
     * @param identifier
     * @param extension
     * @param situation
     * @param situationPublicationExtension
     */
    public SituationPublication(Language language, MultilingualString multilingualString, String text, Calendar calendar, InternationalIdentifier identifier, _ExtensionType extension, Situation[] situation, _ExtensionType situationPublicationExtension) {
        // The superclass receives and stores the inherited publication fields, so the order of
        // arguments must match its constructor.
        super(language, multilingualString, text, calendar, identifier, extension);
        // The array is kept by reference, not copied.
        this.situation = situation;
        this.situationPublicationExtension = situationPublicationExtension;
    }

    public Situation[] getSituation() {
        return situation;
    }

    /**
     * Sets the {@code situation} field.
     *
     * @param situation the {@link Situation} instances
     */
    public void setSituation(Situation[] situation) {
        this.situation = situation;
    }

    /**
     * No bounds or null handling: a null array or an index outside the array throws.
     */
    public Situation getSituation(int i) {
        return this.situation[i];
    }

    /**
     * Overwrites a slot in place; it never resizes the array.
     */
    public void setSituation(int i, Situation _value) {
        this.situation[i] = _value;
    }


    /**
     * Gets the situationPublicationExtension value for this SituationPublication.
     *
     * @return situationPublicationExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getSituationPublicationExtension() {
        return situationPublicationExtension;
    }


    /**
     * Sets the situationPublicationExtension value for this SituationPublication.
     *
     * @param situationPublicationExtension
     */
    public void setSituationPublicationExtension(eu.datex2.schema._2._2_0._ExtensionType situationPublicationExtension) {
        this.situationPublicationExtension = situationPublicationExtension;
    }

    /**
     * Records the object under comparison so that a cyclic equals call returns by identity instead
     * of recursing.
     */
    private java.lang.Object __equalsCalc = null;

    @Override
    public synchronized boolean equals(Object obj) {
        // instanceof also rejects null before the cast.
        if (!(obj instanceof SituationPublication)) return false;
        SituationPublication other = (SituationPublication) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry during a comparison compares by identity with the object already in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass check runs first, and a false result there skips the comparisons below.
        // Situations are compared element by element with Arrays.equals.
        _equals = super.equals(obj) &&
            ((this.situation == null && other.getSituation() == null) ||
            (this.situation != null &&
            java.util.Arrays.equals(this.situation, other.getSituation()))) &&
            ((this.situationPublicationExtension == null && other.getSituationPublicationExtension() == null) ||
            (this.situationPublicationExtension != null &&
            this.situationPublicationExtension.equals(other.getSituationPublicationExtension())));
        // Clearing the marker lets later calls compare in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs, so re-entry returns 0.
     */
    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash, so inherited fields count toward the result; the
        // situation element hashes are then added one by one.
        int _hashCode = super.hashCode();
        if (getSituation() != null) {
            for (int i = 0;
                 i < java.lang.reflect.Array.getLength(getSituation());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSituation(), i);
                // Null elements and nested arrays are skipped, which keeps the result consistent
                // with the elementwise Arrays.equals used above.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getSituationPublicationExtension() != null) {
            _hashCode += getSituationPublicationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SituationPublication.class, true);

    static {
        // Registers the XML type name; only this class's own two fields are described below.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SituationPublication"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situation");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Situation"));
        // minOccurs 0 with an unbounded maxOccurs lets the publication carry any number of
        // situation elements, including none.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situationPublicationExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situationPublicationExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        // The extension is optional and appears at most once.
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
        // mechType is unused; a new BeanSerializer is built on each call, using the shared
        // descriptor.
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
        // Builds the matching BeanDeserializer from the same descriptor.
        return
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }
}
