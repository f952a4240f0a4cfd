/*
 * Turns a position into a turn instruction along a circuit of UTM segments. getNextAction projects
 * the position into the configured UTM zone, matches it with its heading against the circuit, and
 * passes the first match to generateAction. That method finds the segment after the matched one
 * and measures the distance left on the matched segment. It then compares the bearing of the
 * matched segment's last stretch with the first stretch of the next segment to choose LEFT, RIGHT
 * or STRAIGHT, or FINISH when there is no next segment.
 */
package com.normetec.prismandroid.vue.map;

import com.normetec.prismandroid.TronconMapMatching;
import com.normetec.prismandroid.TronconMapMatching.MatchResult;
import com.normetec.prismandroid.TronconMapMatching.TronconUtm;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

import commun.UnPoint;

import java.util.List;

public class NavigationCircuitUtil {

	public static NavigationInstruction getNextAction(
			List<TronconUtm<Troncon>> circuit, Position position) {
		// A null position, or a null or empty match list, gives null rather than an instruction.
		if (position == null) {
			return null;
		}
		UnPoint pointClic = new UnPoint(position.getX(), position.getY());
		pointClic = pointClic.toUTM(ConfigurationControleurFactory
				.getInstance().getZoneUtm());
		List<MatchResult<Troncon>> res = TronconMapMatching.getInstance()
				.match(pointClic.x, pointClic.y, position.getCap(), circuit);
		if (res != null && res.size() > 0) {
			MatchResult<Troncon> trouve = res.get(0);
			return generateAction(circuit, trouve);
		}
		return null;
	}

	public static enum DIRECTION {
		LEFT, STRAIGHT, RIGHT, FINISH
	};

	public static class NavigationInstruction {
		public DIRECTION direction;
		public double distanceTo;
		public String nextRoad;
		public MatchResult<Troncon> match;

		@Override
		public String toString() {
			return "NavigationInstruction [direction=" + direction
					+ ", distanceTo=" + distanceTo + ", nextRoad=" + nextRoad
					+ ", match=" + match + "]";
		}

	}

	/**
	 * Gives the bearing of the stretch from point index to index+1, in degrees clockwise from
	 * north with y pointing up: dx=0, dy=1 gives 0 and dx=1, dy=0 gives 90. index+1 must be a
	 * valid point.
	 */
	protected static double bearing(TronconUtm<Troncon> troncon, int index) {
		double dx = troncon.x[index + 1] - troncon.x[index];
		double dy = troncon.y[index + 1] - troncon.y[index];
		double res = (Math.atan2(dy, dx) - Math.PI / 2) * -1;
		return Math.toDegrees(res);
	}

	private static NavigationInstruction generateAction(
			List<TronconUtm<Troncon>> circuit, MatchResult<Troncon> match) {
		TronconUtm<Troncon> troncon = match.getLane();
		double distanceTo = match.getLane().object.getLongueur()
				- match.getOffset();
		TronconUtm<Troncon> next = null;
		// The loop stops before the last entry, so a match on the final segment leaves next null.
		// If an id appears more than once, the last occurrence wins.
		for (int i = 0; i < circuit.size() - 1; i++) {
			if (circuit.get(i).object.getId().equals(
					troncon.object.getId())) {
				next = circuit.get(i + 1);
			}
		}
		NavigationInstruction res = new NavigationInstruction();
		res.match = match;
		res.distanceTo = Math.abs(distanceTo);
		if (next == null) {
			res.direction = DIRECTION.FINISH;
		} else {
			double bearing = bearing(troncon,
					troncon.x.length - 2);
			double bearingNext = bearing(next, 0);
			// This difference is wrapped into -180..180. For example, 170 to -170 gives 20
			// and reads as STRAIGHT.
			double diff = bearingNext - bearing;
			diff = ((diff % 360) + 540) % 360 - 180;
			// A positive difference is a clockwise turn. Only a change of more than 20 degrees
			// either way counts as a turn.
			if (diff > 20) {
				res.direction = DIRECTION.RIGHT;
			} else if (diff < -20) {
				res.direction = DIRECTION.LEFT;
			} else {
				res.direction = DIRECTION.STRAIGHT;
			}
			res.nextRoad = next.object.getAxe();
		}

		return res;
	}

}
