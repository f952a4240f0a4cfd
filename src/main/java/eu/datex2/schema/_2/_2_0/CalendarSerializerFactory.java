/*
 * Lets Axis create CalendarSerializer instances for a given Java type and XML type; create is the
 * static entry point.
 */
package eu.datex2.schema._2._2_0;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BaseSerializerFactory;

public class CalendarSerializerFactory extends BaseSerializerFactory {

	public CalendarSerializerFactory(Class javaType, QName xmlType) {
		super(CalendarSerializer.class, xmlType, javaType);
	}

	public static CalendarSerializerFactory create(Class javaType, QName xmlType) {
		return new CalendarSerializerFactory(javaType, xmlType);
	}

}
