package app.scheme.stationselection

import advert.SchemeStepFunction
import app.fragment.backstack.BackStackState
import app.fragment.backstack.hasTag
import app.routing.overlay.CallbackAdapter
import app.routing.overlay.DeferredAction
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import app.serialization.i_2 as FunctionDispatcher
import app.metro.scheme2.NearestStationHandle
import app.metro.scheme2.ServiceStationIds.getId as toStationIndex
import app.parcel.states.FocusType
import app.parcel.states.Station
import m4.PassportUtils

/**
 * One class serves two callbacks: arity 0 is the back-stack predicate, and any other value builds
 * the station-pick completion.
 */
class SchemeFilterFunction(val dependencies: SchemeDependencies, val arity: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        return when (arity) {
            // whether the back stack entry carries one of the supported tags
            0 -> {
                val backStackState = p1 as BackStackState
                // A tag missing from supportedClasses never matches, so an empty list would always
                // give false.
                dependencies.supportedClasses.any { backStackState.hasTag(it as String) }
            }
            // completion that reacts to a nearest station
            else -> {
                val nearestStation = p1 as NearestStationHandle
                val historyChanges = dependencies.fragmentBackStack.historyChanges
                // History changes pass through the arity 0 predicate, so only entries with a
                // supported tag get through.
                val historyCompletion =
                    historyChanges.filter(CallbackAdapter(24, SchemeFilterFunction(dependencies, 0))).take(1).ignoreElements()
                val hiddenCompletion =
                    dependencies.hiddenState.filter(CallbackAdapter(25, FunctionDispatcher(24))).take(1).ignoreElements()
                // The pick uses the minimal selection mode and the same station index as the
                // selection branch below.
                val stationPick = Station(
                    toStationIndex(nearestStation.displayItem.station),
                    FocusType.ON_CURRENT
                )
                val schemeUpdates = dependencies.schemeStateRepository.stateHolder.changes.take(1)

                // The first of the three to complete (a station card or the alert list shown, the
                // pick hidden, or the accent put on the station) lets the selection start: hiddenState
                // only ever holds false, so a merge waiting on all three would never get there.
                val merged = Completable.ambArray(
                    historyCompletion,
                    hiddenCompletion,
                    schemeUpdates.flatMapCompletable(CallbackAdapter(26, SchemeStepFunction(dependencies, 2, stationPick)) as Function<Any, CompletableSource>)
                )
                val selection: Completable
                // If the items already hold a closed notice, the selection is an empty completion.
                // Otherwise select runs first, then the state update.
                if (PassportUtils.containsNoticeClosed(nearestStation.displayItem.flags)) {
                    selection = Completable.complete()
                } else {
                    val select = Completable.fromAction(DeferredAction(dependencies, 1, nearestStation))
                    val stationIndex = toStationIndex(nearestStation.displayItem.station)
                    val selectionUseCase = dependencies.selectionUseCase
                    selection = select.andThen(
                        selectionUseCase.stateRepo.selectState(
                            SchemeStepFunction(
                                stationIndex,
                                3,
                                selectionUseCase
                            )
                        )
                    )
                }
                merged.andThen(selection)
            }
        }
    }
}
