package ru.yandex.searchlib;

import android.content.SharedPreferences;

import ru.yandex.common.clid.ClidBroadcastReceiver;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;

final class BaseSearchLibImpl$3 implements Runnable {

    public final SearchLibImpl searchLib;

    public BaseSearchLibImpl$3(final SearchLibImpl searchLib) {
        this.searchLib = searchLib;
    }

    /**
     * Reports install or update at most once per stored startup_version value.
     */
    @Override
    public final void run() {
        final SearchLibImpl searchLibImpl = this.searchLib;
        final LocalPreferencesHelper localPreferencesHelper = searchLibImpl.localPreferencesHelper;
        final LocalPreferences preferences = localPreferencesHelper.getMigratedPreferences();
        final boolean contains = localPreferencesHelper.getMigratedPreferences().sharedPreferences
                .contains("startup_version");
        final SharedPreferences sharedPreferences = preferences.sharedPreferences;
        final MetricaLogger metricaLogger = searchLibImpl.metricaLogger;
        // Install is reported only when no marker is stored and this is the first run. A missing
        // marker on a later run falls through to the update branch, because null never equals the
        // stored value.
        if (!contains) {
            if (localPreferencesHelper.isFirstRun) {
                ClidBroadcastReceiver.broadcastAction(searchLibImpl.application,
                        "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_INSTALLED");
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                SearchLibCommon.getSearchLib();
                editor.putString("startup_version", "6024000").apply();
                metricaLogger.reportEvent("searchlib_install", MetricaLogger.createParams(0));
            }
        }
        SearchLibCommon.getSearchLib();
        // apply() updates the in-memory preferences at once, so after the install branch wrote the
        // marker this check matches and no update is reported on the same run.
        if (!"6024000".equals(sharedPreferences.getString("startup_version", null))) {
            ClidBroadcastReceiver.broadcastAction(searchLibImpl.application,
                    "ru.yandex.common.clid.intent.action.SEARCHLIB_APPLICATION_UPDATED");
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            SearchLibCommon.getSearchLib();
            editor.putString("startup_version", "6024000").apply();
            metricaLogger.reportEvent("searchlib_update", MetricaLogger.createParams(0));
        }
    }
}
