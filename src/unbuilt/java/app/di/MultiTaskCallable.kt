package app.di

import android.net.Uri
import app.di.factory.SchemeFlow
import app.di.factory.SchemeMatcher
import app.di.factory.SchemeSelectCallback
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.SchemeId2Holder
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.ServiceStationId
import app.routing.ActiveRouteSession
import app.routing.RouteSelectionAction
import app.routing.RouteSession
import app.routing.overlay.StationSelectionAction
import app.routing.restore.RestoreFunctionAdapter
import app.routing.restore.RouteRestoreStep
import app.routing.restore.RouteRestorer
import app.routing.restore.StationLookup
import app.routing.selection.RouteEndpoint
import app.routing.selection.RouteEndpointSelection
import app.routing.selection.RouteSelection
import app.scheme.functions.SchemeFunctionAdapter
import app.scheme2.SchemeDescription
import app.scheme2.SchemeStore
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity
import com.yandex.passport.internal.ui.social.gimap.p_2
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Maybe
import com.gojuno.koptional.None

// Runs the task selected by [kind] with its three captured values.
class MultiTaskCallable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Each kind casts first, second and third to different types, so pairing values with the wrong
     * kind throws ClassCastException.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val fromStationId = first as ServiceStationId?
                val toStationId = second as ServiceStationId?
                val handler = third as StationSelectionLinkHandler
                val completable: Xa.f_2
                // Both stations select the whole route; one selects only that endpoint; neither
                // gives an error value.
                if (fromStationId != null && toStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteSelection(fromStationId, toStationId)
                    val action = RouteSelectionAction(selection, 1)
                    completable = useCase.executor.execute(action)
                } else if (fromStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteEndpointSelection(fromStationId, RouteEndpoint.FROM)
                    val action = StationSelectionAction(useCase, selection, 1)
                    completable = useCase.executor.execute(action)
                } else if (toStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteEndpointSelection(toStationId, RouteEndpoint.TO)
                    val action = StationSelectionAction(useCase, selection, 1)
                    completable = useCase.executor.execute(action)
                } else {
                    val error = IllegalArgumentException("Failed to select route: from=$fromStationId to=$toStationId")
                    // The error is returned inside the result, never thrown from call().
                    completable = Completable.error(error)
                }
                completable
            }
            1 -> {
                val curSchemeId = first as SchemeId2Holder?
                val schemeIdResolved = second as SchemeId2Holder?
                val completable: Completable
                // Equal ids, including both null, skip the scheme lookup and the wait for an
                // update.
                if (curSchemeId == schemeIdResolved) {
                    completable = Xa.j_2.b
                } else {
                    val schemeFlow = third as SchemeFlow
                    val schemeList = schemeFlow.schemeStorage.schemeList
                    val castFunction = v3.c_2(15, SchemeListWrapper::class.java)
                    val schemeLists = schemeList.map(castFunction)
                    val matcher = SchemeMatcher(schemeIdResolved, 0)
                    val matchFunction = SchemeFunctionAdapter(27, matcher)
                    // Only scheme lists matching the resolved id pass; the first is used, and none
                    // yields the "Incorrect SchemeId" error.
                    val matched = schemeLists.filter(matchFunction)
                    val firstMatch = matched.take(1)
                    val found = firstMatch.singleElement()
                    val error = IllegalArgumentException("Incorrect SchemeId = $schemeIdResolved")
                    val notFound = Maybe.error(error)
                    val resolved = found.switchIfEmpty(notFound)
                    val selectCallback = SchemeSelectCallback(schemeFlow, schemeIdResolved, 1)
                    val selectFunction = SchemeFunctionAdapter(26, selectCallback)
                    val selection: Completable = resolved.flatMapCompletable(selectFunction)
                    val updates = schemeFlow.schemeUpdater.updates
                    val firstUpdate = updates.take(1)
                    val updated = firstUpdate.singleElement()
                    // The first value from schemeUpdater.updates is chained after the selection,
                    // so it must also arrive before this finishes.
                    completable = selection.d(updated.ignoreElement())
                }
                completable
            }
            2 -> {
                // Rows for id are appended to the caller's list, which must be an ArrayList,
                // before id is passed on; the last call's result is returned.
                val database = (first as K2.e_2).e
                val dao = database.A()
                val id = third as String
                val query = Kf.d_2(id, 20)
                val list = M4.c_2.D(dao.a, true, false, query) as List<Any?>
                (second as ArrayList<Any?>).addAll(list)
                database.z().c(id)
            }
            3 -> {
                val executorHolder = first as T6.f_2
                val callable = second as Callable<*>
                val listener = third as A7.d_2
                // call() returns what submit returns, not the wrapped callable's value.
                val task = C1.c_2(callable, 18, listener)
                executorHolder.b.submit(task)
            }
            4 -> {
                val component = first as PassportProcessGlobalComponent
                val currentAccountManager = component.currentAccountManager
                val accountsRetriever = component.accountsRetriever
                val reporter = (second as LinksHandlingActivity).p
                val autoLoginUseCase = component.autoLoginUseCase
                val preferenceStorage = component.preferenceStorage
                val flagRepository = component.flagRepository
                val commonParamsProvider = component.commonParamsProvider
                val accountFilterRepository = component.accountFilterRepository
                val uri = third as Uri
                // Every dependency comes from the component except the reporter, taken from the
                // activity, and the URI from third.
                com.yandex.passport.internal.links.j_2(
                    currentAccountManager,
                    accountsRetriever,
                    reporter,
                    uri,
                    autoLoginUseCase,
                    preferenceStorage,
                    flagRepository,
                    commonParamsProvider,
                    accountFilterRepository,
                )
            }
            5 -> {
                // Here second is the state and third the component, unlike kind 4 where second is
                // the activity.
                val environment = k4.l_2.O((first as MailGIMAPActivity).l.e.b)
                val accountsUpdater = (third as PassportProcessGlobalComponent).accountsUpdater
                val gimapState = second as p_2
                com.yandex.passport.internal.ui.social.gimap.q_2(gimapState, environment, accountsUpdater)
            }
            6 -> {
                val schemeStore = first as SchemeStore
                val requestOnView = second as AttributedScheme
                val requestedId = requestOnView.entry.id
                val description = third as SchemeDescription
                val sameScheme = requestedId == description.schemeId
                val schemeFeature = schemeStore.schemeFeature
                val entry = requestOnView.entry
                // Same id and same version run the view request as is; otherwise the scheme is
                // requested by id, version and date range.
                if (sameScheme) {
                    // A missing scheme or summary gives a null version, which counts as equal only
                    // when the description version is also null.
                    val version = entry.scheme?.summary?.version
                    if (version == description.version) {
                        val completable = schemeFeature.execute(
                            com.yandex.passport.internal.ui.bouncer.roundabout.l_2(28, requestOnView),
                        )
                        return U7.b_2(completable, 1, bb.b0_2.b)
                    }
                }
                val schemeId = entry.id
                val versionFrom = entry.scheme?.summary?.version
                val dateFrom = requestOnView.dateFrom
                val dateTo = requestOnView.dateTo
                val completable = schemeFeature.execute(
                    com.yandex.passport.internal.ui.challenge.webview.d_2(schemeId, versionFrom, dateFrom, dateTo, 1),
                )
                val unitSource = Observable.just(Unit)
                U7.b_2(completable, 1, unitSource)
            }
            else -> {
                // Every kind outside 0 to 6 ends here, and first must then be a Boolean.
                val isRestored = first as Boolean
                val defaultState = None
                // Only a restored ActiveRouteSession looks up stations; all other cases fall
                // straight back to defaultState.
                if (isRestored) {
                    val session = second as RouteSession?
                    if (session is ActiveRouteSession) {
                        val fromStation = session.from.station
                        val toStation = session.to.station
                        val restorer = third as RouteRestorer
                        val stations = restorer.stations
                        val fromLookup = StationLookup(fromStation, 0)
                        val fromMapper = RestoreFunctionAdapter(3, fromLookup)
                        val fromStations = stations.switchMapMaybe(fromMapper)
                        val toLookup = StationLookup(toStation, 1)
                        val toMapper = RestoreFunctionAdapter(4, toLookup)
                        // The from and to lookups are combined, so the restore step needs both.
                        val combined = Observable<Any?>.B(fromStations, stations.switchMapMaybe(toMapper), j7.a_2(2))
                        val restoreStep = RouteRestoreStep(restorer, 2)
                        val stepMapper = RestoreFunctionAdapter(2, restoreStep)
                        val restored = combined.switchMapMaybe(stepMapper)
                        // defaultState is also the fallback value for the restore chain.
                        val fallback = H3.a_2(1, defaultState)
                        return restored.onErrorReturn(fallback)
                    }
                }
                Observable.just(defaultState)
            }
        }
    }
}
