/*
 * Shows a transfer row: a label naming the stations, taken from a string array, and the transfer
 * time formatted by a_2.q0, with a timetable icon set once on the time view when the holder is
 * created.
 */
package app.items

import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class RouteDurationViewHolder(view: View) : DelegateViewHolder(view) {

    private val label: TextView get() = itemView.requireViewById<TextView>(R.id.label)
    private val time: TextView get() = itemView.requireViewById<TextView>(R.id.time)

    private val resources = view.resources

    init {
        val menuIcon = resources.getDrawable(R.drawable.ic_timetable_accent, null)
        time.setCompoundDrawablesRelativeWithIntrinsicBounds(menuIcon, null, null, null)
    }

    override fun bind(item: Any) {
        item as TransferItem
        // Index 0 of to_stations covers no stations and index 1 one station; two or more use the
        // array's last entry with two arguments, e.g. A, B, C gives "A, B" and "C".
        val fullLabel = when (item.stationTitles.size) {
            0 -> resources.getStringArray(R.array.to_stations)[item.stationTitles.size]
            1 -> resources.getStringArray(R.array.to_stations)[item.stationTitles.size].format(item.stationTitles.first())
            else -> resources.getStringArray(R.array.to_stations).last().format(
                TextUtils.join(", ", item.stationTitles.dropLast(1)),
                item.stationTitles.last()
            )
        }
        label.text = fullLabel
        // A null time clears the text instead of formatting it.
        time.text = item.time?.let { a_2.q0(resources, it) }
    }
}
