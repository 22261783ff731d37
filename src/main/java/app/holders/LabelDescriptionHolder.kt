/*
 * Binds a row by casting its item to TitledParcel and copying the title and subtitle into the
 * label and description views.
 */
package app.holders

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import parcelable.TitledParcel
import ui.delegate.DelegateViewHolder

class LabelDescriptionHolder(view: View) : DelegateViewHolder(view) {
    private val label: TextView by a_2.F(view, R.id.label)
    private val description: TextView by a_2.F(view, R.id.description)

    override fun bind(item: Any) {
        // The cast throws ClassCastException if an item of another type reaches this holder.
        val item = item as TitledParcel
        label.text = item.title
        description.text = item.subtitle
    }
}
