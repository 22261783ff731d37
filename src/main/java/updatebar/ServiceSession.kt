package updatebar

import android.view.View
import android.widget.ProgressBar
import app.dispatch4.Binder2
import app.scheme.ui.ChooserEventState
import app.updatebar.FinishedUpdateBarState
import app.updatebar.ProgressUpdateBarState
import app.updatebar.UpdateBarState
import ru.yandex.metro.R

/** The scheme update bar's views: its three dialogs' buttons, the progress row and the done notice. */
class ServiceSession(val view: View) : Binder2<UpdateBarState> {

    /** A dialog's accept and decline buttons. */
    class Buttons(val root: View) {
        val acceptButton: View = root.requireViewById<View>(R.id.update_bar_accept)
        val declineButton: View = root.requireViewById<View>(R.id.update_bar_decline)
    }

    /** Asks whether to show the scheme's downloaded update. */
    val dialogButtons = Buttons(view.requireViewById<View>(R.id.update_bar_refresh))

    /** Offers to retry a failed download. */
    val retryButtons = Buttons(view.requireViewById<View>(R.id.update_bar_retry))

    /** Asks whether to stop the download in progress. */
    val cancelButtons = Buttons(view.requireViewById<View>(R.id.update_bar_cancel))

    /** The download's progress row. */
    class ProgressRow(val view: View)

    /** The download's progress; touching it asks to cancel. */
    val progress = ProgressRow(view.requireViewById<View>(R.id.update_bar_progress))

    /** Tells that the new scheme is shown. */
    private val done: View = view.requireViewById(R.id.update_bar_done)

    /** Each state shows its one part of the bar; the overlay shows or hides the bar itself. */
    override fun render(state: UpdateBarState) {
        dialogButtons.root.visibility = visibleIf(state is FinishedUpdateBarState && state.success)
        retryButtons.root.visibility = visibleIf(state is FinishedUpdateBarState && !state.success)
        progress.view.visibility = visibleIf(state is ProgressUpdateBarState)
        cancelButtons.root.visibility = visibleIf(state is ProgressUpdateBarState && state.flag)
        done.visibility = visibleIf(state is ChooserEventState)
        if (state is ProgressUpdateBarState) {
            (progress.view as ProgressBar).progress = state.bar.progressPercent
        }
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
