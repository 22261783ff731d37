// Selectors 1, 19 and 28 of SchemeMapperFunction: made by app.ad.screen.RouteItem (1),
// scheme.search.SchemeSearchActions (19) and emergency.alert.ui.EmergencyAlertPresenter (28), which
// are out of the build, and reading classes that exist nowhere yet (reactive.ObservableWrapper,
// app.route.duration.RoutingRequestResolved, queries.DatabaseQueries, SchemeHolder's
// componentProvider). This stays out of the build (README, "Files out of the build") until they
// join it; then SchemeMapperFunction's `when` hands these selectors to unbuiltSchemeMapping.
package com.yandex.passport.sloth.url

import app.driving.summary.CallbackAdapter
import reactive.ObservableWrapper
import app.alerts.SchemeComponent
import app.di3.SchemeHolder
import app.route.duration.RoutingRequestResolved
import queries.DatabaseQueries
import org.joda.time.Instant

internal fun unbuiltSchemeMapping(selector: Int, input: Any?): Any? {
    when (selector) {
        1 -> {
            val lastShown = input as Instant
            return ObservableWrapper(
                0,
                CallbackAdapter(23, lastShown)
            )
        }
        19 -> {
            val request = input as RoutingRequestResolved
            return DatabaseQueries.wrap(request)
        }
        28 -> {
            val holder = input as SchemeHolder
            return holder.componentProvider.get() as SchemeComponent?
        }
        else -> throw IllegalArgumentException("No mapping of selector $selector")
    }
}
