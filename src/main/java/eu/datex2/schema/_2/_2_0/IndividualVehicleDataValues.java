/*
 * Models one record of this schema as a Java bean that the Axis runtime can turn into XML and
 * back. It adds ten fields to the TrafficData fields it inherits, and any of them may be null. The
 * bean gets its values either from the full constructor, which passes the first seven arguments up
 * to TrafficData, or from the no-argument constructor followed by setters. The equals and hashCode
 * methods check the parent's result first, then fold in each local field. They use per-instance
 * flags to stop endless recursion when object graphs loop. A static TypeDesc lists each local
 * field's XML name, type and optionality, and the serializer and deserializer factories both build
 * on it.
 */
package eu.datex2.schema._2._2_0;

/**
 * Each of the ten fields below keeps the exact reference it was given. No copy is made and no
 * value is checked, so changes to a passed object show through this bean.
 */
public class IndividualVehicleDataValues  extends eu.datex2.schema._2._2_0.TrafficData  implements java.io.Serializable {
    /**
     * Starts as null after the no-argument constructor. Null means the element is left out of the
     * XML, because the type metadata below gives every local field a minimum occurrence of zero.
     */
    private eu.datex2.schema._2._2_0.SpeedValue individualVehicleSpeed;

    private eu.datex2.schema._2._2_0.DateTimeValue arrivalTime;

    private eu.datex2.schema._2._2_0.DateTimeValue exitTime;

    private eu.datex2.schema._2._2_0.DurationValue passageDurationTime;

    private eu.datex2.schema._2._2_0.DurationValue presenceDurationTime;

    private eu.datex2.schema._2._2_0.DurationValue timeGap;

    private eu.datex2.schema._2._2_0.DurationValue timeHeadway;

    private eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceGap;

    private eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceHeadway;

    /**
     * Extension slot for this type. It is handled like the other nine fields in equals, hashCode
     * and the type metadata.
     */
    private eu.datex2.schema._2._2_0._ExtensionType individualVehicleDataValuesExtension;

    /**
     * The bean deserializer needs this no-argument form so it can create an empty instance and
     * then fill it through the setters. Every field, including the inherited ones, stays null
     * until it is set.
     */
    public IndividualVehicleDataValues() {
    }

    /**
     * Arguments one to seven go to TrafficData in this exact order. Arguments eight to seventeen
     * fill the local fields. Null is accepted anywhere.
     */
    public IndividualVehicleDataValues(
           eu.datex2.schema._2._2_0.TimePrecisionEnum timePrecision,
           java.lang.Float accuracy,
           java.util.Calendar reportedTime,
           eu.datex2.schema._2._2_0.GroupOfLocations trafficDataLocation,
           eu.datex2.schema._2._2_0._ExtensionType trafficDataExtension,
           eu.datex2.schema._2._2_0.VehicleCharacteristics vehicleCharacteristics,
           eu.datex2.schema._2._2_0._ExtensionType observationExtension,
           eu.datex2.schema._2._2_0.SpeedValue individualVehicleSpeed,
           eu.datex2.schema._2._2_0.DateTimeValue arrivalTime,
           eu.datex2.schema._2._2_0.DateTimeValue exitTime,
           eu.datex2.schema._2._2_0.DurationValue passageDurationTime,
           eu.datex2.schema._2._2_0.DurationValue presenceDurationTime,
           eu.datex2.schema._2._2_0.DurationValue timeGap,
           eu.datex2.schema._2._2_0.DurationValue timeHeadway,
           eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceGap,
           eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceHeadway,
           eu.datex2.schema._2._2_0._ExtensionType individualVehicleDataValuesExtension) {
        // The super call has to come first in Java. It fills the inherited fields before the local
        // fields are assigned.
        super(
            timePrecision,
            accuracy,
            reportedTime,
            trafficDataLocation,
            trafficDataExtension,
            vehicleCharacteristics,
            observationExtension);
        this.individualVehicleSpeed = individualVehicleSpeed;
        this.arrivalTime = arrivalTime;
        this.exitTime = exitTime;
        this.passageDurationTime = passageDurationTime;
        this.presenceDurationTime = presenceDurationTime;
        this.timeGap = timeGap;
        this.timeHeadway = timeHeadway;
        this.distanceGap = distanceGap;
        this.distanceHeadway = distanceHeadway;
        this.individualVehicleDataValuesExtension = individualVehicleDataValuesExtension;
    }


    /**
     * Gets the individualVehicleSpeed value for this IndividualVehicleDataValues.
     * 
     * @return individualVehicleSpeed
     */
    public eu.datex2.schema._2._2_0.SpeedValue getIndividualVehicleSpeed() {
        // Returns the stored reference itself, not a copy, so a caller that changes the returned
        // object changes this bean.
        return individualVehicleSpeed;
    }


    /**
     * Sets the individualVehicleSpeed value for this IndividualVehicleDataValues.
     * 
     * @param individualVehicleSpeed
     */
    public void setIndividualVehicleSpeed(eu.datex2.schema._2._2_0.SpeedValue individualVehicleSpeed) {
        // Performs no validation. Passing null clears the field, and the element is then left out
        // when the bean is serialized.
        this.individualVehicleSpeed = individualVehicleSpeed;
    }


    /**
     * Gets the arrivalTime value for this IndividualVehicleDataValues.
     * 
     * @return arrivalTime
     */
    public eu.datex2.schema._2._2_0.DateTimeValue getArrivalTime() {
        return arrivalTime;
    }


    /**
     * Sets the arrivalTime value for this IndividualVehicleDataValues.
     * 
     * @param arrivalTime
     */
    public void setArrivalTime(eu.datex2.schema._2._2_0.DateTimeValue arrivalTime) {
        this.arrivalTime = arrivalTime;
    }


    /**
     * Gets the exitTime value for this IndividualVehicleDataValues.
     * 
     * @return exitTime
     */
    public eu.datex2.schema._2._2_0.DateTimeValue getExitTime() {
        return exitTime;
    }


    /**
     * Sets the exitTime value for this IndividualVehicleDataValues.
     * 
     * @param exitTime
     */
    public void setExitTime(eu.datex2.schema._2._2_0.DateTimeValue exitTime) {
        this.exitTime = exitTime;
    }


    /**
     * Gets the passageDurationTime value for this IndividualVehicleDataValues.
     * 
     * @return passageDurationTime
     */
    public eu.datex2.schema._2._2_0.DurationValue getPassageDurationTime() {
        return passageDurationTime;
    }


    /**
     * Sets the passageDurationTime value for this IndividualVehicleDataValues.
     * 
     * @param passageDurationTime
     */
    public void setPassageDurationTime(eu.datex2.schema._2._2_0.DurationValue passageDurationTime) {
        this.passageDurationTime = passageDurationTime;
    }


    /**
     * Gets the presenceDurationTime value for this IndividualVehicleDataValues.
     * 
     * @return presenceDurationTime
     */
    public eu.datex2.schema._2._2_0.DurationValue getPresenceDurationTime() {
        return presenceDurationTime;
    }


    /**
     * Sets the presenceDurationTime value for this IndividualVehicleDataValues.
     * 
     * @param presenceDurationTime
     */
    public void setPresenceDurationTime(eu.datex2.schema._2._2_0.DurationValue presenceDurationTime) {
        this.presenceDurationTime = presenceDurationTime;
    }


    /**
     * Gets the timeGap value for this IndividualVehicleDataValues.
     * 
     * @return timeGap
     */
    public eu.datex2.schema._2._2_0.DurationValue getTimeGap() {
        return timeGap;
    }


    /**
     * Sets the timeGap value for this IndividualVehicleDataValues.
     * 
     * @param timeGap
     */
    public void setTimeGap(eu.datex2.schema._2._2_0.DurationValue timeGap) {
        this.timeGap = timeGap;
    }


    /**
     * Gets the timeHeadway value for this IndividualVehicleDataValues.
     * 
     * @return timeHeadway
     */
    public eu.datex2.schema._2._2_0.DurationValue getTimeHeadway() {
        return timeHeadway;
    }


    /**
     * Sets the timeHeadway value for this IndividualVehicleDataValues.
     * 
     * @param timeHeadway
     */
    public void setTimeHeadway(eu.datex2.schema._2._2_0.DurationValue timeHeadway) {
        this.timeHeadway = timeHeadway;
    }


    /**
     * Gets the distanceGap value for this IndividualVehicleDataValues.
     * 
     * @return distanceGap
     */
    public eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue getDistanceGap() {
        return distanceGap;
    }


    /**
     * Sets the distanceGap value for this IndividualVehicleDataValues.
     * 
     * @param distanceGap
     */
    public void setDistanceGap(eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceGap) {
        this.distanceGap = distanceGap;
    }


    /**
     * Gets the distanceHeadway value for this IndividualVehicleDataValues.
     * 
     * @return distanceHeadway
     */
    public eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue getDistanceHeadway() {
        return distanceHeadway;
    }


    /**
     * Sets the distanceHeadway value for this IndividualVehicleDataValues.
     * 
     * @param distanceHeadway
     */
    public void setDistanceHeadway(eu.datex2.schema._2._2_0.FloatingPointMetreDistanceValue distanceHeadway) {
        this.distanceHeadway = distanceHeadway;
    }


    /**
     * Gets the individualVehicleDataValuesExtension value for this IndividualVehicleDataValues.
     * 
     * @return individualVehicleDataValuesExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getIndividualVehicleDataValuesExtension() {
        return individualVehicleDataValuesExtension;
    }


    /**
     * Sets the individualVehicleDataValuesExtension value for this IndividualVehicleDataValues.
     * 
     * @param individualVehicleDataValuesExtension
     */
    public void setIndividualVehicleDataValuesExtension(eu.datex2.schema._2._2_0._ExtensionType individualVehicleDataValuesExtension) {
        this.individualVehicleDataValuesExtension = individualVehicleDataValuesExtension;
    }

    /**
     * Holds the object currently being compared while equals runs, and null otherwise. It lets a
     * nested comparison that loops back to this instance end without endless recursion.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized on this instance so that two threads cannot clash over the in-progress marker.
     * The other object is not locked.
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null and for unrelated types, so both give false here. Instances
        // of subclasses pass this check.
        if (!(obj instanceof IndividualVehicleDataValues)) return false;
        IndividualVehicleDataValues other = (IndividualVehicleDataValues) obj;
        if (obj == null) return false;
        // Comparing an object with itself returns true at once, without touching the marker.
        if (this == obj) return true;
        // A non-null marker means this call was reached again from inside an outer comparison. It
        // returns true only when asked about the same object as that outer call, and this cuts the
        // cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before any field is compared, so that a nested call coming back to
        // this instance sees it.
        __equalsCalc = obj;
        boolean _equals;
        // The check short-circuits with &&, starting with the parent's fields. For each local
        // field, both null counts as a match, and a non-null field on this side is compared with
        // equals. For example, if this.timeGap is null and other.getTimeGap() is non-null, the
        // result is false.
        _equals = super.equals(obj) && 
            ((this.individualVehicleSpeed==null && other.getIndividualVehicleSpeed()==null) || 
             (this.individualVehicleSpeed!=null &&
              this.individualVehicleSpeed.equals(other.getIndividualVehicleSpeed()))) &&
            ((this.arrivalTime==null && other.getArrivalTime()==null) || 
             (this.arrivalTime!=null &&
              this.arrivalTime.equals(other.getArrivalTime()))) &&
            ((this.exitTime==null && other.getExitTime()==null) || 
             (this.exitTime!=null &&
              this.exitTime.equals(other.getExitTime()))) &&
            ((this.passageDurationTime==null && other.getPassageDurationTime()==null) || 
             (this.passageDurationTime!=null &&
              this.passageDurationTime.equals(other.getPassageDurationTime()))) &&
            ((this.presenceDurationTime==null && other.getPresenceDurationTime()==null) || 
             (this.presenceDurationTime!=null &&
              this.presenceDurationTime.equals(other.getPresenceDurationTime()))) &&
            ((this.timeGap==null && other.getTimeGap()==null) || 
             (this.timeGap!=null &&
              this.timeGap.equals(other.getTimeGap()))) &&
            ((this.timeHeadway==null && other.getTimeHeadway()==null) || 
             (this.timeHeadway!=null &&
              this.timeHeadway.equals(other.getTimeHeadway()))) &&
            ((this.distanceGap==null && other.getDistanceGap()==null) || 
             (this.distanceGap!=null &&
              this.distanceGap.equals(other.getDistanceGap()))) &&
            ((this.distanceHeadway==null && other.getDistanceHeadway()==null) || 
             (this.distanceHeadway!=null &&
              this.distanceHeadway.equals(other.getDistanceHeadway()))) &&
            ((this.individualVehicleDataValuesExtension==null && other.getIndividualVehicleDataValuesExtension()==null) || 
             (this.individualVehicleDataValuesExtension!=null &&
              this.individualVehicleDataValuesExtension.equals(other.getIndividualVehicleDataValuesExtension())));
        // The marker is cleared so that the next call to equals starts a fresh comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance. A re-entrant call uses it to detect the
     * loop.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call that reaches this instance again returns 0 rather than recursing without
        // end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the parent's hash plus the hash of each non-null local field, and null
        // fields add nothing. For example, a parent hash of 10 and a speed hash of 5 with every
        // other field null gives 15.
        int _hashCode = super.hashCode();
        if (getIndividualVehicleSpeed() != null) {
            _hashCode += getIndividualVehicleSpeed().hashCode();
        }
        if (getArrivalTime() != null) {
            _hashCode += getArrivalTime().hashCode();
        }
        if (getExitTime() != null) {
            _hashCode += getExitTime().hashCode();
        }
        if (getPassageDurationTime() != null) {
            _hashCode += getPassageDurationTime().hashCode();
        }
        if (getPresenceDurationTime() != null) {
            _hashCode += getPresenceDurationTime().hashCode();
        }
        if (getTimeGap() != null) {
            _hashCode += getTimeGap().hashCode();
        }
        if (getTimeHeadway() != null) {
            _hashCode += getTimeHeadway().hashCode();
        }
        if (getDistanceGap() != null) {
            _hashCode += getDistanceGap().hashCode();
        }
        if (getDistanceHeadway() != null) {
            _hashCode += getDistanceHeadway().hashCode();
        }
        if (getIndividualVehicleDataValuesExtension() != null) {
            _hashCode += getIndividualVehicleDataValuesExtension().hashCode();
        }
        // The flag is reset so that later calls compute the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(IndividualVehicleDataValues.class, true);

    static {
        // Maps this class to its qualified XML type name. Axis uses this name to match the class
        // with the schema type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "IndividualVehicleDataValues"));
        // Every local field gets one ElementDesc. A minimum occurrence of zero lets the element be
        // absent, and setting nillable to false means null is written by leaving the element out
        // rather than marking it nil.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("individualVehicleSpeed");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "individualVehicleSpeed"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SpeedValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The variable is pointed at a new ElementDesc for each field, so no settings carry over
        // from the previous entry. The order of the addFieldDesc calls sets the order of the
        // entries in the metadata.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("arrivalTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "arrivalTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DateTimeValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("exitTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "exitTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DateTimeValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("passageDurationTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "passageDurationTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("presenceDurationTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "presenceDurationTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("timeGap");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "timeGap"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("timeHeadway");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "timeHeadway"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "DurationValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("distanceGap");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "distanceGap"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FloatingPointMetreDistanceValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("distanceHeadway");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "distanceHeadway"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FloatingPointMetreDistanceValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // The extension field follows the same optional, non-nillable pattern as the nine fields
        // before it.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("individualVehicleDataValuesExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "individualVehicleDataValuesExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor. That same object is passed to every serializer and
        // deserializer built below.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. Each call creates a new bean serializer that is driven by the
        // shared typeDesc.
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
        // Mirrors getSerializer. Each call creates a new bean deserializer that uses the
        // no-argument constructor and the setters, as described by typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
