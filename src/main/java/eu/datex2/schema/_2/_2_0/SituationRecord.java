/*
 * Holds the properties shared by every situation record and tells Axis how to map them to and from
 * XML. The constructors and accessors only store and return references, with no checks or copies.
 * The equals and hashCode methods compare and hash every field, and use per-object guard flags to
 * stop endless recursion when the object graph loops back to the same record. A static block
 * builds one TypeDesc naming each property, whether it is an attribute or an element, its XML type
 * and how often it may occur. The serializer factories hand that shared TypeDesc to Axis bean
 * (de)serializers.
 */
package eu.datex2.schema._2._2_0;

/**
 * Abstract, so only subclasses are instantiated. Axis reads and writes these inherited properties
 * through the metadata registered below.
 */
public abstract class SituationRecord  implements java.io.Serializable {
    /**
     * Written as an XML attribute rather than an element, as is version; see the metadata block.
     */
    private java.lang.String id;

    private java.lang.String version;

    private java.lang.String situationRecordCreationReference;

    private java.util.Calendar creationTime;

    private java.util.Calendar versionTime;

    private java.util.Calendar startTime;

    private java.util.Calendar endTime;

    /**
     * Enum-typed fields such as this one and severity compare by their own equals; for
     * SeverityEnum that means identity, so the value must be one of its registered instances.
     */
    private eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality;

    private eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence;

    private eu.datex2.schema._2._2_0.SeverityEnum severity;

    private eu.datex2.schema._2._2_0.Source source;

    private eu.datex2.schema._2._2_0.Validity validity;

    private eu.datex2.schema._2._2_0.Impact impact;

    private eu.datex2.schema._2._2_0.Cause cause;

    /**
     * For the three array fields, null and an empty array are distinct states: equals matches null
     * only with null, and hashCode adds nothing for either.
     */
    private eu.datex2.schema._2._2_0.Comment[] comments;

    private eu.datex2.schema._2._2_0.Comment[] otherComments;

    private eu.datex2.schema._2._2_0.UrlLink[] urlLinks;

    private eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations;

    private eu.datex2.schema._2._2_0.Management management;

    private eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension;

    public SituationRecord() {
    }

    /**
     * Stores every argument as given and checks none, so any may be null. Arrays and Calendars are
     * kept by reference, so later changes to a passed-in object show through this record.
     */
    public SituationRecord(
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
           eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension) {
        this.id = id;
        this.version = version;
        this.situationRecordCreationReference = situationRecordCreationReference;
        this.creationTime = creationTime;
        this.versionTime = versionTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.confidentiality = confidentiality;
        this.probabilityOfOccurrence = probabilityOfOccurrence;
        this.severity = severity;
        this.source = source;
        this.validity = validity;
        this.impact = impact;
        this.cause = cause;
        this.comments = comments;
        this.otherComments = otherComments;
        this.urlLinks = urlLinks;
        this.groupOfLocations = groupOfLocations;
        this.management = management;
        this.situationRecordExtension = situationRecordExtension;
    }


    public java.lang.String getId() {
        return id;
    }


    public void setId(java.lang.String id) {
        this.id = id;
    }


    public java.lang.String getVersion() {
        return version;
    }


    public void setVersion(java.lang.String version) {
        this.version = version;
    }


    public java.lang.String getSituationRecordCreationReference() {
        return situationRecordCreationReference;
    }


    public void setSituationRecordCreationReference(java.lang.String situationRecordCreationReference) {
        this.situationRecordCreationReference = situationRecordCreationReference;
    }


    /**
     * Returns the stored Calendar itself. Mutating it, for example with add, changes this record's
     * equality and hash.
     */
    public java.util.Calendar getCreationTime() {
        return creationTime;
    }


    public void setCreationTime(java.util.Calendar creationTime) {
        this.creationTime = creationTime;
    }


    public java.util.Calendar getVersionTime() {
        return versionTime;
    }


    public void setVersionTime(java.util.Calendar versionTime) {
        this.versionTime = versionTime;
    }


    public java.util.Calendar getStartTime() {
        return startTime;
    }


    public void setStartTime(java.util.Calendar startTime) {
        this.startTime = startTime;
    }


    public java.util.Calendar getEndTime() {
        return endTime;
    }


    public void setEndTime(java.util.Calendar endTime) {
        this.endTime = endTime;
    }


    public eu.datex2.schema._2._2_0.ConfidentialityValueEnum getConfidentiality() {
        return confidentiality;
    }


    public void setConfidentiality(eu.datex2.schema._2._2_0.ConfidentialityValueEnum confidentiality) {
        this.confidentiality = confidentiality;
    }


    public eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum getProbabilityOfOccurrence() {
        return probabilityOfOccurrence;
    }


    public void setProbabilityOfOccurrence(eu.datex2.schema._2._2_0.ProbabilityOfOccurrenceEnum probabilityOfOccurrence) {
        this.probabilityOfOccurrence = probabilityOfOccurrence;
    }


    public eu.datex2.schema._2._2_0.SeverityEnum getSeverity() {
        return severity;
    }


    public void setSeverity(eu.datex2.schema._2._2_0.SeverityEnum severity) {
        this.severity = severity;
    }


    public eu.datex2.schema._2._2_0.Source getSource() {
        return source;
    }


    public void setSource(eu.datex2.schema._2._2_0.Source source) {
        this.source = source;
    }


    public eu.datex2.schema._2._2_0.Validity getValidity() {
        return validity;
    }


    public void setValidity(eu.datex2.schema._2._2_0.Validity validity) {
        this.validity = validity;
    }


    public eu.datex2.schema._2._2_0.Impact getImpact() {
        return impact;
    }


    public void setImpact(eu.datex2.schema._2._2_0.Impact impact) {
        this.impact = impact;
    }


    public eu.datex2.schema._2._2_0.Cause getCause() {
        return cause;
    }


    public void setCause(eu.datex2.schema._2._2_0.Cause cause) {
        this.cause = cause;
    }


    /**
     * Returns the stored array itself, so writing into it changes this record directly.
     */
    public eu.datex2.schema._2._2_0.Comment[] getComments() {
        return comments;
    }


    public void setComments(eu.datex2.schema._2._2_0.Comment[] comments) {
        this.comments = comments;
    }

    /**
     * Throws NullPointerException when comments is null and ArrayIndexOutOfBoundsException for an
     * index outside the array.
     */
    public eu.datex2.schema._2._2_0.Comment getComments(int i) {
        return this.comments[i];
    }

    /**
     * Replaces one slot in place. The array must already exist and be long enough, because this
     * method never creates or resizes it.
     */
    public void setComments(int i, eu.datex2.schema._2._2_0.Comment _value) {
        this.comments[i] = _value;
    }


    public eu.datex2.schema._2._2_0.Comment[] getOtherComments() {
        return otherComments;
    }


    public void setOtherComments(eu.datex2.schema._2._2_0.Comment[] otherComments) {
        this.otherComments = otherComments;
    }

    /**
     * Same rules as the comments accessor: no null check and no bounds check beyond Java's own.
     */
    public eu.datex2.schema._2._2_0.Comment getOtherComments(int i) {
        return this.otherComments[i];
    }

    /**
     * Writes into the existing otherComments array only; it never grows it.
     */
    public void setOtherComments(int i, eu.datex2.schema._2._2_0.Comment _value) {
        this.otherComments[i] = _value;
    }


    public eu.datex2.schema._2._2_0.UrlLink[] getUrlLinks() {
        return urlLinks;
    }


    public void setUrlLinks(eu.datex2.schema._2._2_0.UrlLink[] urlLinks) {
        this.urlLinks = urlLinks;
    }

    /**
     * Fails the same way as the other indexed getters when urlLinks is null or the index is out of
     * range.
     */
    public eu.datex2.schema._2._2_0.UrlLink getUrlLinks(int i) {
        return this.urlLinks[i];
    }

    /**
     * Writes into the existing urlLinks array only; it never grows it.
     */
    public void setUrlLinks(int i, eu.datex2.schema._2._2_0.UrlLink _value) {
        this.urlLinks[i] = _value;
    }


    public eu.datex2.schema._2._2_0.GroupOfLocations getGroupOfLocations() {
        return groupOfLocations;
    }


    public void setGroupOfLocations(eu.datex2.schema._2._2_0.GroupOfLocations groupOfLocations) {
        this.groupOfLocations = groupOfLocations;
    }


    public eu.datex2.schema._2._2_0.Management getManagement() {
        return management;
    }


    public void setManagement(eu.datex2.schema._2._2_0.Management management) {
        this.management = management;
    }


    public eu.datex2.schema._2._2_0._ExtensionType getSituationRecordExtension() {
        return situationRecordExtension;
    }


    public void setSituationRecordExtension(eu.datex2.schema._2._2_0._ExtensionType situationRecordExtension) {
        this.situationRecordExtension = situationRecordExtension;
    }

    /**
     * Holds the object currently being compared against, so a call that loops back to this record
     * can be detected.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that concurrent comparisons on the same record cannot overwrite each other's
     * guard value.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // Null fails this instanceof check. Instances of any subclass pass it, so two different
        // subclasses with equal inherited fields compare equal here.
        if (!(obj instanceof SituationRecord)) return false;
        SituationRecord other = (SituationRecord) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached when a field's equals calls back into this record mid-comparison. It answers by
        // identity with the object already under comparison instead of recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field pair matches when both values are null, or when this side's equals accepts
        // the other's value. Arrays go through Arrays.equals, which compares element by element
        // and in order. Calendar.equals also compares calendar settings such as the time zone, so
        // the same instant in two zones does not match.
        _equals = true && 
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId()))) && 
            ((this.version==null && other.getVersion()==null) || 
             (this.version!=null &&
              this.version.equals(other.getVersion()))) && 
            ((this.situationRecordCreationReference==null && other.getSituationRecordCreationReference()==null) || 
             (this.situationRecordCreationReference!=null &&
              this.situationRecordCreationReference.equals(other.getSituationRecordCreationReference()))) && 
            ((this.creationTime==null && other.getCreationTime()==null) || 
             (this.creationTime!=null &&
              this.creationTime.equals(other.getCreationTime()))) && 
            ((this.versionTime==null && other.getVersionTime()==null) || 
             (this.versionTime!=null &&
              this.versionTime.equals(other.getVersionTime()))) && 
            ((this.startTime==null && other.getStartTime()==null) || 
             (this.startTime!=null &&
              this.startTime.equals(other.getStartTime()))) && 
            ((this.endTime==null && other.getEndTime()==null) || 
             (this.endTime!=null &&
              this.endTime.equals(other.getEndTime()))) && 
            ((this.confidentiality==null && other.getConfidentiality()==null) || 
             (this.confidentiality!=null &&
              this.confidentiality.equals(other.getConfidentiality()))) && 
            ((this.probabilityOfOccurrence==null && other.getProbabilityOfOccurrence()==null) || 
             (this.probabilityOfOccurrence!=null &&
              this.probabilityOfOccurrence.equals(other.getProbabilityOfOccurrence()))) && 
            ((this.severity==null && other.getSeverity()==null) || 
             (this.severity!=null &&
              this.severity.equals(other.getSeverity()))) && 
            ((this.source==null && other.getSource()==null) || 
             (this.source!=null &&
              this.source.equals(other.getSource()))) && 
            ((this.validity==null && other.getValidity()==null) || 
             (this.validity!=null &&
              this.validity.equals(other.getValidity()))) && 
            ((this.impact==null && other.getImpact()==null) || 
             (this.impact!=null &&
              this.impact.equals(other.getImpact()))) && 
            ((this.cause==null && other.getCause()==null) || 
             (this.cause!=null &&
              this.cause.equals(other.getCause()))) && 
            ((this.comments==null && other.getComments()==null) || 
             (this.comments!=null &&
              java.util.Arrays.equals(this.comments, other.getComments()))) && 
            ((this.otherComments==null && other.getOtherComments()==null) || 
             (this.otherComments!=null &&
              java.util.Arrays.equals(this.otherComments, other.getOtherComments()))) && 
            ((this.urlLinks==null && other.getUrlLinks()==null) || 
             (this.urlLinks!=null &&
              java.util.Arrays.equals(this.urlLinks, other.getUrlLinks()))) && 
            ((this.groupOfLocations==null && other.getGroupOfLocations()==null) || 
             (this.groupOfLocations!=null &&
              this.groupOfLocations.equals(other.getGroupOfLocations()))) && 
            ((this.management==null && other.getManagement()==null) || 
             (this.management!=null &&
              this.management.equals(other.getManagement()))) && 
            ((this.situationRecordExtension==null && other.getSituationRecordExtension()==null) || 
             (this.situationRecordExtension!=null &&
              this.situationRecordExtension.equals(other.getSituationRecordExtension())));
        // Cleared before returning, so the next top-level call compares normally rather than
        // taking the guard branch.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while a hash is being computed. A re-entrant call, reached through a field that refers
     * back here, returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds each non-null field's hash. For example, a record whose
        // only non-null field is id "a" hashes to 1 + 97 = 98. The sum wraps silently on int
        // overflow.
        int _hashCode = 1;
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        if (getVersion() != null) {
            _hashCode += getVersion().hashCode();
        }
        if (getSituationRecordCreationReference() != null) {
            _hashCode += getSituationRecordCreationReference().hashCode();
        }
        if (getCreationTime() != null) {
            _hashCode += getCreationTime().hashCode();
        }
        if (getVersionTime() != null) {
            _hashCode += getVersionTime().hashCode();
        }
        if (getStartTime() != null) {
            _hashCode += getStartTime().hashCode();
        }
        if (getEndTime() != null) {
            _hashCode += getEndTime().hashCode();
        }
        if (getConfidentiality() != null) {
            _hashCode += getConfidentiality().hashCode();
        }
        if (getProbabilityOfOccurrence() != null) {
            _hashCode += getProbabilityOfOccurrence().hashCode();
        }
        if (getSeverity() != null) {
            _hashCode += getSeverity().hashCode();
        }
        if (getSource() != null) {
            _hashCode += getSource().hashCode();
        }
        if (getValidity() != null) {
            _hashCode += getValidity().hashCode();
        }
        if (getImpact() != null) {
            _hashCode += getImpact().hashCode();
        }
        if (getCause() != null) {
            _hashCode += getCause().hashCode();
        }
        // Array elements add their hashes one by one, skipping nulls and nested arrays. Since
        // addition ignores order, reordered arrays hash alike even though equals tells them apart;
        // equal records still always get equal hashes.
        if (getComments() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getComments());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getComments(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOtherComments() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getOtherComments());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getOtherComments(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getUrlLinks() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getUrlLinks());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getUrlLinks(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getGroupOfLocations() != null) {
            _hashCode += getGroupOfLocations().hashCode();
        }
        if (getManagement() != null) {
            _hashCode += getManagement().hashCode();
        }
        if (getSituationRecordExtension() != null) {
            _hashCode += getSituationRecordExtension().hashCode();
        }
        // Reset so that later calls compute a real hash instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SituationRecord.class, true);

    static {
        // Sets the qualified XML type name under which Axis encodes and decodes these records.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SituationRecord"));
        // id and version become attributes with no namespace, typed xsd:string. Each descriptor's
        // field name must match the bean property name so Axis can find its getter and setter, so
        // renaming a property means updating the name here.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("id");
        attrField.setXmlName(new javax.xml.namespace.QName("", "id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("version");
        attrField.setXmlName(new javax.xml.namespace.QName("", "version"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // Every other property is an element in the schema namespace with minOccurs 0, so it may
        // be absent. Because it is not nillable, it may not be marked nil when present.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situationRecordCreationReference");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situationRecordCreationReference"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("creationTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "creationTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("versionTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "versionTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("startTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "startTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("endTime");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "endTime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("confidentiality");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "confidentiality"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ConfidentialityValueEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("probabilityOfOccurrence");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "probabilityOfOccurrence"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "ProbabilityOfOccurrenceEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("severity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "severity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "SeverityEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("source");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "source"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Source"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("validity");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "validity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Validity"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("impact");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "impact"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Impact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cause");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "cause"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Cause"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("comments");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "comments"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Comment"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded max occurrence lets comments repeat as sibling elements, which map onto the
        // Comment array; otherComments and urlLinks are set up the same way.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("otherComments");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "otherComments"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Comment"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("urlLinks");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "urlLinks"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "UrlLink"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("groupOfLocations");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "groupOfLocations"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GroupOfLocations"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("management");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "management"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "Management"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("situationRecordExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "situationRecordExtension"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Returns the one shared descriptor built in the static block; callers that change it change
     * it for every record.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Ignores mechType and builds a new BeanSerializer on each call, all sharing the static
     * typeDesc.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Builds a new BeanDeserializer on each call, driven by the same field descriptors, so XML
     * names map back onto the matching setters.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
