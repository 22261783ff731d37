/*
 * Builds the work for one kind over three untyped values, without subscribing to anything, and
 * returns it as Any?. Kinds 0 and 1 return a Completable, kind 6 and the fall-through return an
 * Observable, and kinds 4 and 5 return a view model. Callers must cast the result to what their
 * kind yields. The branches read their dependencies off the handler, flow, store, component or
 * restorer passed in among the values.
 */
package app.di

import app.scheme2.AppState
import app.parcel.states.LabelKind as RouteEndpoint
import app.parcel.states.Selection as RouteSelection
import app.parcel.states.StationSelectionInfo as RouteEndpointSelection
import app.metro.scheme2.ServiceStationId
import app.routing.RouteSelectionAction
import app.scheme.stationselection.PickStationUpdate as StationSelectionAction
import java.util.concurrent.Callable
import android.net.Uri
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.links.LinkViewModel
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.ui.social.gimap.GimapResult
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.restore.RestoreFunctionAdapter
import app.routing.restore.RouteRestoreStep
import app.routing.restore.RouteRestorer
import app.routing.restore.StationLookup
import com.gojuno.koptional.None
import io.reactivex.Maybe
import app.di.factory.SchemeFlow
import app.di.factory.SchemeMatcher
import app.di.factory.SchemeSelectCallback
import app.metro.scheme2.SchemeId2 as SchemeId2Holder
import app.metro.scheme2.SchemeListWrapper
import app.scheme.functions.SchemeFunctionAdapter
import app.metro.scheme2.AttributedScheme
import app.scheme2.SchemeDescription
import app.scheme2.SchemeStore

// Runs the task selected by [kind] with its three captured values.
class MultiTaskCallable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Each kind casts first, second and third to different types, so pairing values with the wrong
     * kind throws ClassCastException. Kind 0: a route deep link's ends (StationSelectionLinkHandler,
     * through DispatchTask 4). The fall-through (7 and up): the route restore (a restored session's
     * ends looked up again on each scheme; nothing makes it yet). Kind 1: a scheme switch
     * (SchemeFlowMapper 0; nothing makes it). Kind 6: the scheme shown (an attributed scheme) put
     * into the scheme state (the same scheme and version: its language and style only, then nothing;
     * else the whole description, then one Unit); nothing makes it. Kind 4: the sign-in library's
     * links handler's view model (its dependencies from the process component, the reporter from
     * the links activity); kind 5: the mail (GIMAP) flow's view model, from its state, the mail
     * activity's request environment and the component's accounts' updater; nothing makes either.
     * 2 and 3, WorkManager's code R8 merged in (its database query and executor submit), in
     * MultiTaskCallableMerged.kt, out of the build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: when both ids are set, the whole route is selected; when one id is set,
                // only that end is selected (from on the LEFT, to on the RIGHT); when neither is
                // set, the result is an error Completable. For example, from null and to X becomes
                // a RIGHT endpoint selection of X.
                val fromStationId = first as ServiceStationId?
                val toStationId = second as ServiceStationId?
                val handler = third as StationSelectionLinkHandler
                val completable: Completable
                if (fromStationId != null && toStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteSelection(fromStationId, toStationId)
                    val action = RouteSelectionAction(selection, 1)
                    // The action is cast to an AppState transform, the form updateState takes, and
                    // the resulting Completable is the branch's result.
                    completable = useCase.stateRepo.updateState(action as AppState.() -> AppState)
                } else if (fromStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteEndpointSelection(fromStationId, RouteEndpoint.LEFT)
                    val action = StationSelectionAction(useCase, selection, 1)
                    completable = useCase.stateRepo.updateState(action as AppState.() -> AppState)
                } else if (toStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteEndpointSelection(toStationId, RouteEndpoint.RIGHT)
                    val action = StationSelectionAction(useCase, selection, 1)
                    completable = useCase.stateRepo.updateState(action as AppState.() -> AppState)
                } else {
                    // The error is delivered through the Completable, not thrown, so it reaches
                    // subscribers.
                    val error = IllegalArgumentException("Failed to select route: from=$fromStationId to=$toStationId")
                    completable = Completable.error(error)
                }
                completable
            }
            1 -> {
                val curSchemeId = first as SchemeId2Holder?
                val schemeIdResolved = second as SchemeId2Holder?
                val completable: Completable
                // Equal ids, both null included, complete at once without touching the scheme
                // list.
                if (curSchemeId == schemeIdResolved) {
                    completable = Completable.complete()
                } else {
                    val schemeFlow = third as SchemeFlow
                    val schemeList = schemeFlow.schemeStorage.schemeList
                    val castFunction = Functions.castFunction<Any, SchemeListWrapper>(SchemeListWrapper::class.java)
                    val schemeLists = schemeList.map(castFunction)
                    // schemeIdResolved must be non-null here; a null one after a non-null current
                    // id throws NullPointerException from call itself, before any stream exists.
                    val matcher = SchemeMatcher(schemeIdResolved!!, 0)
                    val matchFunction = SchemeFunctionAdapter(27, matcher)
                    val matched = schemeLists.filter(matchFunction)
                    // Only the first list wrapper the matcher accepts is used. If the list stream
                    // completes with no match, switchIfEmpty turns the empty result into the
                    // Incorrect SchemeId error.
                    val firstMatch = matched.take(1)
                    val found = firstMatch.singleElement()
                    val error = IllegalArgumentException("Incorrect SchemeId = $schemeIdResolved")
                    val notFound = Maybe.error<SchemeListWrapper>(error)
                    val resolved = found.switchIfEmpty(notFound)
                    val selectCallback = SchemeSelectCallback(schemeFlow, schemeIdResolved, 1)
                    val selectFunction = SchemeFunctionAdapter(26, selectCallback)
                    val selection: Completable = resolved.flatMapCompletable(selectFunction)
                    val updates = schemeFlow.schemeUpdater.updates
                    val firstUpdate = updates.take(1)
                    val updated = firstUpdate.singleElement()
                    // After the selection completes, the result also waits for the first scheme
                    // update and drops its value. It completes once an update is emitted, or
                    // completes empty if updates ends first.
                    completable = selection.andThen(updated.ignoreElement())
                }
                completable
            }
            4 -> {
                // Kind 4: every view model dependency except the reporter and the link comes from
                // the process component; second must be the links activity and third the link.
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
                LinkViewModel(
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
                // loginProperties is asserted non-null, so a missing one throws
                // NullPointerException while the view model is being built.
                val environment = com.yandex.passport.api.impl.Environment.from((first as MailGIMAPActivity).loginProperties!!.filter.primaryEnvironment)
                val accountsUpdater = (third as PassportProcessGlobalComponent).accountsUpdater
                val gimapState = second as GimapResult
                GimapViewModel(gimapState, environment, accountsUpdater)
            }
            6 -> {
                val schemeStore = first as SchemeStore
                val requestOnView = second as AttributedScheme
                val requestedId = requestOnView.entry.id
                val description = third as SchemeDescription
                // Kind 6: the short path needs both the same scheme id and the same version; a
                // null version matches only a null description version.
                val sameScheme = requestedId == description.schemeId
                val schemeFeature = schemeStore.schemeFeature
                val entry = requestOnView.entry
                if (sameScheme) {
                    val version = entry.scheme?.summary?.version
                    if (version == description.version) {
                        val completable = schemeFeature.execute(
                            com.yandex.passport.internal.ui.bouncer.roundabout.Binder2(28, requestOnView),
                        )
                        // R8's U7.b_2 1 is Completable.andThen, bb.b0_2.b the empty observable.
                        return completable.andThen(Observable.empty<Unit>())
                    }
                }
                // Otherwise the entry id, its version and the request's date range go to the
                // feature, and the observable emits one Unit once that completes.
                val schemeId = entry.id
                val versionFrom = entry.scheme?.summary?.version
                val dateFrom = requestOnView.dateFrom
                val dateTo = requestOnView.dateTo
                val completable = schemeFeature.execute(
                    com.yandex.passport.internal.ui.challenge.webview.d_2(schemeId, versionFrom, dateFrom, dateTo, 1),
                )
                // Unlike the short path, this one emits a value, so subscribers can tell a full
                // update from one that changes only language and style.
                val unitSource = Observable.just(Unit)
                completable.andThen(unitSource)
            }
            else -> {
                // Kind 7 and up (the class's former fall-through).
                // Every kind outside 0 to 6 ends here, and first must then be a Boolean.
                val isRestored = first as Boolean
                // None is the result whenever no route can be restored.
                val defaultState = None
                // A false flag, a null session or a session that is not active gives one None and
                // then completes.
                if (isRestored) {
                    val session = second as RouteSession?
                    if (session is ActiveRouteSession) {
                        val fromStation = session.departure.station
                        val toStation = session.destination.station
                        val restorer = third as RouteRestorer
                        val stations = restorer.stations
                        val fromLookup = StationLookup(fromStation, 0)
                        val fromMapper = RestoreFunctionAdapter(3, fromLookup)
                        // switchMapMaybe drops a pending lookup when stations emits again, so each
                        // end always comes from the latest station data.
                        val fromStations = stations.switchMapMaybe(fromMapper)
                        val toLookup = StationLookup(toStation, 1)
                        val toMapper = RestoreFunctionAdapter(4, toLookup)
                        // combineLatest emits a pair only after both ends have been found at least
                        // once, then again each time either end changes.
                        val combined = Observable.combineLatest(fromStations, stations.switchMapMaybe(toMapper), BiFunction<Any, Any, Any>(::Pair))
                        val restoreStep = RouteRestoreStep(restorer, 2)
                        val stepMapper = RestoreFunctionAdapter(2, restoreStep)
                        // Each pair goes through the restore step, and a newer pair cancels the
                        // step still running for the previous one.
                        val restored = combined.switchMapMaybe(stepMapper)
                        val fallback = Functions.justFunction<Throwable, Any>(defaultState)
                        // Any error in a lookup or in the restore is replaced by a single None,
                        // after which the stream ends.
                        return restored.onErrorReturn(fallback)
                    }
                }
                Observable.just(defaultState)
            }
        }
    }
}
