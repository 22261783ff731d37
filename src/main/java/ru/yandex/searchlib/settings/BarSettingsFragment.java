/*
 * Builds the bar settings screen from three preference resources and fills its toggles from the
 * notification and trend settings each time the screen resumes. Every toggle change goes through
 * one listener, which writes the matching setting and sets settingsChanged. onPause reads that
 * flag and refreshes the informers once for the whole visit rather than once per toggle. The calls
 * must come in this order: onCreatePreferences finds the toggles, onResume reads their values and
 * attaches the listener, and onPause refreshes and clears the flag.
 */
package ru.yandex.searchlib.settings;

import android.content.Intent;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;

import preference.PreferenceChangeListener;
import preference.PreferenceFragmentBase;

import java.io.Serializable;
import java.util.Map;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.search.ConfigurableSearchUi;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.R;

public class BarSettingsFragment extends PreferenceFragmentBase {

    public TwoStatePreference notificationPreference;
    public TwoStatePreference lockscreenNotificationPreference;
    public TwoStatePreference weatherPreference;
    public TwoStatePreference jamsPreference;
    public TwoStatePreference ratesPreference;
    public TwoStatePreference trendPreference;
    public NotificationPreferences notificationPreferences;
    public TrendSettings trendSettings;
    /**
     * Set by the listener after any accepted change and cleared in onPause, so at most one refresh
     * runs per pause.
     */
    public boolean settingsChanged = false;

    @Override
    public final void onCreatePreferences() {
        // All three resources must be added before the findPreference calls below, whose results
        // are used without null checks.
        addPreferencesFromResource(2132082694);
        addPreferencesFromResource(2132082695);
        addPreferencesFromResource(2132082693);
        final Preference version = findPreference("version");
        // The version name, build number and flavor fill the placeholders of the summary format
        // string in this order.
        final Object[] args = {
                requireContext().getString(R.string.searchlib_version_name),
                requireContext().getString(R.string.searchlib_build_number),
                requireContext().getString(R.string.searchlib_build_flavor)
        };
        version.setSummary(requireContext().getString(R.string.searchlib_settings_version_summary, args));

        notificationPreference = (TwoStatePreference) findPreference("notificationCheckBox");
        lockscreenNotificationPreference = (TwoStatePreference) findPreference("notificationOnLockscreenCheckBox");
        weatherPreference = (TwoStatePreference) findPreference("weatherCheckBox");
        jamsPreference = (TwoStatePreference) findPreference("jamsCheckBox");
        ratesPreference = (TwoStatePreference) findPreference("ratesCheckBox");
        trendPreference = (TwoStatePreference) findPreference("trendCheckBox");

        final Preference openBarSearchSettings = findPreference("searchlibBarSearchSettings");
        openBarSearchSettings.setIntent(new Intent(getActivity(), BarSearchSettingsActivity.class));
        // The search settings entry is shown only when the current search UI is configurable.
        final boolean showSearchSettings = SearchLibInternalCommon.getSearchUi() instanceof ConfigurableSearchUi;

        // With fewer than two entries the group is shown only together with the search settings entry
        final PreferenceGroup generalSettingsGroup = (PreferenceGroup) findPreference("searchlibBarSettingsGeneralGroup");
        if (generalSettingsGroup.getPreferenceCount() < 2) {
            generalSettingsGroup.setVisible(showSearchSettings);
        }
        openBarSearchSettings.setVisible(showSearchSettings);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Settings are read again on every resume, so the toggles show the stored values each time
        // the screen returns.
        notificationPreferences = SearchLibInternalCommon.getNotificationPreferences();
        trendSettings = SearchLibInternalCommon.getTrendSettings();
        final TrendConfig trendConfig = SearchLibInternalCommon.getTrendConfig();
        final ClidManager clidManager = SearchLibInternalCommon.getClidManager();

        notificationPreference.setChecked(notificationPreferences.isNotificationEnabled());
        // The lockscreen state is read straight from the shared preferences and defaults to true
        // when the key has never been written.
        lockscreenNotificationPreference.setChecked(notificationPreferences.getPreferences().getBoolean(
                "lock-notification-enabled", true));

        weatherPreference.setChecked(notificationPreferences.isInformerEnabled("weather"));
        jamsPreference.setChecked(notificationPreferences.isInformerEnabled("traffic"));
        ratesPreference.setChecked(notificationPreferences.isInformerEnabled("currency"));
        trendPreference.setChecked(trendSettings.isTrendEnabled());

        // One listener instance serves all the toggles and tells them apart by preference key.
        final NotificationPreferenceChangeListener notificationPreferenceChangeListener
                = new NotificationPreferenceChangeListener(notificationPreferences, clidManager);
        notificationPreference.setOnPreferenceChangeListener(notificationPreferenceChangeListener);

        lockscreenNotificationPreference.setVisible(true);
        lockscreenNotificationPreference.setOnPreferenceChangeListener(notificationPreferenceChangeListener);

        final InformersConfig informersSettings = SearchLibInternalCommon.getInformersConfig();

        // The weather toggle's visibility follows the informers config, while the traffic and
        // rates toggles are always shown.
        weatherPreference.setVisible(informersSettings.isInformerEnabled("weather"));
        weatherPreference.setOnPreferenceChangeListener(notificationPreferenceChangeListener);
        jamsPreference.setVisible(true);
        jamsPreference.setOnPreferenceChangeListener(notificationPreferenceChangeListener);
        ratesPreference.setVisible(true);
        ratesPreference.setOnPreferenceChangeListener(notificationPreferenceChangeListener);

        final boolean trendAllowed = trendConfig.isTrendEnabled();
        trendPreference.setVisible(trendAllowed);
        // When trends are not allowed, the toggle is hidden and gets no listener, so it cannot
        // write the trend setting.
        trendPreference.setOnPreferenceChangeListener(trendAllowed ? notificationPreferenceChangeListener : null);
    }

    @Override
    public final void onPause() {
        if (settingsChanged) {
            final int logLevel = Log.level;
            // One refresh covers every change made since the last resume; the flag is then cleared
            // so the next pause does not repeat the refresh.
            SearchLibInternalCommon.refreshInformers();
            settingsChanged = false;
        }
        super.onPause();
    }

    /**
     * Declared as an inner, non-static class so that it can set the enclosing fragment's
     * settingsChanged flag.
     */
    public class NotificationPreferenceChangeListener implements PreferenceChangeListener {

        public final NotificationPreferences preferences;
        public final ClidManager clidManager;

        public NotificationPreferenceChangeListener(final NotificationPreferences preferences,
                                                    final ClidManager clidManager) {
            this.preferences = preferences;
            this.clidManager = clidManager;
        }

        @Override
        public final boolean onPreferenceChange(final Preference preference, final Serializable newValue) {
            boolean ret = false;
            if (!TextUtils.isEmpty(preference.getKey()) && newValue != null
                    && newValue instanceof Boolean) {
                final Boolean isNowChecked = (Boolean) newValue;
                boolean needRefresh = false;
                final NotificationPreferences.Editor editor;
                switch (preference.getKey()) {
                    case "notificationCheckBox":
                        editor = preferences.edit();
                        // The main toggle passes the clid manager and 2 to setEnabled, then
                        // records status code 5 when switched on and 6 when switched off.
                        editor.setEnabled(clidManager, isNowChecked, 2);
                        editor.setStatusCode(isNowChecked ? 5 : 6);
                        break;
                    case "notificationOnLockscreenCheckBox":
                        editor = preferences.edit();
                        final boolean lockscreenEnabled = isNowChecked;
                        // The write and the settings_changed event happen only when isChanged
                        // returns true for the new value, with true passed as the default.
                        if (editor.isChanged("lock-notification-enabled", lockscreenEnabled, true)) {
                            editor.getPreferencesEditor().putBoolean("lock-notification-enabled", lockscreenEnabled);
                            final MetricaLogger metricaLogger = preferences.metricaLogger;
                            // The event carries two parameters: which setting changed and its new
                            // value.
                            final ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(2);
                            final Map params = paramsBuilder.params;
                            params.put("changed", "lockscreen_bar");
                            params.put("value", isNowChecked);
                            metricaLogger.reportEvent("searchlib_settings_changed", paramsBuilder);
                        }
                        break;
                    case "weatherCheckBox":
                        editor = preferences.edit();
                        editor.setInformerEnabled("weather", isNowChecked);
                        // Only switching an informer on requests fresh data; switching it off just
                        // stores the flag.
                        needRefresh = isNowChecked;
                        break;
                    case "jamsCheckBox":
                        editor = preferences.edit();
                        editor.setInformerEnabled("traffic", isNowChecked);
                        needRefresh = isNowChecked;
                        break;
                    case "ratesCheckBox":
                        editor = preferences.edit();
                        editor.setInformerEnabled("currency", isNowChecked);
                        needRefresh = isNowChecked;
                        break;
                    case "trendCheckBox":
                        editor = preferences.edit();
                        editor.setInformerEnabled("trend", isNowChecked);
                        needRefresh = isNowChecked;
                        break;
                    default:
                        return false;
                }
                // Every case that reaches this line has assigned editor, because the default case
                // returns before it.
                editor.commit();
                if (needRefresh) {
                    SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences().informersDataPreferences.resetLastUpdate();
                    SearchLibInternal.getInformersUpdater().update(preference.getContext());
                }

                // The notification state is updated after every accepted change, including a
                // change that only affects the lockscreen flag.
                NotificationStarterHelper.updateNotificationState(preference.getContext());
                ret = true;
                // Marks the enclosing fragment so that its onPause calls refreshInformers.
                settingsChanged = true;
            }
            return ret;
        }
    }
}
