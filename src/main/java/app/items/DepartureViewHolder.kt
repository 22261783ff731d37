/*
 * Binds a DepartureItem into a row with the station time and name, and keeps the main service
 * style for later use. Through StyledItemView it hands out that style together with the dot view,
 * so other code can paint the dot.
 */
package app.items

import android.view.View
import android.widget.TextView
import app.metro.scheme2.ServiceStyleWrapper
import app.route.StyledItemView
import ui.delegate.DelegateViewHolder

public class DepartureViewHolder(view: View) : DelegateViewHolder(view), StyledItemView {

    val stationTime: TextView by android.support.v4.media.session.a_2.G(this, R.id.stationTime)
    val stationName: TextView by android.support.v4.media.session.a_2.G(this, R.id.stationName)
    val stationInfo: View by android.support.v4.media.session.a_2.G(this, R.id.stationInfo)
    private val dot: View by android.support.v4.media.session.a_2.G(this, R.id.dot)

    /**
     * Null until the first bind, and replaced on every later bind.
     */
    private var style: ServiceStyleWrapper? = null

    /**
     * Only time, name and style are set here; stationInfo is left as the layout defines it.
     */
    override fun bind(any: Any) {
        val model = any as DepartureItem
        style = model.mainService.style
        stationTime.text = model.timeFormatted
        stationName.text = model.stop.title
    }

    override fun getStyle(): ServiceStyleWrapper? = style

    /**
     * The dot is the view returned together with the style through StyledItemView.
     */
    override fun getView(): View = dot

}
