package ru.yandex.searchlib.preferences.search;

import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import java.io.Serializable;

import h0.m_2;
import h0.n_2;
import h0.q_2;

/**
 * The cast of e() to SearchSettingsProvider throughout means it must implement that interface, or
 * each use throws ClassCastException.
 */
public class SearchSettingsFragment extends q_2 {

    public TwoStatePreference searchForAppsPreference;
    public TwoStatePreference saveSearchHistoryPreference;

    @Override
    public final void O() {
        // Loads the search settings preference screen
        L(2132082697);

        this.searchForAppsPreference = (TwoStatePreference) N("searchlibSearchSettingsSearchForApps");
        this.saveSearchHistoryPreference = (TwoStatePreference) N("searchlibSearchSettingsSaveSearchHistory");

        // Unboxes the new value, so a null value would throw NullPointerException instead of being
        // stored.
        this.searchForAppsPreference.f = new m_2() {
            @Override
            public final boolean a(Preference preference, Serializable value) {
                ((SearchSettingsProvider) e()).setSearchForAppsEnabled((Boolean) value);
                return true;
            }
        };
        this.saveSearchHistoryPreference.f = new m_2() {
            @Override
            public final boolean a(Preference preference, Serializable value) {
                ((SearchSettingsProvider) e()).setSaveSearchHistoryEnabled((Boolean) value);
                return true;
            }
        };
        // Its listener only calls getClass() on the provider, so a click changes no setting here.
        Preference clearSearchHistoryPreference = N("searchlibSearchSettingsClearSearchHistory");
        clearSearchHistoryPreference.A(false);
        clearSearchHistoryPreference.g = new n_2() {
            @Override
            public final void d(Preference preference) {
                ((SearchSettingsProvider) e()).getClass();
            }
        };
    }

    /**
     * Runs on each call, so both toggles are re-read from the provider rather than kept from the
     * last visit.
     */
    @Override
    public final void o() {
        this.E = true;
        Preference preference = this.searchForAppsPreference;
        boolean z = true;
        // API levels above 29 pass false to A and levels 29 and below pass true.
        if (Build.VERSION.SDK_INT > 29) {
            z = false;
        }
        preference.A(z);
        this.searchForAppsPreference.D(((SearchSettingsProvider) e()).isSearchForAppsEnabled());
        this.saveSearchHistoryPreference.D(((SearchSettingsProvider) e()).isSaveSearchHistoryEnabled());
    }
}
