package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

/**
 * The older settings' city screen: a checkable row per city; the one tapped is kept in the
 * default preferences under the screen's key (the settings screen applies it on Back), and named
 * in the screen's summary.
 */
public final class CityPreferenceHelper {
    public CityPreferenceHelper(PreferenceScreen screen) {
        Context context = screen.getContext();
        AppSettings settings = AppSettings.getInstance(context);
        int chosen = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(screen.getKey(), settings.getSelection().getCityId());
        screen.removeAll();
        for (City city : settings.getCities()) {
            CheckBoxPreference row = new CheckBoxPreference(context);
            row.setPersistent(false);
            row.setTitle(city.getName(context));
            row.setChecked(city.getId() == chosen);
            if (row.isChecked()) {
                screen.setSummary(city.getName(context));
            }
            row.setOnPreferenceClickListener(preference -> {
                for (int i = 0; i < screen.getPreferenceCount(); i++) {
                    ((CheckBoxPreference) screen.getPreference(i)).setChecked(screen.getPreference(i) == preference);
                }
                screen.setSummary(city.getName(context));
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(screen.getKey(), city.getId()).apply();
                if (screen.getDialog() != null) {
                    screen.getDialog().dismiss();
                }
                return true;
            });
            screen.addPreference(row);
        }
    }
}
