/*
 * Binds a TransitGroup row: a label with the ride time and, when there are stations, their count,
 * plus a dropdown that lets groups of two or more stations expand or collapse. bindWithPayloads
 * sets the row from the item or a newer payload and stores the expanded state. toggleExpanded
 * flips that state locally and updates the icon's rotation and accessibility state to match.
 * Groups of zero or one station show as a plain, non-clickable row that counts as expanded.
 */
package app.items

import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.metro.scheme2.ServiceStyleWrapper
import androidx.core.view.ViewCompat
import ui.delegate.DelegateViewHolder

class RouteSectionViewHolder(view: View) : DelegateViewHolder(view) {

    val stationGroup: ViewGroup get() = itemView.requireViewById<ViewGroup>(R.id.station_group)
    private val label: TextView get() = itemView.requireViewById<TextView>(R.id.label)
    private val dropdownIcon: ImageView get() = itemView.requireViewById<ImageView>(R.id.dropdown_icon)
    val dot: View get() = itemView.requireViewById<View>(R.id.dot)

    private val resources = view.resources

    /**
     * Style of the bound group's service, replaced on each bind.
     */
    var station: ServiceStyleWrapper? = null
    /**
     * Also flipped by toggleExpanded; an empty or single-station group forces it to true.
     */
    var expanded = false

    val isExpanded: Boolean get() = expanded

    /** The group's dropdown icon (`MultiCaseFunction` 13 turns it). */
    fun getDropdownIcon2(): ImageView = dropdownIcon

    override fun bindWithPayloads(item: Any, payloads: List<Any>) {
        item as TransitGroup
        // A TransitGroup payload takes precedence over the bound item, so a partial update
        // renders the newer state.
        val newItem = payloads.firstOrNull() as? TransitGroup
        val internalMeta = newItem ?: item
        station = internalMeta.service.style
        val currentTime = internalMeta.travelTime
        // With zero stations only the duration shows; otherwise the plural is chosen by the count
        // and receives the count and the duration, e.g. 3 stations passes 3 and the formatted
        // time.
        val timeString =
            if (internalMeta.stations == 0) a_2.q0(resources, currentTime)
            else resources.getQuantityString(
                R.plurals.holder_of_places, internalMeta.stations, internalMeta.stations,
                a_2.q0(resources, currentTime)
            )
        label.text = timeString

        // Early return: these rows skip the rotation and state description below, as their icon is
        // hidden.
        if (internalMeta.stations == 0 || internalMeta.stations == 1) {
            dropdownIcon.visibility = View.GONE
            stationGroup.isClickable = false
            stationGroup.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            stationGroup.setPadding(0, 0, 0, 0)
            stationGroup.background = null
            expanded = true
            return
        }
        // These lines restore the clickability, accessibility and background that a short group
        // may have cleared on a recycled holder.
        stationGroup.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        stationGroup.isClickable = true

        dropdownIcon.visibility = View.VISIBLE
        stationGroup.background =
            stationGroup.resources.getDrawable(R.drawable.bg_drop_down_albert, null)

        // This local val shadows the field; this.expanded below writes the field.
        val expanded = internalMeta.expanded
        // The icon rotates to -180° when expanded and 0 when collapsed, the same mapping as
        // toggleExpanded.
        dropdownIcon.rotation = if (expanded) -180f else 0f
        this.expanded = expanded
        val contentDescription =
            dropdownIcon.context.getString(if (expanded) R.string.collapse else R.string.expand)
        // The state description names the action a tap would take: collapse when expanded, expand
        // when collapsed.
        ViewCompat.setStateDescription(dropdownIcon, contentDescription)
    }

    /** A click on the group row: it shows the other state at once, as a bind with it would. */
    fun toggleExpanded() {
        expanded = !expanded
        dropdownIcon.rotation = if (expanded) -180f else 0f
        ViewCompat.setStateDescription(
            dropdownIcon,
            dropdownIcon.context.getString(if (expanded) R.string.collapse else R.string.expand)
        )
    }
}
