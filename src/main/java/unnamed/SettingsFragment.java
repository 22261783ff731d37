/*
 * Builds the preference screen in code with one checkbox for each class that
 * MainSearchManager.getAvailableProviders returns. Each checkbox is titled with the class's simple
 * name and stored under AppSettings2.providerKey of its full name.
 */
package unnamed;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import ru.yandex.searchlib.lamesearch.MainSearchManager;

/** The older search's settings: a switch for each provider class registered with the manager. */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any preference is created, so the checkboxes read and write the
        // AppSettings2.PREFS file, not the fragment's default preferences.
        getPreferenceManager().setSharedPreferencesName(AppSettings2.PREFS);
        final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        for (Class<?> provider : MainSearchManager.getAvailableProviders()) {
            final CheckBoxPreference preference = new CheckBoxPreference(getActivity());
            preference.setKey(AppSettings2.providerKey(provider.getName()));
            preference.setTitle(provider.getSimpleName());
            // A provider with no stored value shows as checked.
            preference.setDefaultValue(true);
            screen.addPreference(preference);
        }
        setPreferenceScreen(screen);
    }
}
