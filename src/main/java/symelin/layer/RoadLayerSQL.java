/*
 * Draws road geometry from an SQL-backed data container as polylines on a mapsforge map. Nothing
 * is drawn until setfCont supplies the container. After that, draw queries the container for
 * entities inside the visible bounding box, caches the result, and hands each entity's coordinate
 * list to drawEntite, which projects it to pixels and strokes it. setfCont also builds
 * localisation layers and registers them with a new CartoLocalisationAndroid, which configures the
 * shared localisation state.
 */
package symelin.layer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import symelin.ICouche;
import symelin.LiensCD;
import symelin.donctr.CoucheSql;
import symelin.donctr.FichierDonContSql;
import symelin.localisation.CartoLocalisationAndroid;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.GraphicFactory;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Path;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.layer.Layer;

public class RoadLayerSQL extends Layer {

    /**
     * Handed out by getLatLongs; draw does not read it.
     */
    private final List<LatLong> latLongs = new CopyOnWriteArrayList();
    private final GraphicFactory graphicFactory;
	private final boolean keepAligned;
	private Paint paintStroke;
	private FichierDonContSql fCont;
    private Activity context;
	private Resources res;
	private CartoLocalisationAndroid cartoLocalisation;
	ICouche coucheZoneCommune;
	/**
	 * Minimum map zoom for drawing; with the default 16, a zoom of 15 makes draw return without
	 * drawing.
	 */
	private int zoomLevel=16;
	/**
	 * Time in milliseconds of the last query to the container; together with lastBoundingBox it
	 * decides whether draw reuses the cached entities.
	 */
	long timeLastDraw=0;
	BoundingBox lastBoundingBox;
	/**
	 * Result of the last query: one inner list per entity, each array holding longitude at index 0
	 * and latitude at index 1, as drawEntite reads them. Stays null until a query has run.
	 */
	List<List<double[]>> entities = null;
    /**
     * @param paintStroke
     *            the {@link Paint} used to draw the roads (optional).
     * @param keepAligned
     *            whether the roads will be aligned to the map, default is
     *            <code>false</code>.
     */
	public RoadLayerSQL(Paint paintStroke, GraphicFactory graphicFactory, boolean keepAligned, Resources res) {
	    this.keepAligned = keepAligned;
	    this.paintStroke=paintStroke;
	    this.graphicFactory=graphicFactory;
	    this.res=res;
	}

    public RoadLayerSQL(Paint paintStroke, GraphicFactory graphicFactory, Resources res) {
        this(paintStroke, graphicFactory, false,res);
    }

    @Override
    public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
    	long milliseconds = GregorianCalendar.getInstance().getTimeInMillis() ; 

    	// Nothing is drawn without a paint or a data container, or below the zoom threshold; the
    	// cache is left as it was.
    	if (paintStroke == null || this.fCont == null || zoomLevel < this.zoomLevel) {
			return;
		}
    	
    	// On ne charge que toutes les secondes
    	if (milliseconds-timeLastDraw>1000 || !boundingBox.equals(lastBoundingBox)) {
    		// Bounds are passed in degrees as min longitude, min latitude, max longitude, max
    		// latitude, along with the current map zoom.
    		entities = this.fCont.getEntiteBBox(
        			boundingBox.minLongitude,
        			boundingBox.minLatitude,
        			boundingBox.maxLongitude,
        			boundingBox.maxLatitude, 
        			4326,
        			zoomLevel);
    		// Time and box are recorded only when a query runs, so the one-second window counts
    		// from the last reload, not from the last frame.
    		timeLastDraw=milliseconds;
    		lastBoundingBox=boundingBox;
    	}
		if (entities!=null) {
			for (List<double[]> list : entities) {
				drawEntite(zoomLevel, canvas, topLeftPoint, list);
			}
		}
    }

	private void drawEntite(byte zoomLevel, Canvas canvas,
			Point topLeftPoint, List<double[]> e) {
		// The inner loop below drains the same iterator, so the outer loop runs once per entity:
		// the first array starts the path and every later one adds a segment to it.
		Iterator<double[]> iterator = e.iterator();
		while (iterator.hasNext()) {
			double[] coords = iterator.next();
        	// draw the ways
        	
	
	        long mapSize = MercatorProjection.getMapSize(zoomLevel, displayModel.getTileSize());
	        float lastPixelX = (float) (MercatorProjection.longitudeToPixelX(coords[0],
	                mapSize) - topLeftPoint.x);
	        float lastPixelY = (float) (MercatorProjection.latitudeToPixelY(coords[1],
	                mapSize) - topLeftPoint.y);

	        // move to the first point
	        int lastX = Float.valueOf(lastPixelX).intValue();
	        int lastY = Float.valueOf(lastPixelY).intValue();
	        Path path = this.graphicFactory.createPath();
	        path.moveTo(lastPixelX, lastPixelY);

	        while (iterator.hasNext()) {
	        	coords = iterator.next();

	            // draw a line to every additional point
	            float pixelX = (float) (MercatorProjection.longitudeToPixelX(coords[0],
	            		mapSize) - topLeftPoint.x);
	            float pixelY = (float) (MercatorProjection.latitudeToPixelY(coords[1],
	            		mapSize) - topLeftPoint.y);

	            path.lineTo(pixelX, pixelY);
	        }
	
	        // Shifting the bitmap shader by the tile origin keeps a patterned stroke lined up
	        // across tiles instead of restarting at each tile corner.
	        if (this.keepAligned) {
	            this.paintStroke.setBitmapShaderShift(topLeftPoint);
	        }
	        canvas.drawPath(path, this.paintStroke);
		}
	}

	/**
     * @return a synchronized and modifiable {@link List} of {@link LatLong}s
     *         which is thread-safe and supports dynamic changes. The returned
     *         {@link List} is a {@link CopyOnWriteArrayList}.
     */
    public List<LatLong> getLatLongs() {
        return this.latLongs;
    }

    /**
     * @return the {@link Paint} used to draw the roads.
     */
    public synchronized Paint getPaintStroke() {
        return this.paintStroke;
    }

    /**
     * @return whether the roads align to the map.
     */
    public boolean isKeepAligned() {
        return this.keepAligned;
    }

    /**
     * Sets the {@link Paint} used to draw the roads.
     * 
     * @param paintStroke
     *            the paint (may be null).
     */
    public synchronized void setPaintStroke(Paint paintStroke) {
        this.paintStroke = paintStroke;

    }

	public FichierDonContSql getfCont() {
		return fCont;
	}
	/**
	 * Links a layer named class2 to fCont and a layer named zonecommune to fCont2, each using its
	 * container for both sources of its LiensCD. Both layers are then registered with a fresh
	 * CartoLocalisationAndroid. Initialisation errors are only printed; fCont is already set, so
	 * drawing still works.
	 */
	public void setfCont(FichierDonContSql fCont, FichierDonContSql fCont2) {
		this.fCont = fCont;
	    ICouche couche=new CoucheSql("class2");
	    couche.seLiens(new LiensCD(fCont, fCont, null));
	    this.coucheZoneCommune=new CoucheSql("zonecommune");
	    LiensCD liens=new LiensCD(fCont2, fCont2, null);
	    this.coucheZoneCommune.seLiens(liens);
	    try {
	    	this.cartoLocalisation = new CartoLocalisationAndroid();
	    	Map<String, ICouche> listeCouches = new HashMap<String, ICouche>();
			listeCouches.put("class2", couche);
			listeCouches.put("zonecommune", this.coucheZoneCommune);			
	    	this.cartoLocalisation.initialisationLocalisationInfo(listeCouches);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}    public void setfCont(FichierDonContSql fCont) {
		this.fCont = fCont;
	    ICouche couche=new CoucheSql("class2");
	    couche.seLiens(new LiensCD(fCont, fCont, null));
	    try {
	    	this.cartoLocalisation = new CartoLocalisationAndroid();
	    	Map<String, ICouche> listeCouches = new HashMap<String, ICouche>();
			listeCouches.put("class2", couche);
	    	this.cartoLocalisation.initialisationLocalisationInfo(listeCouches);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Activity context) {
		this.context = context;
	}
	public int getZoomLevel() {
		return zoomLevel;
	}
	/**
	 * draw compares this threshold against the byte zoom it receives.
	 */
	public void setZoomLevel(int zoomLevel) {
		this.zoomLevel = zoomLevel;
	}

	
}
