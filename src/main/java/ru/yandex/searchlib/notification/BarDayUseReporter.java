/*
 * Bundles the five collaborators of a daily bar-use report in public final fields that the
 * constructor sets once. It contains no logic, so whatever code does the reporting reads these
 * fields directly.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

/** What the bar's daily use report reads: the clids, the bar's preferences and when it last reported. */
public class BarDayUseReporter {

    public final Context context;
    public final ClidManager clidManager;
    public final NotificationPreferences notificationPreferences;
    public final LocalPreferencesHelper localPreferencesHelper;
    /**
     * This is the BarDayUseStat wrapper, which holds the MetricaLogger the event goes to.
     */
    public final BarDayUseStat barDayUseStat;

    public BarDayUseReporter(Context context, ClidManager clidManager, NotificationPreferences notificationPreferences,
                             LocalPreferencesHelper localPreferencesHelper, BarDayUseStat barDayUseStat) {
        this.context = context;
        this.clidManager = clidManager;
        this.notificationPreferences = notificationPreferences;
        this.localPreferencesHelper = localPreferencesHelper;
        this.barDayUseStat = barDayUseStat;
    }
}
