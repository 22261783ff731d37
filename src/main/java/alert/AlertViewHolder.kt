package alert

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import app.R
import app.items.AlertItem
import io.reactivex.functions.Predicate
import ui.delegate.DelegateViewHolder

/** A row of a route's station alerts: their title and description; a tap opens the alerts. */
class AlertViewHolder(view: View) : DelegateViewHolder(view) {

    private val title: TextView by a_2.F(view, R.id.title)
    private val message: TextView by a_2.F(view, R.id.message)
    private var alerts: AlertItem? = null

    /** The view whose taps open the alerts: the whole row. */
    val provider: View = view

    /** Lets a tap through only while the row shows alerts. */
    val onClick = Predicate<Any> { alerts?.alerts?.isNotEmpty() == true }

    override fun bind(item: Any?) {
        val alert = item as AlertItem
        alerts = alert
        title.text = alert.title
        message.text = alert.description
    }
}
