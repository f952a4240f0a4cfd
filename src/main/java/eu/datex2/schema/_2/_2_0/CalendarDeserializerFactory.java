/*
 * Lets Axis create CalendarDeserializer instances for a given Java type and XML type; create is
 * the static entry point.
 */
package eu.datex2.schema._2._2_0;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BaseDeserializerFactory;

public class CalendarDeserializerFactory extends BaseDeserializerFactory {

	public CalendarDeserializerFactory(Class javaType, QName xmlType) {
		super(CalendarDeserializer.class, xmlType, javaType);
	}

	public static CalendarDeserializerFactory create(Class javaType, QName xmlType) {
		return new CalendarDeserializerFactory(javaType, xmlType);
	}

}
