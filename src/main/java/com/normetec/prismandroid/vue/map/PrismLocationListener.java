/*
 * Single-method callback that receives each new GPS Location.
 */
package com.normetec.prismandroid.vue.map;

import android.location.Location;

/**
 * Ecran averti des nouvelles positions GPS.
 */
public interface PrismLocationListener {

	void notificationPositionChanged(Location location);
}
