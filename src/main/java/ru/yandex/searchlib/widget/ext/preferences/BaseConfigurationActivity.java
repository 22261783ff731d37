/*
 * Base activity for configuring a home-screen widget while showing a live preview of it. onCreate
 * has the subclass read the intent, looks up widget info for widgetId, inflates the layout and
 * hooks up stats, then hands the intent to handleIntent; onNewIntent repeats the reading and drops
 * cached settings. Settings come lazily from createSettings through getSettings and stay cached
 * until the field is cleared. rebuildPreview chooses a renderer, renderPreview turns it into
 * RemoteViews, and showPreview applies them over a cropped wallpaper background; onPause saves
 * preferences and, when any changed, sends them to the widget and rebuilds.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.SplashInformersData;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.WidgetStat;
import ru.yandex.searchlib.util.ToolbarHelper;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.util.WallpaperUtils;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.FilteredWidgetTrendSettings;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.WidgetElementsExpandingLayout;
import ru.yandex.searchlib.widget.ext.WidgetIntentHelper;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettingsImpl;
import ru.yandex.searchlib.widget.ext.WidgetRenderer;
import ru.yandex.searchlib.widget.ext.WidgetRendererFactory;
import ru.yandex.searchlib.widget.ext.WidgetRendererFull;
import ru.yandex.searchlib.widget.ext.WidgetRendererFullRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.WidgetRendererSearchLine;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionStarterProvider;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;

/**
 * T is the concrete settings type that createSettings builds and getSettings returns; the activity
 * also acts as the change listener and observer for its preview settings.
 */
public abstract class BaseConfigurationActivity<T extends WidgetPreviewSettings<?>> extends AppCompatActivity implements
        WidgetPreviewChangeListener, WidgetPreviewSettingsChangeObserver {

    /**
     * Starts as INVALID_APPWIDGET_ID; readIntent runs before this is read in onCreate and
     * onNewIntent, so that is where a subclass can set it.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public ViewGroup previewContainer;
    public ViewGroup previewView;
    public WidgetInfoProvider infoProvider;
    public MetricaLogger metricaLogger;
    public WidgetElementProviderImpl elementProvider;
    /**
     * Cached settings; null means the next getSettings builds fresh ones through createSettings,
     * which is why onNewIntent and onSettingsChanged null it.
     */
    public WidgetPreviewSettings settings;
    /**
     * Notified by onSettingsChanged, where each entry is cast to InformerLinesPreferencesScreen,
     * so only such screens may be added or the cast throws; being a set, a listener added twice is
     * called once.
     */
    public final HashSet<WidgetPreviewSettingsChangeListener> listeners = new HashSet<>();
    /**
     * Set by rebuildPreview and read by renderPreview, so rebuildPreview has to run before the
     * first renderPreview.
     */
    public WidgetRenderer renderer;
    public WidgetStat widgetStat;
    /**
     * Kept so showPreview can remove the previous wallpaper listener before adding a new one.
     */
    public ViewTreeObserver.OnGlobalLayoutListener wallpaperListener;

    /**
     * Builds fresh informers data, element provider and expanding layout, then stores a renderer;
     * it draws nothing itself, renderPreview does that.
     */
    public final void rebuildPreview() {
        final Collection extraComponents = SearchLibInternalCommon.getExtraComponents();
        final SplashInformersData informersData = new WidgetPreviewInformersData(this, extraComponents);
        final WidgetFeaturesConfig widgetFeaturesConfig = SearchLibInternalCommon.getWidgetFeaturesConfig();
        WidgetUtils.checkWidgetFeatures(infoProvider, widgetFeaturesConfig);
        elementProvider = new WidgetElementProviderImpl(this, informersData.getInformers(), extraComponents, -1,
                -1, false);
        final WidgetElementsExpandingLayout layout = new WidgetElementsExpandingLayout(
                this,
                createLayoutSettings(),
                elementProvider,
                getWidgetType(),
                false
        );

        // Zero placed elements switch the preview to the search-line renderer below, with empty
        // placeholder settings.
        final int visibleElementsCount = layout.layoutState.allElements.size();
        boolean showElements = visibleElementsCount > 0;
        // Without visible elements only the search line is previewed
        final WidgetPreviewSettings currentSettings = showElements ? getSettings() :
                new WidgetSearchLinePreviewSettings(Collections.emptyList(), 0);

        WidgetRendererFactory widgetRendererFactory = new WidgetRendererFactory(widgetFeaturesConfig);
        // With elements, the factory picks the renderer type from the features config and gets
        // trend settings filtered by the current settings and the bar trend config.
        if (showElements) {
            renderer = widgetRendererFactory.createRenderer(
                    visibleElementsCount <= 0 ?
                            new FilteredWidgetTrendSettings.NoWidgetTrendSettings() :
                            new FilteredWidgetTrendSettings(getApplicationContext(), getSettings(),
                                    SearchLibInternalCommon.getBarTrendConfig()),
                    getSettings(),
                    layout,
                    infoProvider,
                    elementProvider,
                    informersData.getInformers()
            );
        } else {
            WidgetUtils.checkWidgetFeatures(infoProvider, widgetFeaturesConfig);
            renderer = new WidgetRendererSearchLine(
                    currentSettings,
                    new FilteredWidgetTrendSettings.NoWidgetTrendSettings(),
                    widgetFeaturesConfig,
                    informersData.getInformers()
            );
        }
    }

    /**
     * A full renderer first has its layout refilled from freshly made layout settings, so settings
     * changed since rebuildPreview show up; whether the renderer is the rounded-corners design is
     * passed as a flag to that pass.
     */
    public final void renderPreview() {
        final RemoteViews previewViews;
        if (renderer instanceof WidgetRendererFull) {
            WidgetRendererFull widgetRendererFull = (WidgetRendererFull) renderer;
            final WidgetLayoutSettings layoutSettings = createLayoutSettings();
            final int widgetType = getWidgetType();
            final boolean roundedCorners = widgetRendererFull instanceof WidgetRendererFullRoundedCornersDesign;
            // Lay out the elements again with the current settings before rendering
            ((WidgetElementsExpandingLayout) widgetRendererFull.layout).fillLayout(this, layoutSettings,
                    widgetRendererFull.elementProvider, widgetType, roundedCorners);
            previewViews = widgetRendererFull.createViews(this, widgetId);
        } else {
            previewViews = renderer.createViews(this, widgetId);
        }
        showPreview(previewViews, true);
    }

    /**
     * Rebuilds the renderer but does not render, so a caller wanting the preview redrawn still
     * needs renderPreview afterwards.
     */
    public void onSettingsChanged() {
        settings = null;
        for (WidgetPreviewSettingsChangeListener listener : listeners) {
            ((InformerLinesPreferencesScreen) listener).onPreviewSettingsChanged();
        }
        rebuildPreview();
    }

    public abstract int getLayoutResId();

    public abstract void readIntent(Intent intent);

    public abstract T createSettings();

    public abstract void handleIntent(Intent intent);

    public abstract int getWidgetType();

    public abstract void savePreferences();

    /**
     * Made anew on each call, so rebuildPreview and renderPreview see the settings as they are at
     * that moment.
     */
    public WidgetLayoutSettings createLayoutSettings() {
        return new WidgetLayoutSettingsImpl(getSettings(), infoProvider);
    }

    /**
     * Order matters: readIntent comes first so widgetId is set before the info provider lookup,
     * and handleIntent runs last, once all preview views have been found.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        readIntent(intent);
        infoProvider = WidgetUtils.getWidgetInfoProvider(this, widgetId);
        metricaLogger = SearchLibInternalCommon.getMetricaLogger();
        widgetStat = new WidgetStat(
                metricaLogger,
                SearchLibInternalCommon.getWidgetFeaturesConfig()
        );

        setContentView(R.layout.searchlib_activity_widget_configuration);
        final View containerView = findViewById(R.id.remote_views_container);
        ViewUtils.checkNotNull(containerView);
        final ExpandableViewContainer container = (ExpandableViewContainer) containerView;

        // The subclass layout is inflated into and attached to the expandable container.
        LayoutInflater.from(this).inflate(getLayoutResId(), container, true);
        container.setExpandButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final MetricaLogger logger = widgetStat.logger;
                logger.reportEvent("searchlib_widget_preview_expand_button_clicked", MetricaLogger.createParams(0));
            }
        });
        // Runs on every layout pass, so the shown event can be reported several times while the
        // button stays visible.
        ViewUtils.addGlobalLayoutListener(container, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (container.expandButton.getVisibility() == View.VISIBLE) {
                    final MetricaLogger logger = widgetStat.logger;
                    logger.reportEvent("searchlib_widget_preview_expand_button_shown", MetricaLogger.createParams(0));
                }
            }
        });
        ViewUtils.setUpWindow(this);

        ToolbarHelper.setUpToolbar(this);
        final View previewContainerView = findViewById(R.id.preview_container);
        ViewUtils.checkNotNull(previewContainerView);
        previewContainer = (ViewGroup) previewContainerView;
        final View previewViewView = findViewById(R.id.preview_view);
        ViewUtils.checkNotNull(previewViewView);
        previewView = (ViewGroup) previewViewView;

        final View scrollViewView = findViewById(R.id.scroll_view);
        ViewUtils.checkNotNull(scrollViewView);
        final NestedScrollView scrollView = (NestedScrollView) scrollViewView;
        // Lets the scroll content stretch to the full viewport height when it is shorter.
        scrollView.setFillViewport(true);

        handleIntent(intent);
    }

    /**
     * Refreshes the widget info and clears cached settings before handleIntent, so settings built
     * for the previous intent are not reused.
     */
    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        infoProvider = WidgetUtils.getWidgetInfoProvider(this, widgetId);
        settings = null;
        handleIntent(intent);
    }

    /**
     * savePreferences runs before the changed-preferences check; a non-empty change list is sent
     * to the widget with the names under changedPrefs, any extra bundle and the widget id, then
     * the preview is rebuilt.
     */
    @Override
    public final void onPause() {
        savePreferences();

        WidgetPreviewSettings.ChangedPrefs changedPrefs = getSettings().getChangedPrefs();
        if (!changedPrefs.changedItems.isEmpty()) {
            // Tell the widget which preferences were changed
            final Context applicationContext = getApplicationContext();
            Intent intent = new Intent("ru.yandex.searchlib.widget.PREFS_CHANGED")
                    .putStringArrayListExtra("changedPrefs", changedPrefs.changedItems);
            // The bundle is optional; its keys are merged into the intent extras next to
            // changedPrefs.
            if (changedPrefs.changedBundle != null) {
                intent.putExtras(changedPrefs.changedBundle);
            }
            WidgetIntentHelper.putWidgetId(intent, widgetId);
            WidgetActionStarterProvider
                    .getActionStarter(applicationContext)
                    .start(applicationContext, intent, null);
            onSettingsChanged();
        }

        super.onPause();
    }

    /**
     * The unchecked cast holds because in this code the field is only ever assigned null or the
     * result of createSettings.
     */
    public final T getSettings() {
        //noinspection unchecked
        return (T) (settings != null ? settings : (settings = createSettings()));
    }

    /**
     * With showWallpaper, the old background and listener are cleared and a new listener crops the
     * wallpaper to the container after layout; a crop failure is logged and leaves no background.
     * The old preview is replaced only if applying the RemoteViews succeeds, so a failed apply
     * keeps the previous preview shown.
     */
    public void showPreview(final RemoteViews remoteViews, final boolean showWallpaper) {
        if (showWallpaper) {
            previewContainer.setBackground(null);
            // Removing the previous listener first stops repeated calls from stacking listeners
            // that each crop the wallpaper again.
            previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(wallpaperListener);
            // Use the part of the wallpaper under the preview as its background
            ViewUtils.addGlobalLayoutListener(previewContainer, wallpaperListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Bitmap b;
                    try {
                        b = WallpaperUtils.cropWallpaperForView(previewContainer);
                    } catch (WallpaperUtils.WallpaperCalcException e) {
                        metricaLogger.logError(e.getMessage(), e);
                        b = null;
                    }
                    if (b != null) {
                        final Resources resources = getResources();
                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, b);
                        previewContainer.setBackground(bitmapDrawable);
                    }
                }
            });
        }

        ViewGroup v = null;
        try {
            v = (ViewGroup) remoteViews.apply(getApplicationContext(), previewView);
        } catch (Exception ex) {
            SearchLibInternalCommon.getMetricaLogger().logError("BaseConfigurationActivity.applyPreviewRemoteViews", ex);
        }
        if (v != null) {
            previewView.removeAllViewsInLayout();
            // -1 is MATCH_PARENT for both sizes, so the preview fills previewView, centered.
            previewView.addView(v, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        }
    }
}
