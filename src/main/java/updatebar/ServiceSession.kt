package updatebar

import android.view.View
import ru.yandex.metro.R

/** The scheme update bar's views: its three dialogs' buttons and the progress row. */
class ServiceSession(val view: View) {

    /** A dialog's accept and decline buttons. */
    class Buttons(root: View) {
        val acceptButton: View = root.requireViewById<View>(R.id.update_bar_accept)
        val declineButton: View = root.requireViewById<View>(R.id.update_bar_decline)
    }

    /** Asks whether to download the scheme's update. */
    val dialogButtons = Buttons(view.requireViewById<View>(R.id.update_bar_refresh))

    /** Offers to retry a failed download. */
    val retryButtons = Buttons(view.requireViewById<View>(R.id.update_bar_retry))

    /** Asks whether to stop the download in progress. */
    val cancelButtons = Buttons(view.requireViewById<View>(R.id.update_bar_cancel))

    /** The download's progress row. */
    class ProgressRow(val view: View)

    /** The download's progress; touching it asks to cancel. */
    val progress = ProgressRow(view.requireViewById<View>(R.id.update_bar_progress))
}
