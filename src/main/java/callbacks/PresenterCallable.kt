package callbacks

import app.station.card.StationCardResult
import app.station.card.StationSelectionPresenter
import java.util.concurrent.Callable

/**
 * A read of [presenter]'s state (RoutedFunction 2): [kind] 6 whether the loaded station card shows
 * the station as saved; null (an empty Maybe) before the card is loaded.
 */
class PresenterCallable(private val kind: Int, private val presenter: StationSelectionPresenter) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        6 -> (presenter.currentState as? StationCardResult)?.bookmarkItem?.isSaved
        else -> throw IllegalArgumentException("No presenter callable of kind $kind")
    }
}
