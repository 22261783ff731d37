/*
 * Hosts the widget's search settings screen by inflating a layout, setting up the toolbar and
 * placing a SearchSettingsFragment in the preference container. As the SearchSettingsProvider, it
 * keeps two switches, save history and search for apps, in the private "widget_search_preferences"
 * file. It reports each change through a stats object that is built in onCreate, so the setters
 * rely on onCreate having run first.
 */
package ru.yandex.searchlib.widget.ext.preferences.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.search.SearchSettingsFragment;
import ru.yandex.searchlib.preferences.search.SearchSettingsProvider;
import ru.yandex.searchlib.preferences.search.SearchSettingsStat;
import ru.yandex.searchlib.util.ToolbarHelper;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.R;

public class WidgetSearchSettingsActivity extends AppCompatActivity implements SearchSettingsProvider {

    /**
     * Tags every logged change with the "widget" source; it stays null until onCreate assigns it.
     */
    public SearchSettingsStat searchSettingsStat;

    @Override
    public final void setSaveSearchHistoryEnabled(final boolean enabled) {
        // apply() saves in the background, so the log call below runs without waiting for the
        // write.
        getSharedPreferences("widget_search_preferences", MODE_PRIVATE).edit()
                .putBoolean("save_search_history", enabled)
                .apply();
        searchSettingsStat.logSettingChanged("save_history", enabled);
    }

    @Override
    public final void setSearchForAppsEnabled(final boolean enabled) {
        getSharedPreferences("widget_search_preferences", MODE_PRIVATE).edit()
                .putBoolean("search_for_apps", enabled)
                .apply();
        searchSettingsStat.logSettingChanged("apps_search", enabled);
    }

    @Override
    public final boolean isSaveSearchHistoryEnabled() {
        // Returns true when nothing has been saved yet, so both switches start enabled.
        return getSharedPreferences("widget_search_preferences", MODE_PRIVATE)
                .getBoolean("save_search_history", true);
    }

    @Override
    public final boolean isSearchForAppsEnabled() {
        return getSharedPreferences("widget_search_preferences", MODE_PRIVATE)
                .getBoolean("search_for_apps", true);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.prepareActivity(this);
        // Built before the fragment is added, so fragment-driven setter calls find it set.
        searchSettingsStat = new SearchSettingsStat(SearchLibInternalCommon.getMetricaLogger(), "widget");

        setContentView(R.layout.slw_activity_search_settings);
        ToolbarHelper.setUpToolbar(this);
        // Runs any queued transactions first, so the replace below acts on the current fragment
        // state.
        getSupportFragmentManager().executePendingTransactions();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces the container's content with the fragment
        transaction.replace(R.id.preference_container, new SearchSettingsFragment(), null);
        // commit() only schedules the transaction; the fragment is attached later on the main
        // thread.
        transaction.commit();
    }
}
