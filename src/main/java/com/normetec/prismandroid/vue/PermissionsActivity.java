/*
 * Walks the user through every permission and special system access the app needs, one at a time,
 * then restarts the app once everything is granted. checkPermissions is the single entry point: it
 * runs through the required runtime permissions, the optional ones, all-files access,
 * battery-optimisation exemption and overlay drawing, stopping at the first missing item to
 * request it. Each result callback and the disclosure "yes" button call checkPermissions again, so
 * the chain resumes from the start after every answer. The permissionAsked map is shared state
 * recording what has already been requested; a second miss on the same key shows a blocking dialog
 * that finishes the activity instead of asking again.
 */
package com.normetec.prismandroid.vue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsActivity extends AppCompatActivity {
    public static final int OVERLAY_REQUEST = 167;
    private static final String PERMISSION_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final List<String> REQUIRED_PERMISSIONS = new ArrayList<>();
    private static final List<String> OPTIONAL_PERMISSIONS;
    private final Map<String, Boolean> permissionAsked = new HashMap<>();
    private DrawerLayout drawerLayout;
    private String LOGCAT_TAG = "PermissionsAct";
    private boolean closeDrawerOnResume = false;
    private boolean exited = false;
    private AlertDialog navigationAppSelectionDialog = null;
    private boolean alreadyStartedNavigationApp = false;
    private RelativeLayout disclosureLayout = null;
    private ImageView disclosureIcon = null;
    private TextView disclosureTitle = null;
    private TextView disclosureContent = null;
    private ImageView disclosureImage = null;
    private Button disclosureYes = null;
    private Button disclosureNo = null;
    private TextView disclosurePrivacyPolicy = null;
    private AlertDialog disclaimerDialog = null;
    private AlertDialog permissionDialog = null;
    private AlertDialog permissionDeclinedTooManyTimesDialog = null;
    private boolean disclaimerAccepted = false;

    /**
     * Result of a one-permission request: every returned name is marked as asked, whatever the
     * answer, so a denial leads to the declined dialog on the next pass rather than a second
     * prompt. Registered as a field initializer so registration happens before the activity
     * starts, as AndroidX requires.
     */
    private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String,Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    for (Map.Entry<String, Boolean> entry: result.entrySet()) {
                        permissionAsked.put(entry.getKey(), true);
                        if (entry.getValue()) {
                            Log.i(LOGCAT_TAG, "Permission has been accepted : " + entry.getKey());
                        }
                        else {
                            Log.i(LOGCAT_TAG, "Permission has been denied : " + entry.getKey());
                        }
                    }

                    checkPermissions();
                }
            }
    );

    /**
     * The three settings-screen launchers ignore the result code and simply rerun the chain, which
     * re-reads the real system state.
     */
    private final ActivityResultLauncher<Intent> lowBatteryRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            checkPermissions();
                        }
                    });

    private final ActivityResultLauncher<Intent> externalStorageRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            checkPermissions();
                        }
                    });
    private final ActivityResultLauncher<Intent> overlayRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            checkPermissions();
                        }
                    });

    static {
        // Static blocks run in source order after the list field is created, so this order is the
        // order permissions are requested. Example on API 33: READ_EXTERNAL_STORAGE,
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, READ_PHONE_NUMBERS, SEND_SMS, CAMERA, both
        // location permissions, ACCESS_BACKGROUND_LOCATION, then the two Bluetooth permissions;
        // WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE are skipped above API 28 and 29.
        REQUIRED_PERMISSIONS.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT <= 28) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT <= 29) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.READ_PHONE_NUMBERS);
        }
    }

    static {
        REQUIRED_PERMISSIONS.add(Manifest.permission.SEND_SMS);
        REQUIRED_PERMISSIONS.add(Manifest.permission.CAMERA);
        REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_FINE_LOCATION);
        REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            REQUIRED_PERMISSIONS.add(Manifest.permission.BLUETOOTH_CONNECT);
            REQUIRED_PERMISSIONS.add(Manifest.permission.BLUETOOTH_SCAN);
        }
    }

    static {
        // Starts empty; only names added here take part in the optional pass of checkPermissions.
        OPTIONAL_PERMISSIONS = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, so the first request or dialog may already be started
        // while the disclosure views are still unbound.
        checkPermissions();
        setContentView(R.layout.permissions_activity);

        disclosureLayout = (RelativeLayout)this.findViewById(R.id.disclosure_layout);
        disclosureIcon = (ImageView)this.findViewById(R.id.disclosure_icon);
        disclosureTitle = (TextView)this.findViewById(R.id.disclosure_title);
        disclosureContent = (TextView)this.findViewById(R.id.disclosure_content);
        disclosureImage = (ImageView)this.findViewById(R.id.disclosure_image);
        disclosureYes = (Button)this.findViewById(R.id.disclosure_button_yes);
        disclosureYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" restarts the whole chain rather than requesting one specific permission.
                checkPermissions();
            }
        });
        disclosureNo = (Button)this.findViewById(R.id.disclosure_button_no);
        disclosureNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithPermissionIssue();
            }
        });

        // Keeps the display on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean check() {
        return check(this);
    }

    /**
     * Static form usable with any context; it returns false at the first missing required
     * permission and, on API 30+, when all-files access is missing. Overlay permission is not part
     * of this test.
     */
    public static boolean check(Context c) {

        for (String permi : REQUIRED_PERMISSIONS) {
            if (!isGranted(c, permi))
                return false;
        }
        if (!isExternalStorageGranted())
            return false;

        return true;
    }

    /**
     * Returns false below Lollipop or when no PowerManager is available; otherwise reports the
     * system battery-saver state.
     */
    private Boolean isPowerSaveModeAndroid(Context ctxt) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;

        PowerManager pm = (PowerManager) ctxt.getSystemService(Context.POWER_SERVICE);

        if (pm == null)
            return false;

        return pm.isPowerSaveMode();
    }

    /**
     * Each stage either passes or starts exactly one request, dialog or settings screen and
     * returns, so at most one prompt is pending at a time.
     */
    private void checkPermissions() {
        for (String permi : REQUIRED_PERMISSIONS) {
            if (!askPermissionIfNotAllowed(permi)) {
                return;
            }
        }

        for (String permi : OPTIONAL_PERMISSIONS) {
            // An optional permission already asked once is only logged and skipped, so refusing it
            // never blocks the chain.
            if (permissionAlreadyAsked(permi)) {
                Log.e(LOGCAT_TAG, "Optional permission is not granted : " + permi);
            }
            else {
                if (!askPermissionIfNotAllowed(permi)) {
                    return;
                }
            }
        }

        // All-files access on API 30+ is granted through a settings screen, not a runtime dialog,
        // so it is handled outside the permission lists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Reaching here with the flag set means the user came back from settings without
            // granting it.
            if (permissionAlreadyAsked(PERMISSION_EXTERNAL_STORAGE)) {
                showPermissionDeclinedTooManyTimesDialog();
                return;
            }
            if (!isGranted(PERMISSION_EXTERNAL_STORAGE)) {
                permissionAsked.put(PERMISSION_EXTERNAL_STORAGE, true);
                // If launching the app-specific screen throws, the general all-files screen is
                // opened instead; both share the same launcher and callback.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:com.normetec.prismandroid.cd80"));
                    externalStorageRequestLauncher.launch(intent);
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    externalStorageRequestLauncher.launch(intent);
                }

                return;
            }
        }

        // Asks for exemption from battery optimisation once on API 23+; a second pass still
        // lacking it shows the declined dialog.
        PowerManager powerManager = (PowerManager) PrismApplication.getContext().getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= 23 && !powerManager.isIgnoringBatteryOptimizations("com.normetec.prismandroid.cd80")) {
            if (permissionAlreadyAsked(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
                showPermissionDeclinedTooManyTimesDialog();
                return;
            }
            permissionAsked.put(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, true);
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:com.normetec.prismandroid.cd80"));
            lowBatteryRequestLauncher.launch(intent);

            return;
        }

        // canDrawOverlays is always true below API 23, so this stage only ever prompts on newer
        // systems.
        if (!canDrawOverlays()) {
            if (permissionAlreadyAsked(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                showPermissionDeclinedTooManyTimesDialog();
            }
            else {
                permissionAsked.put(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true);
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:com.normetec.prismandroid.cd80"));
                overlayRequestLauncher.launch(intent);
            }

            return;
        }

        onCreateWithPermissions();
    }

    /**
     * Re-verifies with check() before bringing the main activity forward if one exists and calling
     * PrismApplication.relancer; if check() fails here nothing happens and the activity stays
     * open.
     */
    private void onCreateWithPermissions() {
        if (check()) {
            if (PrismAndroidActivity.getInstance() != null) {
                PrismAndroidActivity.getInstance().bringToFront();
            }

            PrismApplication.relancer();
        }
    }

    /**
     * Returns true only when the permission is already granted; in every other case it triggers
     * one action and returns false, which stops the caller's loop. The system rationale flag leads
     * to the explanation dialog, a previously asked permission to the declined dialog, and
     * otherwise a fresh system request is launched.
     */
    private boolean askPermissionIfNotAllowed(String permission) {
        if (isGranted(permission)) {
            Log.i(LOGCAT_TAG, "Permission is granted : " + permission);
            return true;
        }

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Log.i(LOGCAT_TAG,"Permission needs rationale check : " + permission);
            showPermissionRationale(permission);
        }
        else {
            if (permissionAlreadyAsked(permission)) {
                Log.e(LOGCAT_TAG,"Permission already denied : " + permission);
                showPermissionDeclinedTooManyTimesDialog();
            }
            else {
                Log.i(LOGCAT_TAG,"Permission is missing : " + permission);
                permissionRequest.launch(new String[]{permission});
            }
        }

        return  false;
    }

    private static boolean isExternalStorageGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }

        return true;
    }

    private boolean isGranted(String permission) {
        return isGranted(this, permission);
    }

    /**
     * The all-files permission cannot be checked with checkSelfPermission, so when GLS.egal
     * matches the name against PERMISSION_EXTERNAL_STORAGE it is routed to
     * isExternalStorageGranted instead.
     */
    private static boolean isGranted(Context context, String permission) {
        if (!GLS.egal(permission, PERMISSION_EXTERNAL_STORAGE)) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        else {
            return isExternalStorageGranted();
        }
    }

    /**
     * Below API 29 background location has no separate permission, so it counts as enabled.
     */
    private boolean isBackgroundLocationEnabled() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void exitWithPermissionIssue() {
        finish();
    }

    /**
     * Keys are permission names or settings action strings; a missing key counts as not asked.
     */
    private boolean permissionAlreadyAsked(String permission) {
        final Boolean asked = permissionAsked.get(permission);

        return (asked != null && asked == true);
    }

    /**
     * The dialog cannot be cancelled, and both its button and any dismissal finish the activity,
     * so the user cannot get past a repeated refusal from here. Only the latest dialog is kept in
     * the field; an earlier one is dismissed first.
     */
    private void showPermissionDeclinedTooManyTimesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_declined_too_many_times_title);
        builder.setMessage(Html.fromHtml(getString(R.string.permission_declined_too_many_times_content)));

        builder.setNeutralButton(R.string.permission_declined_too_many_times_close,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitWithPermissionIssue();
                    }
                });

        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitWithPermissionIssue();
            }
        });

        if (permissionDeclinedTooManyTimesDialog != null) {
            permissionDeclinedTooManyTimesDialog.dismiss();
        }

        permissionDeclinedTooManyTimesDialog = builder.create();
        permissionDeclinedTooManyTimesDialog.show();
    }

    /**
     * Fills the disclosure panel and makes it visible; a noButtonLabel of 0 hides the "no" button
     * and keeps its old text, while its listener is still replaced.
     */
    private void showDisclosure(@DrawableRes int icon,
                                @StringRes int title, @StringRes int content,
                                @DrawableRes int image,
                                @StringRes int yesButtonLabel, View.OnClickListener yesButtonAction,
                                @StringRes int noButtonLabel, View.OnClickListener noButtonAction,
                                boolean showPrivacyPolicy) {
        disclosureIcon.setImageResource(icon);
        disclosureTitle.setText(title);
        disclosureContent.setText(content);
        disclosureImage.setImageResource(image);
        disclosureYes.setText(yesButtonLabel);
        disclosureYes.setOnClickListener(yesButtonAction);
        disclosurePrivacyPolicy.setVisibility(showPrivacyPolicy ? View.VISIBLE : View.GONE);
        if (noButtonLabel != 0) {
            disclosureNo.setText(noButtonLabel);
        }
        disclosureNo.setOnClickListener(noButtonAction);
        disclosureNo.setVisibility(noButtonLabel != 0 ? View.VISIBLE : View.GONE);
        disclosureLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Title, message and button labels are looked up at runtime from string resources named after
     * the permission plus a suffix, for example CAMERA's name followed by ".title". Any failure,
     * such as a missing resource, is caught and logged and no dialog is shown.
     */
    private void showPermissionRationale(String permission) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getIdentifier(permission + ".title", "string", getPackageName()));
            builder.setMessage(Html.fromHtml(
                    getResources().getString(getResources().getIdentifier(permission + ".content", "string", getPackageName()))));
            builder.setPositiveButton(getResources().getIdentifier(permission + ".yes", "string", getPackageName()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting launches the system request; its callback then marks the
                            // permission as asked and reruns the chain.
                            permissionRequest.launch(new String[]{permission});
                        }
                    });

            builder.setNegativeButton(getResources().getIdentifier(permission + ".no", "string", getPackageName()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Refusing a required permission finishes the activity at once;
                            // refusing an optional one marks it as asked so the chain moves past
                            // it.
                            if (REQUIRED_PERMISSIONS.contains(permission)) {
                                exitWithPermissionIssue();
                            }
                            else {
                                permissionAsked.put(permission, true);
                                checkPermissions();
                            }
                        }
                    });

            builder.setCancelable(false);

            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }

            // The builder is handed to PrismUtils.afficherDialog, which keeps permissionDialog
            // unassigned by this method.
            PrismUtils.afficherDialog( builder);
         }
         catch (Throwable ex) {
             PrismLogs.log("ERR PERMISSION " + permission, ex);
          }
    }

    /**
     * Below API 23 overlay drawing needs no grant and is reported as allowed.
     */
    public boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }
}
