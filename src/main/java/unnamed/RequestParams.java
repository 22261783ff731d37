/*
 * Supplies the identifiers that requests carry: a random uuid stored in shared preferences on
 * first use, a clid read from string resources, and the platform's ANDROID_ID.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import ru.yandex.searchlib.R;

/** What the older library's requests name the device by: its uuid (made once), the app's clid, the device id. */
public class RequestParams implements ids.IdsSource {
    private final Context context;

    public RequestParams(Context context) {
        // Keeps the application context, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized String getUuid() {
        final SharedPreferences prefs = context.getSharedPreferences(AppSettings2.PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            // With the dashes removed, the id is 32 hex characters. Later calls return the stored
            // value.
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public String getClid() {
        return context.getString(R.string.searchlib_z_clid);
    }

    @SuppressLint("HardwareIds")
    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
