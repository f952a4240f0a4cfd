/*
 * Runs as a bound Android service that gathers readings from a salt spreader and a temperature
 * probe and forwards a merged reading to registered listeners. start() reads the configuration and
 * creates at most one background task per source: a replay of a simulation file, a classic
 * Bluetooth line reader, a Bluetooth LE notification reader, or a polled broadcaster. Each task
 * parses readings on its worker thread and hands them to onProgressUpdate on the main thread,
 * which stores the latest reading and its arrival time in shared fields and calls
 * publishMergedDonneeSaleuse. That method asks the binder for the merge of the sources that
 * reported within the last 10000 ms and passes it to every listener. The shared stop flag gates
 * start and ends every task loop; the binder's stop sets it and cancels the tasks.
 */
package com.normetec.prismandroid.service.saleuse;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.util.Log;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.saleuse.parseur.ISaleuseParser;
import com.normetec.prismandroid.service.saleuse.parseur.SaleuseParserFactory;
import com.normetec.prismandroid.service.saleuse.parseur.ThermosondeParserFactory;
import com.normetec.prismandroid.service.thermosonde.ThermosondeTeconerBroadcaster;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Clients control the service only through the SaleuseBinder returned by onBind: start, stop,
 * listener registration and reading the merged data.
 */
public class SaleuseService extends Service implements ConstantesSaleuse {

	public static final String LOGCAT_TAG = "SaleuseService";
	/**
	 * Freshness window in milliseconds: a source's last reading counts only if it arrived less
	 * than 10000 ms ago, in getDerniereDonnee, getDateDerniereDonnee and
	 * publishMergedDonneeSaleuse alike.
	 */
	private static final long VALIDITE_DONNEES_SALEUSE_THERMOSONDE = 10000L;
	/**
	 * Used as the RFCOMM service UUID for the spreader socket; UUID_THE is the fallback for probes
	 * whose device reports no service UUIDs.
	 */
	private static final String UUID_SPP = "00001101-0000-1000-8000-00805F9B34FB";
	private static final String UUID_THE = "00001101-0000-1000-8000-00805F9B34FB";
	/**
	 * The LE callback looks for this characteristic inside the service below, enables its
	 * notifications and parses its value.
	 */
	private static final String UUID_CARACTERISTIQUES_KMSIME = "49535343-1E4D-4BD9-BA61-23C647249616";
	private static final String UUID_SERVICE_KMSIME_GATT = "49535343-FE7D-4AE5-8FA9-9FAFD205E455";
	// Client Characteristic Configuration descriptor, the one that turns notifications on
	private static final String UUID_CONFIGURATION_CLIENT = "00002902-0000-1000-8000-00805F9B34FB";
	
	/**
	 * A HashSet, so registering the same listener twice still notifies it once per publication.
	 */
	private Set<SaleuseListener> listeners;
	/**
	 * Each stays null when its source is not configured or has no parser or device, and is reset
	 * to null by the binder's stop.
	 */
	private AsyncTask<Void, DonneesSaleuse, Void> btTaskSaleuse;
	private AsyncTask<Void, DonneesSaleuse, Void> btTaskThermosonde;
	
	/**
	 * True means not running: start only initialises while it is true, and every task loop runs
	 * while it is false.
	 */
	private boolean stop;

	/**
	 * Copied from the configuration on each start; they also decide which sources the binder's
	 * merge and date methods look at.
	 */
	private boolean saleuseUtilisee;
	private boolean thermosondeUtilisee;

	/**
	 * The dates start at 0, so before a first reading the age is far above the window and the
	 * source is ignored; each date is set together with its reading, so a fresh date implies a
	 * stored reading, except the LE date which the GATT callback sets on its own.
	 */
	private DonneesSaleuse derniereSaleuse;
	private DonneesSaleuse derniereThermosonde;
	private long dateDernierDonneeSaleuse;
	private long dateDernierDonneeThermosonde;

	@Override
	public void onCreate() {

		Log.i(LOGCAT_TAG, "onCreate : " + toString());
		super.onCreate();
		// Forced to true so that the start call below takes its initialising branch.
		stop = true;
		listeners = new HashSet<>();
		start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(LOGCAT_TAG, "onBind");
		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(LOGCAT_TAG, "Received start id " + startId + ": " + intent);
		// START_STICKY asks the system to recreate the service after killing it; the intent itself
		// is only logged.
		return START_STICKY;
	}

	/**
	 * Synchronized so that two callers cannot both see stop as true and create duplicate tasks;
	 * both branches return true. If reading either configuration flag throws, both sources are
	 * disabled for this run.
	 */
	public synchronized boolean start() {
		if (stop) {
			stop = false;

			try {
				saleuseUtilisee = ConfigurationControleurFactory.getInstance().isSaleuseUtilisee();
				thermosondeUtilisee = ConfigurationControleurFactory.getInstance().isThermosondeUtilisee();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, e.getMessage());
				saleuseUtilisee = false;
				thermosondeUtilisee = false;
			}

			if(saleuseUtilisee){
				String modeleSaleuse = ConfigurationControleurFactory.getInstance().getModeleSaleuse();
				String btAdressSaleuse = ConfigurationControleurFactory.getInstance().getSaleuseBtAdress();
				// The mere presence of simulation_saleuse.txt in the storage directory switches
				// the spreader to replay mode, whatever Bluetooth address is configured; the path
				// is joined without a separator, so the directory string must already end with
				// one.
				File simulation_saleuse = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage() + "simulation_saleuse.txt");
	
				ISaleuseParser saleuseParser = SaleuseParserFactory.parserForSaleuse(modeleSaleuse);
				if (simulation_saleuse.exists()) {
					Log.i(LOGCAT_TAG, "Saleuse en mode simulation !");
					btTaskSaleuse = new SimulateurSaleuseTask(saleuseParser);
				} else {
					BluetoothDevice btDevice = getBluetoothDevice(btAdressSaleuse);
					// With no parser or no bonded device matching the address, no spreader task is
					// created and only the error is logged.
					if (saleuseParser == null || btDevice == null) {
						Log.e(LOGCAT_TAG, "Impossible de trouver un parser pour ce type de saleuse.");
					} else {
						btTaskSaleuse = new SaleuseBtTask(btDevice, saleuseParser, UUID_SPP);
					}
				}
			}

			if (thermosondeUtilisee) {

				String modeleThermosonde = ConfigurationControleurFactory.getInstance().getModeleThermosonde();
				String btAdressThermosonde = ConfigurationControleurFactory.getInstance().getThermosondeBtAdress();
				// Models that are neither "no probe" nor Bluetooth take the first branch, where
				// only Teconer gets a task; all other models, including the no-probe case, reach
				// the Bluetooth branch, which needs a bonded device.
				ISaleuseParser thermosondeParser = ThermosondeParserFactory.parserForThermosonde(modeleThermosonde);
				if (thermosondeParser == null) {
					Log.e(LOGCAT_TAG, "Impossible de trouver un parser pour ce type de thermosonde.");
				} else if(!ThermosondeParserFactory.aucuneSondeSelectionnee(modeleThermosonde)
						&& !ThermosondeParserFactory.estSondeBluetooth(modeleThermosonde)) {
					if(ThermosondeParserFactory.estTeconer(modeleThermosonde)){
						// The broadcaster's onCreate is called directly here, since it is not
						// started by the system; the task then polls it.
						ThermosondeTeconerBroadcaster teconer = new ThermosondeTeconerBroadcaster(this);
						teconer.onCreate();
						btTaskThermosonde = new TeconerSaleuseTask(teconer);
					}
				} else {
					BluetoothDevice btDevice = null;

					// With a blank address no lookup is made, btDevice stays null and the check
					// below logs the missing device.
					if (GLS.estVide(btAdressThermosonde))
						Log.e(LOGCAT_TAG, "ERREUR - L'adresse du p\u00e9riph\u00e9rique bluetooth est requise pour ce mod\u00e9le de thermosonde -.");
					else
						btDevice = getBluetoothDevice(btAdressThermosonde);
					if (btDevice == null)
						Log.e(LOGCAT_TAG, "ERREUR - Le p\u00e9riph\u00e9rique bluetooth n'est pas connect\u00e9 - " + btAdressThermosonde);
					else { 
						// KmSim or KmTech and any other unlisted model use the RFCOMM line reader;
						// only KmSimeLE uses the GATT notification reader.
						if(ThermosondeParserFactory.estKmSimOuKmTech(modeleThermosonde)){
							btTaskThermosonde = new ThermosondeBtTask(btDevice, thermosondeParser, getUUID(btDevice, UUID_THE));
						}
						else if(ThermosondeParserFactory.estKmSimeLE(modeleThermosonde)){
							btTaskThermosonde = new ThermosondeLEBtTask(btDevice, thermosondeParser, getUUID(btDevice, UUID_THE));
						}
						else 
							btTaskThermosonde = new ThermosondeBtTask(btDevice, thermosondeParser, getUUID(btDevice, UUID_THE));
					}
				}

			}
			return true;
		}
		Log.d(LOGCAT_TAG, "start : d\u00e9j\u00e0 demarr\u00e9 !");
		return true;
	}

	/**
	 * Returns the first non-null, non-empty service UUID in the device's cached list, in list
	 * order. Example: a device whose getUuids() returns null yields valParDefaut unchanged.
	 */
	private String getUUID(BluetoothDevice btDevice, String valParDefaut) {
		ParcelUuid[] uuids = btDevice.getUuids();
		if (uuids != null) {
			for (ParcelUuid uuid : uuids) {
				if(uuid != null && !GLS.estVide(uuid.toString())){
					return uuid.toString();
				}
			}
		}
		return valParDefaut;
	}

	/**
	 * Linear search of the bonded devices by exact, case-sensitive address string; only bonded
	 * devices can be found, and null is returned after logging when none match.
	 */
	private BluetoothDevice getBluetoothDevice(String btAdressSaleuse) {
		Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
		BluetoothDevice btDevice = null;
		for (BluetoothDevice d : bondedDevices) {
			Log.d(LOGCAT_TAG, d.getAddress() + " => " + d.getName());
			if (d.getAddress().equals(btAdressSaleuse)) {
				btDevice = d;
				break;
			}
		}
		if (btDevice == null) {
			Log.e(LOGCAT_TAG, "Impossible de trouver l'adaptateur bluetooth. V\u00e9rifier les pr\u00e9f\u00e9rence...");
			return null;
		}
		return btDevice;
	}

	// -1000 marks a value the source did not provide: only provided values overwrite the merged ones
	private DonneesSaleuse mergeDonneeSaleuse(DonneesSaleuse donneesSaleuse, DonneesSaleuse saleuse) {
		// A null target gets a freshly initialised object, so the first source merged lands in a
		// new instance and the stored readings are not handed out themselves.
		if (donneesSaleuse == null) {
			donneesSaleuse = new DonneesSaleuse();
			donneesSaleuse.init();
		}

		// Each source overwrites only the fields it provided, so the source merged last wins.
		// Example: spreader temperature 3 merged first, then probe temperature -1, gives -1; a
		// probe temperature of -1000 would leave 3.
		if (saleuse.getDebitSaumure() != -1000)
			donneesSaleuse.setDebitSaumure(saleuse.getDebitSaumure());
		if (saleuse.getDebitSel() != -1000)
			donneesSaleuse.setDebitSel(saleuse.getDebitSel());
		if (saleuse.getDebitSaumure() != -1000)
			donneesSaleuse.setDebitSaumure(saleuse.getDebitSaumure());
		if (saleuse.getDebitSelDoubleTremie() != -1000)
			donneesSaleuse.setDebitSelDoubleTremie(saleuse.getDebitSelDoubleTremie());
		if (saleuse.getEmbrayageSaleuse() != -1000)
			donneesSaleuse.setEmbrayageSaleuse(saleuse.getEmbrayageSaleuse());
		if (saleuse.getEmbrayageSaumure() != -1000)
			donneesSaleuse.setEmbrayageSaumure(saleuse.getEmbrayageSaumure());
		if (saleuse.getKmParcouru() != -1000)
			donneesSaleuse.setKmParcouru(saleuse.getKmParcouru());
		if (saleuse.getKmSale() != -1000)
			donneesSaleuse.setKmSale(saleuse.getKmSale());
		if (saleuse.getLameBaissee() != -1000)
			donneesSaleuse.setLameBaissee(saleuse.getLameBaissee());
		if (saleuse.getLargeurTravail() != -1000)
			donneesSaleuse.setLargeurTravail(saleuse.getLargeurTravail());
		if (saleuse.getTauxHumidite() != -1000)
			donneesSaleuse.setTauxHumidite(saleuse.getTauxHumidite());
		if (saleuse.getTemperature() != -1000)
			donneesSaleuse.setTemperature(saleuse.getTemperature());
		if (saleuse.getTemperatureAir() != -1000)
			donneesSaleuse.setTemperatureAir(saleuse.getTemperatureAir());
		if (saleuse.getTemperatureSol() != -1000)
			donneesSaleuse.setTemperatureSol(saleuse.getTemperatureSol());
		if (saleuse.getTemperaturePointRose() != -1000)
			donneesSaleuse.setTemperaturePointRose(saleuse.getTemperaturePointRose());
		if (saleuse.getVitesseCamion() != -1000)
			donneesSaleuse.setVitesseCamion(saleuse.getVitesseCamion());
		// Returns the same target instance it was given, now updated in place.
		return donneesSaleuse;
	}

	/**
	 * Called from every task's onProgressUpdate on the main thread; listeners are notified only
	 * when some source is fresh and the oldest fresh source is still inside the window, which
	 * getDateDerniereDonnee computes.
	 */
	void publishMergedDonneeSaleuse() {
		DonneesSaleuse donnees = mBinder.getDerniereDonnee();
		if (donnees != null
				&& System.currentTimeMillis() - mBinder.getDateDerniereDonnee() < VALIDITE_DONNEES_SALEUSE_THERMOSONDE) {
			for (SaleuseListener l : listeners) {
				l.onDonneeSaleuseReceived(donnees);
			}
		}
	}

	/**
	 * Classic Bluetooth reader shared by the spreader and probe tasks: it connects an RFCOMM
	 * socket, splits the byte stream into lines, parses each one and publishes it; subclasses only
	 * supply onProgressUpdate. The constructor starts the task itself on the thread pool, so the
	 * two sources run in parallel instead of queueing on AsyncTask's default serial executor.
	 */
	private abstract class GestionBtTask extends AsyncTask<Void, DonneesSaleuse, Void> {

		private BluetoothDevice device;
		private String uuid;
		/**
		 * Replaced by a new socket on every connection attempt and closed in the finally block of
		 * that attempt.
		 */
		private BluetoothSocket btSocket = null;
		private ISaleuseParser parser;

		public GestionBtTask(BluetoothDevice device, ISaleuseParser parser, String uuid) {
			this.device = device;
			this.parser = parser;
			this.uuid = uuid;
			executeOnExecutor(THREAD_POOL_EXECUTOR);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d(LOGCAT_TAG, "onPreExecute");
		}

		@Override
		protected Void doInBackground(Void... params) {

			Log.d(LOGCAT_TAG, "doInBackground");
			// In debug mode every raw byte received is also copied to a trace file named with the
			// current time in the storage directory.
			boolean trace = ConfigurationControleurFactory.getInstance().getDebug();
			BufferedOutputStream browserWriter = null;
			if (trace) {
				try {
					String cheminEntree = RessourcesControleurFactory.getInstance().getCheminRepertoireStockage();
					browserWriter = new BufferedOutputStream(new FileOutputStream(cheminEntree
							+ System.currentTimeMillis() + "-trace-saleuse.txt"));
				} catch (FileNotFoundException e) {
					Log.wtf(LOGCAT_TAG, "Erreur ouverture fichier", e);
				}
			}
			int i = 0;
			DonneesSaleuse donneesSaleuse;
			// The outer loop reconnects until stop is set or the task is cancelled. Any exception,
			// including a failed connect, closes the socket and retries after the 5000 ms pause.
			while (!stop && !isCancelled()) {
				try {

					// wait before reconnecting after a lost or failed connection
					if (i != 0) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
						}
					}
					i++;

					// connect() blocks until the link is up or throws; a throw skips to the catch
					// and finally blocks and the outer loop retries.
					btSocket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
					btSocket.connect();
					Log.d(LOGCAT_TAG, "Adaptateur connect\ufffd ! Tentative n\ufffd" + i);

					char sautDeLigneCR = '\r';
					char sautDeLigneLF = '\n';
					int donneesSaleuseBTIn;
					StringBuffer stringBuffer = new StringBuffer();
					// read() blocks for a single byte; -1 means the stream ended, which ends this
					// loop and leads to a reconnect. stop and cancellation are only checked after
					// a byte has been read.
					while ((donneesSaleuseBTIn = btSocket.getInputStream().read()) != -1 && !stop && !isCancelled()) {

						if (trace) {
							try {
								browserWriter.write(donneesSaleuseBTIn);
							} catch (Exception e) {
								Log.wtf(LOGCAT_TAG, "Erreur d'\u00e9criture dans la trace", e);
							}
						}

						// Each byte is turned into one char, so input is handled as single-byte
						// characters. CR or LF ends a line: "12;3\r\n" yields the line "12;3",
						// then an empty line that is only logged.
						char ch = (char) donneesSaleuseBTIn;
						if (ch != sautDeLigneLF && ch != sautDeLigneCR) {
							stringBuffer.append(ch);
						} else {

							if (trace) {
								try {
									browserWriter.flush();
								} catch (Exception e) {
									Log.wtf(LOGCAT_TAG, "Erreur d'\u00e9criture dans la trace", e);
								}
							}
							if (stringBuffer.length() > 0) {
								try {
									Log.d(LOGCAT_TAG, "la saleuse dit : " + stringBuffer.toString());
									// A parse failure, including a null result whose text field
									// cannot be set, is a RuntimeException: it is logged, the line
									// is dropped and the buffer is still reset below.
									donneesSaleuse = parser.parse(stringBuffer.toString());
									donneesSaleuse.text = stringBuffer.toString();
									// Hands the reading to the subclass's onProgressUpdate, which
									// runs on the main thread.
									publishProgress(donneesSaleuse);
								} catch (RuntimeException e) {
									Log.e(LOGCAT_TAG,
											"Exception durant le parse de la donn\u00e9e saleuse. V\u00e9rifier le mod\u00e8le de la saleuse dans les pr\u00e9f\u00e9rences ?",
											e);
								}
								stringBuffer = new StringBuffer();
							} else
								Log.v(LOGCAT_TAG, "ligne vide re\u00e7u de la saleuse");
						}
					}
				} catch (Throwable e) {
					Log.e(LOGCAT_TAG, "Erreur de communication avec le periph\u00e9rique bluetooth : " + e.getMessage());
				} finally {
					try {
						// Runs after every attempt, including a normal end of stream, so each
						// retry starts with a new socket.
						btSocket.close();
					} catch (Exception e) {
						Log.w(LOGCAT_TAG,
								"Erreur lors de la fermeture de la socket bluetooth : " + e.getMessage());
					}
				}
			}

			try {
				if (trace && browserWriter != null)
					browserWriter.close();
			} catch (Throwable e) {
				Log.wtf(LOGCAT_TAG, "Impossible de fermer la trace", e);
			}

			Log.d(LOGCAT_TAG, "Fin de la boucle du service saleuse");
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			Log.d(LOGCAT_TAG, "le service s'est termin\u00e9");
		}

	}

	/**
	 * Bluetooth LE reader: the GATT callback receives notifications asynchronously and keeps the
	 * last accepted reading, while this task's loop publishes that reading every 5000 ms. While
	 * PrismUtils.estConnecte or estEnVH is false it only sleeps and publishes nothing.
	 */
	private abstract class GestionLEBtTask extends AsyncTask<Void, DonneesSaleuse, Void> {

		private String uuid;
		private BluetoothDevice device;
		private ISaleuseParser parser;
		private BluetoothGatt gatt;
		private MyBluetoothGattCallback gattCallback;

		public GestionLEBtTask(BluetoothDevice device, ISaleuseParser parser, String uuid) {
			this.uuid = uuid;
			this.device = device;
			this.parser = parser;
			executeOnExecutor(THREAD_POOL_EXECUTOR);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.d(LOGCAT_TAG, "onPreExecute");

		}

		/**
		 * Decodes the notification bytes as UTF-8 text and parses them; a reading without a valid
		 * temperature gives null, so the callback keeps its previous value.
		 */
		public DonneesSaleuse parseDonnee(byte[] p) {
			String data = new String(p, StandardCharsets.UTF_8);
			DonneesSaleuse dSaleuse = parser.parse(data);
			if (dSaleuse != null && dSaleuse.estTemperatureValide())
				return dSaleuse;
			return null;
		}

		/**
		 * Before any accepted reading the callback returns null, and the object from
		 * DonneesSaleuse.nouvelleDonneesSaleuse is published in its place.
		 */
		public void nouvelleDonnee(DonneesSaleuse d) {
			if (d != null)
				publishProgress(d);
			else
				publishProgress(DonneesSaleuse.nouvelleDonneesSaleuse());
		}

		@Override
		protected Void doInBackground(Void... params) {

			Log.d(LOGCAT_TAG, "doInBackground");

			boolean trace = ConfigurationControleurFactory.getInstance().getDebug();
			BufferedOutputStream browserWriter = null;
			if (trace) {
				try {
					String cheminEntree = RessourcesControleurFactory.getInstance().getCheminRepertoireStockage();
					browserWriter = new BufferedOutputStream(new FileOutputStream(cheminEntree
							+ System.currentTimeMillis() + "-trace-saleuse.txt"));
				} catch (FileNotFoundException e) {
					Log.wtf(LOGCAT_TAG, "Erreur ouverture fichier", e);
				}
			}

			gattCallback = new MyBluetoothGattCallback(this);
			// With autoConnect set to true Android connects whenever the device becomes available;
			// the handle is kept so the link can be disconnected after the loop.
			gatt = device.connectGatt(PrismApplication.getContext(), true, gattCallback);

			int i = 0;
			while (!stop && !isCancelled()) {
				try {
					if (!PrismUtils.estConnecte() || !PrismUtils.estEnVH()) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
						}
					} else {
						if (i != 0) {
							try {
								Thread.sleep(5000);
							} catch (InterruptedException e) {
							}
						}
						i++;

						// publish the last value received by the GATT callback
						DonneesSaleuse dSaleuse = gattCallback.getDerniereDonneeSaleuse();
						// The callback keeps its last value, so the same reading is republished
						// every 5000 ms until a newer one is accepted; freshness comes from the
						// probe date the callback set, not from this publication.
						nouvelleDonnee(dSaleuse);
					}

				} catch (Throwable e) {
					Log.e(LOGCAT_TAG,
							"Erreur de communication avec le periph\u00e9rique bluetooth : " + e.getMessage());
				}
			}

			try {
				gatt.disconnect();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "err gatt disconnect", e);
			}

			try {
				if (trace && browserWriter != null)
					browserWriter.close();
			} catch (Throwable e) {
				Log.wtf(LOGCAT_TAG, "Impossible de fermer la trace", e);
			}

			Log.d(LOGCAT_TAG, "Fin de la boucle du service saleuse");

			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			Log.d(LOGCAT_TAG, "le service s'est termin\u00e9");
		}

	}

	/**
	 * Drives the LE exchange: a connection triggers service discovery, discovery enables
	 * notifications on the characteristic and writes its configuration descriptor, that write
	 * triggers one read, and each notification is then parsed in onCharacteristicChanged.
	 */
	class MyBluetoothGattCallback extends BluetoothGattCallback {
		/**
		 * Minimum gap in milliseconds between accepted readings. Example: a reading accepted at
		 * 10000 makes a notification at 12000 ignored (13000 is not below 12000), while one at
		 * 13500 is accepted. The initial date of -1 lets the first notification through.
		 */
		private static final int delta = 3000;
		private DonneesSaleuse derniereDonnee;
		private long dateDerniereDonnee = -1;
		private GestionLEBtTask g;

		public MyBluetoothGattCallback(GestionLEBtTask t) {
			this.g = t;
			this.derniereDonnee = null;
		}

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Characteristics can only be looked up once discovery has finished, which is
				// reported in onServicesDiscovered.
				gatt.discoverServices();
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				List<BluetoothGattService> services = gatt.getServices();
				for (BluetoothGattService services1 : services) {
					if (services1.getUuid().equals(UUID.fromString(UUID_SERVICE_KMSIME_GATT))) {
						List<BluetoothGattCharacteristic> gattCharacteristicsList = services1.getCharacteristics();
						for (BluetoothGattCharacteristic gattCharacteristics1 : gattCharacteristicsList) {
							if (gattCharacteristics1.getUuid().equals(UUID.fromString(UUID_CARACTERISTIQUES_KMSIME))) {
								// This only turns on local delivery; the device starts sending
								// once the configuration descriptor below has been written.
								gatt.setCharacteristicNotification(gattCharacteristics1, true);


								List<BluetoothGattDescriptor> descryAtleast = gattCharacteristics1.getDescriptors();
								for (BluetoothGattDescriptor descriptor : descryAtleast) {
									// Only the configuration descriptor receives the
									// enable-notification value: a second write started before
									// the first completes would fail.
									if (!descriptor.getUuid().equals(UUID.fromString(UUID_CONFIGURATION_CLIENT)))
										continue;
									descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
									gatt.writeDescriptor(descriptor);
								}
							}
						}
					}
				}
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);
			Log.d(LOGCAT_TAG, "Characteristic " + characteristic.getUuid() + " written");
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {


			readCounterCharacteristic(characteristic);

		}

		private void readCounterCharacteristic(BluetoothGattCharacteristic characteristic) {
			if (characteristic != null && characteristic.getUuid().equals(UUID.fromString(UUID_CARACTERISTIQUES_KMSIME))) {
				long d = System.currentTimeMillis();
				// ignore notifications arriving less than delta ms after the last accepted value
				if (dateDerniereDonnee + delta < d) {
					byte[] value = characteristic.getValue();
					Log.d(LOGCAT_TAG, "Charac changed " + characteristic.getUuid() + " v " + value);
					DonneesSaleuse dSaleuse = g.parseDonnee(value);
					if (dSaleuse != null) {
						dateDerniereDonnee = d;
						// Also stamps the service's probe date, which is what lets LE readings
						// count as fresh in getDerniereDonnee, since the LE task's
						// onProgressUpdate sets no date.
						dateDernierDonneeThermosonde = d;
						derniereDonnee = dSaleuse;
					}
				}
			}
		}

		public DonneesSaleuse getDerniereDonneeSaleuse() {
			return derniereDonnee;
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicRead(gatt, characteristic, status);
			if (characteristic != null) {
				byte[] value = characteristic.getValue();
				Log.d(LOGCAT_TAG, "characteristic UUID " + characteristic.getUuid());
				Log.d(LOGCAT_TAG, "value UUID " + value.toString());
			}
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			Log.d(LOGCAT_TAG, "descriptor UUID " + descriptor.getUuid());
			// Runs once the notification descriptor write completes, then requests a single read
			// of the characteristic.
			lireDonneesSaleuse(gatt);
		}

		public void lireDonneesSaleuse(BluetoothGatt gatt) {
			BluetoothGattService service = gatt.getService(UUID.fromString(UUID_SERVICE_KMSIME_GATT));
			BluetoothGattCharacteristic characteristic = service
					.getCharacteristic(UUID.fromString(UUID_CARACTERISTIQUES_KMSIME));
			if (characteristic != null)
				gatt.readCharacteristic(characteristic);
		}
	}

	/**
	 * Replays simulation_saleuse.txt one line every 2500 ms and starts again from the top at end
	 * of file, until stop is set or the task is cancelled.
	 */
	private class SimulateurSaleuseTask extends AsyncTask<Void, DonneesSaleuse, Void> {

		private ISaleuseParser parser;

		public SimulateurSaleuseTask(ISaleuseParser parser) {
			this.parser = parser;
			executeOnExecutor(THREAD_POOL_EXECUTOR);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				File inputSaleuse = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage()
						+ "simulation_saleuse.txt");
				BufferedReader reader = null;
				DonneesSaleuse dSaleuse;
				// replay the simulation file in a loop until the service stops
				while (!stop && !isCancelled()) {
					// The file is reopened on every pass; an IOException, for example after the
					// file is removed, ends the task.
					reader = new BufferedReader(new FileReader(inputSaleuse));
					String line = reader.readLine();
					while (line != null) {
						dSaleuse = parser.parse(line);
						dSaleuse.text = line;
						Log.v(LOGCAT_TAG, dSaleuse.toString());
						publishProgress(dSaleuse);
						line = reader.readLine();
						try {
							Thread.sleep(2500L);
						} catch (InterruptedException e) {
							Log.w(LOGCAT_TAG, e);
						}
					}
					reader.close();
				}
			} catch (IOException e) {
				Log.e(LOGCAT_TAG, "", e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			Log.d(LOGCAT_TAG, "le service s'est termin\u00e9");
		}

		@Override
		protected void onProgressUpdate(DonneesSaleuse... values) {
			// Only the last value of a batch is kept, so readings delivered together count as a
			// single update.
			DonneesSaleuse dataUpdated = values[values.length - 1];
			Log.d(LOGCAT_TAG, "ligne re\u00e7ue du simulateur saleuse : " + dataUpdated.text);
			// The arrival time is taken on the main thread when the update is delivered, not when
			// the line was parsed.
			dateDernierDonneeSaleuse = System.currentTimeMillis();
			derniereSaleuse = dataUpdated;
			publishMergedDonneeSaleuse();
		}

	}

	/**
	 * Spreader variant of the RFCOMM reader: it stores the reading as the spreader's and dates it.
	 */
	private class SaleuseBtTask extends GestionBtTask {

		public SaleuseBtTask(BluetoothDevice device, ISaleuseParser parser, String uuid) {
			super(device, parser, uuid);
		}

		@Override
		protected void onProgressUpdate(DonneesSaleuse... values) {
			DonneesSaleuse dataUpdated = values[values.length - 1];
			Log.d(LOGCAT_TAG, "ligne re\u00e7ue de la saleuse : " + dataUpdated.text);
			dateDernierDonneeSaleuse = System.currentTimeMillis();
			derniereSaleuse = dataUpdated;
			publishMergedDonneeSaleuse();
		}

	}

	/**
	 * Probe variant of the RFCOMM reader: it stores the reading as the probe's and dates it.
	 */
	class ThermosondeBtTask extends GestionBtTask {

		public ThermosondeBtTask(BluetoothDevice device, ISaleuseParser parser, String uuid) {
			super(device, parser, uuid);
		}

		@Override
		protected void onProgressUpdate(DonneesSaleuse... values) {
			DonneesSaleuse dataUpdated = values[values.length - 1];
			Log.d(LOGCAT_TAG, "ligne re\u00e7ue de la thermosonde : " + dataUpdated.text);
			dateDernierDonneeThermosonde = System.currentTimeMillis();
			derniereThermosonde = dataUpdated;
			publishMergedDonneeSaleuse();
		}

	}

	/**
	 * Leaves the probe date alone because the GATT callback sets it when a reading is accepted.
	 */
	class ThermosondeLEBtTask extends GestionLEBtTask {

		public ThermosondeLEBtTask(BluetoothDevice device, ISaleuseParser parser, String uuid) {
			super(device, parser, uuid);
		}

		@Override
		protected void onProgressUpdate(DonneesSaleuse... values) {
			DonneesSaleuse dataUpdated = values[values.length - 1];
			Log.d(LOGCAT_TAG, "ligne re\u00e7ue de la thermosonde : " + dataUpdated.text);
			derniereThermosonde = dataUpdated;
			publishMergedDonneeSaleuse();
		}
	}

	/**
	 * Polls the Teconer broadcaster every 2500 ms instead of reading a socket.
	 */
	private class TeconerSaleuseTask extends AsyncTask<Void, DonneesSaleuse, Void>{

		private ThermosondeTeconerBroadcaster broadcaster;
		
		public TeconerSaleuseTask(ThermosondeTeconerBroadcaster p) {
			this.broadcaster = p;
			executeOnExecutor(THREAD_POOL_EXECUTOR);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				DonneesSaleuse dSaleuse;
				while(!stop && !isCancelled()){
					// A null result publishes nothing, so without new data the probe reading ages
					// out of the window after 10000 ms.
					dSaleuse = broadcaster.parse(null);
					if(dSaleuse != null)
						publishProgress(dSaleuse);

					try {
						Thread.sleep(2500L);
					} catch (InterruptedException e) {
						Log.w(LOGCAT_TAG, e);
					}
				}
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "", e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			Log.d(LOGCAT_TAG, "le service s'est termin\u00e9");
		}

		@Override
		protected void onProgressUpdate(DonneesSaleuse... values) {
			DonneesSaleuse dataUpdated = values[values.length - 1];
			Log.d(LOGCAT_TAG, "ligne re\u00e7ue du simulateur saleuse : " + dataUpdated.text);
			dateDernierDonneeThermosonde = System.currentTimeMillis();
			derniereThermosonde = dataUpdated;
			publishMergedDonneeSaleuse();
		}
	}
	
	
	/**
	 * One instance is shared by every bound client; calls act directly on the outer service's
	 * fields.
	 */
	public class SaleuseBinder extends Binder{

		public void registerForSaleuseUpdate(SaleuseListener listener) {
			SaleuseService.this.listeners.add(listener);
		}

		public void unregister(SaleuseListener listener) {
			SaleuseService.this.listeners.remove(listener);

		}

		/**
		 * Merges the fresh sources, spreader first and probe second, into a new object. Example:
		 * spreader data received 4000 ms ago and probe data 12000 ms ago give only the spreader
		 * fields. The probe reading is checked for null because the LE callback can date the probe
		 * before the first reading is stored.
		 */
		public DonneesSaleuse getDerniereDonnee() {

			DonneesSaleuse donnees = null;
			if (saleuseUtilisee) {
				if ((System.currentTimeMillis() - dateDernierDonneeSaleuse) < VALIDITE_DONNEES_SALEUSE_THERMOSONDE)
					donnees = mergeDonneeSaleuse(donnees, derniereSaleuse);
			}

			if (thermosondeUtilisee) {
				if ((System.currentTimeMillis() - dateDernierDonneeThermosonde) < VALIDITE_DONNEES_SALEUSE_THERMOSONDE) {
					if(derniereThermosonde != null)
						donnees = mergeDonneeSaleuse(donnees, derniereThermosonde);
				}
			}

			return donnees;
		}

		/**
		 * The task fields are cleared so that the next start creates new tasks; listeners stay
		 * registered.
		 */
		public void stop() {
			// Setting stop ends every task loop at its next check; the tasks are also cancelled, so
			// that a start made before that check does not keep them running.
			stop = true;
			try {
				if (btTaskSaleuse != null) {
					// cancel(true) interrupts the worker thread, which wakes it from any
					// Thread.sleep in the loops.
					btTaskSaleuse.cancel(true);
				}
				btTaskSaleuse = null;
				if (btTaskThermosonde != null) {
					btTaskThermosonde.cancel(true);
				}
				btTaskThermosonde = null;
				
			} catch (Exception e) {
				Log.w(LOGCAT_TAG,
						"Erreur lors de la fermeture de la socket bluetooth : " + e.getMessage());
			}
		}

		// oldest date among the still valid sources, -1 if none is valid
		public long getDateDerniereDonnee() {

			long d;

			// In debug mode the current time is returned, so the freshness test in
			// publishMergedDonneeSaleuse always passes.
			if (PrismUtils.isDebugMode())
				d = System.currentTimeMillis();
			else {
				d = Long.MAX_VALUE;
				if (saleuseUtilisee) {
					// Example: spreader at 1000, probe at 4000, now 8000 gives 1000; at now 11500
					// the spreader is 10500 ms old and left out, giving 4000.
					if ((System.currentTimeMillis() - dateDernierDonneeSaleuse) < VALIDITE_DONNEES_SALEUSE_THERMOSONDE)
						d = Math.min(d, dateDernierDonneeSaleuse);
				}

				if (thermosondeUtilisee) {
					if ((System.currentTimeMillis() - dateDernierDonneeThermosonde) < VALIDITE_DONNEES_SALEUSE_THERMOSONDE) {
						d = Math.min(d, dateDernierDonneeThermosonde);
					}
				}
			}

			if (d == Long.MAX_VALUE)
				d = -1;

			return d;
		}

		public boolean start() {
			return SaleuseService.this.start();
		}

		/**
		 * Reflects only the stop flag, not whether any task was actually created.
		 */
		public boolean isRunning() {
			return !stop;
		}

	}

	/**
	 * Created with the service instance, so every onBind returns the same binder.
	 */
	private final SaleuseBinder mBinder = new SaleuseBinder();

}
