/*
 * Holds one general obstruction record: the inherited obstruction state plus a list of obstruction
 * types, an optional list of groups of people involved, and an extension block. The full
 * constructor forwards the inherited values to the Obstruction constructor and stores the three
 * local values as given, keeping the caller's array references. Each array field has both
 * whole-array and indexed accessors; the indexed ones read and write inside the existing array and
 * never resize it. Equality compares arrays element by element in order, while hashing sums
 * element hashes, and both carry per-instance re-entry guards. Static metadata describes the local
 * fields as XML elements for the Axis bean serializer and deserializer.
 */
package eu.datex2.schema._2._2_0;

import java.util.Calendar;

import org.apache.axis.types.NonNegativeInteger;

public class GeneralObstruction extends Obstruction  implements java.io.Serializable {
    /**
     * Can hold several types. Its element is marked unbounded and, unlike groupOfPeopleInvolved,
     * keeps the default minOccurs.
     */
    private eu.datex2.schema._2._2_0.ObstructionTypeEnum[] obstructionType;
    private eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved;
    private _ExtensionType generalObstructionExtension;

    public GeneralObstruction() {
    }

    public GeneralObstruction(
			  String id,
			  String version,
			  String recordReference,
			  Calendar creationTime,
			  Calendar versionTime,
			  Calendar startTime,
			  Calendar endTime,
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
			  _ExtensionType situationRecordExtension,
			  _ExtensionType obstructionExtension,
			  NonNegativeInteger numberOfObstructedLanes,
			  eu.datex2.schema._2._2_0.Mobility mobility,
			  _ExtensionType mobilityExtension,
			  eu.datex2.schema._2._2_0.ObstructionTypeEnum[] obstructionType,
			  eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved,
			  _ExtensionType generalObstructionExtension) {
        // Arguments must match the Obstruction constructor's order. The several extension blocks
        // and the four Calendar values share types, so swapping two of them compiles without
        // error.
        super(
				id,
				version,
				recordReference,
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
				obstructionExtension,
				numberOfObstructedLanes,
				mobility,
				mobilityExtension);
        // The arrays are stored by reference. Later changes to the caller's array show up in this
        // record, and the indexed setters write into that same array.
        this.obstructionType = obstructionType;
        this.groupOfPeopleInvolved = groupOfPeopleInvolved;
        this.generalObstructionExtension = generalObstructionExtension;
    }


    /**
     * Gets the obstructionType value for this GeneralObstruction.
     * 
     * @return obstructionType
     */
    public eu.datex2.schema._2._2_0.ObstructionTypeEnum[] getObstructionType() {
        return obstructionType;
    }


    /**
     * Sets the obstructionType value for this GeneralObstruction.
     * 
     * @param obstructionType
     */
    public void setObstructionType(eu.datex2.schema._2._2_0.ObstructionTypeEnum[] obstructionType) {
        this.obstructionType = obstructionType;
    }

    /**
     * Reads one element directly. This throws NullPointerException when the array is null, and
     * ArrayIndexOutOfBoundsException when i lies outside 0 to length minus 1; for example, i = 2
     * fails on a two-element array.
     */
    public eu.datex2.schema._2._2_0.ObstructionTypeEnum getObstructionType(int i) {
        return this.obstructionType[i];
    }

    /**
     * Overwrites one existing slot in place. The array cannot grow this way, so adding an entry
     * means building a longer array and passing it to the array setter.
     */
    public void setObstructionType(int i, eu.datex2.schema._2._2_0.ObstructionTypeEnum _value) {
        this.obstructionType[i] = _value;
    }


    /**
     * Gets the groupOfPeopleInvolved value for this GeneralObstruction.
     * 
     * @return groupOfPeopleInvolved
     */
    public eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] getGroupOfPeopleInvolved() {
        return groupOfPeopleInvolved;
    }


    /**
     * Sets the groupOfPeopleInvolved value for this GeneralObstruction.
     * 
     * @param groupOfPeopleInvolved
     */
    public void setGroupOfPeopleInvolved(eu.datex2.schema._2._2_0.GroupOfPeopleInvolved[] groupOfPeopleInvolved) {
        this.groupOfPeopleInvolved = groupOfPeopleInvolved;
    }

    public eu.datex2.schema._2._2_0.GroupOfPeopleInvolved getGroupOfPeopleInvolved(int i) {
        return this.groupOfPeopleInvolved[i];
    }

    public void setGroupOfPeopleInvolved(int i, eu.datex2.schema._2._2_0.GroupOfPeopleInvolved _value) {
        this.groupOfPeopleInvolved[i] = _value;
    }


    /**
     * Gets the generalObstructionExtension value for this GeneralObstruction.
     * 
     * @return generalObstructionExtension
     */
    public _ExtensionType getGeneralObstructionExtension() {
        return generalObstructionExtension;
    }


    /**
     * Sets the generalObstructionExtension value for this GeneralObstruction.
     * 
     * @param generalObstructionExtension
     */
    public void setGeneralObstructionExtension(_ExtensionType generalObstructionExtension) {
        this.generalObstructionExtension = generalObstructionExtension;
    }

    /**
     * Holds the object being compared while equals runs on this instance. A nested call on the
     * same thread, reached through a reference cycle, then answers by identity instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GeneralObstruction)) return false;
        GeneralObstruction other = (GeneralObstruction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry case: return true only for the partner already under comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays are compared with Arrays.equals, which requires the same length and
        // pairwise-equal elements in the same order. Two null arrays also count as equal. A null
        // array never equals an empty one, whichever side is null.
        _equals = super.equals(obj) && 
            ((this.obstructionType==null && other.getObstructionType()==null) || 
             (this.obstructionType!=null &&
              java.util.Arrays.equals(this.obstructionType, other.getObstructionType()))) &&
            ((this.groupOfPeopleInvolved==null && other.getGroupOfPeopleInvolved()==null) || 
             (this.groupOfPeopleInvolved!=null &&
              java.util.Arrays.equals(this.groupOfPeopleInvolved, other.getGroupOfPeopleInvolved()))) &&
            ((this.generalObstructionExtension==null && other.getGeneralObstructionExtension()==null) || 
             (this.generalObstructionExtension!=null &&
              this.generalObstructionExtension.equals(other.getGeneralObstructionExtension())));
        // Cleared before returning so the next call performs a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // While a hash is being computed, a nested call on this instance returns 0, cutting
        // recursion through cycles.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Each array adds the sum of its non-null element hashes, and a null or empty array adds
        // nothing. The sum ignores order: elements hashing to 5 and 7 add 12 either way. This
        // stays consistent with the order-sensitive equals, because arrays that are equal always
        // give equal sums.
        int _hashCode = super.hashCode();
        if (getObstructionType() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getObstructionType());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getObstructionType(), i);
                // Null elements and elements that are themselves arrays are skipped and add
                // nothing to the hash.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getGroupOfPeopleInvolved() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGroupOfPeopleInvolved());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getGroupOfPeopleInvolved(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getGeneralObstructionExtension() != null) {
            _hashCode += getGeneralObstructionExtension().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GeneralObstruction.class, true);

    static {
        // Registers the three local elements. Both array fields are marked unbounded, so each
        // array entry becomes one repeated XML element, and only obstructionType keeps the default
        // minOccurs.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GeneralObstruction"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("obstructionType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "obstructionType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ObstructionTypeEnum"));
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("groupOfPeopleInvolved");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "groupOfPeopleInvolved"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GroupOfPeopleInvolved"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("generalObstructionExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "generalObstructionExtension"));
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
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. The serializer takes element names and types for the local fields
        // from typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // The deserializer is driven by the same typeDesc, so repeated elements are gathered back
        // into the array properties the serializer wrote them from.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
