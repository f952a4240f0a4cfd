/*
 * Shows an offline mapsforge map in an Android activity, built from local map files and SQLite
 * layer tables, and follows the device's GPS position on it with a rotating marker, a green trace
 * and an optional circuit overlay. onCreate sets the data path, builds the tile renderer and
 * layers, and then calls lancerEvenementManager, which runs chargerCouches to create the map view
 * position and marker. Only after that does it register for location updates, so fixes that reach
 * onLocationChanged find these objects already set. The trace polyline and circuit layer are
 * static and shared across instances, and onDestroy detaches them. Three cascading spinners
 * (commune, road, PLO) centre the map on a selected place.
 */
package com.normetec.prismandroid.vue.map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import symelin.android.CartoInfo;
import symelin.donctr.FichierDonContSql;
import symelin.layer.BarreauVHLayerSQL;
import symelin.layer.BassinOrageLayerSQL;
import symelin.layer.CircuitLayerSQL;
import symelin.layer.EvenementsLayer;
import symelin.layer.PointLayer;
import symelin.layer.RoadLayerSQL;
import symelin.localisation.MetierLocalisation;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TronconMapMatching.TronconUtm;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.map.NavigationCircuitUtil.NavigationInstruction;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.SearchableSpinner;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import commun.UnPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.mapsforge.core.graphics.Color;
import org.mapsforge.core.graphics.Filter;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Style;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.util.AndroidUtil;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.datastore.MultiMapDataStore;
import org.mapsforge.map.datastore.MultiMapDataStore.DataPolicy;
import org.mapsforge.map.layer.cache.TileCache;
import org.mapsforge.map.layer.overlay.Polyline;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.mapsforge.map.model.IMapViewPosition;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.rendertheme.InternalRenderTheme;

/**
 * Fixes from LocationManager arrive in onLocationChanged, and fixes pushed through
 * PrismLocationListener are forwarded there by notificationPositionChanged, so both sources follow
 * one path.
 */
public class PrismMapsActivity extends Activity implements PrismLocationListener, LocationListener {
	private static final String LOGCAT_TAG = "PrismMapsActivity";
	
    /**
     * Zoom bounds are applied twice: on the MapView in onCreate and on the map view position in
     * chargerCouches.
     */
    private static final byte ZOOM_LEVEL_MAX = 25;

    private static final byte ZOOM_LEVEL_MIN = 10;

    /**
     * Vector carto database file with the version suffix, set in onCreate; createVisu and
     * chargerCouches read it, so it must be assigned before addVisuLayer and
     * lancerEvenementManager run.
     */
    private File path;

	private MapView mapView;

	private IMapViewPosition mapViewPosition;

	/**
	 * Primary map file. It stays null if loading fails, and chargerCouches then does not centre
	 * the map on its bounding box.
	 */
	private MapFile mapDataStore;

	/**
	 * Toggled by searchLocalisation; true while the commune spinner is shown.
	 */
	private boolean searchLoc = false;

	/**
	 * When true, each accepted fix animates the map to the new position.
	 */
	private boolean gpsTracking = true;

	private boolean gpsTraceShowing = true;

	/**
	 * When true, each moving fix turns the rotate view and the marker to the bearing from the
	 * previous fix.
	 */
	private boolean gpsRotating = false;

	/**
	 * Static, so one circuit layer object outlives this activity and is reused by later instances;
	 * each instance adds it to its own MapView and onDestroy detaches it.
	 */
	private static CircuitLayerSQL circuitVH;

	/**
	 * Shared trace of accepted GPS points; its points stay in memory across activity instances for
	 * as long as the class is loaded.
	 */
	private static Polyline traceGps;

	/**
	 * Position marker, created at the end of chargerCouches; updateMarker checks for null before
	 * that.
	 */
	private RotateMarker marker;

	private RotateView mRotateView = null;

	/**
	 * Last accepted fix, or null before the first one; used to drop repeated coordinates and as
	 * the origin for the bearing.
	 */
	private Location derniereLocation;

	private FichierDonContSql fDonCont;

	/**
	 * Visibility of the circuit layer, switched by the circuit button.
	 */
	private boolean enCours = true;

	/**
	 * Pattern "#0.0" gives at least one integer digit and exactly one decimal, with the separator
	 * of the default locale.
	 */
	private NumberFormat formatter = new DecimalFormat("#0.0");

	/**
	 * Last accepted position as floats, with X the longitude and Y the latitude, passed to
	 * NavigationCircuitUtil.getNextAction.
	 */
	private Position dernierePosition = new Position();

	/**
	 * Circuit segments projected to UTM by getTronconUtmCircuit, filled by initTroncon.
	 */
	private List<TronconUtm<Troncon>> tronconsCircuit = new ArrayList<TronconUtm<Troncon>>();
	
	/**
	 * One label per segment, keyed by segment id; a repeated id replaces the earlier label.
	 */
	private HashMap<String, TextView> labelsTroncons = new HashMap<String, TextView>();

	private TextView nextRoad;

	private TextView distance;

	private ImageView direction;
	/**
	 * Id of the segment from the latest navigation instruction.
	 */
	private String scrollPositionId;

	private LinearLayout navigationLayout;

	private LinearLayout navigationLayoutInstruction;

	/**
	 * Creates the shared green trace only when no earlier instance has done so, so earlier points
	 * are kept. The dash array {50, 1} draws long dashes with one-unit gaps.
	 */
	public PrismMapsActivity() {
		if (traceGps == null) {
			traceGps = new Polyline(Utils.createPaint(AndroidGraphicFactory.INSTANCE.createColor(Color.GREEN), 15,
					Style.STROKE, new float[] { 50, 1 }), AndroidGraphicFactory.INSTANCE);

		}
	}

	/**
	 * Kept as a field so onDestroy can unregister this listener.
	 */
	private LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "Initialisation cartographique en cours...", Toast.LENGTH_LONG).show();

		// Must run before any mapsforge paint, color or bitmap is created, including those made by
		// Utils.createPaint further down.
		AndroidGraphicFactory.createInstance(this.getApplication());
		setContentView(R.layout.activity_map);
		RelativeLayout mainRelativeLayout = (RelativeLayout) findViewById(R.id.rlMap);
		mapView = (MapView) findViewById(R.id.mapView);

		mRotateView = (RotateView) findViewById(R.id.rotateView);
		
		final ImageView gpsTrack = (ImageView) findViewById(R.id.buttonGPSTrack);
		gpsTrack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				gpsTracking = !gpsTracking;
				gpsTrack.setImageResource(gpsTracking ? R.drawable.gps_track_on : R.drawable.gps_track_off);
			}
		});
		
		View vSearchLoc = findViewById(R.id.search);
		if (PrismUtils.getBooleanConfig("mce.carte.recherche", false)) {
			vSearchLoc.setVisibility(View.VISIBLE);
		} else {
			vSearchLoc.setVisibility(View.GONE);

		}
		
		// keep it always active not necessary to move around
		mapView.setClickable(true);

		// zoom min map/image
		byte zoomLevMin = ZOOM_LEVEL_MIN;
		mapView.setZoomLevelMin(zoomLevMin);

		// zoom max map/image
		byte zoomLevMax = ZOOM_LEVEL_MAX;

		mapView.setZoomLevelMax(zoomLevMax);

		// Name carries "_v" plus the vector carto version, so each version reads its own database.
		path = MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE, "_v" + PrismUtils.getCartoVectorielleVersion());

		TileCache tileCache = AndroidUtil.createTileCache(this, "mapcache", mapView.getModel().displayModel.getTileSize(), 1f,
				mapView.getModel().frameBufferModel.getOverdrawFactor());

		// RETURN_ALL merges the data of every added store when tiles are rendered.
		MultiMapDataStore store = new MultiMapDataStore(DataPolicy.RETURN_ALL);
		// A failure on the primary map file is only logged; numbered files are still added and
		// mapDataStore stays null.
		try {
			mapDataStore = new MapFile(MetierLocalisation.getDatabaseName("map"));
			store.addMapDataStore(mapDataStore, false, false);
		} catch (Throwable e) {
			Log.e(LOGCAT_TAG, "ERR CHGT MAP", e);
		}
		// Numbered map files are probed with suffix _1, _2 and so on until one is missing. For
		// example, if _1 and _2 exist but _3 does not, the store holds the primary file plus two
		// more.
		boolean cont = true;
		int i = 1;
		while (cont) {
			File f = MetierLocalisation.getDatabaseName("map", ("_" + i), false);
			cont = f.exists();
			if (cont) {
				store.addMapDataStore(new MapFile(f), false, false);
			}
			i++;
		}
		// Added first, so every layer added later draws over the rendered tiles.
		TileRendererLayer tileRendererLayer = new TileRendererLayer(tileCache, store, this.mapView.getModel().mapViewPosition,
				AndroidGraphicFactory.INSTANCE);
		tileRendererLayer.setXmlRenderTheme(InternalRenderTheme.OSMARENDER);

		mapView.getLayerManager().getLayers().add(tileRendererLayer);
		// The grayscale filter applies to the whole display model, including the overlays.
		if (PrismUtils.estFondCartoNiveauGris()) {
			mapView.getModel().displayModel.setFilter(Filter.GRAYSCALE);
		}
		// Layers from the definition file go in under the road and event layers added below.
		addVisuLayer(mapView);
		List<String> listNomCol = new Vector<>();
		listNomCol.add("id");
		FichierDonContSql zoneCommune = new FichierDonContSql(path, "zonecommune", PrismUtils.getEpsg(), "PK_UID",
				listNomCol);
		// Both sources use the configured EPSG code and "PK_UID" as key, and read only the "id"
		// column.
		fDonCont = new FichierDonContSql(path, "class2", PrismUtils.getEpsg(), "PK_UID", listNomCol);
		RoadLayerSQL calque = new RoadLayerSQL(Utils.createPaint(
				AndroidGraphicFactory.INSTANCE.createColor(Color.RED), 5, Style.STROKE, null),
				AndroidGraphicFactory.INSTANCE, getResources());
		calque.setContext(this);
		calque.setfCont(fDonCont, zoneCommune);
		// Road layer starts hidden; the commune zones are passed as its second source.
		calque.setVisible(false);
		mapView.getLayerManager().getLayers().add(calque);

		// This also runs chargerCouches, which sets mapViewPosition and marker. It comes before
		// the location request so the first fix finds them.
		lancerEvenementManager();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Without fine or coarse location permission, onCreate returns here and everything below,
		// including the circuit, trace and rotation buttons, is skipped.
		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // minTime and minDistance of 0 ask for every fix the configured provider produces.
        locationManager.requestLocationUpdates(ConfigurationControleurFactory.getInstance().getLocalisationProvider(), 0, 0, this);

		try {
			// Any exception while building the circuit display is logged, and setup continues with
			// the trace button.
			Circuit circuit = IdentificationControleurFactory.getInstance().getCircuit();
			if (circuit != null) {
				List<Troncon> listTroncon = circuit.getTroncons();
				if (listTroncon != null) {
					// The static circuit layer is created once per process and added to this
					// instance's map if it is not already on it.
					if (circuitVH == null) {
						circuitVH = new CircuitLayerSQL(Utils.createPaint(AndroidGraphicFactory.INSTANCE
								.createColor(Color.BLUE), 6, Style.STROKE, new float[] { 50, 20 }),
								AndroidGraphicFactory.INSTANCE, getResources());
					}
					if (!mapView.getLayerManager().getLayers().contains(circuitVH)) {
						mapView.getLayerManager().getLayers().add(circuitVH);
					}
					// Replaces the segments drawn by the shared layer with the current circuit.
					circuitVH.setTroncons(listTroncon);
					final ImageView gpsCircuitShow = (ImageView) findViewById(R.id.buttonCircuitState);
					// Each tap flips enCours and both the button icon and the layer visibility
					// follow it.
					gpsCircuitShow.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							enCours = !enCours;
							gpsCircuitShow.setImageResource(enCours ? R.drawable.gps_circuit_on
									: R.drawable.gps_circuit_off);
							circuitVH.setVisible(enCours);
						}
					});
				}
			}
		} catch (Exception e) {
			PrismLogs.log("ERREUR CREATION AFFICHAGE CIRCUIT", e);
		}
		final ImageView gpsTraceShow = (ImageView) findViewById(R.id.buttonGPSTrace);
		// The trace button works only when the config allows it; otherwise the trace is hidden and
		// the button removed.
		if (PrismUtils.afficheTraceGpsCarto()) {
			gpsTraceShow.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View p_v) {
					activeTraceGps(!gpsTraceShowing);
				}
			});
		} else {
			activeTraceGps(false);
			gpsTraceShow.setVisibility(View.GONE);
		}
		// The rotation button appears only when the config allows rotation. Turning rotation off
		// resets the heading to 0 so the map returns to north-up.
		if (ConfigurationControleurFactory.getInstance().isRotationCartoAutorisee()) {
			final ImageView gpsRotate = (ImageView) findViewById(R.id.buttonGPSRotate);

			gpsRotate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					gpsRotating = !gpsRotating;
					if (!gpsRotating) {
						mRotateView.setHeading(0);
						mRotateView.invalidate();
					}
					gpsRotate.setImageResource(gpsRotating ? R.drawable.gps_rotate_on : R.drawable.gps_rotate_off);
				}
			});
			gpsRotate.setVisibility(View.VISIBLE);
		}
		
		TextView version = (TextView) findViewById(R.id.tvMapVersion);
		version.setText("v" + PrismUtils.getCartoVectorielleVersion());
		
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        // Calculate ideal size of the tiles cache according to the individual devices screen size
        double screenDiagonal;
        // Point-based getSize needs API 13 (HONEYCOMB_MR2); older devices fall back to getWidth
        // and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
        	Point screenSize = new Point();
        	display.getSize(screenSize);

        	screenDiagonal = Math.hypot(screenSize.x, screenSize.y);
        } else {

        	screenDiagonal = Math.hypot(display.getWidth(), display.getHeight());
        }

        // Truncated diagonal in pixels; for example, a 1080x1920 screen gives hypot about 2202.9,
        // so 2202.
        int tileSize = (int) screenDiagonal;
        AndroidUtil.createTileCache(getApplicationContext(), this.getClass().getSimpleName(),
                mapView.getModel().displayModel.getTileSize(), tileSize, tileSize, mapView.getModel().frameBufferModel.getOverdrawFactor(), true);

		if (ConfigurationControleurFactory.getInstance().isRechercheCommuneAvailable()) {
			findViewById(R.id.search).setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Reads the file "layer_v<version>". Each line has the form name;r,g,b[,a];zoom and becomes
	 * one road layer through createVisu.
	 */
	private void addVisuLayer(MapView mapView) {
		File layerInfo = MetierLocalisation.getDatabaseName("layer", ("_v" + PrismUtils.getCartoVectorielleVersion()), false);
		if (layerInfo.exists()) {
			try {
				BufferedReader fileLayer = new BufferedReader(new FileReader(layerInfo));
				String line;
				// Any parse error leaves this loop, so lines after a bad one are not read.
				while ((line = fileLayer.readLine()) != null) {
					String[] s = line.split(";");
					// Lines that do not have exactly three fields are skipped.
					if (s.length == 3) {
						String[] colorAsString = s[1].split(",");
						// Default colour is black with alpha 100, used when fewer than three
						// components are given.
						int color = AndroidGraphicFactory.INSTANCE.createColor(100, 0, 0, 0);
						if (colorAsString.length >= 3) {
							// Component order is r,g,b[,a], and alpha defaults to 100. For
							// example, "255,0,0" gives red with alpha 100, and "255,0,0,200" gives
							// alpha 200.
							color = AndroidGraphicFactory.INSTANCE.createColor(colorAsString.length == 4 ? Integer
									.valueOf(colorAsString[3]) : 100, Integer.valueOf(colorAsString[0]), Integer
									.valueOf(colorAsString[1]), Integer.valueOf(colorAsString[2]));
						}
						createVisu(s[0], color, Integer.valueOf(s[2]), mapView);
					}
				}
			} catch (Exception e) {
				// Layer definitions that cannot be read are ignored.
			}
		}
	}

	/**
	 * The same table serves as both sources of the road layer, drawn 5 wide in the given colour
	 * from the given zoom level.
	 */
	private void createVisu(String nomCouche, int color, int niveauZoom, MapView mapView) {
		List<String> listNomCol = new Vector<>();
		listNomCol.add("id");
		FichierDonContSql fonCont = new FichierDonContSql(path, nomCouche, PrismUtils.getEpsg(), "PK_UID", listNomCol);
		RoadLayerSQL calque = new RoadLayerSQL(Utils.createPaint(color, 5, Style.STROKE, null),
				AndroidGraphicFactory.INSTANCE, getResources());
		calque.setContext(PrismMapsActivity.this);
		calque.setfCont(fonCont, fonCont);
		calque.setZoomLevel(niveauZoom);
		mapView.getLayerManager().getLayers().add(calque);

	}

	/**
	 * Adds the event, PR, trace, bar and storm-basin layers in that order, which is also their
	 * drawing order. It then centres the map and adds the marker last, so the marker draws on top.
	 */
	private void chargerCouches() {
		// Events are stored in EPSG 4326 with "_id" as key.
		FichierDonContSql fEvt = new FichierDonContSql(path, "evts", 4326, "_id", null);

		EvenementsLayer evts = new EvenementsLayer(AndroidGraphicFactory.INSTANCE.createPaint(), AndroidGraphicFactory.INSTANCE, getResources());
		evts.setContext(this);
		evts.setfCont(fEvt);
		mapView.getLayerManager().getLayers().add(evts);

		FichierDonContSql fPr = new FichierDonContSql(path, "pr", PrismUtils.getEpsg(), "PK_UID", null);
		// The event layer gets the view and its position, which the other layers here do not.
		evts.setMapView(mapView);
		evts.setMapViewPosition(mapView.getModel().mapViewPosition);

		Paint paintText = AndroidGraphicFactory.INSTANCE.createPaint();
		paintText.setColor(Color.BLACK);
		paintText.setStrokeWidth(6);
		paintText.setTextSize(36);
		// PR points show their "libelle" label from zoom 14, with no icon.
		PointLayer pr = new PointLayer(paintText);
		pr.setContext(this);
		pr.setfCont(fPr);
		pr.setLabelName("libelle");
		pr.setZoomLevelShow((byte) 14);
		pr.setIcon(null);
		mapView.getLayerManager().getLayers().add(pr);

		// The constructor normally creates the trace already; this check covers the case where it
		// is still null.
		if (traceGps == null) {
			traceGps = new Polyline(Utils.createPaint(AndroidGraphicFactory.INSTANCE.createColor(Color.GREEN), 15,
					Style.STROKE, new float[] { 50, 1 }), AndroidGraphicFactory.INSTANCE);
		}
		try {
			// The shared trace may already be on this map, so it is added only when absent.
			if (!mapView.getLayerManager().getLayers().contains(traceGps)) {
				mapView.getLayerManager().getLayers().add(traceGps);
			}
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "calque gps erreur", e);
		}
		if (PrismUtils.peutAfficherBarreauxVHCarto()) {
			BarreauVHLayerSQL tmpBarreauVHLayer = new BarreauVHLayerSQL(Utils.createPaint(AndroidGraphicFactory.INSTANCE
					.createColor(Color.GREEN), 15, Style.STROKE, null), AndroidGraphicFactory.INSTANCE, getResources());
			// The contour paint is grey and 2 units wider than the green bar stroke.
			tmpBarreauVHLayer.setPaintContour(Utils.createPaint(AndroidGraphicFactory.INSTANCE.createColor(255, 125, 125, 125), 17, Style.STROKE,null));
			tmpBarreauVHLayer.setBarreauManager(BarreauManagerFactory.getInstance(PrismUtils.getPrismContext()));
			if (!mapView.getLayerManager().getLayers().contains(tmpBarreauVHLayer)) {
				mapView.getLayerManager().getLayers().add(tmpBarreauVHLayer);
			} 
		}
		// The basin file is read from <storage>/carto/bassin_orage_<road zone>.sqlite, in EPSG
		// 4326 with "_id" as key.
		if (PrismUtils.isSQLBassinOrageEnable()) {
			String fileNameBassinOrage = "bassin_orage_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere()
					.concat(".sqlite");
			String dossierCarto = PrismUtils.getCheminStockageSystem() + File.separator + "carto" + File.separator;
			File fileBassinOrage = new File(dossierCarto, fileNameBassinOrage);
			FichierDonContSql bassinOrage = new FichierDonContSql(fileBassinOrage, "bassin_orage", 4326, "_id",
					null);

			Paint p = AndroidGraphicFactory.INSTANCE.createPaint();
			p.setColor(Color.BLACK);
			p.setStrokeWidth(6);
			p.setTextSize(36);
			BassinOrageLayerSQL bassinOrageLayer = new BassinOrageLayerSQL(p);
			bassinOrageLayer.setContext(this);
			bassinOrageLayer.setfCont(bassinOrage);
			bassinOrageLayer.setLabelName("numero");
			bassinOrageLayer.setZoomLevelShow((byte) 14);
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bassin_orage);
			// The icon is scaled to 80x80 pixels with filtering.
			Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
			bassinOrageLayer.setIcon(scaledBmp);
			if (!mapView.getLayerManager().getLayers().contains(bassinOrageLayer))
				mapView.getLayerManager().getLayers().add(bassinOrageLayer);
		}

		LatLong latLong = null;
		// When the primary map loaded, the map is centred on its bounding box at zoom 12.
		if (mapDataStore != null) {
			latLong = this.mapDataStore.boundingBox().getCenterPoint();
			mapView.setCenter(latLong);
			mapView.setZoomLevel((byte) 12);
		} else {
			Log.e(LOGCAT_TAG, "ERR MAPDATASTORE MAP NULL");
		}
		// Assigning this field enables the animateTo calls in onLocationChanged.
		mapViewPosition = mapView.getModel().mapViewPosition;
		mapViewPosition.setZoomLevelMin(ZOOM_LEVEL_MIN);
		mapViewPosition.setZoomLevelMax(ZOOM_LEVEL_MAX);
		if (latLong != null) {
			// The centre is set again on the position model only when a bounding box gave one.
			mapViewPosition.setCenter(latLong);
		}
		mapViewPosition.setZoomLevel((byte) 12);
		org.mapsforge.core.graphics.Bitmap personBitmap = AndroidGraphicFactory.convertToBitmap(this.getResources().getDrawable(android.R.drawable.ic_menu_compass));
		// The marker starts at the current centre with heading 0, shifted up by half the icon
		// height.
		marker = new RotateMarker(mapViewPosition.getCenter(),personBitmap, 0, personBitmap.getHeight() / -2);
		mapView.getLayerManager().getLayers().add(marker);
	}

	/**
	 * Lance EvenementManager pour charger les evenements
	 */
	private void lancerEvenementManager() {
		Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					EvenementManagerFactory.getInstance(PrismMapsActivity.this);
				} catch (Exception e) {
					Log.e(LOGCAT_TAG, "err_init_evt_carto", e);
				}
			}
		}, 100);
		chargerCouches();
	}

	/**
	 * Sets the flag, the button icon and the trace visibility together; used by the trace button
	 * and to hide the trace when the config disables it.
	 */
	protected void activeTraceGps(boolean active) {
		gpsTraceShowing = active;
		ImageView gpsTraceShow = (ImageView) findViewById(R.id.buttonGPSTrace);
		gpsTraceShow
				.setImageResource(gpsTraceShowing ? R.drawable.gps_trace_on : R.drawable.gps_trace_off1);
		traceGps.setVisible(gpsTraceShowing);

	}

	/**
	 * Reloads the circuit segments from the identification controller into the shared layer and
	 * asks for a redraw. The layer is created and added to this map only when it does not yet
	 * exist.
	 */
	public void miseAJourTraceCircuit() {
		try {
			Circuit circuit = IdentificationControleurFactory.getInstance().getCircuit();
			if (circuit != null) {
				List<Troncon> listTroncon = circuit.getTroncons();
				if (listTroncon != null) {
					if (circuitVH== null) { 
						Log.d(LOGCAT_TAG, "miseAJourTraceCircuit - circuitVH null");
						circuitVH = new CircuitLayerSQL(Utils.createPaint(AndroidGraphicFactory.INSTANCE
								.createColor(Color.BLUE), 6, Style.STROKE, new float[] { 50, 20 }),
								AndroidGraphicFactory.INSTANCE, getResources());
						mapView.getLayerManager().getLayers().add(circuitVH);
					}
					circuitVH.setTroncons(listTroncon);
					circuitVH.requestRedraw();
				}
			}
		} catch (Exception e) {
			PrismLogs.log("ERREUR CREATION AFFICHAGE CIRCUIT", e);
		}
	}

	private void updateMarker(LatLong latLong) {
		if (marker != null) {
			marker.setLatLong(latLong);
		}
	}

	/**
	 * Moves and turns the marker; does nothing until chargerCouches has created it.
	 */
	private void updateMarker(LatLong latLong, float direction) {
		if (marker != null) {
			marker.setLatLong(latLong);
			marker.setHeading(direction);
		}
	}

	/**
	 * The first fix is always recorded. A later fix is accepted only when its latitude or
	 * longitude differs exactly from the last accepted one; a fix with identical coordinates
	 * changes nothing.
	 */
	@Override
	public void onLocationChanged(final Location p_location) {
		Log.d(LOGCAT_TAG, "onLocationChanged");
		LatLong pos = new LatLong(p_location.getLatitude(), p_location.getLongitude());

		if (p_location != null && derniereLocation != null
				&& (p_location.getLatitude() != derniereLocation.getLatitude()
				|| p_location.getLongitude() != derniereLocation.getLongitude())) {
			updateMarker(pos);
			if (gpsTracking) {
				if (mapViewPosition != null) {
					mapViewPosition.animateTo(pos);
				}
			}
			// bearingTo gives degrees east of true north, so a move due east yields about 90.
			if (gpsRotating && derniereLocation != null) {
				float bearing = derniereLocation.bearingTo(p_location);
				mRotateView.setHeading(bearing);
				mRotateView.invalidate();
				marker.setHeading(bearing);
				marker.requestRedraw();
			}
			// Each accepted fix is appended; nothing here removes points from the trace.
			traceGps.getLatLongs().add(pos);
			dernierePosition.setY((float) p_location.getLatitude());
			dernierePosition.setX((float) p_location.getLongitude());
			derniereLocation = p_location;
		} else //si ancienne position nulle, la nouvelle est prise en compte
		if (p_location != null && derniereLocation == null) {
			if (gpsTracking && mapViewPosition != null) {
				updateMarker(pos);
				mapViewPosition.animateTo(pos);
			}
			traceGps.getLatLongs().add(pos);
			dernierePosition.setY((float) p_location.getLatitude());
			dernierePosition.setX((float) p_location.getLongitude());
			derniereLocation = p_location;
		}
	}

	public FichierDonContSql getFichierDonContSQL() {
		return fDonCont;
	}

	/**
	 * Unregisters location updates first, so no fix reaches the map while it is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		try {
			if (mapView != null) {
				// Detaches the static trace and circuit layers so the next activity's map can add
				// them; the polyline and its points are kept.
				mapView.getLayerManager().getLayers().remove(traceGps);
				if (circuitVH != null) {
					mapView.getLayerManager().getLayers().remove(circuitVH);
				}
			}
		} catch (Exception e) {
			PrismLogs.log("ERR SUPPR LAYER GPS", e);
		}
		// Destroys the layers still attached to this map, after the shared ones were removed
		// above.
		mapView.destroyAll();
		AndroidGraphicFactory.clearResourceMemoryCache();
		super.onDestroy();
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
		} else
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Projects the segments to UTM, builds their labels, and then, starting now, posts
	 * updateInstructionCircuit to the UI thread every 1000 ms.
	 */
	private void initTroncon(List<BarreauVH> listTroncon) {
		// affichage circuit
		if (listTroncon != null) {
			tronconsCircuit = getTronconUtmCircuit(listTroncon);
		}
		initListTroncon();

		Timer timerFCS = new Timer();
		timerFCS.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				PrismMapsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateInstructionCircuit();
					}
				});
			}
		}, new Date(), 1000);
	}

	/**
	 * Creates one description label per projected segment and stores it under the segment id.
	 */
	private void initListTroncon() {
		for (TronconUtm<Troncon> tronconUtm : tronconsCircuit) {
			TextView tvDesTroncon = new TextView(this);
			tvDesTroncon.setText(tronconUtm.object.getDescription());
			TextView tvDetailAxe = new TextView(this);
			tvDetailAxe.setText(tronconUtm.object.getAxe()
					+ " : " + tronconUtm.object.getPrDebut()
					+ "+" + tronconUtm.object.getAbscissePrDebut()
					+ " -> " + tronconUtm.object.getPrFin()
					+ "+" + tronconUtm.object.getAbscissePrFin());

			labelsTroncons.put(tronconUtm.object.getId(), tvDesTroncon);
		}
	}

	/**
	 * Asks NavigationCircuitUtil for the next action from the UTM segments and the last accepted
	 * position; a null result leaves the display unchanged.
	 */
	private void updateInstructionCircuit() {
		NavigationInstruction currentNavigationTroncon = NavigationCircuitUtil.getNextAction(tronconsCircuit, dernierePosition);
		Log.d(LOGCAT_TAG, "instruction circuit : " + currentNavigationTroncon);
		if (currentNavigationTroncon != null) {
			update(currentNavigationTroncon);
			String tronconId = currentNavigationTroncon.match.getLane().object.getId();

			boolean decor = true;
			for (String id : labelsTroncons.keySet()) {
				decor = !decor;

				if (id.equals(tronconId)) {
					decor = false;
				}

			}
			// Records the id of the segment the instruction matched.
			if (!tronconId.equals(scrollPositionId)) {
				scrollPositionId = tronconId;
			}
		}
	}

	/**
	 * Distances over 1000 are shown in km with one decimal; others are shown as whole metres, with
	 * the cast dropping any fraction. Directions other than RIGHT, FINISH and LEFT use the
	 * straight-ahead icon.
	 */
	public void update(NavigationInstruction instruction) {
		if (instruction.distanceTo > 1000) {
			distance.setText(formatter.format(instruction.distanceTo / 1000) + " km");
		} else {
			distance.setText((int) instruction.distanceTo + " m");
		}
		int id;
		switch (instruction.direction) {
			case RIGHT:
				id = R.drawable.nav_r;
				break;
			case FINISH:
				id = R.drawable.nav_f;
				break;
			case LEFT:
				id = R.drawable.nav_l;
				break;
			default:
				id = R.drawable.nav_s;
		}
		direction.setImageResource(id);

		nextRoad.setText(instruction.nextRoad);
	}

	/**
	 * Segments with no X coordinates are logged and left out, so the result can be shorter than
	 * the input.
	 */
	public static List<TronconUtm<Troncon>> getTronconUtmCircuit(List<BarreauVH> listTroncon) {
		List<TronconUtm<Troncon>> res = new ArrayList<TronconUtm<Troncon>>();
		for (Troncon troncon : listTroncon) {
			if (troncon.getX() != null) {
				float[][] coordUtm = toUtm(troncon.getX(), troncon.getY());
				res.add(new TronconUtm<Troncon>(coordUtm[0], coordUtm[1], troncon));
			} else {
				Log.d(LOGCAT_TAG, "Troncon sans coordonnées : " + troncon.getDescription());
			}
		}
		return res;
	}

    @Override
    public void onBackPressed() {
        // Hands the back key to the parent activity that hosts this one.
        this.getParent().onBackPressed();
    }

    /**
     * Returns {x values, y values} converted with the configured UTM zone; both arrays have the
     * length of x, so y must hold at least that many entries.
     */
    public static float[][] toUtm(float[] x, float y[]) {
		float[][] geoCoordTmp = new float[2][];
		float[] xTmp = new float[x.length];
		float[] yTmp = new float[x.length];
		geoCoordTmp[0] = xTmp;
		geoCoordTmp[1] = yTmp;
		for (int i = 0; i < x.length; i++) {
			UnPoint unPoint = new UnPoint(x[i], y[i]).toUTM(ConfigurationControleurFactory.getInstance().getZoneUtm());
			xTmp[i] = (float) unPoint.x;
			yTmp[i] = (float) unPoint.y;
		}
		return geoCoordTmp;
	}

	/**
	 * Feeds positions pushed by the app through the same handling as system fixes.
	 */
	@Override
	public void notificationPositionChanged(Location location) {
		Log.d(LOGCAT_TAG, "notificationPositionChanged");
		onLocationChanged(location);
	}

    /**
     * Provider state changes are ignored; only fixes are used.
     */
    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

	public void onMoreUseCaseClick(View view) {
		// Builds a LayersManager over this map's layer manager; the object is not kept in a field.
		LayersManager layerManager = new LayersManager(this, this.mapView.getLayerManager());
	}

	
	/**
	 * Turning search on shows the commune spinner and fills it. Turning it off hides all three
	 * spinners and resets the icon.
	 */
	public void searchLocalisation(View view) {
		searchLoc = !searchLoc;

		View spinnerVille = findViewById(R.id.valeurDropListeCity);
		ImageView imageView = (ImageView) findViewById(R.id.search_layout_button);

		if (searchLoc) { 
			imageView.setImageResource(R.drawable.search_loc_on);
			spinnerVille.setVisibility(View.VISIBLE);
			searchLocalisationCity();
		} else {
			spinnerVille.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.search_loc_off);
			findViewById(R.id.valeurDropListeRoad).setVisibility(View.GONE);
			findViewById(R.id.valeurDropListePLO).setVisibility(View.GONE);
		
		}
	}

	/**
	 * Fills the commune spinner; selecting a commune centres the map on its bounds and then shows
	 * and fills the road spinner for it.
	 */
	public void searchLocalisationCity() {
		final SearchableSpinner spinnerVille = (SearchableSpinner) findViewById(R.id.valeurDropListeCity);
		MySpinnerAdapter mcityAdapter = new MySpinnerAdapter(this, spinnerVille,
			MetierLocalisation.getListeCommunes().toArray(new String[0]));

		spinnerVille.setAdapter(mcityAdapter);

		spinnerVille.activerRecherche(false);
		spinnerVille.setOnItemSelectedListener(new OnItemSelectedListener() {

			private boolean firstFireDone = false;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The selected row's background is reset to the base line colour.
				spinnerVille.getSelectedView().setBackgroundColor(MySpinnerAdapter.COULEUR_LIGNE_BASE);
				String ville = "";
				try {
					if (spinnerVille.getSelectedItem() != null) {
						ville = spinnerVille.getSelectedItem().toString();
	
						
						if (ville !=null) {

							// The bounds come back as [minLon, minLat, maxLon, maxLat] in EPSG
							// 4326; the road spinner is filled only when they are found.
							Double[] result = MetierLocalisation.getCommuneBounds(ville, 4326);
							if (result != null) {
								// Indices are reordered into the latitude/longitude constructor
								// order. For example, {1.0, 49.0, 1.2, 49.2} gives a box from 49.0
								// to 49.2 in latitude and 1.0 to 1.2 in longitude, centred at
								// (49.1, 1.1).
								BoundingBox newBB = new BoundingBox(result[1], result[0], result[3], result[2]);
								LatLong center = newBB.getCenterPoint();
								mapView.setCenter(center);
								findViewById(R.id.valeurDropListeRoad).setVisibility(View.VISIBLE);
								searchLocalisationRoad(ville);
							} else 	Toast.makeText(getApplicationContext(),
								"BBOx pour " + ville + " est nulle", Toast.LENGTH_LONG).show();
						}
					}
				
				} catch (Exception e) {
					// Any failure during lookup or centring ends in this toast.
					Toast.makeText(getApplicationContext(), ville + " Not found", Toast.LENGTH_LONG).show();
				}
			}
				
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerVille.setEnabled(true);
	}

	/**
	 * Receives the selected commune string as insee. Unlike the commune step, the PLO spinner is
	 * shown and filled even when the road bounds are null.
	 */
	public void searchLocalisationRoad(final String insee) {

		final SearchableSpinner spinnerAxe = (SearchableSpinner) findViewById(R.id.valeurDropListeRoad);
		MySpinnerAdapter axeAdapter = new MySpinnerAdapter(this, spinnerAxe,
				MetierLocalisation.getListeAxe(insee).toArray(new String[0]));

		spinnerAxe.setAdapter(axeAdapter);

		spinnerAxe.activerRecherche(false);
		spinnerAxe.setOnItemSelectedListener(new OnItemSelectedListener() {

			private boolean firstFireDone = false;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				spinnerAxe.getSelectedView().setBackgroundColor(MySpinnerAdapter.COULEUR_LIGNE_BASE);
				String axe = "";
				try {
					if (spinnerAxe.getSelectedItem() != null) {
						axe = spinnerAxe.getSelectedItem().toString();

						if (axe != null) {
							// Bounds use the same [minLon, minLat, maxLon, maxLat] order as for
							// communes.
							Double[] result = MetierLocalisation.getAxeBounds(insee, axe, 4326);
							if (result != null) {
								BoundingBox newBB = new BoundingBox(result[1], result[0], result[3], result[2]);
								LatLong center = newBB.getCenterPoint();

								mapView.setCenter(center);
							}  else	
								Toast.makeText(getApplicationContext(),
									"BBOx pour " + insee + "/" + axe + " est nulle", Toast.LENGTH_LONG).show();
							findViewById(R.id.valeurDropListePLO).setVisibility(View.VISIBLE);

							searchLocalisationPLO(insee, axe);
						}
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), insee + "/" + axe + " Not found", Toast.LENGTH_LONG)
						.show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerAxe.setEnabled(true);		
	}
	
	/**
	 * Fills the PLO spinner for the commune and road; selecting a PLO centres the map on its
	 * point.
	 */
	protected void searchLocalisationPLO(final String insee, final String axe) {

		final SearchableSpinner spinnerPLO = (SearchableSpinner) findViewById(R.id.valeurDropListePLO);
		MySpinnerAdapter ploAdapter = new MySpinnerAdapter(this, spinnerPLO, MetierLocalisation.getListePLO(insee, axe).toArray(new String[0]));

		spinnerPLO.setAdapter(ploAdapter);
		spinnerPLO.activerRecherche(false);
		spinnerPLO.setOnItemSelectedListener(new OnItemSelectedListener() {

			private boolean firstFireDone = false;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				spinnerPLO.getSelectedView().setBackgroundColor(MySpinnerAdapter.COULEUR_LIGNE_BASE);

				String plo = "";
				try {
					if (spinnerPLO.getSelectedItem() != null) {
						plo = spinnerPLO.getSelectedItem().toString();
						if (plo != null) {
							Double[] result = MetierLocalisation.getPLOBounds(insee, axe, plo, 4326);
							if (result != null) {
								// The result is a point, with index 0 the longitude and index 1
								// the latitude.
								LatLong center = new LatLong(result[1], result[0]);
								mapView.setCenter(center);
							}  else	
								Toast.makeText(getApplicationContext(),
									"BBOx pour " + insee + "/" + axe + "/" + plo + " est nulle", Toast.LENGTH_LONG).show();
							
						}
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), insee + "/" + axe + "/"
							+ plo + " Not found", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinnerPLO.setEnabled(true);		

	}
}
