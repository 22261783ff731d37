package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older client's configuration as its server last sent it, kept as JSON in the preferences
 * (`app_config`, key `config`); load() reads it back (an empty one when none is kept).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    /** The weather request's server and the app's version that it sends; no file sets them. */
    public static String weatherUrl;
    public static String appVersion;

    private SharedPreferences preferences;
    private JSONObject config = new JSONObject();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    void attach(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public synchronized void load() {
        try {
            config = new JSONObject(preferences.getString("config", "{}"));
        } catch (JSONException e) {
            throw new IllegalStateException("Broken configuration", e);
        }
    }
}
