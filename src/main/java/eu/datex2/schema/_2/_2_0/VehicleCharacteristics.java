/*
 * Holds an optional description of a vehicle as a Serializable bean. It covers fuel, load,
 * equipment and usage values, a list of vehicle types, arrays of gross-weight, height, length,
 * width, heaviest-axle-weight and axle-count characteristics, and an extension object, mapped to
 * the VehicleCharacteristics XML type. Callers fill it through the constructors and setters.
 * Apache Axis reads and writes it through the static type description built in the static block,
 * which getSerializer and getDeserializer pass to a bean serializer and deserializer. equals and
 * hashCode cover all twelve data fields and treat arrays element by element; both are synchronized
 * because each keeps per-instance state while it runs to cut off recursion through cyclic object
 * graphs.
 */
package eu.datex2.schema._2._2_0;

/**
 * Every data field may stay null, matching the metadata below, which gives each element a minimum
 * occurrence of zero; code reading an instance must therefore null-check each getter result before
 * use.
 */
public class VehicleCharacteristics  implements java.io.Serializable {
    /**
     * Single-valued enum fields such as this one hold at most one value; null means the element is
     * absent from the XML.
     */
    private eu.datex2.schema._2._2_0.FuelTypeEnum fuelType;

    private eu.datex2.schema._2._2_0.LoadTypeEnum loadType;

    private eu.datex2.schema._2._2_0.VehicleEquipmentEnum vehicleEquipment;

    /**
     * Unlike the other enum fields, this one is an array, so several vehicle types can be listed
     * at once; it is the only element the metadata marks as unbounded in occurrence.
     */
    private eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType;

    private eu.datex2.schema._2._2_0.VehicleUsageEnum vehicleUsage;

    /**
     * The characteristic arrays from here down are stored, returned and compared as whole arrays;
     * null and a zero-length array are different states for equals, though both add nothing to
     * hashCode.
     */
    private eu.datex2.schema._2._2_0.GrossWeightCharacteristic[] grossWeightCharacteristic;

    private eu.datex2.schema._2._2_0.HeightCharacteristic[] heightCharacteristic;

    private eu.datex2.schema._2._2_0.LengthCharacteristic[] lengthCharacteristic;

    private eu.datex2.schema._2._2_0.WidthCharacteristic[] widthCharacteristic;

    private eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic[] heaviestAxleWeightCharacteristic;

    private eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic[] numberOfAxlesCharacteristic;

    /**
     * The extension slot is compared and hashed through its own equals and hashCode, so how deep
     * those checks go depends on the _ExtensionType class.
     */
    private eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension;

    /**
     * Leaves every field null so the object can be created empty and then filled field by field
     * through the setters, as bean-style deserialization does.
     */
    public VehicleCharacteristics() {
    }

    public VehicleCharacteristics(
           eu.datex2.schema._2._2_0.FuelTypeEnum fuelType,
           eu.datex2.schema._2._2_0.LoadTypeEnum loadType,
           eu.datex2.schema._2._2_0.VehicleEquipmentEnum vehicleEquipment,
           eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType,
           eu.datex2.schema._2._2_0.VehicleUsageEnum vehicleUsage,
           eu.datex2.schema._2._2_0.GrossWeightCharacteristic[] grossWeightCharacteristic,
           eu.datex2.schema._2._2_0.HeightCharacteristic[] heightCharacteristic,
           eu.datex2.schema._2._2_0.LengthCharacteristic[] lengthCharacteristic,
           eu.datex2.schema._2._2_0.WidthCharacteristic[] widthCharacteristic,
           eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic[] heaviestAxleWeightCharacteristic,
           eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic[] numberOfAxlesCharacteristic,
           eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension) {
           // The constructor stores each argument as given, arrays included, without copying;
           // later changes a caller makes to a passed array show through this object and change
           // its equals and hashCode results.
           this.fuelType = fuelType;
           this.loadType = loadType;
           this.vehicleEquipment = vehicleEquipment;
           this.vehicleType = vehicleType;
           this.vehicleUsage = vehicleUsage;
           this.grossWeightCharacteristic = grossWeightCharacteristic;
           this.heightCharacteristic = heightCharacteristic;
           this.lengthCharacteristic = lengthCharacteristic;
           this.widthCharacteristic = widthCharacteristic;
           this.heaviestAxleWeightCharacteristic = heaviestAxleWeightCharacteristic;
           this.numberOfAxlesCharacteristic = numberOfAxlesCharacteristic;
           this.vehicleCharacteristicsExtension = vehicleCharacteristicsExtension;
    }


    /**
     * Gets the fuelType value for this VehicleCharacteristics.
     * 
     * @return fuelType
     */
    public eu.datex2.schema._2._2_0.FuelTypeEnum getFuelType() {
        return fuelType;
    }


    /**
     * Sets the fuelType value for this VehicleCharacteristics.
     * 
     * @param fuelType
     */
    public void setFuelType(eu.datex2.schema._2._2_0.FuelTypeEnum fuelType) {
        this.fuelType = fuelType;
    }


    /**
     * Gets the loadType value for this VehicleCharacteristics.
     * 
     * @return loadType
     */
    public eu.datex2.schema._2._2_0.LoadTypeEnum getLoadType() {
        return loadType;
    }


    /**
     * Sets the loadType value for this VehicleCharacteristics.
     * 
     * @param loadType
     */
    public void setLoadType(eu.datex2.schema._2._2_0.LoadTypeEnum loadType) {
        this.loadType = loadType;
    }


    /**
     * Gets the vehicleEquipment value for this VehicleCharacteristics.
     * 
     * @return vehicleEquipment
     */
    public eu.datex2.schema._2._2_0.VehicleEquipmentEnum getVehicleEquipment() {
        return vehicleEquipment;
    }


    /**
     * Sets the vehicleEquipment value for this VehicleCharacteristics.
     * 
     * @param vehicleEquipment
     */
    public void setVehicleEquipment(eu.datex2.schema._2._2_0.VehicleEquipmentEnum vehicleEquipment) {
        this.vehicleEquipment = vehicleEquipment;
    }


    /**
     * Gets the vehicleType value for this VehicleCharacteristics.
     * 
     * @return vehicleType
     */
    public eu.datex2.schema._2._2_0.VehicleTypeEnum[] getVehicleType() {
        // Returns the stored array itself rather than a copy, so writing into the result changes
        // this object directly.
        return vehicleType;
    }


    /**
     * Sets the vehicleType value for this VehicleCharacteristics.
     * 
     * @param vehicleType
     */
    public void setVehicleType(eu.datex2.schema._2._2_0.VehicleTypeEnum[] vehicleType) {
        // Replaces the whole list by reference; passing null removes the element, and the indexed
        // accessors below then throw NullPointerException until a new array is set.
        this.vehicleType = vehicleType;
    }

    /**
     * Reads one slot of the current array; i must lie in 0 to length minus one, otherwise
     * ArrayIndexOutOfBoundsException is thrown, and a null array gives NullPointerException.
     */
    public eu.datex2.schema._2._2_0.VehicleTypeEnum getVehicleType(int i) {
        return this.vehicleType[i];
    }

    /**
     * Writes into an existing slot only and cannot grow the array; to add a type, build a longer
     * array and pass it to setVehicleType(array). With a three-element array, i = 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setVehicleType(int i, eu.datex2.schema._2._2_0.VehicleTypeEnum _value) {
        this.vehicleType[i] = _value;
    }


    /**
     * Gets the vehicleUsage value for this VehicleCharacteristics.
     * 
     * @return vehicleUsage
     */
    public eu.datex2.schema._2._2_0.VehicleUsageEnum getVehicleUsage() {
        return vehicleUsage;
    }


    /**
     * Sets the vehicleUsage value for this VehicleCharacteristics.
     * 
     * @param vehicleUsage
     */
    public void setVehicleUsage(eu.datex2.schema._2._2_0.VehicleUsageEnum vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }


    /**
     * Gets the grossWeightCharacteristic value for this VehicleCharacteristics.
     * 
     * @return grossWeightCharacteristic
     */
    public eu.datex2.schema._2._2_0.GrossWeightCharacteristic[] getGrossWeightCharacteristic() {
        return grossWeightCharacteristic;
    }


    /**
     * Sets the grossWeightCharacteristic value for this VehicleCharacteristics.
     * 
     * @param grossWeightCharacteristic
     */
    public void setGrossWeightCharacteristic(eu.datex2.schema._2._2_0.GrossWeightCharacteristic[] grossWeightCharacteristic) {
        this.grossWeightCharacteristic = grossWeightCharacteristic;
    }

    /**
     * Same indexed pattern as for vehicleType: the array must already be set and i must be a valid
     * index into it.
     */
    public eu.datex2.schema._2._2_0.GrossWeightCharacteristic getGrossWeightCharacteristic(int i) {
        return this.grossWeightCharacteristic[i];
    }

    /**
     * Overwrites one element in place; storing null is allowed here, and hashCode then skips that
     * slot.
     */
    public void setGrossWeightCharacteristic(int i, eu.datex2.schema._2._2_0.GrossWeightCharacteristic _value) {
        this.grossWeightCharacteristic[i] = _value;
    }


    /**
     * Gets the heightCharacteristic value for this VehicleCharacteristics.
     * 
     * @return heightCharacteristic
     */
    public eu.datex2.schema._2._2_0.HeightCharacteristic[] getHeightCharacteristic() {
        return heightCharacteristic;
    }


    /**
     * Sets the heightCharacteristic value for this VehicleCharacteristics.
     * 
     * @param heightCharacteristic
     */
    public void setHeightCharacteristic(eu.datex2.schema._2._2_0.HeightCharacteristic[] heightCharacteristic) {
        this.heightCharacteristic = heightCharacteristic;
    }

    /**
     * Indexed read with the same preconditions as the other indexed getters: a non-null array and
     * an in-range index.
     */
    public eu.datex2.schema._2._2_0.HeightCharacteristic getHeightCharacteristic(int i) {
        return this.heightCharacteristic[i];
    }

    /**
     * In-place write into the shared array; the change is visible to anyone holding the array
     * returned by getHeightCharacteristic().
     */
    public void setHeightCharacteristic(int i, eu.datex2.schema._2._2_0.HeightCharacteristic _value) {
        this.heightCharacteristic[i] = _value;
    }


    /**
     * Gets the lengthCharacteristic value for this VehicleCharacteristics.
     * 
     * @return lengthCharacteristic
     */
    public eu.datex2.schema._2._2_0.LengthCharacteristic[] getLengthCharacteristic() {
        return lengthCharacteristic;
    }


    /**
     * Sets the lengthCharacteristic value for this VehicleCharacteristics.
     * 
     * @param lengthCharacteristic
     */
    public void setLengthCharacteristic(eu.datex2.schema._2._2_0.LengthCharacteristic[] lengthCharacteristic) {
        this.lengthCharacteristic = lengthCharacteristic;
    }

    /**
     * Indexed read; fails with NullPointerException when the array was never set.
     */
    public eu.datex2.schema._2._2_0.LengthCharacteristic getLengthCharacteristic(int i) {
        return this.lengthCharacteristic[i];
    }

    /**
     * Writes to an existing slot only; array length never changes through this method.
     */
    public void setLengthCharacteristic(int i, eu.datex2.schema._2._2_0.LengthCharacteristic _value) {
        this.lengthCharacteristic[i] = _value;
    }


    /**
     * Gets the widthCharacteristic value for this VehicleCharacteristics.
     * 
     * @return widthCharacteristic
     */
    public eu.datex2.schema._2._2_0.WidthCharacteristic[] getWidthCharacteristic() {
        return widthCharacteristic;
    }


    /**
     * Sets the widthCharacteristic value for this VehicleCharacteristics.
     * 
     * @param widthCharacteristic
     */
    public void setWidthCharacteristic(eu.datex2.schema._2._2_0.WidthCharacteristic[] widthCharacteristic) {
        this.widthCharacteristic = widthCharacteristic;
    }

    /**
     * Indexed read under the same rules: non-null array, index in range.
     */
    public eu.datex2.schema._2._2_0.WidthCharacteristic getWidthCharacteristic(int i) {
        return this.widthCharacteristic[i];
    }

    /**
     * In-place write; the array length set earlier through the array setter bounds i.
     */
    public void setWidthCharacteristic(int i, eu.datex2.schema._2._2_0.WidthCharacteristic _value) {
        this.widthCharacteristic[i] = _value;
    }


    /**
     * Gets the heaviestAxleWeightCharacteristic value for this VehicleCharacteristics.
     * 
     * @return heaviestAxleWeightCharacteristic
     */
    public eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic[] getHeaviestAxleWeightCharacteristic() {
        return heaviestAxleWeightCharacteristic;
    }


    /**
     * Sets the heaviestAxleWeightCharacteristic value for this VehicleCharacteristics.
     * 
     * @param heaviestAxleWeightCharacteristic
     */
    public void setHeaviestAxleWeightCharacteristic(eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic[] heaviestAxleWeightCharacteristic) {
        this.heaviestAxleWeightCharacteristic = heaviestAxleWeightCharacteristic;
    }

    /**
     * Indexed read; index must be within the current array.
     */
    public eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic getHeaviestAxleWeightCharacteristic(int i) {
        return this.heaviestAxleWeightCharacteristic[i];
    }

    /**
     * In-place element write; a new length needs a new array set through the array setter.
     */
    public void setHeaviestAxleWeightCharacteristic(int i, eu.datex2.schema._2._2_0.HeaviestAxleWeightCharacteristic _value) {
        this.heaviestAxleWeightCharacteristic[i] = _value;
    }


    /**
     * Gets the numberOfAxlesCharacteristic value for this VehicleCharacteristics.
     * 
     * @return numberOfAxlesCharacteristic
     */
    public eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic[] getNumberOfAxlesCharacteristic() {
        return numberOfAxlesCharacteristic;
    }


    /**
     * Sets the numberOfAxlesCharacteristic value for this VehicleCharacteristics.
     * 
     * @param numberOfAxlesCharacteristic
     */
    public void setNumberOfAxlesCharacteristic(eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic[] numberOfAxlesCharacteristic) {
        this.numberOfAxlesCharacteristic = numberOfAxlesCharacteristic;
    }

    /**
     * Indexed read; null array or bad index throws.
     */
    public eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic getNumberOfAxlesCharacteristic(int i) {
        return this.numberOfAxlesCharacteristic[i];
    }

    /**
     * In-place element write into the array currently held.
     */
    public void setNumberOfAxlesCharacteristic(int i, eu.datex2.schema._2._2_0.NumberOfAxlesCharacteristic _value) {
        this.numberOfAxlesCharacteristic[i] = _value;
    }


    /**
     * Gets the vehicleCharacteristicsExtension value for this VehicleCharacteristics.
     * 
     * @return vehicleCharacteristicsExtension
     */
    public eu.datex2.schema._2._2_0._ExtensionType getVehicleCharacteristicsExtension() {
        return vehicleCharacteristicsExtension;
    }


    /**
     * Sets the vehicleCharacteristicsExtension value for this VehicleCharacteristics.
     * 
     * @param vehicleCharacteristicsExtension
     */
    public void setVehicleCharacteristicsExtension(eu.datex2.schema._2._2_0._ExtensionType vehicleCharacteristicsExtension) {
        this.vehicleCharacteristicsExtension = vehicleCharacteristicsExtension;
    }

    /**
     * Holds the object being compared while equals runs, and null at other times; it is shared by
     * every call on this instance, which is why equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two instances are equal when, for each of the twelve fields, both sides are null or this
     * side's value equals the other's, using Arrays.equals for arrays. Example: this.vehicleType
     * null and other's null passes that field, while null against a zero-length array fails it.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here before any cast or
        // field access.
        if (!(obj instanceof VehicleCharacteristics)) return false;
        VehicleCharacteristics other = (VehicleCharacteristics) obj;
        if (obj == null) return false;
        // The same reference is always equal to itself, which skips the field walk entirely.
        if (this == obj) return true;
        // A non-null marker means equals is already running on this instance further up the call
        // stack, as happens when nested objects refer back to it. The re-entered call answers only
        // by identity against the object first passed in, which stops the comparison from
        // recursing without end.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field comparison so that a nested call back into this instance's equals
        // sees the marker.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause short-circuits, so the first differing field ends the walk. Fields are read
        // from this directly but from other through its getters. Arrays.equals needs equal lengths
        // and pairwise-equal elements in the same order, so [A, B] and [B, A] are not equal.
        _equals = true && 
            ((this.fuelType==null && other.getFuelType()==null) || 
             (this.fuelType!=null &&
              this.fuelType.equals(other.getFuelType()))) &&
            ((this.loadType==null && other.getLoadType()==null) || 
             (this.loadType!=null &&
              this.loadType.equals(other.getLoadType()))) &&
            ((this.vehicleEquipment==null && other.getVehicleEquipment()==null) || 
             (this.vehicleEquipment!=null &&
              this.vehicleEquipment.equals(other.getVehicleEquipment()))) &&
            ((this.vehicleType==null && other.getVehicleType()==null) || 
             (this.vehicleType!=null &&
              java.util.Arrays.equals(this.vehicleType, other.getVehicleType()))) &&
            ((this.vehicleUsage==null && other.getVehicleUsage()==null) || 
             (this.vehicleUsage!=null &&
              this.vehicleUsage.equals(other.getVehicleUsage()))) &&
            ((this.grossWeightCharacteristic==null && other.getGrossWeightCharacteristic()==null) || 
             (this.grossWeightCharacteristic!=null &&
              java.util.Arrays.equals(this.grossWeightCharacteristic, other.getGrossWeightCharacteristic()))) &&
            ((this.heightCharacteristic==null && other.getHeightCharacteristic()==null) || 
             (this.heightCharacteristic!=null &&
              java.util.Arrays.equals(this.heightCharacteristic, other.getHeightCharacteristic()))) &&
            ((this.lengthCharacteristic==null && other.getLengthCharacteristic()==null) || 
             (this.lengthCharacteristic!=null &&
              java.util.Arrays.equals(this.lengthCharacteristic, other.getLengthCharacteristic()))) &&
            ((this.widthCharacteristic==null && other.getWidthCharacteristic()==null) || 
             (this.widthCharacteristic!=null &&
              java.util.Arrays.equals(this.widthCharacteristic, other.getWidthCharacteristic()))) &&
            ((this.heaviestAxleWeightCharacteristic==null && other.getHeaviestAxleWeightCharacteristic()==null) || 
             (this.heaviestAxleWeightCharacteristic!=null &&
              java.util.Arrays.equals(this.heaviestAxleWeightCharacteristic, other.getHeaviestAxleWeightCharacteristic()))) &&
            ((this.numberOfAxlesCharacteristic==null && other.getNumberOfAxlesCharacteristic()==null) || 
             (this.numberOfAxlesCharacteristic!=null &&
              java.util.Arrays.equals(this.numberOfAxlesCharacteristic, other.getNumberOfAxlesCharacteristic()))) &&
            ((this.vehicleCharacteristicsExtension==null && other.getVehicleCharacteristicsExtension()==null) || 
             (this.vehicleCharacteristicsExtension!=null &&
              this.vehicleCharacteristicsExtension.equals(other.getVehicleCharacteristicsExtension())));
        // Cleared before returning so that the next top-level comparison does a full field walk
        // instead of the identity-only answer.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance; it guards re-entry the same way
     * __equalsCalc does for equals.
     */
    private boolean __hashCodeCalc = false;
    /**
     * The hash starts at 1 and adds the hash of each non-null field, and of each non-null element
     * in array fields. Example: only vehicleType set, with two elements hashing to 3 and 5, gives
     * 1 + 3 + 5 = 9. Sums wrap around on int overflow without error.
     */
    public synchronized int hashCode() {
        // A re-entrant call through a cyclic graph contributes 0 instead of recursing, so the
        // outer call still finishes.
        if (__hashCodeCalc) {
            return 0;
        }
        // Set before any field hash is taken so that nested calls back into this method hit the
        // guard above.
        __hashCodeCalc = true;
        // Starting from 1 rather than 0 makes an instance with every field null hash to 1.
        int _hashCode = 1;
        if (getFuelType() != null) {
            _hashCode += getFuelType().hashCode();
        }
        if (getLoadType() != null) {
            _hashCode += getLoadType().hashCode();
        }
        if (getVehicleEquipment() != null) {
            _hashCode += getVehicleEquipment().hashCode();
        }
        if (getVehicleType() != null) {
            // Elements are read reflectively with java.lang.reflect.Array, and their order does
            // not matter because the hashes are simply added. Reordering [A, B] to [B, A] keeps
            // the hash while making equals false, which is still consistent, since unequal objects
            // may share a hash.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getVehicleType());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getVehicleType(), i);
                // Null elements and elements that are themselves arrays add nothing. An all-null
                // array therefore hashes the same as a missing one, even though equals tells them
                // apart.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVehicleUsage() != null) {
            _hashCode += getVehicleUsage().hashCode();
        }
        if (getGrossWeightCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getGrossWeightCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getGrossWeightCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getHeightCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHeightCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHeightCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLengthCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getLengthCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getLengthCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getWidthCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getWidthCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getWidthCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getHeaviestAxleWeightCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHeaviestAxleWeightCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getHeaviestAxleWeightCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getNumberOfAxlesCharacteristic() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getNumberOfAxlesCharacteristic());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getNumberOfAxlesCharacteristic(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getVehicleCharacteristicsExtension() != null) {
            _hashCode += getVehicleCharacteristicsExtension().hashCode();
        }
        // Reset so that later calls compute the hash afresh; the value is never cached, so changes
        // through setters or shared arrays show up on the next call.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VehicleCharacteristics.class, true);

    static {
        // Binds this Java class to the VehicleCharacteristics XML type. Every element below uses
        // the same namespace, so a renamed namespace must change in every QName here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleCharacteristics"));
        // One ElementDesc per field maps the Java field name to its XML element name and XML type;
        // the field name must match the bean property that the getters and setters expose.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fuelType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "fuelType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "FuelTypeEnum"));
        // A minimum occurrence of zero makes the element optional, so a null field is left out
        // when writing rather than causing an error.
        elemField.setMinOccurs(0);
        // Not nillable means an absent value is expressed by leaving the element out, not by an
        // explicit nil marker.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("loadType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "loadType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LoadTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleEquipment");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleEquipment"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleEquipmentEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleType");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleTypeEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Marks vehicleType as repeatable without an upper bound, so each entry in the array maps
        // to its own repeated element.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleUsage");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleUsage"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "VehicleUsageEnum"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("grossWeightCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "grossWeightCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "GrossWeightCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // The gross-weight characteristic is registered as an optional element of its own XML
        // type, like the other characteristic arrays that follow.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("heightCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "heightCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HeightCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lengthCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "lengthCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "LengthCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("widthCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "widthCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "WidthCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("heaviestAxleWeightCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "heaviestAxleWeightCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "HeaviestAxleWeightCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberOfAxlesCharacteristic");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "numberOfAxlesCharacteristic"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "NumberOfAxlesCharacteristic"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("vehicleCharacteristicsExtension");
        elemField.setXmlName(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "vehicleCharacteristicsExtension"));
        // The extension element maps to the _ExtensionType XML type, and the _ExtensionType class
        // handles its contents.
        elemField.setXmlType(new javax.xml.namespace.QName("http://datex2.eu/schema/2/2_0", "_ExtensionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // This is the last field added; Axis uses the set built in this block to decide which bean
        // properties it reads and writes.
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static description built once at class load; changes made through it
        // affect every serializer and deserializer built afterwards.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on each call from the given Java and XML types and the
        // static description; mechType is accepted but not passed on.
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
        // Builds a bean deserializer the same way, so reading XML back relies on the same field
        // list as writing it, and mechType is again ignored.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
