package app.scheme.stationselection

import advert.SchemeStepFunction
import app.fragment.backstack.BackStackState
import backstack.hasTag
import app.routing.overlay.CallbackAdapter
import app.routing.overlay.DeferredAction
import completables.CompletableMapper
import completion.EmptyState
import completion.LazyAction
import app.serialization.FunctionDispatcher
import app.metro.scheme2.NearestStationHandle
import metro.toStationIndex
import observables.FilteredSource
import observables.FlatMapSource
import observables.ObservableResult
import rx.CompletableSource
import app.parcel.states.FocusType
import app.parcel.states.Station
import subjects.ValueSubject
import m4.PassportUtils

/**
 * One class serves two callbacks: arity 0 is the back-stack predicate, and any other value builds
 * the station-pick completion.
 */
class SchemeFilterFunction(val dependencies: SchemeDependencies, val arity: Int) :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any): Any {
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
                val historyCompletion = ObservableResult(
                    FlatMapSource(
                        FilteredSource(historyChanges, CallbackAdapter(24, SchemeFilterFunction(dependencies, 0)), 0),
                        2
                    )
                )
                val hiddenCompletion = ObservableResult(
                    FlatMapSource(
                        FilteredSource(dependencies.hiddenState, CallbackAdapter(25, FunctionDispatcher(24)), 0),
                        2
                    )
                )
                // The pick uses the minimal selection mode and the same station index as the
                // selection branch below.
                val stationPick = Station(
                    nearestStation.displayItem.stationKey.toStationIndex(),
                    FocusType.ON_CURRENT
                )
                val schemeUpdates = FlatMapSource(dependencies.schemeStateRepository.holder.subject as ValueSubject, 2)

                // All three sources run together, and concat starts the selection only after
                // merged completes, so the selection waits on all three.
                val merged = CompletableSource.merge(
                    historyCompletion,
                    hiddenCompletion,
                    CompletableMapper(schemeUpdates, CallbackAdapter(26, SchemeStepFunction(dependencies, 2, stationPick)), 1)
                )
                val selection: CompletableSource
                // If the items already hold a closed notice, the selection is an empty completion.
                // Otherwise select runs first, then the state update.
                if (PassportUtils.containsNoticeClosed(nearestStation.displayItem.items)) {
                    selection = EmptyState.INSTANCE
                } else {
                    val select = LazyAction(3, DeferredAction(dependencies, 1, nearestStation))
                    val stationIndex = nearestStation.displayItem.stationKey.toStationIndex()
                    val selectionUseCase = dependencies.selectionUseCase
                    selection = select.andThen(
                        selectionUseCase.stateRepo.update(
                            SchemeStepFunction(
                                stationIndex,
                                3,
                                selectionUseCase
                            )
                        )
                    )
                }
                CompletableSource.concat(merged, selection)
            }
        }
    }
}
