package com.yandex.passport.sloth.url

import app.driving.summary.CallbackAdapter
import reactive.ObservableWrapper
import app.items.ListItem
import app.metro.scheme2.SchemeLanguages
import app.alerts.SchemeComponent
import app.di3.SchemeHolder
import app.parcel.LanguageCode
import app.permission.Permission
import app.route.duration.RoutingRequestResolved
import alert.AlertCodec
import alert.SingletonCodec
import app.alerts.AlertWrapper
import network.ConnectionState
import queries.DatabaseQueries
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import org.joda.time.Instant

/**
 * Applies one of several fixed mappings, chosen by selector. Each branch casts input to the type
 * it expects, so an input of any other type throws ClassCastException. The program makes the
 * selectors below; those that nothing makes (0, 3, 6-12, 14-17, 20, 21, 24-26: the sign-in
 * library's account types and mappings whose classes are missing) and the serializer lookup that
 * R8 merged in stand in SchemeMapperFunctionUncreated.kt, out of the build.
 */
class SchemeMapperFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (selector) {
            1 -> {
                val lastShown = input as Instant
                return ObservableWrapper(
                    0,
                    CallbackAdapter(23, lastShown)
                )
            }
            2 -> {
                val listItem = input as ListItem
                return Unit
            }
            4 -> {
                val list = input as List<Alert>
                return list.map {
                    AlertWrapper(it)
                }
            }
            5 -> {
                val state = input as ConnectionState
                return (state == ConnectionState.CONNECTED_OR_CONNECTING)
            }
            13 -> {
                val alertCodec = input as AlertCodec
                return (alertCodec == SingletonCodec.INSTANCE)
            }
            18 -> {
                val scheme = input as Scheme
                val defaultLanguage = LanguageCode(scheme.defaultLanguage.value)
                val languages =
                    scheme.languages.mapTo(ArrayList()) {
                        LanguageCode(it.value)
                    }
                return SchemeLanguages(defaultLanguage, languages)
            }
            19 -> {
                val request = input as RoutingRequestResolved
                return DatabaseQueries.wrap(request)
            }
            22 -> {
                val collection = input as Collection<*>
                // True if any element has the fine-location name, whatever its grant flag. A
                // non-Permission element throws ClassCastException.
                return collection.any {
                    (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                }
            }
            23 -> {
                val collection = input as Collection<*>
                // Only the first fine-location entry counts. If there is none, the result is
                // false.
                val permission =
                    collection.find {
                        (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                    } as Permission?
                return (permission?.granted == true)
            }
            27 -> {
                val zoomLevel = input as ZoomLevel
                return zoomLevel.value
            }
            28 -> {
                val holder = input as SchemeHolder
                return holder.componentProvider.get() as SchemeComponent?
            }
            else -> throw IllegalArgumentException("No mapping of selector $selector")
        }
    }
}
