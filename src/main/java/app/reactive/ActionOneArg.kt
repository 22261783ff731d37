package app.reactive

import app.station.card.CardState
import app.station.card.StationSelectionPresenter
import io.reactivex.Completable

/**
 * An action on [target] with one stored [argument], run on each value (RoutedFunction 12): [kind] 5
 * shows a station card's state made from the station's details ([argument]) on its presenter.
 */
class ActionOneArg(private val target: Any, private val kind: Int, private val argument: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> Completable.fromAction { (target as StationSelectionPresenter).updateState { value as CardState } }
        else -> throw IllegalArgumentException("No one-argument action of kind $kind")
    }
}
