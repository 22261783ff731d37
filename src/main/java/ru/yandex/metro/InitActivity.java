/*
 * Base activity that, on creation, runs app setup and loads AppConfig, then fills
 * MetroApplication's static server URL, app name and version code fields.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ru.yandex.metro.app.MetroApplication;
import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.Logger;

public abstract class InitActivity extends Activity {

    @Override protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        AppInitializer.init((Context) this);
        AppConfig.getInstance().load();

        MetroApplication.serverUrl = "https://" + this.getString(R.string.server) + "/metro/";
        MetroApplication.appName = this.getString(R.string.app_name);
        try {
            MetroApplication.versionCode = getPackageManager().getPackageInfo("ru.yandex.metro", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("Metro:InitActivity", "Name of package not found");
            // If the package lookup fails, the version code comes from a bundled integer resource
            // instead.
            MetroApplication.versionCode = getResources().getInteger(R.integer.version_code);
        }
        // Set after the try, so it matches whichever version code was chosen.
        MetroApplication.versionCodeString = String.valueOf(MetroApplication.versionCode);
    }

}
