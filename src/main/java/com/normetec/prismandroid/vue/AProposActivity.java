package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

/**
 * Cette classe gère l'écran "À propos" (version de l'application).
 * 
 */
public class AProposActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aproposactivity);
        // Version de l'application
        TextView tvVersion = (TextView) findViewById(R.id.textViewAppVersion);
        // The leading space separates the version from the label text set in the layout.
        tvVersion.setText(" " + getVersion());

        TextView tvPackageName = (TextView) findViewById(R.id.textViewAppPackage);

    }

    /**
     * Retourne la version de l'application, suivie de la version Scoop si
     * Scoop est actif.
     * 
     * @return Version de l'application
     */
    private String getVersion()
    {
        String version = "";
        try
        {
            // If the package is not found the exception is swallowed and the version stays empty.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pinfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e1)
        {

        }

        try
        {
            // Any failure while reading the configuration or the Scoop version is ignored, so the
            // screen still shows the application version alone.
            if (ConfigurationControleurFactory.getInstance().isScoopActive())
                version += " " + ScoopUtils.getScoopVersion();
        }
        catch (Exception e)
        {
        }

        return version;
    }

}
