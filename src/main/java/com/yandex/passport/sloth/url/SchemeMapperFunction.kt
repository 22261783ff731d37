/*
 * Maps one input to a result through a fixed branch picked by selector. The branches turn account
 * types into lowercase names, alert and station lists into wrapper objects, and connectivity
 * states, alert visibility values and permission collections into flags. Others turn a scheme into
 * its languages, route details into typed section models and a zoom level into its value. The
 * selector is fixed at construction, so each instance always takes the same branch and can be
 * passed around as a plain function. Selectors 0 to 28 are all handled; any other throws
 * IllegalArgumentException.
 */
package com.yandex.passport.sloth.url

import android.os.Parcelable
import app.items.ListItem
import kotlinx.serialization.json.JsonBuilder as JsonSettingsBuilder
import app.metro.scheme2.NearestStationHandle
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.UpdateInfoHandle
import app.alerts.SchemeComponent
import app.di3.SchemeHolder
import app.metro.scheme2.SchemeLanguages
import app.parcel.LanguageCode
import app.permission.Permission
import alert.AlertCodec
import alert.SingletonCodec
import ru.yandex.metro.event.ui.alertlist.CardPosition as AlertVisibility
import app.alerts.AlertWrapper
import app.network.ConnectivityState
import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import app.route.duration.RouteHolder
import app.route.duration.RouteWithAlternatives
import app.route.duration.RoutingRequestResolved
import app.route.duration.TransferSectionModel
import app.route.duration.WaitSectionModel
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import com.yandex.metrokit.scheme.SchemeSummary
import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme.data.NearestStation
import com.yandex.metrokit.scheme.data.Station
import com.yandex.metrokit.scheme.data.routing.RouteDetails
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import com.yandex.passport.sloth.command.data.AccountType
import java.util.Objects
import io.reactivex.Maybe
import org.joda.time.Instant

/**
 * Applies one of several fixed mappings, chosen by selector. Each branch casts input to the type
 * it expects, so an input of any other type throws ClassCastException. The program's callers make
 * 2, 4, 5, 13, 18, 20, 22, 23 and 27 (20: the routes between the picked stations, each with its
 * sections, for ActionDispatcher 27); the other mappings R8 merged here from the sign-in library
 * and the scheme code are in too. The kotlinx.serialization serializer lookup that R8 merged into
 * the class (every other selector) stands in SchemeMapperFunctionUncreated.kt, out of the build, as
 * that library's code; 1 is the rating prompt's last-shown moment (DispatchTask 19).
 */
class SchemeMapperFunction(val selector: Int) : (Any?) -> Any? {
    /**
     * The result is typed Any?, so each caller must cast it back to the type its selector
     * produces.
     */
    override fun invoke(input: Any?): Any? {
        when (selector) {
            // The when has no else, so it must cover every AccountType entry; adding an entry
            // stops compilation until it gets a name.
            0 -> {
                val accountType = input as AccountType
                return when (accountType) {
                    AccountType.YANDEX -> "yandex"
                    AccountType.LITE -> "lite"
                    AccountType.SOCIAL -> "social"
                    AccountType.PDD -> "pdd"
                    AccountType.PHONE -> "phone"
                    AccountType.MAIL -> "mail"
                    AccountType.MUSIC_PHONISH -> "music_phonish"
                    AccountType.CHILDREN -> "children"
                    AccountType.UNDEFINED -> "undefined"
                }
            }
            // The item is never read; the branch only checks the input's type and returns Unit.
            2 -> {
                val listItem = input as ListItem
                return Unit
            }
            // Mutates the builder in place, so Json configured through it skips unknown keys
            // instead of failing on them.
            3 -> {
                val builder = input as JsonSettingsBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            // One AlertWrapper per Alert, in order; an empty list gives an empty list.
            4 -> {
                val list = input as List<Alert>
                return list.map {
                    AlertWrapper(it)
                }
            }
            // True only for CONNECTED_OR_CONNECTING; every other state yields false.
            5 -> {
                val state = input as ConnectivityState
                return (state == ConnectivityState.CONNECTED_OR_CONNECTING)
            }
            6 -> {
                val str = input as String
                // The route's segment texts drop the blank ones (route.segment.SectionRenderer).
                return str.isBlank()
            }
            // Selectors 7 and 8 test the same enum, for HIDDEN and for OPENED; any other
            // visibility gives false in both.
            7 -> {
                val visibility = input as AlertVisibility
                return (visibility == AlertVisibility.HIDDEN)
            }
            8 -> {
                val visibility = input as AlertVisibility
                return (visibility == AlertVisibility.OPENED)
            }
            // Selectors 9 to 12 ignore their Unit input and return a constant; only 10 returns
            // true.
            9 -> {
                val unit = input as Unit
                return false
            }
            10 -> {
                val unit = input as Unit
                return true
            }
            11 -> {
                val unit = input as Unit
                return false
            }
            12 -> {
                val unit = input as Unit
                return false
            }
            // Compares with equals, so the result is true only when the codec equals
            // SingletonCodec.INSTANCE.
            13 -> {
                val alertCodec = input as AlertCodec
                return (alertCodec == SingletonCodec.INSTANCE)
            }
            // True when the entry's scheme is set, false when it is null.
            14 -> {
                val entry = input as SchemeEntry
                return (entry.scheme != null)
            }
            15 -> {
                val map = input as Map<*, *>
                val keys = map.keys
                // Fails with "source is null" for null keys.
                return Observable.fromIterable(keys)
            }
            // One NearestStationHandle per station, keeping order and size.
            16 -> {
                val list = input as List<NearestStation>
                return list.map {
                    NearestStationHandle(it)
                }
            }
            // Keys each station by a StationId built from its id. With duplicate ids the last
            // station wins, because associateBy overwrites: ids a, b, a give two entries, with the
            // third station under a.
            17 -> {
                val list = input as List<Station>
                return list
                    .associateBy { station ->
                        StationId(station.id)
                    }
                    .toMap()
            }
            // Both the default language and each listed language become LanguageCode through their
            // value strings; the list is a new ArrayList in the scheme's order.
            18 -> {
                val scheme = input as Scheme
                val defaultLanguage = LanguageCode(scheme.defaultLanguage.value)
                val languages =
                    scheme.languages.mapTo(ArrayList()) {
                        LanguageCode(it.value)
                    }
                return SchemeLanguages(defaultLanguage, languages)
            }
            // The cast rejects null, so the Optional returned here is always present.
            19 -> {
                val request = input as RoutingRequestResolved
                return request.toOptional()
            }
            // One RouteWithAlternatives per RouteDetails, in order; each section becomes the model
            // matching whichever kind field is set.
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
                            // When several kind fields are set, the first non-null one in the
                            // order ride, transfer, wait, enter decides; exit is used only when
                            // all four are null. A section with both wait and exit set becomes a
                            // WaitSectionModel.
                            if (ride != null) {
                                RideRouteSection(section)
                            } else if (transfer != null) {
                                TransferSectionModel(section)
                            } else if (wait != null) {
                                WaitSectionModel(section)
                            } else if (enter != null) {
                                EnterRouteSection(section)
                            } else {
                                // A section with none of the five kinds set throws, which aborts
                                // the whole list rather than skipping that section.
                                if (exit == null) {
                                    throw IllegalStateException(
                                        "Undefined section kind".toString()
                                    )
                                }
                                ExitRouteSection(section)
                            }
                        }
                    // The section models are copied into a new ArrayList typed as Parcelable.
                    RouteWithAlternatives(routeHolder, ArrayList<Parcelable>(sectionModels))
                }
            }
            // Looks for an element equal to a granted fine-location Permission; what counts as
            // equal is decided by Permission's equals.
            21 -> {
                val collection = input as Collection<*>
                return collection.contains(
                    Permission("android.permission.ACCESS_FINE_LOCATION", true)
                )
            }
            // True when any fine-location entry exists, granted or not. any stops at the first
            // match, so only elements before it must be Permission.
            22 -> {
                val collection = input as Collection<*>
                return collection.any {
                    (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                }
            }
            // Only the first fine-location entry counts: [fine denied, fine granted] gives false.
            // A missing entry also gives false.
            23 -> {
                val collection = input as Collection<*>
                val permission =
                    collection.find {
                        (it as Permission).name == "android.permission.ACCESS_FINE_LOCATION"
                    } as Permission?
                return (permission?.granted == true)
            }
            // True exactly when the summary's updateInfo is non-null.
            24 -> {
                val info = input as SchemeInfo
                val updateInfo = info.summary.updateInfo?.let { UpdateInfoHandle(it) }
                if (updateInfo != null) {
                    Objects.toString(info.getSchemeId())
                    return true
                } else {
                    Objects.toString(info.getSchemeId())
                    return false
                }
            }
            // An absent value stays absent, and a present summary is wrapped in SchemeInfo. The
            // second call is a plain let, so a null reaches toOptional and becomes an empty
            // Optional.
            25 -> {
                val result = input as Optional<*>
                val schemeSummary = result.component1() as SchemeSummary?
                return schemeSummary
                    ?.let {
                        SchemeInfo(it)
                    }.let {
                        it.toOptional()
                    }
            }
            // Builds one map per line keyed by schemeId, then merges them with plus, where a later
            // line replaces an earlier entry with the same id. Lines {a,b} and {b,c} give a, b, c,
            // with b taken from the second line. reduce throws on an empty items list.
            26 -> {
                val wrapper = input as SchemeListWrapper
                val schemeLine = wrapper.schemeList.items.map { line ->
                    line.schemes.associateBy { scheme ->
                        scheme.schemeId
                    }
                }
                return schemeLine.reduce { left, right ->
                    left + right
                }
            }
            // Unwraps the zoom level into its plain value.
            27 -> {
                val zoomLevel = input as ZoomLevel
                return zoomLevel.value
            }
            // Reads the provider on every call; the nullable cast lets a missing component through
            // as null, while a component of another type throws.
            28 -> {
                val holder = input as SchemeHolder
                return holder.componentProvider.get() as SchemeComponent?
            }
            1 -> {
                // fromCallable defers the clock check until subscription, so a Maybe that is
                // subscribed later compares against the time at that moment, not the time it was
                // built.
                val lastShown = input as Instant
                // The rating prompt's last-shown moment (DispatchTask 19): emitted while it is in the
                // past, none when it lies ahead (a clock set back).
                return Maybe.fromCallable { lastShown.takeIf { it.isBeforeNow } }
            }
            else -> throw IllegalArgumentException("No mapping of selector $selector")
        }
    }
}
