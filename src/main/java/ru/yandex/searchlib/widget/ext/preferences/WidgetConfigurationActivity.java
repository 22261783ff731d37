/*
 * Configuration screen for one home-screen widget. It reads the widget id from the intent, builds
 * a WidgetConfigState from the stored settings, and renders the widget's RemoteViews into a live
 * preview. Tabbed preference screens read and change that state through getPreviewSettings and ask
 * for a new render through refreshPreview. The order inside applyIntent matters: previewSettings
 * and widgetRenderer must exist before the first refreshPreview and before the pager creates
 * screens that call getPreviewSettings. On pause, the state is written back for the widget id, and
 * changed preferences are sent to WidgetService.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.informers.InformerDataProvider;
import ru.yandex.searchlib.informers.InformerDataProvider2;
import ru.yandex.searchlib.informers.SideInformer;
import ru.yandex.searchlib.stat.ErrorLogger;
import ru.yandex.searchlib.stat.StatEventReporter;
import ru.yandex.searchlib.util.ViewScreenshot;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.InformerElementProvider;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.RemoteWidgetRenderer;
import ru.yandex.searchlib.widget.ext.WidgetElementProvider;
import ru.yandex.searchlib.widget.ext.WidgetRenderer;
import ru.yandex.searchlib.widget.ext.WidgetService;
import ru.yandex.searchlib.widget.ext.WidgetSettings;
import ru.yandex.searchlib.widget.ext.WidgetSettingsImpl;
import ru.yandex.searchlib.widget.ext.WidgetSettingsWriter;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public class WidgetConfigurationActivity extends AppCompatActivity
        implements PreviewRefresher, ConfigurationProvider {

    static final String TAG = WidgetConfigurationActivity.class.getSimpleName();

    /**
     * Stays invalid until applyIntent reads the extra, and onPause saves under this id.
     */
    private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private ViewGroup previewView;
    private ViewGroup previewContainer;

    /**
     * Shared with the preference screens through getPreviewSettings. It is null until applyIntent
     * receives a valid widget id.
     */
    private WidgetConfigState previewSettings;
    private WidgetRenderer widgetRenderer;

    /**
     * Created and registered only once, so a repeated applyIntent from onNewIntent does not add a
     * second listener.
     */
    @Nullable
    private ViewTreeObserver.OnGlobalLayoutListener previewLayoutListener;

    private ErrorLogger logger;

    /**
     * The list order sets the tab order and the page order in the pager.
     */
    @NonNull
    private final List<PreferenceScreenFactory> preferenceScreens =
            Arrays.asList(new AppearancePreferences.AppearanceScreen(), new ElementsPreferences.ElementsScreen());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = SearchLib.getErrorLogger();
        //noinspection ConstantConditions
        setContentView(R.layout.searchlib_widget_configuration_activity);
        ViewUtils.setupActivity(this);
        setupToolbar();
        applyIntent(getIntent());
    }

    private void applyIntent(@NonNull Intent intent) {
        new StatEventReporter(logger).report("settings");
        // A missing extra becomes INVALID_APPWIDGET_ID, which takes the cancel branch.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID));
            finish();
        } else {
            // RESULT_OK is set before any user action, so leaving the screen in any way still
            // confirms the widget to the host.
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
            //noinspection ConstantConditions
            previewContainer = (ViewGroup)ViewUtils.findView(this, R.id.widget_preview_container);
            previewView = (ViewGroup)ViewUtils.findView(this, R.id.widget_preview);

            WidgetSettings widgetSettings = new WidgetSettingsImpl(widgetId);
            Map<String, SideInformer> sideInformerProviders = SearchLib.getSideInformerProviders();

            // The preview gets its own data provider, built on the same side informers that the
            // element provider lists.
            InformerDataProvider2 previewInformerDataProvider = new InformerDataProvider(this, sideInformerProviders);
            WidgetElementProvider widgetElementProvider = new InformerElementProvider(previewInformerDataProvider,
                    sideInformerProviders.values());

            // Enabled elements come first, in their stored order, followed by the rest.
            List<WidgetElement> availableElements = buildElementList(widgetSettings, widgetElementProvider);

            int activeElementsCount = widgetSettings.getEnabledElements(this).size();
            int transparency = widgetSettings.getTransparency(this);
            previewSettings = new WidgetConfigState(availableElements, activeElementsCount, transparency);

            widgetRenderer = new RemoteWidgetRenderer(previewSettings, widgetElementProvider);

            if (previewLayoutListener == null) {
                previewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Each global layout of the container takes a new screenshot and uses it
                        // as the container's background.
                        updatePreviewBackground();
                    }
                };
                //noinspection ConstantConditions
                ViewUtils.addGlobalLayoutListener(previewContainer, previewLayoutListener);
            }

            refreshPreview();

            // The pager is set up after previewSettings exists, because its screens read the
            // preview state.
            setupPreferencesPager();

            //noinspection ConstantConditions
            final NestedScrollView container = (NestedScrollView)ViewUtils.findView(this,
                    R.id.configuration_activity_container);
            // Lets the content stretch to the scroll view's height when it is shorter than the
            // viewport.
            container.setFillViewport(true);
        }
    }

    private void setupPreferencesPager() {
        final PagerAdapter preferencesScreensAdapter = new PreferencesAdapter(getSupportFragmentManager(),
                getResources(), preferenceScreens);
        final PreferencesViewPager preferencesPager =
                (PreferencesViewPager)ViewUtils.findView(this, R.id.preferences_pager);
        final TabLayout preferencesTabs = (TabLayout)ViewUtils.findView(this, R.id.preferences_tabs);
        preferencesPager.setAdapter(preferencesScreensAdapter);
        // setupWithViewPager creates one tab per adapter page with the adapter's titles. The loop
        // then swaps each tab for an inflated TextView with the same title and the TabLayout's
        // text colours, and marks only the selected tab as selected.
        preferencesTabs.setupWithViewPager(preferencesPager);
        final int selectedTabPosition = preferencesTabs.getSelectedTabPosition();
        for (int i = 0; i < preferencesTabs.getTabCount(); i++) {
            final TabLayout.Tab tab = preferencesTabs.getTabAt(i);
            if (tab != null) {
                TextView tabView = (TextView) LayoutInflater.from(this).inflate(
                        R.layout.searchlib_widget_preferences_tab_view, preferencesTabs, false);
                tabView.setText(preferencesScreensAdapter.getPageTitle(i));
                tabView.setTextColor(preferencesTabs.getTabTextColors());
                tabView.setSelected(i == selectedTabPosition);
                tab.setCustomView(tabView);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent runs the whole setup again, which rebuilds the state and the renderer for
        // the possibly different widget id.
        applyIntent(intent);
    }

    private void setupToolbar() {
        //noinspection ConstantConditions
        Toolbar toolbar = (Toolbar) ViewUtils.findView(this, ru.yandex.searchlib.core.R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * If the screenshot fails, the error is logged and the current background stays as it is.
     */
    void updatePreviewBackground() {
        Bitmap background = null;
        try {
            background = ViewScreenshot.capture(previewContainer);
        } catch (ViewScreenshot.ScreenshotException e) {
            logger.log(e.getMessage(), e);
        }
        if (background != null) {
            Resources resources = getResources();
            Drawable backgroundDrawable = new BitmapDrawable(resources, background);
            ViewUtils.setBackground(previewContainer, backgroundDrawable);
        }
    }

    /**
     * Writes the current enabled element ids and transparency from the preview state under
     * widgetId.
     */
    void saveWidgetSettings() {
        List<String> enabledElements = previewSettings.getEnabledElements(this);
        int transparency = previewSettings.getTransparency(this);

        WidgetSettingsWriter.saveEnabledElements(this, enabledElements, widgetId);
        WidgetSettingsWriter.saveTransparency(this, widgetId, transparency);
    }

    void renderPreview(@NonNull ViewGroup widgetPreviewContainer, int widgetId) {
        renderWidget(widgetPreviewContainer, widgetId, widgetRenderer);
    }

    @Override
    protected void onPause() {
        // Settings are saved on every pause. The service is told only when the preview state
        // reports changed preferences.
        saveWidgetSettings();
        ArrayList<String> changedPrefs = previewSettings.getChangedPreferences();
        if (!changedPrefs.isEmpty()) {
            WidgetService.notifyPreferencesChanged(getApplicationContext(), widgetId, changedPrefs);
        }
        super.onPause();
    }

    @NonNull
    private List<WidgetElement> buildElementList(@NonNull WidgetSettings widgetSettings,
                                                 @NonNull WidgetElementProvider elementProvider) {
        // Entries are removed from this map below, so the map returned by getElements must be
        // modifiable.
        Map<String, WidgetElement> availableElements = elementProvider.getElements();
        List<WidgetElement> elementList = new ArrayList<WidgetElement>(availableElements.size());

        List<String> enabledElements = widgetSettings.getEnabledElements(this);
        // Example: the provider has a, b and c, and the stored enabled ids are [c, x, a]. The
        // result is [c, a, b], and x is skipped because the provider has no such element.
        for (String enabledElementId : enabledElements) {
            WidgetElement element = availableElements.get(enabledElementId);
            if (element != null) {
                elementList.add(element);
                availableElements.remove(enabledElementId);
            }
        }
        elementList.addAll(availableElements.values());

        return elementList;
    }

    private void renderWidget(@NonNull ViewGroup widgetPreviewContainer, int widgetId, @NonNull WidgetRenderer renderer) {
        RemoteViews remoteViews = renderer.render(this, widgetId);
        // Clears the old preview without asking for a layout pass before the new view is added.
        widgetPreviewContainer.removeAllViewsInLayout();
        // RemoteViews are inflated with the application context. The root view they produce must
        // be a ViewGroup for this cast.
        ViewGroup renderedWidget = (ViewGroup)remoteViews.apply(getApplicationContext(), widgetPreviewContainer);

        widgetPreviewContainer.addView(renderedWidget, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void refreshPreview() {
        // Renders into previewView with the same renderer that applyIntent built, so it needs
        // applyIntent to have run with a valid id.
        renderPreview(previewView, widgetId);
    }

    @NonNull
    @Override
    public WidgetConfigState getPreviewSettings() {
        return previewSettings;
    }

}
