/*
 * Hosts the search settings fragment and serves as its SearchSettingsProvider, reading and writing
 * two boolean preferences and logging each change to a stats object tagged "bar". Any getter or
 * setter must run after onCreate, because onCreate is where the preference manager and the stats
 * object are assigned; until then both fields are null.
 */
package ru.yandex.searchlib.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.search.SearchSettingsFragment;
import ru.yandex.searchlib.preferences.search.SearchSettingsProvider;
import ru.yandex.searchlib.preferences.search.SearchSettingsStat;

public class BarSearchSettingsActivity extends BaseBarSettingsActivity implements SearchSettingsProvider {

    public PreferencesManager preferencesManager;
    public SearchSettingsStat searchSettingsStat;

    /**
     * The flag is stored first and then reported under a shorter stats name, so the logged key
     * differs from the stored key.
     */
    @Override
    public final void setSaveSearchHistoryEnabled(final boolean enabled) {
        preferencesManager.putBoolean("save-search-history", enabled);
        searchSettingsStat.logSettingChanged("save_history", enabled);
    }

    @Override
    public final void setSearchForAppsEnabled(final boolean enabled) {
        preferencesManager.putBoolean("search-for-apps", enabled);
        searchSettingsStat.logSettingChanged("apps_search", enabled);
    }

    @Override
    public final boolean isSaveSearchHistoryEnabled() {
        return preferencesManager.getBoolean("save-search-history");
    }

    @Override
    public final boolean isSearchForAppsEnabled() {
        return preferencesManager.getBoolean("search-for-apps");
    }

    /**
     * The base onCreate sets the layout that contains fragment_container, so it must run before
     * the replace below, which swaps out any fragment already in that container.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesManager = SearchLibInternalCommon.getPreferencesManager();
        searchSettingsStat = new SearchSettingsStat(SearchLibInternalCommon.getMetricaLogger(), "bar");
        final SearchSettingsFragment fragment = new SearchSettingsFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }
}
