/*
 * Models a closed set of speed-management message codes as singleton objects, one per string
 * constant, in the type-safe enumeration style. Each constructor call registers its instance in a
 * shared static map keyed by the string. That map lets fromValue and fromString turn text back
 * into the same instance, so equals can compare by identity. readResolve keeps that identity after
 * Java deserialization, and the Axis hooks at the end bind the class to its XML type for SOAP
 * encoding.
 */
package eu.datex2.schema._2._2_0;

public class SpeedManagementTypeEnum implements java.io.Serializable {
	public static final java.lang.String _activeSpeedControlInOperation= "activeSpeedControlInOperation";
	public static final java.lang.String _doNotSlowdownUnnecessarily= "doNotSlowdownUnnecessarily";
	public static final java.lang.String _observeSpeedLimit= "observeSpeedLimit";
	public static final java.lang.String _other= "other";
	public static final java.lang.String _policeSpeedChecksInOperation= "policeSpeedChecksInOperation";
	public static final java.lang.String _reduceYourSpeed= "reduceYourSpeed";
	public static final java.lang.String _speedRestrictionInOperation= "speedRestrictionInOperation";
	private java.lang.String _value_;
	/**
	 * Must be initialized before the instance fields below, because static initializers run in
	 * text order and the constructor writes to this map; declared after them, it would still be
	 * null and class loading would fail with a NullPointerException. A repeated value would
	 * replace the earlier mapping.
	 */
	private static java.util.HashMap _table_ = new java.util.HashMap();
	// Constructor
	protected SpeedManagementTypeEnum(java.lang.String value) {
		_value_ = value;
		_table_.put(_value_,this);
	}

	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum activeSpeedControlInOperation = new SpeedManagementTypeEnum(
			_activeSpeedControlInOperation);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum doNotSlowdownUnnecessarily = new SpeedManagementTypeEnum(
			_doNotSlowdownUnnecessarily);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum observeSpeedLimit = new SpeedManagementTypeEnum(
			_observeSpeedLimit);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum policeSpeedChecksInOperation = new SpeedManagementTypeEnum(
			_policeSpeedChecksInOperation);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum reduceYourSpeed = new SpeedManagementTypeEnum(
			_reduceYourSpeed);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum speedRestrictionInOperation = new SpeedManagementTypeEnum(
			_speedRestrictionInOperation);
	public static final eu.datex2.schema._2._2_0.SpeedManagementTypeEnum other = new SpeedManagementTypeEnum(
			_other);

	public java.lang.String getValue() {
		return _value_;
	}

	/**
	 * An unregistered or null value finds no entry and ends in an IllegalArgumentException with no
	 * message; for example, "other" returns the other instance, while "Other" throws because keys
	 * match case-sensitively.
	 */
	public static eu.datex2.schema._2._2_0.SpeedManagementTypeEnum fromValue(
			java.lang.String value) throws java.lang.IllegalArgumentException {
		eu.datex2.schema._2._2_0.SpeedManagementTypeEnum enumeration = (eu.datex2.schema._2._2_0.SpeedManagementTypeEnum) _table_
				.get(value);
		if (enumeration == null)
			throw new java.lang.IllegalArgumentException();
		return enumeration;
	}

	public static eu.datex2.schema._2._2_0.SpeedManagementTypeEnum fromString(
			java.lang.String value) throws java.lang.IllegalArgumentException {
		return fromValue(value);
	}

	/**
	 * Identity is enough here because lookups and deserialization both hand back the registered
	 * instance for a value rather than a new object.
	 */
	public boolean equals(java.lang.Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public java.lang.String toString() {
		return _value_;
	}

	/**
	 * Deserialization builds a fresh object; returning the registered instance for its value keeps
	 * identity-based equals working, and an unknown value throws IllegalArgumentException.
	 */
	public java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return fromValue(_value_);
	}

	public static org.apache.axis.encoding.Serializer getSerializer(
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(_javaType,
				_xmlType);
	}

	public static org.apache.axis.encoding.Deserializer getDeserializer(
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType,
				_xmlType);
	}

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
			SpeedManagementTypeEnum.class);
	static {
		typeDesc
				.setXmlType(new javax.xml.namespace.QName(
						"http://datex2.eu/schema/2/2_0",
						"SpeedManagementTypeEnum"));
	};

	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
