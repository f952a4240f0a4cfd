package com.normetec.prismandroid;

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
			double min = Double.MAX_VALUE, offset = 0, cumul = 0;
			for (int i = 1; i < troncon.x.length; i++) {
				double dx = troncon.x[i] - troncon.x[i - 1], dy = troncon.y[i] - troncon.y[i - 1];
				double l = Math.hypot(dx, dy);
				double t = l == 0 ? 0 : Math.max(0, Math.min(1, ((x - troncon.x[i - 1]) * dx + (y - troncon.y[i - 1]) * dy) / (l * l)));
				double d = Math.hypot(x - troncon.x[i - 1] - t * dx, y - troncon.y[i - 1] - t * dy);
				if (d < min) {
					min = d;
					offset = cumul + t * l;
				}
				cumul += l;
			}
			if (min <= DISTANCE_MAX) {
				resultats.add(new MatchResult<T>(troncon, offset, min));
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
