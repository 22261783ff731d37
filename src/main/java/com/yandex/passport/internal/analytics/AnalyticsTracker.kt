package com.yandex.passport.internal.analytics

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2

/**
 * Written (in no file; the sign-in steps' view models take it as their `statefulReporter`): the
 * sign-in flow's own analytics (an analytics service: here its events go to the library's log).
 */
class AnalyticsTracker {

    fun report(event: AnalyticsEvent) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${event.name}")
    }
}
