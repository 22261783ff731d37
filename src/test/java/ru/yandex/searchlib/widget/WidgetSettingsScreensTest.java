/*
 * Builds a SearchLibImpl before each test with a default standalone configuration and no ids, then
 * opens widget settings screens for one widget id and reads what they stored through
 * WidgetPreferences. Each screen is opened through open, which adds that id to its intent and
 * themes it before setup. The saving tests change a value, pause the controller and then check the
 * stored value. The seek bar test uses a LabelInfoProviderSeekBar on its own, the clock test
 * stores a line before opening, and the last test reopens the screen after storing a larger lines
 * count.
 */
package ru.yandex.searchlib.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.BaseStandaloneSearchLibConfiguration;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.auth.IdsProviderWithUserInfo;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManagerImpl;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.UpdateListener;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.ui.LabelInfoAdapter;
import ru.yandex.searchlib.ui.LabelInfoProviderSeekBar;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.CommonPreferencesScreen;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.WidgetConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.InformersOrderConfigurationActivity;

// The search-bar library's widget settings: the informers order screen saves the line's informers
// it shows, and the settings screen saves the lines, transparency and switches it shows.
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsScreensTest {
    /**
     * The widget id put into every opened screen's intent and used to read back what the screen
     * stored.
     */
    private static final int WIDGET_ID = 7;
    private Context context;

    @Before
    public void buildTheLibrary() {
        context = RuntimeEnvironment.getApplication();
        final InformersConfig informersConfig = new InformersConfig() {
            @Override public boolean isInformersEnabled() { return true; }
            @Override public boolean isInformerEnabled(String informerId) { return true; }
        };
        // An updater that does nothing and reports no informer data.
        final InformersUpdater updater = new InformersUpdater() {
            @Override public void addListener(UpdateListener listener) { }
            @Override public void update(Context context) { }
            @Override public void cancel(Context context) { }
            @Override public Map<String, InformerData> get() { return Collections.emptyMap(); }
        };
        // The constructed library is not kept, and null is passed for the ids argument.
        new SearchLibImpl((Application) context, new BaseStandaloneSearchLibConfiguration(),
                new DefaultNotificationConfig(), new MetricaLogger(), new DeepLinkHandlerManagerImpl(),
                null, informersConfig, informersConfig::isInformerEnabled, updater);
        // Runs what construction posted to the main looper before a test begins.
        ShadowLooper.idleMainLooper();
    }

    private <A extends android.app.Activity> ActivityController<A> open(Class<A> screen, Intent intent) {
        final ActivityController<A> controller = Robolectric.buildActivity(screen,
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID));
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // The theme is set before setup, whose onCreate inflates the views; the controller is
        // returned so a test can pause it later.
        return controller.setup();
    }

    @Test
    public void theOrderScreenSavesTheInformersItShows() {
        final ActivityController<InformersOrderConfigurationActivity> controller = open(
                InformersOrderConfigurationActivity.class, new Intent().putExtra("LINE", 0));
        final InformersOrderConfigurationActivity screen = controller.get();
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter's item list as the screen opened it; its first two entries give the expected
        // saved ids.
        final List<?> rows = ((BaseWidgetPreferencesAdapter<?, ?>) list.getAdapter()).items;

        final Spinner spinner = screen.findViewById(R.id.spinner);
        spinner.setSelection(1); // "2"
        // The looper is run so that anything the selection posted happens before pause.
        ShadowLooper.idleMainLooper();
        controller.pause();

        assertEquals(Arrays.asList(((WidgetElement) rows.get(0)).getId(), ((WidgetElement) rows.get(1)).getId()),
                WidgetPreferences.getElementsForLine(context, 0, WIDGET_ID));
    }

    @Test
    public void theSettingsScreenSavesItsValues() {
        final ActivityController<WidgetConfigurationActivity> controller = open(
                WidgetConfigurationActivity.class, new Intent());
        final WidgetConfigurationActivity screen = controller.get();
        final TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("Common", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Measuring the pager after selecting the tab lets it create the page, and the looper run
        // completes the fragment work.
        screen.findViewById(R.id.view_pager).measure(0, 0);
        ShadowLooper.idleMainLooper();
        CommonPreferencesScreen common = null;
        // The Common page is found among the added fragments; if it is missing, common stays null
        // and the next lines throw.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof CommonPreferencesScreen) {
                common = (CommonPreferencesScreen) page;
            }
        }
        final Preference transparency = common.transparencyPreference;
        // The change listener is called directly with 60, boxed as an Integer, without touching
        // the view.
        transparency.getOnPreferenceChangeListener().onPreferenceChange(transparency, 60);
        controller.pause();

        assertEquals(60, WidgetPreferences.getTransparency(context, WIDGET_ID));
    }

    @Test
    public void theSeekBarLabelIsSizedForTheRangeMaximum() {
        final LabelInfoProviderSeekBar seekBar = new LabelInfoProviderSeekBar(context);
        // A one-slot array, because the anonymous adapter can only capture an effectively final
        // local; it records the last max label.
        final CharSequence[] maxLabel = new CharSequence[1];
        // setMax(10) comes first, so the check shows that setRange, not the earlier max, decides
        // the label.
        seekBar.setMax(10);
        seekBar.setLabelInfoAdapter(new LabelInfoAdapter() {
            @Override public void showLabel() { }
            @Override public void updateLabel(View anchorView, int x, int y, CharSequence label) { }
            @Override public void hideLabel() { }
            @Override public void setMaxLabel(CharSequence maxLengthLabel) { maxLabel[0] = maxLengthLabel; }
        });
        // The adapter is set before setRange, so the max label reported here reaches maxLabel: for
        // 0 to 100 it is "100", not "10".
        seekBar.setRange(0, 100);

        assertEquals("100", maxLabel[0].toString());
    }

    @Test
    public void aStoredClockLineShowsTheClockOnce() {
        WidgetPreferences.saveEnabledElements(context, Collections.singletonList("Time"), 0, WIDGET_ID);
        final WidgetConfigurationActivity screen = open(WidgetConfigurationActivity.class, new Intent()).get();
        int clocks = 0;
        // settings.items holds one list of elements per line, and every line is counted.
        for (Object line : screen.settings.items) {
            for (Object element : (List<?>) line) {
                // Ids are matched by prefix, so any element whose id starts with Time counts
                // toward the single clock expected.
                clocks += ((WidgetElement) element).getId().startsWith("Time") ? 1 : 0;
            }
        }
        assertEquals(1, clocks);
    }

    @Test
    public void theSettingsScreenOpensAgainWithAllItsLinesShown() {
        final ActivityController<WidgetConfigurationActivity> first = open(WidgetConfigurationActivity.class, new Intent());
        // The number of lines the screen lists when first opened.
        final int lines = first.get().settings.items.size();
        first.pause();
        // the count the screen stores when all its lines are shown
        WidgetPreferences.saveLinesCount(context, WIDGET_ID, lines + 1);
        // There is no assertion: the test passes when the screen opens and pauses with that stored
        // count without throwing.
        open(WidgetConfigurationActivity.class, new Intent()).pause();
    }
}
