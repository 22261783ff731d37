package app.scheme.ui

import app.updatebar.HiddenUpdateBarState
import app.updatebar.ProgressUpdateBarState
import io.reactivex.functions.Consumer

/**
 * The update bar presenter's consumers, R8-merged into one class; [kind] picks one. 0: a bar
 * event's notice goes away, unless the bar has moved on; 1: a dialog visibility value opens (true)
 * or closes the cancel question over the progress.
 */
class PresenterConsumer(private val presenter: SchemeSelectionPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) = when (kind) {
        0 -> presenter.updateState { if (it is ChooserEventState) HiddenUpdateBarState else it }
        1 -> presenter.updateState { if (it is ProgressUpdateBarState) it.copy(flag = value as Boolean) else it }
        else -> throw IllegalArgumentException("PresenterConsumer kind $kind")
    }
}
