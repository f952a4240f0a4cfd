/*
 * Finds which polyline segments of a circuit lie near a position. Each segment is projected onto
 * with FichierDonContSql.projeterSurLigne and kept when its distance is within the threshold, and
 * the kept results are sorted nearest first. The one shared instance comes from getInstance and
 * holds no state between calls.
 */
package com.normetec.prismandroid;

import symelin.donctr.FichierDonContSql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rapprochement d'une position UTM des troncons d'un circuit : chaque troncon a moins de
 * DISTANCE_MAX metres, du plus proche au plus lointain, avec l'abscisse de la projection le long du
 * troncon.
 */
public class TronconMapMatching {

	private static final double DISTANCE_MAX = 50;
	private static TronconMapMatching instance;

	public static synchronized TronconMapMatching getInstance() {
		if (instance == null) {
			instance = new TronconMapMatching();
		}
		return instance;
	}

	/**
	 * @param cap cap du vehicule en degres (non pris en compte : seule la distance classe)
	 */
	public <T> List<MatchResult<T>> match(double x, double y, float cap, List<TronconUtm<T>> troncons) {
		List<MatchResult<T>> resultats = new ArrayList<MatchResult<T>>();
		for (TronconUtm<T> troncon : troncons) {
			double[] projection = FichierDonContSql.projeterSurLigne(troncon.x, troncon.y, x, y);
			// Index 0 of the projection is used as the distance and index 1 as the offset. The
			// bound is inclusive, so distances 12, 60, 50 and 3 give results ordered 3, 12, 50.
			if (projection[0] <= DISTANCE_MAX) {
				resultats.add(new MatchResult<T>(troncon, projection[1], projection[0]));
			}
		}
		Collections.sort(resultats, new Comparator<MatchResult<T>>() {
			@Override
			public int compare(MatchResult<T> a, MatchResult<T> b) {
				return Double.compare(a.distance, b.distance);
			}
		});
		return resultats;
	}

	/**
	 * Vertices are held as parallel x and y arrays, and object carries the caller's segment
	 * through to the result.
	 */
	public static class TronconUtm<T> {
		public float[] x, y;
		public T object;

		public TronconUtm(float[] x, float[] y, T object) {
			this.x = x;
			this.y = y;
			this.object = object;
		}
	}

	public static class MatchResult<T> {
		private final TronconUtm<T> lane;
		private final double offset;
		/**
		 * Read only by the sort in match; no getter exposes it.
		 */
		private final double distance;

		MatchResult(TronconUtm<T> lane, double offset, double distance) {
			this.lane = lane;
			this.offset = offset;
			this.distance = distance;
		}

		public TronconUtm<T> getLane() {
			return lane;
		}

		/** Abscisse de la projection depuis le debut du troncon, en metres */
		public double getOffset() {
			return offset;
		}
	}
}
