/*
 * Checks that the generated DATEX II beans survive a round trip through Axis: a model with one
 * situation holding two different kinds of record is written to XML and parsed back. Both
 * directions use a MessageContext whose type mapping registers each bean, enum, NonNegativeInteger
 * and Calendar under a qualified name. Dates go through the package's CalendarSerializer and
 * CalendarDeserializer factories. The round trip and the date checks run under changed default
 * time zones and restore the previous one in finally. A separate test looks up enum constants by
 * their text.
 */
package eu.datex2.schema._2._2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.encoding.ser.SimpleDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;
import org.apache.axis.message.SOAPHandler;
import org.apache.axis.types.NonNegativeInteger;
import org.apache.axis.utils.XMLUtils;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Un D2LogicalModel (publication de situation, deux enregistrements de sortes differentes) ecrit en
 * XML par Axis puis relu, avec les correspondances de types enregistrees comme le README l'indique.
 */
public class D2LogicalModelTest {

	/**
	 * Namespace under which every mapped type is registered, with the class's simple name as the
	 * local part.
	 */
	private static final String NS = "http://datex2.eu/schema/2/2_0";
	private static final long T0 = 1367403630000L; // 2013-05-01T10:20:30Z

	/**
	 * Registers beans, enums, NonNegativeInteger and Calendar in one mapping, so the same context
	 * can both write and read back the model.
	 */
	private static MessageContext contexte() {
		MessageContext mc = new MessageContext(new AxisClient());
		mc.setEncodingStyle("");
		TypeMapping tm = mc.getTypeMapping();
		for (Class c : new Class[] { D2LogicalModel.class, Exchange.class, SituationPublication.class, Situation.class,
				HeaderInformation.class, AbnormalTraffic.class, Accident.class }) {
			QName q = new QName(NS, c.getSimpleName());
			tm.register(c, q, new BeanSerializerFactory(c, q), new BeanDeserializerFactory(c, q));
		}
		for (Class c : new Class[] { AbnormalTrafficTypeEnum.class, AccidentTypeEnum.class }) {
			QName q = new QName(NS, c.getSimpleName());
			tm.register(c, q, new EnumSerializerFactory(c, q), new EnumDeserializerFactory(c, q));
		}
		QName q = new QName(NS, "NonNegativeInteger");
		tm.register(NonNegativeInteger.class, q, new SimpleSerializerFactory(NonNegativeInteger.class, q),
				new SimpleDeserializerFactory(NonNegativeInteger.class, q));
		tm.register(Calendar.class, Constants.XSD_DATETIME, CalendarSerializerFactory.create(Calendar.class, Constants.XSD_DATETIME),
				CalendarDeserializerFactory.create(Calendar.class, Constants.XSD_DATETIME));
		return mc;
	}

	/**
	 * The Calendar takes the default time zone, so the zone chosen by the test changes the written
	 * text but not the instant.
	 */
	private static Calendar heure(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		return c;
	}

	/**
	 * Times are offsets from T0 in milliseconds: +60000 is one minute later, -3600000 one hour
	 * earlier and +120000 two minutes later; the record quantities are kept as NonNegativeInteger.
	 */
	private static D2LogicalModel modele() {
		AbnormalTraffic bouchon = new AbnormalTraffic();
		bouchon.setId("R1");
		bouchon.setVersion("1");
		bouchon.setCreationTime(heure(T0));
		bouchon.setVersionTime(heure(T0 + 60000));
		bouchon.setAbnormalTrafficType(AbnormalTrafficTypeEnum.stationaryTraffic);
		bouchon.setQueueLength(new NonNegativeInteger("250"));
		Accident accident = new Accident();
		accident.setId("R2");
		accident.setVersion("3");
		accident.setCreationTime(heure(T0 - 3600000));
		accident.setAccidentType(new AccidentTypeEnum[] { AccidentTypeEnum.collision, AccidentTypeEnum.fuelSpillageAccident });
		accident.setTotalNumberOfVehiclesInvolved(new NonNegativeInteger("2"));
		// Constructor arguments are positional; nulls fill the members this test leaves unset.
		Situation situation = new Situation(null, null, heure(T0), new HeaderInformation(),
				new SituationRecord[] { bouchon, accident }, null, "S1", "2");
		SituationPublication publication = new SituationPublication(null, null, null, heure(T0 + 120000), null, null,
				new Situation[] { situation }, null);
		return new D2LogicalModel(new Exchange(), publication, null, "2.0", null, null);
	}

	private static String ecrit(MessageContext mc, D2LogicalModel modele) throws Exception {
		StringWriter w = new StringWriter();
		SerializationContext sc = new SerializationContext(w, mc);
		// With multi-refs off, nested objects are written inline instead of as separate referenced
		// elements.
		sc.setDoMultiRefs(false);
		sc.serialize(new QName(NS, "d2LogicalModel"), null, modele, new QName(NS, "D2LogicalModel"), Boolean.TRUE, Boolean.FALSE);
		return w.toString();
	}

	/**
	 * Parses the XML through a DeserializationContext rooted at a bare SOAPHandler, then converts
	 * the top element it recorded into the model.
	 */
	private static D2LogicalModel lit(MessageContext mc, String xml) throws Exception {
		SOAPHandler racine = new SOAPHandler();
		DeserializationContext dc = new DeserializationContext(mc, racine);
		XMLUtils.getSAXParser().parse(new InputSource(new StringReader(xml)), dc);
		return (D2LogicalModel) racine.myElement.getObjectValue(D2LogicalModel.class);
	}

	@Test
	public void allerRetourGardeIdsValeursEtHeures() throws Exception {
		TimeZone avant = TimeZone.getDefault();
		try {
			// Running under UTC and then Europe/Paris checks that the instants do not depend on
			// the default zone.
			for (String zone : new String[] { "UTC", "Europe/Paris" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(zone));
				MessageContext mc = contexte();
				String xml = ecrit(mc, modele());
				// Each record must be written with its own subclass type, so that reading back
				// restores AbnormalTraffic and Accident.
				assertTrue(xml, xml.contains("xsi:type=\"ns1:AbnormalTraffic\"") && xml.contains("xsi:type=\"ns1:Accident\""));
				D2LogicalModel lu = lit(mc, xml);

				assertEquals("2.0", lu.getModelBaseVersion());
				SituationPublication publication = (SituationPublication) lu.getPayloadPublication();
				// The zone is passed as the assertion message, to show which run failed.
				assertEquals(zone, T0 + 120000, publication.getPublicationTime().getTimeInMillis());
				assertEquals(1, publication.getSituation().length);
				Situation situation = publication.getSituation(0);
				assertEquals("S1", situation.getId());
				assertEquals("2", situation.getVersion());
				assertEquals(zone, T0, situation.getSituationVersionTime().getTimeInMillis());
				assertEquals(2, situation.getSituationRecord().length);

				AbnormalTraffic bouchon = (AbnormalTraffic) situation.getSituationRecord(0);
				assertEquals("R1", bouchon.getId());
				assertEquals("1", bouchon.getVersion());
				assertEquals(zone, T0, bouchon.getCreationTime().getTimeInMillis());
				assertEquals(zone, T0 + 60000, bouchon.getVersionTime().getTimeInMillis());
				assertEquals(AbnormalTrafficTypeEnum.stationaryTraffic, bouchon.getAbnormalTrafficType());
				assertEquals(new NonNegativeInteger("250"), bouchon.getQueueLength());

				Accident accident = (Accident) situation.getSituationRecord(1);
				assertEquals("R2", accident.getId());
				assertEquals("3", accident.getVersion());
				assertEquals(zone, T0 - 3600000, accident.getCreationTime().getTimeInMillis());
				assertEquals(2, accident.getAccidentType().length);
				assertEquals(AccidentTypeEnum.collision, accident.getAccidentType(0));
				assertEquals(AccidentTypeEnum.fuelSpillageAccident, accident.getAccidentType(1));
				assertEquals(new NonNegativeInteger("2"), accident.getTotalNumberOfVehiclesInvolved());
			}
		} finally {
			TimeZone.setDefault(avant);
		}
	}

	/** Une valeur recue des enumerations du schema se retrouve par son texte. */
	@Test
	public void valeursDesEnumerationsRetrouveesParLeurTexte() {
		// Two of the enums are looked up through fromValue and one through fromString.
		assertSame(ConfidentialityValueEnum.restrictedToAuthorities, ConfidentialityValueEnum.fromValue("restrictedToAuthorities"));
		assertSame(ObstructionTypeEnum.debris, ObstructionTypeEnum.fromString("debris"));
		assertSame(TimePrecisionEnum.minute, TimePrecisionEnum.fromValue("minute"));
	}

	@Test
	public void dateEcriteAvecDeuxPointsEtLueSousToutesSesFormes() throws Exception {
		TimeZone avant = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
			// The same instant, 10:20:30 UTC, is written with a colon in the offset: two hours
			// ahead gives 12:20:30+02:00, and two and a half hours behind gives 07:50:30-02:30.
			assertEquals("2013-05-01T12:20:30+02:00", new CalendarSerializer().getValueAsString(heure(T0), null));
			TimeZone.setDefault(TimeZone.getTimeZone("America/St_Johns"));
			assertEquals("2013-05-01T07:50:30-02:30", new CalendarSerializer().getValueAsString(heure(T0), null));

			CalendarDeserializer d = new CalendarDeserializer(Calendar.class, Constants.XSD_DATETIME);
			// Each form pairs a text with the milliseconds it adds to T0: ".5" gives 500 and
			// ".125" gives 125. The other forms name the same instant through different offsets.
			String[][] formes = {
					{ "2013-05-01T12:20:30+02:00", "0" },
					{ "2013-05-01T07:50:30-02:30", "0" },
					{ "2013-05-01T10:20:30Z", "0" },
					{ "2013-05-01T10:20:30+00:00", "0" },
					{ "2013-05-01T10:20:30.5Z", "500" },
					{ "2013-05-01T12:20:30.125+02:00", "125" },
			};
			for (String[] f : formes) {
				assertEquals(f[0], T0 + Long.parseLong(f[1]), ((Calendar) d.makeValue(f[0])).getTimeInMillis());
			}
		} finally {
			TimeZone.setDefault(avant);
		}
	}
}
