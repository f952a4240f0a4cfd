/*
 * On each onResume this screen first gets the system overlay permission by opening the settings
 * page for this package. Once that is held it requests any missing runtime permissions. When both
 * are held it starts ScoopService and finishes. Coming back from the settings page resumes the
 * activity, so the overlay check runs again there. checkPermission and getMissingPermission are
 * static and take the activity or context as an argument.
 */
package com.normetec.prismandroid.vue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.scoop.ScoopService;

import java.util.ArrayList;
import java.util.List;

public class OverlayPermissionActivity extends Activity {
    public static final String TAG = "OverlayPermAct";
    /**
     * Request code for the settings page; the re-check happens in onResume rather than in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 9999;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overlay_permission_activity);
    }

	public boolean canDrawOverlays() {
        Log.d(TAG, "canDrawOverlays");

        // Api < 23 => pas concerné par le changement de gestion de permission
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
        }

        return Settings.canDrawOverlays(OverlayPermissionActivity.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

	@Override
	protected void onResume() {
		super.onResume();
		if (!canDrawOverlays()) {
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			intent.setData(Uri.parse("package:" + getPackageName()));
			// The settings page is opened only if some activity can handle the intent; otherwise
			// this resume does nothing more.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(intent, REQUEST_CODE);
			}
		}
		else {
            checkPermission(OverlayPermissionActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            onResumePermissionChecked();
                        }
                    },
                    null // si null alors permissions rerquises d'office
            );
        }
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal closes the activity without asking again; the service starts only once every
        // permission is granted.
        checkPermission(OverlayPermissionActivity.this, new Runnable() {
            @Override
            public void run() {
                onResumePermissionChecked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void onResumePermissionChecked() {
        startService(new Intent(OverlayPermissionActivity.this, ScoopService.class));
        finish();
    }

    /**
     * Three outcomes: with nothing missing, success runs; with permissions missing and no wait
     * callback, the system request is sent and its answer arrives in onRequestPermissionsResult;
     * with permissions missing and a wait callback, that callback runs instead of asking again.
     */
    public static void checkPermission(Activity activity, Runnable success, Runnable wait) {
        List<String> permissions = getMissingPermission(activity);
        if (permissions.isEmpty()) {
            success.run();

        } else if (wait == null) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissions.toArray(new String[0]),
                    PERMISSION_REQUEST
            );

        } else {
            wait.run();
        }
    }

    /**
     * Returns the permissions not yet granted; only WRITE_EXTERNAL_STORAGE is checked, so the list
     * is empty or holds that one entry.
     */
    public static List<String> getMissingPermission(Context context) {
        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return permissions;
    }

    /**
     * Request code for the runtime permission request; onRequestPermissionsResult handles the
     * answer without comparing it.
     */
    private static final int PERMISSION_REQUEST = 4897;
}
