package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The older search library's settings: launches, the notification's opens, the providers switched
 * on, the search history. Read from the preferences when made and on {@link #refresh}.
 */
public class AppSettings2 implements InformerSettings {
    /** The preferences' file, which the settings screen edits too. */
    public static final String PREFS = "searchlib_lamesearch";
    private static final String PROVIDER = "provider_";

    private final SharedPreferences prefs;
    private Map<String, ?> values = new HashMap<>();

    public AppSettings2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        refresh();
    }

    public void refresh() {
        values = prefs.getAll();
    }

    private int getInt(String key) {
        final Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        final Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        refresh();
    }

    public int getLaunchCount() {
        return getInt("launch_count");
    }

    public void setLaunchCount(int count) {
        putInt("launch_count", count);
    }

    public boolean isNotificationEnabled() {
        return getBoolean("notification_enabled", true);
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        refresh();
    }

    public void setNotificationEnabled(boolean enabled) {
        putBoolean("notification_enabled", enabled);
    }

    /** The bar's weather and traffic jams informers; on until switched off. */
    public boolean isWeatherEnabled() {
        return getBoolean("weather_enabled", true);
    }

    public void setWeatherEnabled(boolean enabled) {
        putBoolean("weather_enabled", enabled);
    }

    public boolean isJamsEnabled() {
        return getBoolean("jams_enabled", true);
    }

    public void setJamsEnabled(boolean enabled) {
        putBoolean("jams_enabled", enabled);
    }

    /** The search bar as the splash left it: on or off. */
    public void setBarEnabled(IntentHandler handler, boolean enabled) {
        putBoolean("bar_enabled", enabled);
    }

    /** The splash's state (the back key's: 1 in opt-out, 3 and 4 in turn in opt-in). */
    public int getState() {
        return getInt("splash_state");
    }

    public void setState(int state) {
        putInt("splash_state", state);
    }

    /** Whether the splash only tells that the bar is on (off unless set). */
    public boolean isOptOutMode() {
        return getBoolean("opt_out_mode", false);
    }

    public int getNotificationOpenCount() {
        return getInt("notification_open_count");
    }

    public void setNotificationOpenCount(int count) {
        putInt("notification_open_count", count);
    }

    /** The settings screen's switch of a provider class; on until switched off. */
    public boolean isProviderEnabled(String providerClass) {
        return getBoolean(providerKey(providerClass), true);
    }

    public void setProviderEnabled(String providerClass, boolean enabled) {
        putBoolean(providerKey(providerClass), enabled);
    }

    public static String providerKey(String providerClass) {
        return PROVIDER + providerClass;
    }

    /** The history's records, a JSON array (empty when none). */
    public String getHistory() {
        final Object value = values.get("history");
        return value instanceof String ? (String) value : "[]";
    }

    public void setHistory(String json) {
        prefs.edit().putString("history", json).apply();
        refresh();
    }

    /** The older bar's informers (InformerSettings): traffic is the jams switch; rates on until switched off. */
    @Override
    public boolean isTrafficEnabled() {
        return isJamsEnabled();
    }

    @Override
    public boolean isRatesEnabled() {
        return getBoolean("rates_enabled", true);
    }

    /** Set when the informers' cached answer is to be dropped at the next fetch on Wi-Fi. */
    @Override
    public boolean isDataResetRequired() {
        return getBoolean("data_reset_required", false);
    }

    @Override
    public void setDataResetRequired(boolean required) {
        putBoolean("data_reset_required", required);
    }

    /** Informers are fetched while the bar is on (a guess). */
    @Override
    public boolean isUpdateAllowed() {
        return isNotificationEnabled() && getBoolean("bar_enabled", true);
    }
}
