package app.station.card

import io.reactivex.functions.Action
import ru.yandex.metro.station.ui.CardPosition

/**
 * The station card's own actions; [kind] picks which. 2: a card dragged out of sight (its
 * navigator already closed, SchemeWindowActionAdapter 12) keeps HIDDEN as its position.
 */
class SelectionAction(val presenter: StationSelectionPresenter, val kind: Int) : Action {
    override fun run() {
        presenter.keepPosition(CardPosition.HIDDEN)
    }
}
