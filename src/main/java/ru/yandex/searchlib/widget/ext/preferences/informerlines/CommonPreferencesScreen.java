/*
 * Builds the common widget preference page from an XML resource and binds its switches, seek bar
 * and region entry to the preview settings of the hosting WidgetConfigurationActivity. In onStart
 * the preferences are looked up and given change listeners, a new presenter and delegate are wired
 * to the activity, and each control is loaded from the current settings. Each change listener
 * writes its new value into those settings through the delegate. For search line, trend and
 * transparency it then rebuilds the preview with the activity's renderer. onStop detaches the
 * presenter's screen and the delegate's preview and settings links until the next onStart.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import androidx.preference.PreferenceFragmentCompat;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.SearchLibSeekBarPreference;
import ru.yandex.searchlib.search.ConfigurableSearchUi;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.RegionPreferencesProvider;
import ru.yandex.searchlib.widget.ext.preferences.search.WidgetSearchSettingsActivity;

public class CommonPreferencesScreen extends PreferenceFragmentCompat {
    /**
     * These preferences stay null until the first onStart, which looks them up and attaches their
     * listeners.
     */
    public TwoStatePreference searchLinePreference;
    public Preference widgetSearchSettingsPreference;
    public TwoStatePreference trendPreference;
    public TwoStatePreference personalCollectionsPreference;
    public SearchLibSeekBarPreference transparencyPreference;
    public Preference regionPreference;

    /**
     * Replaced by a new presenter on every onStart; the listeners read this field when they fire,
     * so they use the latest one.
     */
    public CommonPreferencesPresenter presenter;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are inflated here from XML, while onCreatePreferences is left empty.
        addPreferencesFromResource(R.xml.searchlib_widget_common_preferences);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Lookups happen in onStart, so each start finds the preferences again and replaces their
        // listeners.
        searchLinePreference = (TwoStatePreference) findPreference("searchlibSearchLineCheckBox");
        searchLinePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
                // A null value is rejected by returning false, so the checkbox keeps its old
                // state; any other value is cast to Boolean.
                if (newValue == null) {
                    return false;
                }
                final CommonPreferencesPresenter currentPresenter = presenter;
                final boolean searchLine = (Boolean) newValue;
                final PreferenceScreenDelegate delegate = currentPresenter.delegate;
                if (delegate != null) {
                    // The new value is stored in the shared settings before the preview is rebuilt
                    // for the activity's widget id.
                    delegate.getSettings().searchLine = searchLine;
                    final PreferenceScreenDelegate previewDelegate = currentPresenter.delegate;
                    PreferenceScreenDelegate.checkAttached(previewDelegate.configurationActivity);
                    final BaseConfigurationActivity activity = previewDelegate.configurationActivity;
                    activity.showPreview(activity.renderer.createViews(activity, activity.widgetId), false);
                    final CommonPreferencesScreen screen = currentPresenter.screen;
                    if (screen != null) {
                        // search settings are available only for a configurable search UI with the search line on
                        boolean searchSettingsEnabled = SearchLibInternalCommon.getSearchUi() instanceof ConfigurableSearchUi;
                        // The delegate is read again here; if it is null, the result depends only
                        // on the search UI type.
                        final PreferenceScreenDelegate currentDelegate = currentPresenter.delegate;
                        if (currentDelegate != null) {
                            PreferenceScreenDelegate.checkAttached(currentDelegate.activity);
                            searchSettingsEnabled &= currentDelegate.getSettings().searchLine;
                        }
                        screen.widgetSearchSettingsPreference.setEnabled(searchSettingsEnabled);
                        // Turning the search line off also disables the trend switch, because
                        // trend requires the search line.
                        CommonPreferencesPresenter.updateTrendEnabled(currentPresenter.screen, currentPresenter.delegate);
                    }
                }
                return true;
            }
        });

        widgetSearchSettingsPreference = findPreference("searchlibWidgetSearchSettings");
        widgetSearchSettingsPreference.setIntent(new Intent(getContext(), WidgetSearchSettingsActivity.class));

        trendPreference = (TwoStatePreference) findPreference("searchlibTrendCheckBox");
        trendPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
                if (newValue == null) {
                    return false;
                }
                final CommonPreferencesPresenter currentPresenter = presenter;
                final boolean trend = (Boolean) newValue;
                final PreferenceScreenDelegate delegate = currentPresenter.delegate;
                if (delegate != null) {
                    // A trend change updates only the stored flag and the preview; the enabled
                    // state of the other switches is left as it was.
                    delegate.getSettings().trend = trend;
                    final PreferenceScreenDelegate previewDelegate = currentPresenter.delegate;
                    PreferenceScreenDelegate.checkAttached(previewDelegate.configurationActivity);
                    final BaseConfigurationActivity activity = previewDelegate.configurationActivity;
                    activity.showPreview(activity.renderer.createViews(activity, activity.widgetId), false);
                }
                return true;
            }
        });

        personalCollectionsPreference = (TwoStatePreference) findPreference("searchlibPersonalCollectionsCheckBox");
        personalCollectionsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
                if (newValue == null) {
                    return false;
                }
                final CommonPreferencesPresenter currentPresenter = presenter;
                final boolean personalCollections = (Boolean) newValue;
                final PreferenceScreenDelegate delegate = currentPresenter.delegate;
                if (delegate != null) {
                    // Personal collections only update the stored flag; the preview is not rebuilt
                    // for this change.
                    delegate.getSettings().personalCollections = personalCollections;
                }
                return true;
            }
        });
        transparencyPreference = (SearchLibSeekBarPreference) findPreference("searchlibWidgetTransparencyPreference");
        transparencyPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
                if (newValue == null) {
                    return false;
                }
                final CommonPreferencesPresenter currentPresenter = presenter;
                // The seek bar reports an Integer, which is stored as the widget transparency and
                // shown in the rebuilt preview.
                final int transparency = (Integer) newValue;
                final PreferenceScreenDelegate delegate = currentPresenter.delegate;
                if (delegate != null) {
                    delegate.getSettings().transparency = transparency;
                    final PreferenceScreenDelegate previewDelegate = currentPresenter.delegate;
                    PreferenceScreenDelegate.checkAttached(previewDelegate.configurationActivity);
                    final BaseConfigurationActivity activity = previewDelegate.configurationActivity;
                    activity.showPreview(activity.renderer.createViews(activity, activity.widgetId), false);
                }
                return true;
            }
        });

        regionPreference = findPreference("searchlibRegionSettings");
        regionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(final Preference preference) {
                final CommonPreferencesPresenter currentPresenter = presenter;
                // The provider is refreshed only while the presenter holds this screen, which is
                // from onStart until onStop.
                if (currentPresenter.screen != null) {
                    final RegionPreferencesProvider regionProvider = currentPresenter.regionProvider;
                    if (regionProvider != null) {
                        regionProvider.refresh();
                    }
                }
                return true;
            }
        });

        // The presenter is created after the listeners are attached; because they read the field
        // at call time, they use this instance.
        presenter = new CommonPreferencesPresenter();

        // The host must be a WidgetConfigurationActivity; any other host makes this cast throw
        // ClassCastException.
        final WidgetConfigurationActivity activity = (WidgetConfigurationActivity) requireActivity();
        final RegionPreferencesProvider regionProvider = new RegionPreferencesProvider(activity);
        // The same activity fills all three delegate slots: activity is checked before settings
        // reads, configurationActivity rebuilds the preview, and attachedActivity supplies the
        // settings.
        final PreferenceScreenDelegate delegate = new PreferenceScreenDelegate(0);
        delegate.activity = activity;
        delegate.configurationActivity = activity;
        delegate.attachedActivity = activity;
        presenter.screen = this;
        presenter.regionProvider = regionProvider;
        presenter.delegate = delegate;
        // The provider was just assigned, so it is refreshed once on each start.
        if (presenter.regionProvider != null) {
            presenter.regionProvider.refresh();
        }
        // The region entry is shown disabled, with no value loaded from the settings.
        regionPreference.setEnabled(false);

        PreferenceScreenDelegate.checkAttached(delegate.activity);
        trendPreference.setChecked(delegate.getSettings().trend);

        // The personal collections switch is disabled but still shows the stored value.
        personalCollectionsPreference.setEnabled(false);
        PreferenceScreenDelegate.checkAttached(delegate.activity);
        personalCollectionsPreference.setChecked(delegate.getSettings().personalCollections);

        PreferenceScreenDelegate.checkAttached(delegate.activity);
        transparencyPreference.setValue(delegate.getSettings().transparency);

        PreferenceScreenDelegate.checkAttached(delegate.activity);
        searchLinePreference.setChecked(delegate.getSettings().searchLine);
        PreferenceScreenDelegate.checkAttached(delegate.activity);
        // The search line switch can be changed only while informer lines are off; when
        // linesEnabled is true it is locked at its stored value.
        searchLinePreference.setEnabled(!delegate.getSettings().linesEnabled);

        // search settings are available only for a configurable search UI with the search line on
        boolean searchSettingsEnabled = SearchLibInternalCommon.getSearchUi() instanceof ConfigurableSearchUi;
        final PreferenceScreenDelegate currentDelegate = presenter.delegate;
        if (currentDelegate != null) {
            PreferenceScreenDelegate.checkAttached(currentDelegate.activity);
            searchSettingsEnabled &= currentDelegate.getSettings().searchLine;
        }
        widgetSearchSettingsPreference.setEnabled(searchSettingsEnabled);
        // Trend enablement is computed last, after the search line state has been loaded, using
        // the same rule as the search line listener.
        CommonPreferencesPresenter.updateTrendEnabled(this, delegate);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // With the screen cleared, region clicks no longer refresh the provider after the page
        // stops.
        if (presenter.screen != null) {
            presenter.screen = null;
        }
        final PreferenceScreenDelegate delegate = presenter.delegate;
        // Only the preview and settings links are cleared and delegate.activity stays set;
        // getSettings throws IllegalStateException until onStart builds a new delegate.
        if (delegate != null) {
            delegate.configurationActivity = null;
            delegate.attachedActivity = null;
        }
    }

    @Override
    public final void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
    }

    /**
     * Lets a caller create this page and get its title resource through PreferencesScreenFactory.
     */
    public static class Factory implements PreferencesScreenFactory {
        @Override
        public final androidx.fragment.app.Fragment create() {
            return new CommonPreferencesScreen();
        }

        @Override
        public final int getTitleRes() {
            return R.string.searchlib_widget_preferences_common_title;
        }
    }
}
