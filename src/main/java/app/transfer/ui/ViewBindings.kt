package app.transfer.ui

import android.graphics.Rect
import android.support.v4.media.session.a_2
import android.view.TouchDelegate
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/** A view of this row looked up by id on first read (the rows' form of [a_2.G]). */
fun <T> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<Any?, T> = a_2.G(this, id)

/** A view inside this view looked up by id on first read (the views' form of [a_2.F]). */
fun <T> View.bindView(id: Int): ReadOnlyProperty<Any?, T> = a_2.F(this, id)

/** A touch area around this view grown to the 48dp minimum touch target in each direction it falls short. */
fun View.extendTouchRect(): TouchDelegate {
    val bounds = Rect()
    getHitRect(bounds)
    val min = (48 * resources.displayMetrics.density).toInt()
    val dx = maxOf(0, (min - bounds.width()) / 2)
    val dy = maxOf(0, (min - bounds.height()) / 2)
    bounds.inset(-dx, -dy)
    return TouchDelegate(bounds, this)
}

/** A taxi's waiting time as the station card shows it. */
fun android.content.res.Resources.formatWaitingTime(waitingTime: org.joda.time.Duration): String = a_2.q0(this, waitingTime)
