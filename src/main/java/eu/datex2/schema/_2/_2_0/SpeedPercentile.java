/*
 * Holds one speed-percentile reading: a vehicle percentage paired with a speed value, plus an
 * optional extension, as a mutable bean that Axis maps to and from XML. The static block builds a
 * TypeDesc listing the three elements. getSerializer and getDeserializer hand that descriptor to
 * Axis's bean serializer and deserializer, so element names and types come from it. equals and
 * hashCode compare and combine the three fields, each guarded against re-entry by a per-instance
 * marker field.
 */
package eu.datex2.schema._2._2_0;

public class SpeedPercentile implements java.io.Serializable {
	private eu.datex2.schema._2._2_0.PercentageValue vehiclePercentage;
	private eu.datex2.schema._2._2_0.SpeedValue speedPercentile;
	private eu.datex2.schema._2._2_0._ExtensionType speedPercentileExtension;

	public SpeedPercentile() {
	}

	public SpeedPercentile(
			eu.datex2.schema._2._2_0.PercentageValue vehiclePercentage,
			eu.datex2.schema._2._2_0.SpeedValue speedPercentile,
			eu.datex2.schema._2._2_0._ExtensionType speedPercentileExtension) {
		this.vehiclePercentage = vehiclePercentage;
		this.speedPercentile = speedPercentile;
		this.speedPercentileExtension = speedPercentileExtension;
	}

	/**
	 * Gets the vehiclePercentage value for this SpeedPercentile.
	 *
	 * @return vehiclePercentage
	 */
	public eu.datex2.schema._2._2_0.PercentageValue getVehiclePercentage() {
		return vehiclePercentage;
	}

	/**
	 * Sets the vehiclePercentage value for this SpeedPercentile.
	 *
	 * @param vehiclePercentage
	 */
	public void setVehiclePercentage(
			eu.datex2.schema._2._2_0.PercentageValue vehiclePercentage) {
		this.vehiclePercentage = vehiclePercentage;
	}

	/**
	 * Gets the speedPercentile value for this SpeedPercentile.
	 *
	 * @return speedPercentile
	 */
	public eu.datex2.schema._2._2_0.SpeedValue getSpeedPercentile() {
		return speedPercentile;
	}

	/**
	 * Sets the speedPercentile value for this SpeedPercentile.
	 *
	 * @param speedPercentile
	 */
	public void setSpeedPercentile(
			eu.datex2.schema._2._2_0.SpeedValue speedPercentile) {
		this.speedPercentile = speedPercentile;
	}

	/**
	 * Gets the speedPercentileExtension value for this SpeedPercentile.
	 *
	 * @return speedPercentileExtension
	 */
	public eu.datex2.schema._2._2_0._ExtensionType getSpeedPercentileExtension() {
		return speedPercentileExtension;
	}

	/**
	 * Sets the speedPercentileExtension value for this SpeedPercentile.
	 *
	 * @param speedPercentileExtension
	 */
	public void setSpeedPercentileExtension(
			eu.datex2.schema._2._2_0._ExtensionType speedPercentileExtension) {
		this.speedPercentileExtension = speedPercentileExtension;
	}

	/**
	 * Non-null only while an equals call on this instance is running; it holds the object being
	 * compared, so a recursive call back into equals, as a cyclic object graph would cause,
	 * returns at once instead of looping.
	 */
	private java.lang.Object __equalsCalc = null;

	/**
	 * Synchronized because the re-entry marker is a field of this instance; concurrent callers on
	 * one object would otherwise see each other's marker.
	 */
	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof SpeedPercentile))
			return false;
		SpeedPercentile other = (SpeedPercentile) obj;
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		// A re-entrant call answers true only for the object already under comparison and false
		// for any other, so cycles end rather than recurse.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each field matches when both sides are null or when this side's equals accepts the
		// other's; for example, null and null vehiclePercentage, equal speeds and null extensions
		// give true.
		_equals = true
				&& ((this.vehiclePercentage == null
						&& other.getVehiclePercentage() == null) || (this.vehiclePercentage != null && this.vehiclePercentage
						.equals(other.getVehiclePercentage())))
				&& ((this.speedPercentile == null && other.getSpeedPercentile() == null) || (this.speedPercentile != null && this.speedPercentile
						.equals(other.getSpeedPercentile())))
				&& ((this.speedPercentileExtension == null && other
						.getSpeedPercentileExtension() == null) || (this.speedPercentileExtension != null && this.speedPercentileExtension
						.equals(other.getSpeedPercentileExtension())));
		// Cleared before returning so the next, unrelated call starts a fresh comparison.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// Reached only when hashCode re-enters itself through a cycle; returning 0 stops the
		// recursion.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds each non-null field's hash; with all fields null the result is 1,
		// and sums that pass the int range simply wrap.
		int _hashCode = 1;
		if (getVehiclePercentage() != null) {
			_hashCode += getVehiclePercentage().hashCode();
		}
		if (getSpeedPercentile() != null) {
			_hashCode += getSpeedPercentile().hashCode();
		}
		if (getSpeedPercentileExtension() != null) {
			_hashCode += getSpeedPercentileExtension().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
			SpeedPercentile.class, true);

	static {
		typeDesc
				.setXmlType(new javax.xml.namespace.QName(
						"http://datex2.eu/schema/2/2_0", "SpeedPercentile"));
		org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("vehiclePercentage");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "vehiclePercentage"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "PercentageValue"));
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		// A new ElementDesc is made for each field rather than changing the one already added to
		// typeDesc.
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("speedPercentile");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "speedPercentile"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "SpeedValue"));
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("speedPercentileExtension");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "speedPercentileExtension"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "_ExtensionType"));
		// Only the extension is marked minOccurs 0, so it alone may be absent from the XML.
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
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		// The mechType argument is not consulted; a BeanSerializer is built from the shared
		// typeDesc on every call.
		return new org.apache.axis.encoding.ser.BeanSerializer(_javaType,
				_xmlType, typeDesc);
	}

	/**
	 * Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer(
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.BeanDeserializer(_javaType,
				_xmlType, typeDesc);
	}

}
