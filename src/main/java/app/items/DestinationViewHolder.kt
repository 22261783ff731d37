/*
 * Binds a DestinationItem into a row with arrival time and station name and keeps the service
 * style. Through StyledItemView it hands out that style and the dot view, which lets other code
 * style the dot like the departure row.
 */
package app.items

import android.view.View
import android.widget.TextView
import app.metro.scheme2.ServiceStyleWrapper
import app.route.StyledItemView
import ui.delegate.DelegateViewHolder

public class DestinationViewHolder(view: View) : DelegateViewHolder(view), StyledItemView {

    private val stationTime: TextView by android.support.v4.media.session.a_2.G(this, R.id.stationTime)
    private val stationName: TextView by android.support.v4.media.session.a_2.G(this, R.id.stationName)
    val stationInfo: View by android.support.v4.media.session.a_2.G(this, R.id.stationInfo)
    private val dot: View by android.support.v4.media.session.a_2.G(this, R.id.dot)

    /**
     * Null until bind runs, then the style of the most recently bound service.
     */
    private var style: ServiceStyleWrapper? = null

    /**
     * The cast throws ClassCastException for any model other than DestinationItem.
     */
    override fun bind(any: Any) {
        val model = any as DestinationItem
        style = model.service.style
        stationTime.text = model.timeFormatted
        stationName.text = model.stop.title
    }

    override fun getStyle(): ServiceStyleWrapper? = style

    /**
     * Returns the dot so the style can be applied to it.
     */
    override fun getView(): View = dot

}
