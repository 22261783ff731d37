/*
 * Configures a multi-line informer widget and shows a preview of it. createSettings turns each
 * saved line of element ids into a list of known elements and reads the widget's switches.
 * handleIntent renders the preview and wires a tab pager over two preference screens. onResume
 * re-renders the preview, and rebuilds it first when the region changed. savePreferences writes
 * the lines, the line count and the switches back under keys built from widgetId, which readIntent
 * takes from the intent.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.WidgetElementsExpandingLayout;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettingsImpl;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetSettingsImpl;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.RegionPreferences;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

public class WidgetConfigurationActivity extends BaseConfigurationActivity<InformerLinesPreviewSettings> {

    /**
     * One page per factory, in this order; the pager adapter reads titles and fragments from this
     * list by index.
     */
    public final List factories = Arrays.asList(
            new InformerLinesPreferencesScreen.Factory(),
            new CommonPreferencesScreen.Factory()
    );

    @Override
    public void handleIntent(final Intent intent) {
        rebuildPreview();
        renderPreview();

        widgetStat.reportScreenShown(getApplicationContext(), "settings", widgetId, null);

        final PreferencesViewPagerAdapter adapter = new PreferencesViewPagerAdapter(
                getSupportFragmentManager(),
                getResources(),
                factories
        );
        final View viewPagerView = findViewById(R.id.view_pager);
        ViewUtils.checkNotNull(viewPagerView);
        final PreferencesViewPager viewPager = (PreferencesViewPager) viewPagerView;
        final View tabLayoutView = findViewById(R.id.tab_layout);
        ViewUtils.checkNotNull(tabLayoutView);
        final TabLayout tabLayout = (TabLayout) tabLayoutView;
        viewPager.setAdapter(adapter);
        // setupWithViewPager makes one tab per adapter page, so the loop below can index
        // adapter.titles by tab position.
        tabLayout.setupWithViewPager(viewPager);

        // Each tab gets a custom text view that replaces its default look. The view's selected
        // flag is copied from the tab selected right after setup, so the first tab starts out
        // drawn as selected. The view takes the TabLayout's text colors, so it follows the same
        // selected and normal states.
        final int selectedPosition = tabLayout.getSelectedTabPosition();
        for (int i = 0, count = tabLayout.getTabCount(); i < count; i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                final TextView view = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.informer_lines_tab_item, tabLayout, false);
                view.setText(adapter.titles[i]);
                view.setTextColor(tabLayout.getTabTextColors());
                view.setSelected(i == selectedPosition);
                tab.setCustomView(view);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.preferences_activity;
    }

    @Override
    public void readIntent(final Intent intent) {
        // With no extra, widgetId stays INVALID_APPWIDGET_ID.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // RESULT_OK is set as soon as the intent is read, so the result stays OK unless something
        // later replaces it.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void savePreferences() {
        final InformerLinesPreviewSettings settings = getSettings();
        // no more than three lines are saved
        final int activeLinesCount = Math.min(settings.items.size(), 3);
        for (int i = 0; i < activeLinesCount; i++) {
            final List elements = settings.getLineElementIds(this, i);
            // Every TimeBig id in the line is stored as Time before the line is written.
            Collections.replaceAll(elements, "TimeBig", "Time");
            WidgetPreferences.saveEnabledElements(this, elements, i, widgetId);
        }
        // Stores the visible count plus one: a visible count of 2 is saved as 3.
        WidgetPreferences.saveLinesCount(
                this,
                widgetId,
                settings.getVisibleCount() + 1
        );
        // Each switch is written through its own editor and apply, under a key built from
        // widgetId.
        WidgetPreferences.getMigratedPrefs(this).edit()
                .putInt(WidgetPreferences.getPrefKey(widgetId, "transparency"), settings.transparency).apply();
        WidgetPreferences.getMigratedPrefs(this).edit()
                .putBoolean(WidgetPreferences.getPrefKey(widgetId, "trend_enabled"), settings.trend).apply();
        WidgetPreferences.getMigratedPrefs(this).edit()
                .putBoolean(WidgetPreferences.getPrefKey(widgetId, "personal_collections_enabled"),
                        settings.personalCollections).apply();
        WidgetPreferences.getMigratedPrefs(this).edit()
                .putBoolean(WidgetPreferences.getPrefKey(widgetId, "searchline_enabled"), settings.searchLine).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a region change rebuilds the preview; every other change just re-renders the
        // existing one.
        if (getSettings().getChangedPrefs().changedItems.contains("REGION")) {
            rebuildPreview();
        }
        renderPreview();
    }

    @Override
    public InformerLinesPreviewSettings createSettings() {
        final WidgetLayoutSettingsImpl layoutSettings = new WidgetLayoutSettingsImpl(
                new WidgetSettingsImpl(widgetId), infoProvider);
        WidgetUtils.init(infoProvider, SearchLibInternalCommon.getWidgetFeaturesConfig());
        final WidgetElementsExpandingLayout layout = new WidgetElementsExpandingLayout(
                this, layoutSettings, elementProvider, Integer.MAX_VALUE, false);
        final int transparency = WidgetPreferences.getTransparency(this, widgetId);
        final int enabledLinesCount = WidgetPreferences.getLinesCount(this, widgetId);
        // Trend and personal collections default to true when nothing is stored for this widget;
        // so does the default search-line flag below.
        final boolean trendEnabledLocal = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "trend_enabled"), true);
        final boolean resourcesEnabled = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "personal_collections_enabled"), true);
        final boolean searchLineEnabledLocal = WidgetPreferences.isSearchLineEnabled(this, widgetId);
        final boolean searchLineEnabledDefault = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "searchline_enabled_default"), true);
        final RegionImpl region = RegionPreferences.loadRegion(this);
        // Holds the element ids of each line, and the loop below maps them to elements.
        final ArrayList enabledElements = layout.layoutState.lines;
        final ArrayList<List<WidgetElement>> wrap = new ArrayList<>(enabledElements.size());
        // Ids with no element are skipped, and a line left empty is dropped, so later lines move
        // up. For example, lines [[a, b], [y]] where only y is unknown give the single line [a,
        // b].
        for (final List lineElementIds : (ArrayList<List>) enabledElements) {
            final ArrayList<WidgetElement> elements = new ArrayList<>(lineElementIds.size());
            for (final String elementId : (List<String>) lineElementIds) {
                final WidgetElement element = elementProvider.getElement(elementId);
                if (element != null) {
                    elements.add(element);
                }
            }
            if (elements.size() > 0) {
                wrap.add(elements);
            }
        }
        return new InformerLinesPreviewSettings(
                wrap,
                enabledLinesCount,
                transparency,
                trendEnabledLocal,
                resourcesEnabled,
                searchLineEnabledLocal,
                searchLineEnabledDefault,
                region,
                widgetId
        );
    }

    @Override
    public int getWidgetType() {
        return getSettings().getVisibleCount();
    }
}
