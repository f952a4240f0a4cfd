/*
 * Writes application log entries to text files in a directory fixed by init, and starts a new file
 * once the current one passes about 500 KB. uploadLogs2 posts the finished files to a server. All
 * writers share the static dir and currentFile, and both log and uploadLogs2 lock on dir. init
 * must therefore run first: before it, log returns at once because activated is false, while
 * getDir and uploadLogs2 would dereference a null dir. Helper methods gather startup, telephony
 * and airplane mode facts and send them through log.
 */
package com.normetec.prismandroid.logs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.normetec.prismandroid.service.MyHttpClient;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.stacktraces.ExceptionHandler;
import com.normetec.prismandroid.stacktraces.G;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Classe de gestion des logs applicatives. <br>
 * On écrit les logs dans un fichier stocké dans le dossier donné à l'initialisation.<br>
 * On passe à un nouveau fichier quand il atteint une certaine taille.
 * 
 *
 */
public class PrismLogs
{
	/**
	 * Used by date() for the timestamp in new file names; the hyphen-only pattern keeps colons and
	 * slashes out of the name.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS", Locale.FRANCE);
	private static final String TAG = "PrismLogs";
	/**
	 * 500 * 1024 = 512000 bytes. The size is checked after each write, so a file can end somewhat
	 * larger than this.
	 */
	private static final long MAX_SIZE = 500 * 1024;
	private static final String URL = "http://upload.example/logs.php";
	private static File dir;
	private static File currentFile;
	/**
	 * Set by init; while false, log does nothing at all, not even the logcat line.
	 */
	private static boolean activated;
	private static String imei;
	private static String zoneRoutiere;

	public static void log(String message)
	{
		log(message, null);
	}

	public static void log(String message, Throwable e)
	{
		// Checking activated first matters because dir, used as the lock below, is null until init
		// has run.
		if (activated)
		{
			String time = date();
			// The lock on dir covers file creation, appends and the rollover check. uploadLogs2
			// takes the same lock when it lists files and resets currentFile.
			synchronized (dir)
			{
				Log.d(TAG, message);
				if (currentFile == null)
				{
					// A new file name combines imei, zoneRoutiere and the current timestamp and
					// always ends with ".logs.txt", the suffix uploadLogs2 filters on.
					currentFile = new File(dir, imei + "-" + zoneRoutiere + "-" + time + ".logs.txt");
				}

				try
				{
					// Opened in append mode and closed after each entry, so every call adds a full
					// block. The block holds the version and model values, the configured zone,
					// two timestamps, the message and, if given, the exception class name and
					// stack trace.
					FileWriter fichierErreur = new FileWriter(currentFile, true);
					
					fichierErreur.write(G.ANDROID_VERSION + "\n");
					fichierErreur.write(G.PHONE_MODEL + "\n");
					// The zone here comes from configuration on each call and can differ from the
					// zoneRoutiere that was put in the file name.
					fichierErreur.write(ConfigurationControleurFactory.getInstance().getZoneRoutiere() + "\n");
					String maintenant = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
					fichierErreur.write(maintenant + "\n");
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					fichierErreur.write("Date de l'exception : " + dateFormat.format(new Date()) + "\n");
					fichierErreur.append(message).append("\n");
					if (e != null)
					{
						StringWriter sw = new StringWriter();
						PrintWriter pw = new PrintWriter(sw);
						// Printing the trace into a StringWriter captures it as text, so it goes
						// into the file instead of standard error.
						e.printStackTrace(pw);
						fichierErreur.write(e.getClass().getSimpleName() + "\n");
						fichierErreur.append(sw.toString());
					}
					fichierErreur.flush();
					
					fichierErreur.close();
				}
				catch (IOException ie)
				{
					// A write failure is printed and passed to
					// DefaultExceptionHandler.logException rather than rethrown, so callers of log
					// never see it.
					ie.printStackTrace();
					com.normetec.prismandroid.stacktraces.DefaultExceptionHandler.logException(ie);
				}

				// Rollover: once the file exceeds MAX_SIZE, currentFile is cleared and the next
				// call creates a new file with a fresh timestamp.
				if (currentFile.length() > MAX_SIZE)
				{
					currentFile = null; // new file next time.
				}
			}
		}
	}

	private static String date()
	{
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}

	public static String getDir()
	{
		return dir.getAbsolutePath();
	}

	public static void init(String directory, String codeZoneRoutiere, boolean values)
	{
		// Only the first call creates the directory, resets the file and passes the directory and
		// 15 to PrismUtils.deleteOldFiles. Later calls only update the zone and the activation
		// flag, so the directory cannot be changed after the first init.
		if (dir == null)
		{
			dir = new File(directory);
			dir.mkdirs();
			currentFile = null;
			TelephonyManager tm = ((TelephonyManager) PrismUtils.getPrismContext().getSystemService(Context.TELEPHONY_SERVICE));
			imei = "";
			PrismUtils.deleteOldFiles(directory, 15);
		}
		zoneRoutiere = codeZoneRoutiere;
		activated = values;
	}

	public static boolean initialised()
	{
		// True once init has run, even if logging was turned off by passing false.
		return dir != null;
	}

	/**
	 * Envoie les logs précédemment créés
	 */
	public static void uploadLogs()
	{
		// Delegates to ExceptionHandler.submitLogs; uploadLogs2 below is the direct HTTP path.
		ExceptionHandler.submitLogs();

	}
	
	public static void uploadLogs2()
	{
		Log.d(TAG,"Looking for logs in: "+dir.getAbsolutePath());
		String[] files;
		// Listing the files and clearing currentFile happen under the same lock as log. The file
		// in progress is therefore included, and the next entry goes to a new file instead of one
		// already sent.
		synchronized (dir)
		{
			files = dir.list(new FilenameFilter()
			{

				@Override
				public boolean accept(File dir, String filename)
				{
					return filename.endsWith(".logs.txt");
				}
			});
			currentFile = null; // start new file next time.
		}
		// dir.list returns null on an I/O error; both null and an empty array skip the upload.
		if (files != null && files.length > 0)
		{
			Log.d(TAG,"Found "+files.length+" log file(s)");
			for (int i = 0; i < files.length; i++)
			{
				try
				{
					File file = new File(dir, files[i]);
					StringBuilder text = new StringBuilder();
					// Reads line by line and rejoins with the platform separator, so the posted
					// text ends with one trailing separator.
					BufferedReader br = new BufferedReader(new FileReader(file));
					String line;
					while ((line = br.readLine()) != null)
					{
						text.append(line);
						text.append(System.getProperty("line.separator"));
					}
					br.close();
					HttpClient httpClient = new MyHttpClient();
					// The body is form-encoded in UTF-8 with two fields, "log" holding the file
					// content and "name" holding the file name.
					HttpPost httpPost = new HttpPost(ConfigurationControleurFactory.getInstance().getUrlLogs(URL));
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
					nameValuePairs.add(new BasicNameValuePair("log", text.toString()));
					nameValuePairs.add(new BasicNameValuePair("name", file.getName()));
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
					// Execute HTTP Post Request
					httpClient.execute(httpPost);
					// After execute returns, the ".sended" suffix makes the ".logs.txt" filter
					// skip this file next time. An exception at any step leaves the name unchanged
					// and the loop moves on to the next file.
					file.renameTo(new File(dir, file.getName() + ".sended"));
					Log.d(TAG,"logfile sended : "+file.getName());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public static void logStartupInformation()
	{
		log("onCreate de PrismAndroidActivity... " + "type de tablette=" + Build.MODEL + " version android" + Build.VERSION.RELEASE);
		PackageManager pm = PrismUtils.getPrismContext().getPackageManager();
		try
		{
			// Flag 0 asks for no extra package details; only versionName and versionCode are used.
			PackageInfo info = pm.getPackageInfo(PrismUtils.getPrismContext().getPackageName(), 0);
			log("Version de l'application : " + info.versionName + "code="+info.versionCode);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}	
	}

	public static void logTelephonyStatus()
	{
		try
		{
			TelephonyManager tm = ((TelephonyManager) PrismUtils.getPrismContext().getSystemService(Context.TELEPHONY_SERVICE));
			ConnectivityManager connectivityManager = (ConnectivityManager) PrismUtils.getPrismContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any failure in this block, including a null result here, is caught below and logged
			// as a single line.
			NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			String state = info.getDetailedState().name();
			String type = networkTypeName(tm.getNetworkType());
			String operatorName = tm.getNetworkOperatorName();
			String country = tm.getNetworkCountryIso();
			String simstate = simStateName(tm.getSimState());
			String extraInfo = info.getExtraInfo();
			String failReason = info.getReason();
			log("Etat actuel du r\u00e9seau : state=" + state + ", type=" + type + ", operatorName=" + operatorName + ", country=" + country + ", simstate=" + simstate
					+ ", extraInfo=" + extraInfo + ", failReason=" + failReason);
		}
		catch (Exception e)
		{
			log("impossible de tracer l'\u00e9tat de la 3G");
		}
	}
	public static void logAirplane(Context context)
	{
		// When the mode is on, this logs a warning, records an AirplaneModeActivatedException
		// through DefaultExceptionHandler and switches the mode off. Otherwise it writes one
		// confirmation line.
		if (AirplaneModeManager.isAirplaneModeOn(context))
		{
			PrismLogs.log("ATTENTION : MODE AVION ACTIVE !");
			com.normetec.prismandroid.stacktraces.DefaultExceptionHandler.logException(new AirplaneModeManager.AirplaneModeActivatedException());
			AirplaneModeManager.desactivateAirPlaneMode(context);
		}
		else
		{
			PrismLogs.log("Mode avion d\ufffdsactiv\ufffd...ok");
		}
		
	}
	private static String networkTypeName(int type)
		{
			// HSDPA, HSPA, HSPA+, HSUPA and UMTS are all reported as "3G", and LTE as "4G". Any
			// type not listed, such as a CDMA variant, gives "OTHER?!".
			switch (type)
			{
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_EDGE:
					return "EDGE";
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return "GPRS";
				case TelephonyManager.NETWORK_TYPE_LTE:
					return "4G";
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					return "UNKNOWN";
				default:
					return "OTHER?!";
			}
		}

	private static String simStateName(int state)
	{
		// Each known SIM state maps to its own constant name; any other code gives "OTHER".
		switch (state)
		{
			case TelephonyManager.SIM_STATE_ABSENT:
				return "SIM_STATE_ABSENT";
			case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
				return "SIM_STATE_NETWORK_LOCKED";
			case TelephonyManager.SIM_STATE_PIN_REQUIRED:
				return "SIM_STATE_PIN_REQUIRED";
			case TelephonyManager.SIM_STATE_PUK_REQUIRED:
				return "SIM_STATE_PUK_REQUIRED";
			case TelephonyManager.SIM_STATE_READY:
				return "SIM_STATE_READY";
			case TelephonyManager.SIM_STATE_UNKNOWN:
				return "SIM_STATE_UNKNOWN";
			default:
				return "OTHER";
		}
	}


}
