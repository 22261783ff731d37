/*
 * Shows two switch settings, searching apps and saving search history, and passes each toggle to
 * the hosting activity, which must implement SearchSettingsProvider or the casts throw
 * ClassCastException. onCreatePreferences finds the preferences by key and stores them, and
 * onResume depends on those fields, so it must run first. On each resume the switches are reloaded
 * from the provider. A clear-history entry exists but is hidden.
 */
package ru.yandex.searchlib.preferences.search;

import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import java.io.Serializable;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class SearchSettingsFragment extends PreferenceFragmentCompat {

    public TwoStatePreference searchForAppsPreference;
    public TwoStatePreference saveSearchHistoryPreference;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Loads the search settings preference screen
        addPreferencesFromResource(2132082697);

        // findPreference returns null if the loaded screen has no preference with this key, and
        // setting the listener below would then throw a NullPointerException.
        this.searchForAppsPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSearchForApps");
        this.saveSearchHistoryPreference = (TwoStatePreference) findPreference("searchlibSearchSettingsSaveSearchHistory");

        // Returning true accepts the change so the switch keeps its new state; a
        // TwoStatePreference reports that state as a Boolean.
        this.searchForAppsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object value) {
                ((SearchSettingsProvider) getActivity()).setSearchForAppsEnabled((Boolean) value);
                return true;
            }
        });
        this.saveSearchHistoryPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object value) {
                ((SearchSettingsProvider) getActivity()).setSaveSearchHistoryEnabled((Boolean) value);
                return true;
            }
        });
        Preference clearSearchHistoryPreference = findPreference("searchlibSearchSettingsClearSearchHistory");
        // The clear-history entry is hidden, and its click listener only casts the activity and
        // returns false, so the click is not reported as handled.
        clearSearchHistoryPreference.setVisible(false);
        clearSearchHistoryPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                ((SearchSettingsProvider) getActivity()).getClass();
                return false;
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        Preference preference = this.searchForAppsPreference;
        // The app-search switch is shown only up to API level 29; for example, SDK_INT 30 makes z
        // false and hides it.
        boolean z = true;
        if (Build.VERSION.SDK_INT > 29) {
            z = false;
        }
        preference.setVisible(z);
        // Checked states are taken from the provider on every resume, so the switches match the
        // provider's current values.
        this.searchForAppsPreference.setChecked(((SearchSettingsProvider) getActivity()).isSearchForAppsEnabled());
        this.saveSearchHistoryPreference.setChecked(((SearchSettingsProvider) getActivity()).isSaveSearchHistoryEnabled());
    }
}
