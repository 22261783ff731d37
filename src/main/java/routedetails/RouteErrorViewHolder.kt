/*
 * Shows a route error's message from its resource id. It also sets the rebuild button's click
 * listener once, when the holder is created: a ClickDispatcher given 14 and this holder.
 */
package routedetails

import scheme.picker.ClickDispatcher
import tracking.CardPositionTracker
import ui.delegate.DelegateViewHolder

import android.view.View
import android.widget.TextView

class RouteErrorViewHolder(
    view: View,
    val rebuildClicks: CardPositionTracker
) : DelegateViewHolder(view) {
    private val errorMessage: TextView by android.support.v4.media.session.a_2.F(view, 2131427726)
    private val rebuildRouteButton: View by android.support.v4.media.session.a_2.F(view, 2131428153)

    init {
        rebuildRouteButton.setOnClickListener(ClickDispatcher(14, this))
    }

    override fun bind(item: Any) {
        val item = item as ErrorItem
        errorMessage.setText(item.errorMessageId)
    }
}
