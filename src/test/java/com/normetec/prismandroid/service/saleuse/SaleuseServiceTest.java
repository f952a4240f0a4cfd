/*
 * Runs SaleuseService under Robolectric against simulated inputs and checks the DonneesSaleuse
 * values it publishes. Before each test, preferences are cleared and set to one Bluetooth address
 * and the "Generique" saleuse model. Each test then switches on one source with utiliser and
 * starts the service through demarrer, which binds it and collects published data in recues. Input
 * comes from a simulation file, from bytes pushed into a shadow SPP socket, or from direct calls
 * on a shadow GATT callback. attendre polls while running the main looper, and arreter stops the
 * binder, closes the socket feeder and deletes the file after every test.
 */
package com.normetec.prismandroid.service.saleuse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * SaleuseService et ses sources : le fichier simulation_saleuse.txt, une saleuse et une
 * thermosonde appairees en Bluetooth SPP (les shadows de Robolectric tiennent lieu d'appareils,
 * leur socket nourrie par le test), une thermosonde KM SIME Low Energy (GATT), la validite de 10 s
 * d'une source.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleuseServiceTest {

	/**
	 * Both the saleuse and thermosonde preferences point at this one address, so whichever source
	 * a test enables resolves to the same shadow device.
	 */
	private static final String ADRESSE = "00:11:22:33:44:55";
	/**
	 * With the "KMTECH" model, the test below expects this frame to give 2.5 ground, 3.0 air, 85
	 * humidity and -1.0 dew point. The expiry test reuses it with the "KM SIME" model.
	 */
	private static final String KMTECH = "$TEMP1;0401;0406;073a;03de*\r\n";

	/**
	 * Synchronized because the service's listener adds to it while the test thread checks and
	 * reads it in attendre.
	 */
	private final List<DonneesSaleuse> recues = Collections.synchronizedList(new ArrayList<DonneesSaleuse>());
	private SaleuseService.SaleuseBinder binder;
	private File simulation;
	private OutputStream appareil;

	@Before
	public void preferences() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		// clear() drops values left by earlier tests, and commit() writes synchronously, so the
		// values are in place before the service is created.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
				.putString("saleuseBtAdress", ADRESSE).putString("thermosondeBtAdress", ADRESSE)
				.putString("modeleSaleuse", "Generique").commit();
	}

	@After
	public void arreter() throws Exception {
		if (binder != null)
			binder.stop();
		if (appareil != null)
			appareil.close();
		if (simulation != null)
			simulation.delete();
	}

	/**
	 * Sets one boolean preference, such as saleuseUtilisee or thermosondeUtilisee, to true; every
	 * test calls it before the service starts.
	 */
	private void utiliser(String cle) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(cle, true).commit();
	}

	private void demarrer() {
		// create() runs onCreate; the binder is taken from onBind and the listener is registered
		// only afterwards, so data published before registration is not captured.
		SaleuseService service = Robolectric.buildService(SaleuseService.class).create().get();
		binder = (SaleuseService.SaleuseBinder) service.onBind(new Intent());
		binder.registerForSaleuseUpdate(recues::add);
	}

	/** L'appareil appaire, dont la socket SPP recoit ces lignes. */
	private void appareilEnvoie(String lignes) throws Exception {
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADRESSE);
		// The device is declared bonded before the service starts. The test then opens its own
		// socket on the standard SPP UUID to get the feeder for that socket's input stream.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
		demarrer();
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		appareil = shadowOf(socket).getInputStreamFeeder();
		// US_ASCII matches the frames, which are plain ASCII with CRLF endings; flush pushes them
		// out before the test starts waiting.
		appareil.write(lignes.getBytes(StandardCharsets.US_ASCII));
		appareil.flush();
	}

	private DonneesSaleuse attendre() throws InterruptedException {
		// Runs up to 100 rounds of 50 ms, about 5 s, idling the main looper each time so work
		// posted there runs; it stops as soon as one item arrives.
		for (int i = 0; i < 100 && recues.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Passing null when nothing arrived turns a timeout into a failure with this message,
		// instead of an index exception on the next line.
		assertNotNull("aucune donnee publiee", recues.isEmpty() ? null : recues.get(0));
		return recues.get(0);
	}

	@Test
	public void saleuseDepuisLeFichierDeSimulation() throws Exception {
		utiliser("saleuseUtilisee");
		// The file name is appended directly to the storage directory path returned by the
		// factory; mkdirs creates that directory if needed.
		simulation = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage()
				+ "simulation_saleuse.txt");
		simulation.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(simulation)) {
			// The asserts read this frame's fields in order: 120 from getDebitSel, 40 from
			// getDebitSaumure, 6.5 from getLargeurTravail and 1 from getEmbrayageSaleuse.
			w.write("$SAL;120;40;6.5;1;0*\n");
		}
		// rejouee toutes les 2,5 s : la premiere lecture peut preceder l'inscription du listener
		demarrer();

		DonneesSaleuse d = attendre();
		assertEquals(120, d.getDebitSel());
		assertEquals(40, d.getDebitSaumure());
		assertEquals(6.5f, d.getLargeurTravail(), 0f);
		assertEquals(1, d.getEmbrayageSaleuse());

		// un arret suivi d'un demarrage termine l'ancienne lecture au lieu de la laisser tourner
		AsyncTask<?, ?, ?> ancienne = ReflectionHelpers.getField(ReflectionHelpers.getField(binder, "this$0"), "btTaskSaleuse");
		// ancienne is reached through the synthetic this$0 field, because the binder is an inner
		// class of the service, and it is taken before stop and start replace the task. The loop
		// then gives it up to 5 s to reach FINISHED.
		binder.stop();
		binder.start();
		for (int i = 0; i < 100 && ancienne.getStatus() != AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(AsyncTask.Status.FINISHED, ancienne.getStatus());
	}

	@Test
	public void saleuseAppaireeEnSpp() throws Exception {
		utiliser("saleuseUtilisee");
		// The empty second field must come back as DonneesSaleuse.NON_RENSEIGNE rather than zero,
		// while the other fields are still parsed.
		appareilEnvoie("$SAL;90;;5;1;1*\r\n");

		DonneesSaleuse d = attendre();
		assertEquals(90, d.getDebitSel());
		assertEquals(DonneesSaleuse.NON_RENSEIGNE, d.getDebitSaumure());
		assertEquals(1, d.getEmbrayageSaumure());
	}

	@Test
	public void thermosondeKmtechAppaireeEnSpp() throws Exception {
		utiliser("thermosondeUtilisee");
		// The modeleThermosonde preference picks how the frame is parsed, and it is written before
		// appareilEnvoie starts the service.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("modeleThermosonde", "KMTECH").commit();
		appareilEnvoie(KMTECH);

		DonneesSaleuse d = attendre();
		assertEquals(2.5f, d.getTemperatureSol(), 0f);
		assertEquals(3.0f, d.getTemperatureAir(), 0f);
		assertEquals(85.0f, d.getTauxHumidite(), 0f);
		assertEquals(-1.0f, d.getTemperaturePointRose(), 0f);
	}

	@Test
	public void uneSourceExpireApres10Secondes() throws Exception {
		utiliser("thermosondeUtilisee");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("modeleThermosonde", "KM SIME").commit();
		appareilEnvoie(KMTECH);
		attendre();

		Object service = ReflectionHelpers.getField(binder, "this$0");
		long maintenant = System.currentTimeMillis();
		// Back-dating the thermosonde timestamp tests the validity window. At 9000 ms old, the
		// data and that date are still returned; at 10000 ms old, getDerniereDonnee gives null and
		// the date gives -1. A few real milliseconds pass between setting and reading, so the
		// boundary checked lies between just over 9 s and 10 s.
		ReflectionHelpers.setField(service, "dateDernierDonneeThermosonde", maintenant - 9000);
		assertEquals(2.5f, binder.getDerniereDonnee().getTemperatureSol(), 0f);
		assertEquals(maintenant - 9000, binder.getDateDerniereDonnee());

		ReflectionHelpers.setField(service, "dateDernierDonneeThermosonde", maintenant - 10000);
		assertNull(binder.getDerniereDonnee());
		assertEquals(-1, binder.getDateDerniereDonnee());
	}

	@Test
	public void thermosondeKmSimeLowEnergyEtTrameEnErreur() throws Exception {
		utiliser("thermosondeUtilisee");
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("modeleThermosonde", "KM SIME Low Energy").commit();
		// la sonde n'est lue qu'en viabilite hivernale (module 1), sur un circuit
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		// With the singleton cleared just above, getInstance builds a fresh controller for module
		// code 1 and a blank circuit. It is cleared again at the end so that other tests do not
		// inherit this session.
		ModuleMetier vh = new ModuleMetier();
		vh.setCode(1);
		IdentificationControleurFactory.getInstance().choisirModuleMetier(vh);
		IdentificationControleurFactory.getInstance().choisirCircuit(new Circuit());
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADRESSE);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
		demarrer();
		// Waits up to 5 s for the service to open a GATT connection on the device; get(0) throws
		// if none appeared.
		for (int i = 0; i < 100 && shadowOf(device).getBluetoothGatts().isEmpty(); i++)
			Thread.sleep(50);
		BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
		BluetoothGattCharacteristic mesure = new BluetoothGattCharacteristic(
				UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
		// a la decouverte, seul le descripteur de configuration recoit l'activation des notifications
		BluetoothGattDescriptor libelle = new BluetoothGattDescriptor(UUID.fromString("00002901-0000-1000-8000-00805f9b34fb"), 0);
		// UUIDs 0x2901 and 0x2902 are the standard Bluetooth characteristic user description and
		// client characteristic configuration descriptors.
		BluetoothGattDescriptor configuration = new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0);
		mesure.addDescriptor(libelle);
		mesure.addDescriptor(configuration);
		BluetoothGattService sonde = new BluetoothGattService(UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455"), 0);
		sonde.addCharacteristic(mesure);
		shadowOf(gatt).addDiscoverableService(sonde);
		// The asserts run right after this call, so the shadow must report the added service to
		// the service's callback, and the callback must write the descriptor, before it returns.
		gatt.discoverServices();
		assertNull(libelle.getValue());
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, configuration.getValue());

		// une valeur en erreur (ffff) est ecartee : la trame suivante, a moins de 3 s, est prise
		mesure.setValue("$T;0401;ffff;073a;03de*".getBytes(StandardCharsets.UTF_8));
		// Both frames go straight to the service's callback on the test thread, the rejected one
		// first, so that the accepted one is the latest value.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, mesure);
		mesure.setValue("$T;0401;0406;073a;03de*".getBytes(StandardCharsets.UTF_8));
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, mesure);
		// la tache publie la derniere valeur recue toutes les 5 s
		DonneesSaleuse d = null;
		// Runs up to 140 rounds of 50 ms, or 7 s, which covers one 5 s publishing period; it reads
		// getDerniereDonnee directly rather than waiting on the listener.
		for (int i = 0; i < 140 && (d == null || d.getTemperatureAir() != 3.0f); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			d = binder.getDerniereDonnee();
		}
		assertEquals(3.0f, d.getTemperatureAir(), 0f);
		assertEquals(2.5f, d.getTemperatureSol(), 0f);
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
	}

}
