package callbacks

import app.station.card.StationCardResult
import app.station.card.StationSelectionPresenter
import app.transfer.ui.BookmarkItem

/**
 * A step on [presenter] (RoutedFunction 2): [kind] 3 shows the bookmark row as saved or not, and
 * hands the value on.
 */
class PresenterFunction(private val presenter: StationSelectionPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> {
            val saved = value as Boolean
            presenter.updateState { if (it is StationCardResult) it.copy(bookmarkItem = BookmarkItem(saved)) else it }
            saved
        }
        else -> throw IllegalArgumentException("No presenter function of kind $kind")
    }
}
