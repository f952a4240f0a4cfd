/*
 * Device strings read once when the class loads; DefaultExceptionHandler writes them first in each
 * trace file.
 */
package com.normetec.prismandroid.stacktraces;

import android.os.Build;

/**
 * Informations sur l'appareil écrites en tête des journaux.
 */
public class G {

	public static String ANDROID_VERSION = Build.VERSION.RELEASE;

	public static String PHONE_MODEL = Build.MODEL;
}
