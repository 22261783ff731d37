/*
 * Runs as an AsyncTask. doInBackground writes the chosen language into AppSettings and, when the
 * city changed, also the city; it then clears the stations and copies the city's scheme file to
 * the update file. onPostExecute then runs on the UI thread: it applies the city, dismisses the
 * progress dialog if it is showing and finishes the settings activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import ru.yandex.metro.R;
import ru.yandex.metro.SettingsActivity;
import ru.yandex.metro.update.UpdateService;

/**
 * Applies the city and language chosen in the older settings: they become the app's selection
 * (a new city forgets the From/To stations, and its downloaded scheme waits as the scheme
 * screen's update), the choice is reported, and the settings screen closes.
 */
public final class CityChangeTask extends AsyncTask<Void, Void, Void> {
    private final SettingsActivity activity;
    private final int cityId;
    private final boolean cityChanged;

    public CityChangeTask(SettingsActivity activity, int cityId, boolean cityChanged) {
        this.activity = activity;
        this.cityId = cityId;
        this.cityChanged = cityChanged;
    }

    @Override
    protected Void doInBackground(Void... params) {
        AppSettings settings = SettingsActivity.getAppSettings(activity);
        String language = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.language_pref_key), null);
        // A null language means no choice was stored, so the settings keep their current language.
        if (language != null) {
            settings.setLanguageCode(language);
        }
        if (cityChanged) {
            settings.setCityId(cityId);
            settings.clearStations();
            File scheme = new File(activity.getFilesDir(), UpdateService.schemeFileName(cityId));
            // Without a downloaded scheme for the city nothing is copied, and the update file is
            // left as it was.
            if (scheme.exists()) {
                copy(scheme, new File(activity.getFilesDir(), SchemeManager.UPDATE_FILE));
            }
        }
        return null;
    }

    private static void copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes actually read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // doInBackground cannot throw checked exceptions, so an I/O failure is rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        if (cityChanged) {
            SettingsActivity.applyCity(activity, cityId);
        }
        ProgressDialog dialog = SettingsActivity.getUpdateProgressDialog(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
