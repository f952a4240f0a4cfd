/*
 * Represents the closed set of country codes, plus "other", as a class with one shared instance
 * per code, the enum pattern Axis uses for XML enumerations. Each instance registers itself, when
 * constructed, in a static table keyed by its string value. fromValue, fromString and readResolve
 * look instances up in that table, so code that goes through them gets the registered instance and
 * the identity-based equals works. Axis EnumSerializer and EnumDeserializer convert between these
 * instances and their XML form.
 */
package eu.datex2.schema._2._2_0;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.EnumDeserializer;
import org.apache.axis.encoding.ser.EnumSerializer;

/**
 * Country Enumeration.
 *
 */
public class CountryEnum
    implements Serializable {
    /**
     * Raw string values of the codes, the same strings the instances below carry and getValue
     * returns.
     */
    public static final String _at = "at";
    public static final String _be = "be";
    public static final String _bg = "bg";
    public static final String _ch = "ch";
    public static final String _cs = "cs";
    public static final String _cy = "cy";
    public static final String _cz = "cz";
    public static final String _de = "de";
    public static final String _dk = "dk";
    public static final String _ee = "ee";
    public static final String _es = "es";
    public static final String _fi = "fi";
    public static final String _fo = "fo";
    public static final String _fr = "fr";
    public static final String _gb = "gb";
    public static final String _gg = "gg";
    public static final String _gi = "gi";
    public static final String _gr = "gr";
    public static final String _hr = "hr";
    public static final String _hu = "hu";
    public static final String _ie = "ie";
    public static final String _im = "im";
    public static final String _is = "is";
    public static final String _it = "it";
    public static final String _je = "je";
    public static final String _li = "li";
    public static final String _lt = "lt";
    public static final String _lu = "lu";
    public static final String _lv = "lv";
    public static final String _ma = "ma";
    public static final String _mc = "mc";
    public static final String _mk = "mk";
    public static final String _mt = "mt";
    public static final String _nl = "nl";
    public static final String _no = "no";
    public static final String _other = "other";
    public static final String _pl = "pl";
    public static final String _pt = "pt";
    public static final String _ro = "ro";
    public static final String _se = "se";
    public static final String _si = "si";
    public static final String _sk = "sk";
    public static final String _sm = "sm";
    public static final String _tr = "tr";
    public static final String _va = "va";
    /**
     * Must stay above the instance constants: static fields initialize in textual order, and each
     * constructor call below puts into this table. If it were declared later it would still be
     * null there, and class initialization would fail with a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();
    /**
     * Creating each constant registers it under its value; this list is the whole set fromValue
     * can return.
     */
    public static final CountryEnum at = new CountryEnum("at");
    public static final CountryEnum be = new CountryEnum("be");
    public static final CountryEnum bg = new CountryEnum("bg");
    public static final CountryEnum ch = new CountryEnum("ch");
    public static final CountryEnum cs = new CountryEnum("cs");
    public static final CountryEnum cy = new CountryEnum("cy");
    public static final CountryEnum cz = new CountryEnum("cz");
    public static final CountryEnum de = new CountryEnum("de");
    public static final CountryEnum dk = new CountryEnum("dk");
    public static final CountryEnum ee = new CountryEnum("ee");
    public static final CountryEnum es = new CountryEnum("es");
    public static final CountryEnum fi = new CountryEnum("fi");
    public static final CountryEnum fo = new CountryEnum("fo");
    public static final CountryEnum fr = new CountryEnum("fr");
    public static final CountryEnum gb = new CountryEnum("gb");
    public static final CountryEnum gg = new CountryEnum("gg");
    public static final CountryEnum gi = new CountryEnum("gi");
    public static final CountryEnum gr = new CountryEnum("gr");
    public static final CountryEnum hr = new CountryEnum("hr");
    public static final CountryEnum hu = new CountryEnum("hu");
    public static final CountryEnum ie = new CountryEnum("ie");
    public static final CountryEnum im = new CountryEnum("im");
    public static final CountryEnum is = new CountryEnum("is");
    public static final CountryEnum it = new CountryEnum("it");
    public static final CountryEnum je = new CountryEnum("je");
    public static final CountryEnum li = new CountryEnum("li");
    public static final CountryEnum lt = new CountryEnum("lt");
    public static final CountryEnum lu = new CountryEnum("lu");
    public static final CountryEnum lv = new CountryEnum("lv");
    public static final CountryEnum ma = new CountryEnum("ma");
    public static final CountryEnum mc = new CountryEnum("mc");
    public static final CountryEnum mk = new CountryEnum("mk");
    public static final CountryEnum mt = new CountryEnum("mt");
    public static final CountryEnum nl = new CountryEnum("nl");
    public static final CountryEnum no = new CountryEnum("no");
    public static final CountryEnum pl = new CountryEnum("pl");
    public static final CountryEnum pt = new CountryEnum("pt");
    public static final CountryEnum ro = new CountryEnum("ro");
    public static final CountryEnum se = new CountryEnum("se");
    public static final CountryEnum si = new CountryEnum("si");
    public static final CountryEnum sk = new CountryEnum("sk");
    public static final CountryEnum sm = new CountryEnum("sm");
    public static final CountryEnum tr = new CountryEnum("tr");
    public static final CountryEnum va = new CountryEnum("va");
    public static final CountryEnum other = new CountryEnum("other");
    /**
     * Initialized after the constants; the static block below then sets its XML type name.
     */
    private static TypeDesc typeDesc = new TypeDesc(CountryEnum.class);
    // Type metadata

    static {
        CountryEnum.typeDesc.setXmlType(new QName("http://datex2.eu/schema/2/2_0", "CountryEnum"));
    }

    /**
     * Set only by the constructor; no method changes it afterwards.
     */
    private String _value_;

    /**
     * Protected, so only this class, its subclasses and its package can create instances. A second
     * instance with an existing value replaces the table entry, and fromValue then returns the
     * newer one.
     */
    protected CountryEnum(final String value) {
        this._value_ = value;
        CountryEnum._table_.put(this._value_, this);
    }

    public java.lang.String getValue() {
        return this._value_;
    }

    /**
     * Looks the value up in the table; the match is exact and case sensitive. "de" returns the de
     * instance, while "DE", an unknown code or null throws IllegalArgumentException without a
     * message.
     */
    public static CountryEnum fromValue(final java.lang.String value)
            throws IllegalArgumentException {
        final CountryEnum enumeration = (CountryEnum) CountryEnum._table_.get(value);

        if (enumeration != null) {
            return enumeration;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same lookup and same exception as fromValue.
     */
    public static CountryEnum fromString(final java.lang.String value)
            throws IllegalArgumentException {
        return CountryEnum.fromValue(value);
    }

    /**
     * Identity comparison, valid as long as each code has one registered instance, which fromValue
     * and readResolve hand out.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        return obj == this;
    }

    /**
     * Hashes the code string, so it agrees with equals: the same instance always has the same
     * value.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public java.lang.String toString() {
        return this._value_;
    }

    /**
     * Called by Java serialization after reading an instance; it swaps the new copy for the
     * registered instance so identity equals still holds, and throws IllegalArgumentException if
     * the value read is not registered.
     */
    public java.lang.Object readResolve()
            throws ObjectStreamException {
        return CountryEnum.fromValue(this._value_);
    }

    /**
     * mechType is ignored; a new EnumSerializer is made per call for the given Java and XML types.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(final java.lang.String mechType, final java.lang.Class _javaType, final javax.xml.namespace.QName _xmlType) {
        return new EnumSerializer(_javaType, _xmlType);
    }

    /**
     * Likewise a new EnumDeserializer per call for the given Java and XML types.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(final java.lang.String mechType, final java.lang.Class _javaType, final javax.xml.namespace.QName _xmlType) {
        return new EnumDeserializer(_javaType, _xmlType);
    }

    /**
     * Return type metadata object.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared TypeDesc, which carries only the XML type name.
        return CountryEnum.typeDesc;
    }

}
