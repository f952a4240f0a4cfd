/*
 * Defines the fixed list of subjects that road works can concern, such as bridges, tunnels or
 * water mains, as 23 singleton objects built from matching string constants. Every constructor
 * call stores the new instance in a private static map under its string, and fromValue and
 * fromString search that map. Parsing therefore returns the shared instance, and identity
 * comparison suffices. getValue and toString give the string back, and readResolve restores the
 * shared instance after Java deserialization. The static TypeDesc plus the Axis enum serializer
 * and deserializer tie the class to its XML type.
 */
package eu.datex2.schema._2._2_0;

public class SubjectTypeOfWorksEnum implements java.io.Serializable {
	/**
	 * These strings are compile-time constants, so they already hold their text when the instance
	 * fields below call the constructor; each one is the exact key later accepted by fromValue.
	 */
	public static final java.lang.String _bridge = "bridge";
	public static final java.lang.String _buriedCables= "buriedCables";
	public static final java.lang.String _buriedServices= "buriedServices";
	public static final java.lang.String _crashBarrier= "crashBarrier";
	public static final java.lang.String _gallery= "gallery";
	public static final java.lang.String _gantry= "gantry";
	public static final java.lang.String _gasMainWork= "gasMainWork";
	public static final java.lang.String _interchange= "interchange";
	public static final java.lang.String _junction= "junction";
	public static final java.lang.String _levelCrossing= "levelCrossing";
    public static final java.lang.String _lightingSystem= "lightingSystem";
    public static final java.lang.String _measurementEquipment= "measurementEquipment";
    public static final java.lang.String _noiseProtection= "noiseProtection";
    public static final java.lang.String _other= "other";
    public static final java.lang.String _road= "road";
    public static final java.lang.String _roadsideDrains= "roadsideDrains";
	public static final java.lang.String _roadsideEmbankment= "roadsideEmbankment";
	public static final java.lang.String _roadsideEquipment= "roadsideEquipment";
	public static final java.lang.String _roadSigns= "roadSigns";
	public static final java.lang.String _roundabout= "roundabout";
	public static final java.lang.String _tollGate= "tollGate";
	public static final java.lang.String _tunnel= "tunnel";
	public static final java.lang.String _waterMain= "waterMain";
	
	private java.lang.String _value_;
	/**
	 * Declared ahead of the instances on purpose: static fields initialize in text order, and the
	 * constructor puts into this map, which would still be null if it came later.
	 */
	private static java.util.HashMap _table_ = new java.util.HashMap();

	// Constructor
	protected SubjectTypeOfWorksEnum(java.lang.String value) {
		// Assigning the value before registering keeps the map key and the instance's own value
		// the same string.
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum bridge = new SubjectTypeOfWorksEnum(
			_bridge);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum buriedCables = new SubjectTypeOfWorksEnum(
			_buriedCables);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum buriedServices = new SubjectTypeOfWorksEnum(
			_buriedServices);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum crashBarrier = new SubjectTypeOfWorksEnum(
			_crashBarrier);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum gallery = new SubjectTypeOfWorksEnum(
			_gallery);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum gantry = new SubjectTypeOfWorksEnum(
			_gantry);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum gasMainWork = new SubjectTypeOfWorksEnum(
			_gasMainWork);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum interchange = new SubjectTypeOfWorksEnum(
			_interchange);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum junction = new SubjectTypeOfWorksEnum(
			_junction);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum levelCrossing = new SubjectTypeOfWorksEnum(
			_levelCrossing);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum lightingSystem = new SubjectTypeOfWorksEnum(
			_lightingSystem);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum measurementEquipment = new SubjectTypeOfWorksEnum(
			_measurementEquipment);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum noiseProtection = new SubjectTypeOfWorksEnum(
			_noiseProtection);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum road = new SubjectTypeOfWorksEnum(
			_road);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum roadsideDrains = new SubjectTypeOfWorksEnum(
			_roadsideDrains);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum roadsideEmbankment = new SubjectTypeOfWorksEnum(
			_roadsideEmbankment);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum roadsideEquipment = new SubjectTypeOfWorksEnum(
			_roadsideEquipment);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum roadSigns = new SubjectTypeOfWorksEnum(
			_roadSigns);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum roundabout = new SubjectTypeOfWorksEnum(
			_roundabout);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum tollGate = new SubjectTypeOfWorksEnum(
			_tollGate);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum tunnel = new SubjectTypeOfWorksEnum(
			_tunnel);
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum waterMain = new SubjectTypeOfWorksEnum(
			_waterMain);
	/**
	 * The catch-all other is created last, though its string constant sits among the rest
	 * alphabetically; creation order has no effect on lookups, since the map is keyed only by
	 * string.
	 */
	public static final eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum other = new SubjectTypeOfWorksEnum(
			_other);

	public java.lang.String getValue() {
		return _value_;
	}

	/**
	 * Lookup is an exact, case-sensitive string match: "tollGate" yields the tollGate instance,
	 * while "TollGate", an unknown word or null finds nothing and throws IllegalArgumentException
	 * without a message.
	 */
	public static eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum fromValue(
			java.lang.String value) throws java.lang.IllegalArgumentException {
		eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum enumeration = (eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum) _table_
				.get(value);
		if (enumeration == null)
			throw new java.lang.IllegalArgumentException();
		return enumeration;
	}

	/**
	 * Same result as fromValue for every input, including the exception on an unknown string.
	 */
	public static eu.datex2.schema._2._2_0.SubjectTypeOfWorksEnum fromString(
			java.lang.String value) throws java.lang.IllegalArgumentException {
		return fromValue(value);
	}

	/**
	 * Identity comparison works because parsing and deserialization both return the registered
	 * instance rather than a copy.
	 */
	public boolean equals(java.lang.Object obj) {
		return (obj == this);
	}

	/**
	 * Hashing the value string keeps hashCode stable across runs for a given code and agrees with
	 * identity equals, since each instance has one fixed value.
	 */
	public int hashCode() {
		return toString().hashCode();
	}

	public java.lang.String toString() {
		return _value_;
	}

	/**
	 * Without this, Java deserialization would yield a second object for the same code and
	 * identity-based equals would reject it; a stream carrying an unregistered value throws
	 * IllegalArgumentException here.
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
			SubjectTypeOfWorksEnum.class);

	static {
		// Only the XML type name is set here; unlike the bean classes, no element fields are
		// added.
		typeDesc
				.setXmlType(new javax.xml.namespace.QName(
						"http://datex2.eu/schema/2/2_0",
						"SubjectTypeOfWorksEnum"));
	};

	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}
}
