package app.scheme2

import android.content.Intent
import android.os.Bundle
import android.database.sqlite.SQLiteDatabase as Database
import app.layout.RectLayout
import app.layout.StyledRect
import app.storage.DatabaseOpenHelper
import geometry.ScreenRect
import app.network.ConnectivityState
import app.parcel.states.Accent
import network.NetworkMonitor as ConnectivityMonitor
import android.os.Parcelable
import app.routing.overlay.TaxiRoute as TimedRoute
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.mapkit.transport.taxi.RideInfo as RouteInfo
import org.joda.time.Duration
import app.permission.Permission
import app.external.EntryAnimations
import app.external.SimpleHistoryEntry
import search.SearchScreen
import search.model.SearchOptions
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.parcel.states.EmptyPick
import app.parcel.states.PickState
import app.parcel.states.Selection2
import com.gojuno.koptional.toOptional
import dialog.textmessage.TextMessageDialog
import app.parcel.states.RoutePick as FirstPick
import app.parcel.states.InfoRoutePick as SecondPick
import app.parcel.states.InfoPick as ThirdPick
import app.parcel.states.EmptyInfoRoute as NoPick
import app.scheme.stationselection.StationInfoLoader as PickResolver
import app.metro.scheme2.ServiceStationId as SchemeElement
import app.pick.PickFunction
import app.pick.PickMapper
import app.serialization.ResultFunction
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.functional.combining.CombinerFunction
import app.metro.scheme2.ServiceStationId as SelectedItem
import app.metro.scheme2.StationId
import app.pick.SelectionCombiner
import app.scheme.stationselection.StationInfoLoader as SelectionResolver
import app.search.QueryCallable
import app.binding.BoundValue
import app.flags.ShowFlagFunction
import app.navigation.NavigationFunction
import app.pick.PickInteractor
import app.pick.PickInteractorFactory
import app.visibility.VisibilityController
import ru.yandex.metro.common.dialog.domain.TextMessageRequest
import app.parcel.SchemeResource
import app.requests.ResourceRequest
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda

// The kind selects which of the bundled function bodies runs on the input. The kinds that nothing
// in the program makes stand in SchemeStepFunctionUncreated.kt, the libraries' bodies that R8
// merged into the class in SchemeStepFunctionMerged.kt.
class SchemeStepFunction(val kind: Int, val payload: Any?) : (Any?) -> Any? {

    /**
     * The marker is ignored; only kind and payload are kept.
     */
    constructor(marker: Any?, payload: Any?, kind: Int) : this(kind, payload)

    /** ExternalLinks.showSchemeStep's form; the kind it stands for is not in the project, so invoke throws. */
    constructor(step: Any?, links: Any?, owner: Any?) : this(-1, step)

    /**
     * input and payload must be the types the chosen kind casts them to, or a ClassCastException
     * is thrown.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = payload as Bundle
                // The scheme, selection and pick keys must be present, or !! throws. The route may
                // be absent and becomes an empty optional. The accent always restarts as
                // EmptyPick.
                return AppState(
                    scheme = bundle.getParcelable<Parcelable>("scheme")!! as SchemeDescription,
                    stationsSelection = bundle.getParcelable<Parcelable>("selection")!! as Selection2,
                    pickedStation = bundle.getParcelable<Parcelable>("pick")!! as PickState,
                    accent = EmptyPick,
                    selectedRoute = bundle.getParcelable<Parcelable>("route").toOptional()
                )
            }
            // Replaces only the accent; every other field is carried over.
            1 -> return (input as AppState).copy(accent = payload as Accent)
            6 -> {
                val rect = input as ScreenRect
                val style = (payload as RectLayout).style
                return StyledRect(rect, style)
            }
            // A scheme image's bytes as an optional stream, read from the scope's resources manager.
            7 -> {
                val scope = input as SchemeScope
                val resource = (payload as ResourceRequest).resource as SchemeResource
                // Store results are delivered on the main thread scheduler before the loader runs.
                val observed = scope.stateStore.observeOn(scope.mainThreadScheduler)
                val loader = SwitchLambda(scope, 22, resource.resource)
                return observed.map { loader(it) }
            }
            8 -> {
                val db = input as Database
                (payload as DatabaseOpenHelper).database = db
                return Unit
            }
            // The taxi route (the route screens' taxi request, roundabout SwitchLambda 25): the
            // ride's offer with the time the driving route between the same ends takes in traffic.
            12 -> {
                val route = input as RouteInfo
                val duration = Duration.standardSeconds(
                    (payload as Summary).weight.timeWithTraffic.value.toLong()
                )
                return TimedRoute(route, duration)
            }
            15 -> {
                val show = input as Boolean
                val source = ((payload as BoundValue).target as VisibilityController).observe()
                val flagFunction = ShowFlagFunction(show, 1)
                val mapper = NavigationFunction(9, flagFunction)
                return (source as Observable<Any>).filter(mapper)
            }
            16 -> {
                val factory = payload as PickInteractorFactory
                val schemeSource = factory.schemeSource
                val infoProvider = factory.infoProvider
                val workTracker = factory.workTracker
                val pickRepository = factory.pickRepository
                val uiState = factory.uiState
                val historyStore = factory.historyStore
                // The constructor order differs from the order the fields are read; match it by
                // name when editing.
                return PickInteractor(schemeSource, pickRepository, uiState, historyStore, infoProvider, workTracker)
            }
            18 -> {
                val selection = input as Selection2
                // An unset item gives a null query, which is still passed to the resolver.
                val firstQuery = (selection.first as SelectedItem?)?.node?.toQuery()
                val resolver = payload as SelectionResolver
                // Deferred, so each query runs only when the zip subscribes.
                val firstSource = Single.defer(QueryCallable(firstQuery, 21, resolver))
                val secondQuery = (selection.second as SelectedItem?)?.node?.toQuery()
                val secondSource = Single.defer(QueryCallable(secondQuery, 21, resolver))
                val combiner = CombinerFunction(15, SelectionCombiner())
                return Single.zip(firstSource, secondSource, combiner)
            }
            // A pick restored with its station's id, resolved again on the scheme's info: the
            // same pick holding the station's info, or nothing when the scheme lacks the station.
            17 -> {
                val pick = input as PickState
                val isFirst = pick is FirstPick
                val schemeData = (payload as PickResolver).infoService
                val result: Maybe<*>
                // Each pick kind resolves its element against the same scheme data, then uses its
                // own mapper.
                if (isFirst) {
                    val resolved = PickResolver.loadStationInfo(schemeData, (pick as FirstPick).pick as SchemeElement)
                    val mapper = PickMapper(2, ResultFunction(28))
                    result = resolved.map(mapper)
                } else if (pick is SecondPick) {
                    val resolved = PickResolver.loadStationInfo(schemeData, pick.pick as SchemeElement)
                    val mapper = PickMapper(3, ResultFunction(29))
                    result = resolved.map(mapper)
                } else if (pick is ThirdPick) {
                    val resolved = PickResolver.loadStationInfo(schemeData, pick.pick as SchemeElement)
                    val mapper = PickMapper(4, PickFunction(0))
                    result = resolved.map(mapper)
                } else {
                    // NoPick needs no lookup; any other unknown pick throws.
                    if (pick !is NoPick) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = Maybe.just(NoPick())
                }
                return result
            }
            19 -> {
                val intent = input as Intent
                val extras = intent.extras
                // Without extras the state is UNDEFINED, even when a network is active.
                return if (extras != null) {
                    val connectivityManager = (payload as ConnectivityMonitor).connectivityManager
                    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                    // An active connected or connecting network takes priority over the
                    // noConnectivity extra, which defaults to false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        ConnectivityState.CONNECTED_OR_CONNECTING
                    } else if (extras.getBoolean("noConnectivity")) {
                        ConnectivityState.DISCONNECTED
                    } else {
                        ConnectivityState.UNDEFINED
                    }
                } else {
                    ConnectivityState.UNDEFINED
                }
            }
            22 -> {
                val permissions = input as Map<*, *>
                val missing = ArrayList<String>()
                // Returns the requested names that are absent from the map. Duplicates are kept,
                // and an empty request gives an empty list.
                for (permission in payload as Array<String>) {
                    if (!permissions.containsKey(permission)) {
                        missing.add(permission)
                    }
                }
                return missing
            }
            // Made by nothing in the program.
            23 -> {
                val currentPermissions = input as MutableMap<String, Permission>
                val permissions = payload as Array<Permission>
                // Entries are written into the input map itself, which is returned. A later
                // duplicate name overwrites an earlier one.
                return permissions.map { it.name to it }.toMap(currentPermissions)
            }
            // The back-stack step that the settings and debug panels post: pushes the text message
            // dialog with the request it was made with.
            27 -> {
                val history = input as BackStackState
                EntryAnimations.overlay
                val name = SearchScreen::class.java.name
                return history.push(SimpleHistoryEntry(name, payload as SearchOptions))
            }
            29 -> return (input as BackStackState).push(SimpleHistoryEntry(TextMessageDialog::class.java.name, payload as TextMessageRequest))
            else -> throw IllegalArgumentException("No case $kind")
        }
    }

}

/** A selection's end as a scheme node: its station (kind 18 finds it again by it). */
private val SelectedItem.node: StationId get() = stationId

/** The query that finds a station again on a scheme: the station with no display line. */
private fun StationId.toQuery(): SelectedItem = SelectedItem(this, null)
