// Variants 2, 11-14 and 28 of app.settings.SchemeWindowActionAdapter (the rest are in the
// class; 9 and 10 in SchemeWindowActionAdapterMerged.kt). No line of the program makes them, and
// their receivers are not identified: 2, 11 and 28 hand a card, panel or sheet event to a
// presenter (EventAction 0, 2, 4) that no file names; 12-14 read the first commit's station card presenter
// members (navigator.close, stationRepository, transferStations) that the built presenter lacks.
// Out of the build (README, "Files out of the build").
package app.settings

import app.callbacks.SelectionCallback
import app.card.CardEvent
import app.card.CardPresenter
import app.card.EventAction
import app.panel.PanelEvent
import app.panel.PanelPresenter
import app.parcel.states.ParcelState
import app.predicates.StationMatcher
import app.repository.actions.RepositoryAction
import app.repository.functions.RepositoryFunction
import app.rx.Stream
import app.rx.flow.FlowOperator
import app.rx.flow.FlowWrapper
import app.rx.flow.MappedFlow
import app.rx.functions.FunctionWrapper
import app.rx.observable.CompletableStage
import app.rx.ops.OperatorCompletion
import app.rx.ops.SourceCompletion
import app.rx.util.RxUtils
import app.sheet.SheetEvent
import app.sheet.SheetPresenter
import app.station.card.CardPosition
import app.station.card.SelectionAction
import app.station.card.SelectionFunction
import app.station.card.StationSelectionPresenter
import ru.yandex.metro.scheme.domain.model.StationId

internal fun SchemeWindowActionAdapter.invokeUncreated(p1: Any?): Any? {
        return when (variant) {
            2 -> {
                val cardEvent = p1 as CardEvent
                val presenter = receiver as CardPresenter
                SourceCompletion(3, EventAction(presenter, cardEvent, 0))
            }
            11 -> {
                val panelEvent = p1 as PanelEvent
                val presenter = receiver as PanelPresenter
                SourceCompletion(3, EventAction(presenter, panelEvent, 2))
            }
            12 -> {
                val cardPosition = p1 as CardPosition
                val presenter = receiver as StationSelectionPresenter
                // A hidden card closes the navigator first, and only then runs the selection
                // action. concatWith keeps that order.
                if (cardPosition == CardPosition.HIDDEN) {
                    presenter.navigator.close()
                        .concatWith(SourceCompletion(3, SelectionAction(presenter, 2)))
                } else {
                    SourceCompletion(3, EventAction(presenter, cardPosition, 3))
                }
            }
            13 -> {
                val parcelState = p1 as ParcelState
                val presenter = receiver as StationSelectionPresenter
                val repository = presenter.stationRepository
                val changes = repository.store.observe()
                val action = RepositoryAction(repository, 4, parcelState)
                val function = RepositoryFunction(12, action)
                // The navigator closes only after the parcel state has been applied to the
                // repository stage.
                CompletableStage(changes, function).concatWith(presenter.navigator.close())
            }
            14 -> {
                val stationId = p1 as StationId
                val presenter = receiver as StationSelectionPresenter
                val transferStations = presenter.transferStations
                // Keeps the transfer stations matching stationId, then hands them to the selection
                // callback.
                val matcher = SelectionFunction(7, StationMatcher(stationId, 2))
                val matching = FlowOperator(transferStations, matcher, 2)
                val callback = SelectionFunction(9, SelectionCallback(presenter, 4, stationId))
                OperatorCompletion(matching, 5, callback)
            }
            28 -> {
                val sheetEvent = p1 as SheetEvent
                val presenter = receiver as SheetPresenter
                SourceCompletion(3, EventAction(presenter, sheetEvent, 4))
            }
            else -> invoke(p1)
        }
}
