package eu.datex2.schema._2._2_0;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.encoding.ser.SimpleDeserializer;

/**
 * Reads dateTime text whose offset has a colon, such as +02:00, and returns a Calendar holding the
 * instant that the text gives.
 */
public class CalendarDeserializer extends SimpleDeserializer {

	private static final long serialVersionUID = 1L;

	public CalendarDeserializer(Class javaType, QName xmlType) {
		super(javaType, xmlType);
	}

	@Override
	public Object makeValue(String source) throws Exception {
		if (isNil) {
			return null;
		} else {
			// The Z pattern expects an offset without a colon, such as +0200. The colon is removed
			// on the next lines.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			try {
				// Drops the character at index 22. For example, 2013-05-01T10:20:30+02:00 becomes
				// 2013-05-01T10:20:30+0200.
				StringBuilder sb = new StringBuilder(source.substring(0, 22));
				sb.append(source.substring(23));
				Date theDate = df.parse(sb.toString());
				
				Calendar cal = Calendar.getInstance(Locale.FRANCE);
				cal.setTime(theDate);
				
				return cal;
			} catch (ParseException | StringIndexOutOfBoundsException e) {
				// Text this pattern cannot parse, such as fractional seconds or a Z offset, goes to
				// the standard Axis deserializer.
				org.apache.axis.encoding.ser.CalendarDeserializer d = new org.apache.axis.encoding.ser.CalendarDeserializer(String.class, Constants.XSD_STRING);
				return d.makeValue(source);
			}
		}
	}

}
