/*
 * Holds car park readings and status as a serialisable bean. It adds eleven car park fields to the
 * inherited event information and records how each maps to an XML element, so Axis bean
 * serializers can read and write it. Values come in through the full constructor or the setters
 * and go out through the getters, which the serializer pair finds through the field names listed
 * in the static type description. equals and hashCode combine the inherited result with every own
 * field and use per-instance flags to stop re-entry when an object graph leads back to the same
 * instance.
 */
package eu.datex2.schema._2._2_0;

/**
 * Extends NonRoadEventInformation, so the constructor, equals and hashCode each handle the
 * inherited fields through the superclass first. Serializable lets the bean travel by Java
 * serialization as well as through Axis.
 */
public class CarParks extends NonRoadEventInformation implements java.io.Serializable {
    /**
     * Null means the element is absent; its element description sets minOccurs 0, so this element
     * is optional in the XML.
     */
    private eu.datex2.schema._2._2_0.CarParkConfigurationEnum carParkConfiguration;

    /**
     * The one own field whose element description does not call setMinOccurs(0), so it keeps the
     * descriptor's default instead of being marked optional like the rest; the setter and
     * constructor still accept null here.
     */
    private java.lang.String carParkIdentity;

    /**
     * Boxed Float so that an unreported value is null rather than 0; it maps to the schema's own
     * Float type, not to xsd:float.
     */
    private java.lang.Float carParkOccupancy;

    private eu.datex2.schema._2._2_0.CarParkStatusEnum carParkStatus;

    /**
     * Axis NonNegativeInteger holds whole numbers of zero or more.
     */
    private org.apache.axis.types.NonNegativeInteger exitRate;

    private org.apache.axis.types.NonNegativeInteger fillRate;

    private org.apache.axis.types.NonNegativeInteger numberOfVacantParkingSpaces;

    /**
     * No relation to totalCapacity or numberOfVacantParkingSpaces is enforced: the counts are
     * stored independently, so occupied plus vacant need not equal capacity.
     */
    private org.apache.axis.types.NonNegativeInteger occupiedSpaces;

    /**
     * Boxed like carParkOccupancy, so null stands for a missing value and is kept apart from 0.
     */
    private java.lang.Float queuingTime;

    private org.apache.axis.types.NonNegativeInteger totalCapacity;

    /**
     * Extension slot of this type only, kept apart from the inherited extension and otherExtension
     * that the full constructor hands to the superclass.
     */
    private eu.datex2.schema._2._2_0._ExtensionType carParksExtension;

    /**
     * Leaves every field null; the bean deserializer needs a no-argument constructor to create an
     * instance before it fills fields through the setters.
     */
    public CarParks() {
    }

    public CarParks(
           java.lang.String id,
           java.lang.String version,
           java.lang.String language,
           java.util.Calendar referenceTime,
           java.util.Calendar versionTime,
           java.util.Calendar overallStartTime,
           java.util.Calendar overallEndTime,
           eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality,
           eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence,
           eu.datex2.schema._2._2_0.SeverityEnum severity,
           eu.datex2.schema._2._2_0.Source source,
           eu.datex2.schema._2._2_0.Validity validity,
           eu.datex2.schema._2._2_0.Impact impact,
           eu.datex2.schema._2._2_0.Cause cause,
           eu.datex2.schema._2._2_0.Comment[] comments,
           eu.datex2.schema._2._2_0.Comment[] additionalComments,
           eu.datex2.schema._2._2_0.UrlLink[] links,
           eu.datex2.schema._2._2_0.GroupOfLocations locations,
           eu.datex2.schema._2._2_0.Management management,
           eu.datex2.schema._2._2_0._ExtensionType extension,
           eu.datex2.schema._2._2_0._ExtensionType otherExtension,
           eu.datex2.schema._2._2_0.CarParkConfigurationEnum carParkConfiguration,
           java.lang.String carParkIdentity,
           java.lang.Float carParkOccupancy,
           eu.datex2.schema._2._2_0.CarParkStatusEnum carParkStatus,
           org.apache.axis.types.NonNegativeInteger exitRate,
           org.apache.axis.types.NonNegativeInteger fillRate,
           org.apache.axis.types.NonNegativeInteger numberOfVacantParkingSpaces,
           org.apache.axis.types.NonNegativeInteger occupiedSpaces,
           java.lang.Float queuingTime,
           org.apache.axis.types.NonNegativeInteger totalCapacity,
           eu.datex2.schema._2._2_0._ExtensionType carParksExtension) {
        // The first 21 arguments go to the superclass unchanged and in the same order. Swapping
        // two of the same type, such as two of the Calendar times, still compiles but stores them
        // in each other's places.
        super(
            id,
            version,
            language,
            referenceTime,
            versionTime,
            overallStartTime,
            overallEndTime,
            confidentiality,
            probabilityOfOccurrence,
            severity,
            source,
            validity,
            impact,
            cause,
            comments,
            additionalComments,
            links,
            locations,
            management,
            extension,
            otherExtension);
        // The eleven own fields take the given references as they are, with no validation, so a
        // null argument leaves that field null.
        this.carParkConfiguration = carParkConfiguration;
        this.carParkIdentity = carParkIdentity;
        this.carParkOccupancy = carParkOccupancy;
        this.carParkStatus = carParkStatus;
        this.exitRate = exitRate;
        this.fillRate = fillRate;
        this.numberOfVacantParkingSpaces = numberOfVacantParkingSpaces;
        this.occupiedSpaces = occupiedSpaces;
        this.queuingTime = queuingTime;
        this.totalCapacity = totalCapacity;
        this.carParksExtension = carParksExtension;
    }


    /**
     * Gets the carParkConfiguration value for this CarParks.
     * 
     * @return carParkConfiguration
     */
    public eu.datex2.schema._2._2_0.CarParkConfigurationEnum getCarParkConfiguration() {
        return carParkConfiguration;
    }


    /**
     * Sets the carParkConfiguration value for this CarParks.
     * 
     * @param carParkConfiguration
     */
    public void setCarParkConfiguration(eu.datex2.schema._2._2_0.CarParkConfigurationEnum carParkConfiguration) {
        // Each setter writes only its own field; changing one count, such as vacant spaces,
        // updates no related value.
        this.carParkConfiguration = carParkConfiguration;
    }


    /**
     * Gets the carParkIdentity value for this CarParks.
     * 
     * @return carParkIdentity
     */
    public java.lang.String getCarParkIdentity() {
        return carParkIdentity;
    }


    /**
     * Sets the carParkIdentity value for this CarParks.
     * 
     * @param carParkIdentity
     */
    public void setCarParkIdentity(java.lang.String carParkIdentity) {
        this.carParkIdentity = carParkIdentity;
    }


    /**
     * Gets the carParkOccupancy value for this CarParks.
     * 
     * @return carParkOccupancy
     */
    public java.lang.Float getCarParkOccupancy() {
        return carParkOccupancy;
    }


    /**
     * Sets the carParkOccupancy value for this CarParks.
     * 
     * @param carParkOccupancy
     */
    public void setCarParkOccupancy(java.lang.Float carParkOccupancy) {
        this.carParkOccupancy = carParkOccupancy;
    }


    /**
     * Gets the carParkStatus value for this CarParks.
     * 
     * @return carParkStatus
     */
    public eu.datex2.schema._2._2_0.CarParkStatusEnum getCarParkStatus() {
        return carParkStatus;
    }


    /**
     * Sets the carParkStatus value for this CarParks.
     * 
     * @param carParkStatus
     */
    public void setCarParkStatus(eu.datex2.schema._2._2_0.CarParkStatusEnum carParkStatus) {
        this.carParkStatus = carParkStatus;
    }


    /**
     * Gets the exitRate value for this CarParks.
     * 
     * @return exitRate
     */
    public org.apache.axis.types.NonNegativeInteger getExitRate() {
        return exitRate;
    }


    /**
     * Sets the exitRate value for this CarParks.
     * 
     * @param exitRate
     */
    public void setExitRate(org.apache.axis.types.NonNegativeInteger exitRate) {
        this.exitRate = exitRate;
    }


    /**
     * Gets the fillRate value for this CarParks.
     * 
     * @return fillRate
     */
    public org.apache.axis.types.NonNegativeInteger getFillRate() {
        return fillRate;
    }


    /**
     * Sets the fillRate value for this CarParks.
     * 
     * @param fillRate
     */
    public void setFillRate(org.apache.axis.types.NonNegativeInteger fillRate) {
        this.fillRate = fillRate;
    }


    /**
     * Gets the numberOfVacantParkingSpaces value for this CarParks.
     * 
     * @return numberOfVacantParkingSpaces
     */
    public org.apache.axis.types.NonNegativeInteger getNumberOfVacantParkingSpaces() {
        return numberOfVacantParkingSpaces;
    }


    /**
     * Sets the numberOfVacantParkingSpaces value for this CarParks.
     * 
     * @param numberOfVacantParkingSpaces
     */
    public void setNumberOfVacantParkingSpaces(org.apache.axis.types.NonNegativeInteger numberOfVacantParkingSpaces) {
        this.numberOfVacantParkingSpaces = numberOfVacantParkingSpaces;
    }


    /**
     * Gets the occupiedSpaces value for this CarParks.
     * 
     * @return occupiedSpaces
     */
    public org.apache.axis.types.NonNegativeInteger getOccupiedSpaces() {
        return occupiedSpaces;
    }


    /**
     * Sets the occupiedSpaces value for this CarParks.
     * 
     * @param occupiedSpaces
     */
    public void setOccupiedSpaces(org.apache.axis.types.NonNegativeInteger occupiedSpaces) {
        this.occupiedSpaces = occupiedSpaces;
    }


    /**
     * Gets the queuingTime value for this CarParks.
     * 
     * @return queuingTime
     */
    public java.lang.Float getQueuingTime() {
        return queuingTime;
    }


    /**
     * Sets the queuingTime value for this CarParks.
     * 
     * @param queuingTime
     */
    public void setQueuingTime(java.lang.Float queuingTime) {
        this.queuingTime = queuingTime;
    }


    /**
     * Gets the totalCapacity value for this CarParks.
     * 
     * @return totalCapacity
     */
    public org.apache.axis.types.NonNegativeInteger getTotalCapacity() {
        return totalCapacity;
    }


    /**
     * Sets the totalCapacity value for this CarParks.
     * 
     * @param totalCapacity
     */
    public void setTotalCapacity(org.apache.axis.types.NonNegativeInteger totalCapacity) {
        this.totalCapacity = totalCapacity;
    }


    /**
     * Gets the carParksExtension value for this CarParks.
     * 
     * @return carParksExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getCarParksExtension() {
        return carParksExtension;
    }


    /**
     * Sets the carParksExtension value for this CarParks.
     * 
     * @param carParksExtension
     */
    public void setCarParksExtension(eu.datex2.schema._2._2_0._ExtensionType carParksExtension) {
        this.carParksExtension = carParksExtension;
    }

    /**
     * Holds the object under comparison while equals runs. If equals is re-entered on this
     * instance in that time, for example through fields that lead back here, the nested call
     * compares by identity with that object and does not recurse without end.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * synchronized so the re-entry marker belongs to one call at a time; threads comparing the
     * same instance wait for each other.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here; an instance of a
        // subclass passes this test.
        if (!(obj instanceof CarParks)) return false;
        CarParks other = (CarParks) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is compared, so a nested call back into this method sees the
        // marker.
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first, and the && chain stops at the first mismatch. Each pair of
        // fields counts as equal when both are null or when this side's equals accepts the other's
        // value. Because Float.equals is used, two NaN occupancies are equal, while 0.0f and -0.0f
        // are not.
        _equals = super.equals(obj) && 
            ((this.carParkConfiguration==null && other.getCarParkConfiguration()==null) || 
             (this.carParkConfiguration!=null &&
              this.carParkConfiguration.equals(other.getCarParkConfiguration()))) &&
            ((this.carParkIdentity==null && other.getCarParkIdentity()==null) || 
             (this.carParkIdentity!=null &&
              this.carParkIdentity.equals(other.getCarParkIdentity()))) &&
            ((this.carParkOccupancy==null && other.getCarParkOccupancy()==null) || 
             (this.carParkOccupancy!=null &&
              this.carParkOccupancy.equals(other.getCarParkOccupancy()))) &&
            ((this.carParkStatus==null && other.getCarParkStatus()==null) || 
             (this.carParkStatus!=null &&
              this.carParkStatus.equals(other.getCarParkStatus()))) &&
            ((this.exitRate==null && other.getExitRate()==null) || 
             (this.exitRate!=null &&
              this.exitRate.equals(other.getExitRate()))) &&
            ((this.fillRate==null && other.getFillRate()==null) || 
             (this.fillRate!=null &&
              this.fillRate.equals(other.getFillRate()))) &&
            ((this.numberOfVacantParkingSpaces==null && other.getNumberOfVacantParkingSpaces()==null) || 
             (this.numberOfVacantParkingSpaces!=null &&
              this.numberOfVacantParkingSpaces.equals(other.getNumberOfVacantParkingSpaces()))) &&
            ((this.occupiedSpaces==null && other.getOccupiedSpaces()==null) || 
             (this.occupiedSpaces!=null &&
              this.occupiedSpaces.equals(other.getOccupiedSpaces()))) &&
            ((this.queuingTime==null && other.getQueuingTime()==null) || 
             (this.queuingTime!=null &&
              this.queuingTime.equals(other.getQueuingTime()))) &&
            ((this.totalCapacity==null && other.getTotalCapacity()==null) || 
             (this.totalCapacity!=null &&
              this.totalCapacity.equals(other.getTotalCapacity()))) &&
            ((this.carParksExtension==null && other.getCarParksExtension()==null) || 
             (this.carParksExtension!=null &&
              this.carParksExtension.equals(other.getCarParksExtension())));
        // Cleared after the comparison, so the next call compares the fields again instead of
        // answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs on this instance; a re-entrant call returns 0 and does not recurse,
     * so a back-reference adds 0 to the sum.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the inherited hash and adds the hash of each non-null field, with int
        // overflow wrapping; null fields add nothing. For example, with only carParkIdentity set
        // to "A", the result is super.hashCode() plus 65. Objects that equals accepts hold equal
        // fields and so give the same sum.
        int _hashCode = super.hashCode();
        if (getCarParkConfiguration() != null) {
            _hashCode += getCarParkConfiguration().hashCode();
        }
        if (getCarParkIdentity() != null) {
            _hashCode += getCarParkIdentity().hashCode();
        }
        if (getCarParkOccupancy() != null) {
            _hashCode += getCarParkOccupancy().hashCode();
        }
        if (getCarParkStatus() != null) {
            _hashCode += getCarParkStatus().hashCode();
        }
        if (getExitRate() != null) {
            _hashCode += getExitRate().hashCode();
        }
        if (getFillRate() != null) {
            _hashCode += getFillRate().hashCode();
        }
        if (getNumberOfVacantParkingSpaces() != null) {
            _hashCode += getNumberOfVacantParkingSpaces().hashCode();
        }
        if (getOccupiedSpaces() != null) {
            _hashCode += getOccupiedSpaces().hashCode();
        }
        if (getQueuingTime() != null) {
            _hashCode += getQueuingTime().hashCode();
        }
        if (getTotalCapacity() != null) {
            _hashCode += getTotalCapacity().hashCode();
        }
        if (getCarParksExtension() != null) {
            _hashCode += getCarParksExtension().hashCode();
        }
        // Reset so that later calls compute the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CarParks.class, true);

    static {
        // Registers the XML type name, then one element description per own field in declaration
        // order. Each field name must match a bean property so the serializer can find its getter
        // and setter.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarParks"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParkConfiguration");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParkConfiguration"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarParkConfigurationEnum"));
        // minOccurs 0 makes the element optional; nillable false means a null value is never
        // written as xsi:nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParkIdentity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParkIdentity"));
        // Mapped to xsd:string.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParkOccupancy");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParkOccupancy"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParkStatus");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParkStatus"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "CarParkStatusEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("exitRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "exitRate"));
        // exitRate and fillRate use the schema's own NonNegativeInteger type name, while the three
        // counts below use xsd:nonNegativeInteger. All five hold an Axis NonNegativeInteger in
        // Java.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fillRate");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "fillRate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfVacantParkingSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfVacantParkingSpaces"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("occupiedSpaces");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "occupiedSpaces"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("queuingTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "queuingTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("totalCapacity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "totalCapacity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("carParksExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "carParksExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single static description, so any change made through it affects every
        // serializer and deserializer built afterwards.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call, driven by the shared type description, so
        // element names and optionality come from the static block.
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
        // Counterpart of getSerializer: the BeanDeserializer uses the same description to match
        // incoming elements to setters.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
