package app.di

import app.scheme2.AppState
import app.parcel.states.LabelKind as RouteEndpoint
import app.parcel.states.Selection as RouteSelection
import app.parcel.states.StationSelectionInfo as RouteEndpointSelection
import app.metro.scheme2.ServiceStationId
import app.routing.RouteSelectionAction
import app.scheme.stationselection.PickStationUpdate as StationSelectionAction
import java.util.concurrent.Callable
import io.reactivex.Completable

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
     * through DispatchTask 4). Kinds 1, 6 and the route restore's fall-through (here 7), which
     * nothing in the program makes, stand in MultiTaskCallableUncreated.kt; 2-5, library code R8
     * merged in (WorkManager's database and executor, the sign-in library's links and mail
     * screens), in MultiTaskCallableMerged.kt; both out of the build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val fromStationId = first as ServiceStationId?
                val toStationId = second as ServiceStationId?
                val handler = third as StationSelectionLinkHandler
                val completable: Completable
                // Both stations select the whole route; one selects only that endpoint; neither
                // gives an error value.
                if (fromStationId != null && toStationId != null) {
                    val useCase = handler.stationSelectionUseCase
                    val selection = RouteSelection(fromStationId, toStationId)
                    val action = RouteSelectionAction(selection, 1)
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
                    val error = IllegalArgumentException("Failed to select route: from=$fromStationId to=$toStationId")
                    // The error is returned inside the result, never thrown from call().
                    completable = Completable.error(error)
                }
                completable
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
