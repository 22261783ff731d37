/*
 * Wraps the informers' SharedPreferences and records when informer data last arrived. The
 * registered listener writes the current time to "yandex_bar_last_successful_update" whenever the
 * rates, traffic or weather value is written with a real value. The remaining methods only write
 * flags and timestamps, each with an asynchronous apply.
 */
package ru.yandex.searchlib.preferences;

import android.content.SharedPreferences;

public class InformersDataPreferences {

    public final SharedPreferences preferences;

    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly; without this
     * reference the listener could be garbage-collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public InformersDataPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
                str.getClass();
                // The initial value matches neither 0 nor 1, so any key outside the three cases
                // leaves the timestamp untouched. This includes the timestamp key that this
                // listener writes itself, so there is no feedback loop.
                char c = 65535;
                switch (str) {
                    case "yandex_bar_rates_currency":
                        // Each case compares against its own sentinel default (null, -1, -274). A
                        // removed key reads as that sentinel and sets 1, so clearing data does not
                        // count as a successful update.
                        if (sharedPreferences.getString(str, null) != null) {
                            c = 0;
                            break;
                        } else {
                            c = 1;
                            break;
                        }
                    case "yandex_bar_traffic_value":
                        if (sharedPreferences.getInt(str, -1) != -1) {
                            c = 0;
                            break;
                        } else {
                            c = 1;
                            break;
                        }
                    case "yandex_bar_weather_value":
                        if (sharedPreferences.getInt(str, -274) != -274) {
                            c = 0;
                            break;
                        } else {
                            c = 1;
                            break;
                        }
                }
                if (c == 0) {
                    InformersDataPreferences.this.preferences.edit().putLong("yandex_bar_last_successful_update", System.currentTimeMillis()).apply();
                }
            }
        });
    }

    public final void resetLastUpdate() {
        // Writes a separate key from the successful-update stamp that the listener maintains; the
        // listener does not react to this key.
        this.preferences.edit().putLong("yandex_bar_last_update", 0L).apply();
    }

    /** Marks the informers' data as fetched for another language, so that it is fetched again. */
    public final void setLocaleChanged(boolean localeChanged) {
        this.preferences.edit().putBoolean("yandex_bar_locale_changed", localeChanged).apply();
    }

    public final void setDataInvalid(boolean dataInvalid) {
        this.preferences.edit().putBoolean("yandex_bar_data_invalid", dataInvalid).apply();
    }
}
