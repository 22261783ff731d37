package com.yandex.passport.internal.analytics

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The sign-in flow's own analytics (an analytics service: here its events go to the library's log)
 * (the sign-in steps' view models take it as their `statefulReporter`).
 */
class AnalyticsTracker() {

    /** The library's event reporter, when the tracker is made in the graph's form: events go to it too. */
    private var eventReporter: EventReporter? = null

    /**
     * The graph's form (`app/factory/ServiceProvider` 1, R8's `analytics.E_2`): over the context, the
     * preferences, the current account, the database, the event reporter, the start properties and the clock.
     * Of these the tracker uses the event reporter (each event is also sent through its analytics tracker).
     */
    constructor(
        context: Context,
        preferenceStorage: PreferenceStorage,
        currentAccountManager: CurrentAccountManager,
        databaseHelper: DatabaseHelper,
        eventReporter: EventReporter,
        properties: PassportProperties2,
        clock: Clock,
    ) : this() {
        this.eventReporter = eventReporter
    }

    fun report(event: AnalyticsEvent) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${event.name}")
        eventReporter?.tracker?.report(event, emptyMap())
    }

    /** An event of one of the flow's screens, with its params. */
    fun reportEvent(screen: AnalyticsScreen, event: AnalyticsEvent, params: Map<String, String>) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${screen.name} ${event.name} $params")
        eventReporter?.tracker?.report(event, params)
    }

    /** The screen the flow shows now (none before its first step). */
    var currentScreen: AnalyticsScreen? = null

    /** [reportEvent], under the name the phonish sign-in's success calls; a flow with no screen yet reports none. */
    fun report(screen: AnalyticsScreen?, event: AnalyticsEvent, params: Map<String, String>) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${screen?.name} ${event.name} $params")
        eventReporter?.tracker?.report(event, params)
    }

    /** A sign-in that succeeded, by its kind. */
    fun reportSuccess(event: DomikSuccessEvent) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: success ${event.name}")
    }
}
