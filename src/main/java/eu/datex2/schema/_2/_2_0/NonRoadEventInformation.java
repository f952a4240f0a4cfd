/*
 * Abstract base for situation records about events off the road; it adds one optional extension to
 * SituationRecord. The full constructor forwards every situation-record field to the superclass
 * unchanged and keeps only the extension itself. A static TypeDesc describes that single field for
 * Axis. equals and hashCode build on the SituationRecord versions and use per-instance flags
 * against cycles.
 */
package eu.datex2.schema._2._2_0;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * This class contains information about non-road events.
 */
public abstract class NonRoadEventInformation extends SituationRecord implements Serializable {
    /**
     * Holds only this level's field description; SituationRecord's fields are described by
     * SituationRecord.
     */
    private static TypeDesc typeDesc = new TypeDesc(NonRoadEventInformation.class, true);
    private _ExtensionType nonRoadEventInformationExtension;
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    static {
        typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "NonRoadEventInformation"));
        ElementDesc elemDesc = new ElementDesc();
        elemDesc.setFieldName("nonRoadEventInformationExtension");
        elemDesc.setXmlName(new QName("http://datex2.eu/schema/2/2_0", "nonRoadEventInformationExtension"));
        elemDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemDesc.setMinOccurs(0);
        elemDesc.setNillable(false);
        typeDesc.addFieldDesc(elemDesc);
    }

    /**
     * Leaves every field unset so subclasses can be deserialized as empty beans and filled through
     * setters.
     */
    public NonRoadEventInformation() {
    }

    /**
     * The parameter order must match the SituationRecord constructor, since all but the last
     * argument are passed straight through.
     */
    public NonRoadEventInformation(String id, String version, String situationRecordCreationReference, Calendar overallStartTime, Calendar overallEndTime, Calendar situationRecordCreationTime, Calendar situationRecordVersionTime, ConfidentialityValueEnum confidentialityValue, ProbabilityOfOccurrenceEnum probabilityOfOccurrence, SeverityEnum severity, Source source, Validity validity, Impact impact, Cause cause, Comment[] generalPublicComments, Comment[] nonGeneralPublicComments, UrlLink[] links, GroupOfLocations locationContainedInGroup, Management managementType, _ExtensionType SituationRecordExtension, _ExtensionType nonRoadEventInformationExtension) {
        // The superclass receives the location group, comments, links and times exactly as passed,
        // with no checks here.
        super(id, version, situationRecordCreationReference, overallStartTime, overallEndTime, situationRecordCreationTime, situationRecordVersionTime, confidentialityValue, probabilityOfOccurrence, severity, source, validity, impact, cause, generalPublicComments, nonGeneralPublicComments, links, locationContainedInGroup, managementType, SituationRecordExtension);
        this.nonRoadEventInformationExtension = nonRoadEventInformationExtension;
    }


    public _ExtensionType getNonRoadEventInformationExtension() {
        return nonRoadEventInformationExtension;
    }


    public void setNonRoadEventInformationExtension(_ExtensionType nonRoadEventInformationExtension) {
        this.nonRoadEventInformationExtension = nonRoadEventInformationExtension;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Null and objects of other classes return false before the cast below can throw.
        if (!(obj instanceof NonRoadEventInformation)) return false;
        NonRoadEventInformation other = (NonRoadEventInformation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // When this instance is already inside equals because of a cycle, the answer is identity
        // with the first argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The SituationRecord comparison runs first, and the extension is compared only if it
        // succeeds, with two null extensions counted as equal.
        _equals = super.equals(obj) &&
                ((this.nonRoadEventInformationExtension == null && other.getNonRoadEventInformationExtension() == null) ||
                        (this.nonRoadEventInformationExtension != null && this.nonRoadEventInformationExtension.equals(other.getNonRoadEventInformationExtension())));
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the extension's hash to the SituationRecord hash; a cycle reaching this object
        // again adds 0.
        int _hashCode = super.hashCode();
        if (getNonRoadEventInformationExtension() != null) {
            _hashCode += getNonRoadEventInformationExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


    /**
     * Gives Axis the description holding the nonRoadEventInformationExtension element.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }


    /**
     * Ignores mechType and returns a bean serializer bound to typeDesc.
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanSerializer(
                        _javaType, _xmlType, typeDesc);
    }


    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanDeserializer(
                        _javaType, _xmlType, typeDesc);
    }

}
