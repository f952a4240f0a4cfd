/*
 * Carries a speed as a primitive float plus an optional extension, on top of the common
 * measurement attributes it inherits from DataValue, and maps to the XML type SpeedValue through
 * Axis. The full constructor passes the ten inherited arguments to the superclass and keeps the
 * last two. equals and hashCode first defer to the superclass, then fold in the speed and
 * extension. The static TypeDesc lists just the two fields declared here.
 */
package eu.datex2.schema._2._2_0;

public class SpeedValue extends eu.datex2.schema._2._2_0.DataValue implements
		java.io.Serializable {
	/**
	 * Primitive, so it cannot be null and is 0.0 after the no-argument constructor; the descriptor
	 * marks it non-nillable to match.
	 */
	private float speed;
	private eu.datex2.schema._2._2_0._ExtensionType speedValueExtension;

	public SpeedValue() {
	}

	public SpeedValue(
			java.lang.Float accuracy,
			eu.datex2.schema._2._2_0.ComputationMethodEnum computationMethod,
			org.apache.axis.types.NonNegativeInteger numberOfInputValues,
			org.apache.axis.types.NonNegativeInteger numberOfSamples,
			java.lang.Float standardDeviation,
			java.lang.Float minimumValue,
			java.lang.Float maximumValue,
			java.lang.Boolean isCalculated,
			eu.datex2.schema._2._2_0.MultilingualString description,
			eu.datex2.schema._2._2_0._ExtensionType dataValueExtension,
			float speed,
			eu.datex2.schema._2._2_0._ExtensionType speedValueExtension) {
		super(accuracy, computationMethod, numberOfInputValues, numberOfSamples,
				standardDeviation, minimumValue, maximumValue, isCalculated,
				description, dataValueExtension);
		this.speed = speed;
		this.speedValueExtension = speedValueExtension;
	}

	/**
	 * Gets the speed value for this SpeedValue.
	 * 
	 * @return speed
	 */
	public float getSpeed() {
		return speed;
	}

	/**
	 * Sets the speed value for this SpeedValue.
	 * 
	 * @param speed
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * Gets the speedValueExtension value for this SpeedValue.
	 * 
	 * @return speedValueExtension
	 */
	public eu.datex2.schema._2._2_0._ExtensionType getSpeedValueExtension() {
		return speedValueExtension;
	}

	/**
	 * Sets the speedValueExtension value for this SpeedValue.
	 * 
	 * @param speedValueExtension
	 */
	public void setSpeedValueExtension(
			eu.datex2.schema._2._2_0._ExtensionType speedValueExtension) {
		this.speedValueExtension = speedValueExtension;
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof SpeedValue))
			return false;
		SpeedValue other = (SpeedValue) obj;
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		// Guards against recursion through cyclic references: while a comparison with obj is in
		// progress, a repeated call returns true for that same obj and false for any other.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Superclass fields are checked first, so a mismatch there short-circuits before speed is
		// compared. The speed test uses float ==, under which NaN never equals itself and 0.0
		// equals -0.0.
		_equals = super.equals(obj)
				&& this.speed == other.getSpeed()
				&& ((this.speedValueExtension == null && other
						.getSpeedValueExtension() == null) || (this.speedValueExtension != null && this.speedValueExtension
						.equals(other.getSpeedValueExtension())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// Returning 0 on re-entry stops recursive hashing of a cycle.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Begins from the inherited hash rather than 1, so the superclass fields take part.
		int _hashCode = super.hashCode();
		// Float's hashCode is derived from the float's bit pattern; for a speed of 0.0 it adds 0.
		_hashCode += new Float(getSpeed()).hashCode();
		if (getSpeedValueExtension() != null) {
			_hashCode += getSpeedValueExtension().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
			SpeedValue.class, true);

	static {
		typeDesc
				.setXmlType(new javax.xml.namespace.QName(
						"http://datex2.eu/schema/2/2_0", "SpeedValue"));
		org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("speed");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "speed"));
		// The speed element is typed as Float in the DATEX namespace given here, not as the XML
		// Schema float.
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "Float"));
		elemField.setNillable(false);
		typeDesc.addFieldDesc(elemField);
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("speedValueExtension");
		elemField.setXmlName(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "speedValueExtension"));
		elemField.setXmlType(new javax.xml.namespace.QName(
				"http://datex2.eu/schema/2/2_0", "_ExtensionType"));
		// Only the extension may be omitted from the XML; speed keeps its minOccurs unchanged.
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
