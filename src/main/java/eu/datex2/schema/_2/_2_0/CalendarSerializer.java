/*
 * Writes a Calendar as dateTime text whose offset contains a colon, the form CalendarDeserializer
 * reads back.
 */
package eu.datex2.schema._2._2_0;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.axis.encoding.SerializationContext;

public class CalendarSerializer extends org.apache.axis.encoding.ser.CalendarSerializer {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValueAsString(Object value, SerializationContext context) {
		String result = null;
		if (value == null) {
			result = null;
		} else {
			Calendar cal = (Calendar) value;
			// The pattern formats in the JVM's default time zone, not in the Calendar's own zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ");
			result = sdf.format(cal.getTime());
			// With a four-digit year the offset starts at index 22, so 2013-05-01T10:20:30+0200
			// becomes 2013-05-01T10:20:30+02:00.
			StringBuilder sb = new StringBuilder(result.substring(0, 22));
			sb.append(":");
			sb.append(result.substring(22));
			result = sb.toString();
		}
		return result;
	}
	
}
