package com.yandex.passport.sloth.url

import android.os.Parcelable
import app.items.ListItem
import app.metro.scheme2.SchemeLanguages
import app.parcel.LanguageCode
import app.permission.Permission
import alert.AlertCodec
import alert.SingletonCodec
import app.alerts.AlertWrapper
import app.network.ConnectivityState
import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import app.route.duration.RouteHolder
import app.route.duration.RouteWithAlternatives
import app.route.duration.TransferSectionModel
import app.route.duration.WaitSectionModel
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme.data.routing.RouteDetails
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.ZoomLevel

/**
 * Applies one of several fixed mappings, chosen by selector. Each branch casts input to the type
 * it expects, so an input of any other type throws ClassCastException. The program makes the
 * selectors below (20: the routes between the picked stations, each with its sections, for
 * ActionDispatcher 27); those that nothing makes (0, 3, 6-12, 14-17, 21, 24-26: the sign-in
 * library's account types and mappings whose classes are missing) and the serializer lookup that
 * R8 merged in stand in SchemeMapperFunctionUncreated.kt, out of the build. Selectors 1, 19 and
 * 28, whose makers and classes are not built yet, wait in SchemeMapperFunctionUnbuilt.kt.
 */
class SchemeMapperFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (selector) {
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
                val state = input as ConnectivityState
                return (state == ConnectivityState.CONNECTED_OR_CONNECTING)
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
            20 -> {
                val routes = input as List<RouteDetails>
                return routes.map { details ->
                    val routeHolder = RouteHolder(details.route)
                    val sections = details.sections
                    val sectionModels =
                        sections.map { section ->
                            val kind = section.kind
                            val ride = kind.ride
                            val transfer = kind.transfer
                            val wait = kind.wait
                            val enter = kind.enter
                            val exit = kind.exit
                            // Kinds are tested in a fixed order: ride, transfer, wait, enter,
                            // exit. If several are set, the first non-null one decides the model.
                            if (ride != null) {
                                RideRouteSection(section)
                            } else if (transfer != null) {
                                TransferSectionModel(section)
                            } else if (wait != null) {
                                WaitSectionModel(section)
                            } else if (enter != null) {
                                EnterRouteSection(section)
                            } else {
                                // A section with no kind set throws, which aborts mapping of the
                                // whole route list.
                                if (exit == null) {
                                    throw IllegalStateException(
                                        "Undefined section kind".toString()
                                    )
                                }
                                ExitRouteSection(section)
                            }
                        }
                    RouteWithAlternatives(routeHolder, ArrayList<Parcelable>(sectionModels))
                }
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
            else -> throw IllegalArgumentException("No mapping of selector $selector")
        }
    }
}
