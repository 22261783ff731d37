/*
 * Fills an AdditionalInfoItem row with one direction line and an arrival forecast, hiding each
 * text view whose value is missing. Both views are resolved through the delegate helper and bound
 * on every call to bind.
 */
package app.items

import android.view.View
import android.widget.TextView
import util.CollectionUtils
import ui.delegate.DelegateViewHolder

class AdditionalInfoViewHolder(view: View) : DelegateViewHolder(view) {

    private val resources = view.resources
    private val directionsTextView: TextView by android.support.v4.media.session.a_2.G(this, R.id.direction)
    private val forecastTextView: TextView by android.support.v4.media.session.a_2.G(this, R.id.forecast)

    /**
     * The cast throws ClassCastException if the holder is given any other model type.
     */
    override fun bind(any: Any) {
        val model = any as AdditionalInfoItem

        // Shows a single direction chosen by CollectionUtils.firstOrNull. A null result hides the row.
        val direction = CollectionUtils.firstOrNull(model.directions)
        // Visibility is set in both branches so a reused view never keeps the state left by a
        // previous bind.
        if (direction != null) {
            directionsTextView.visibility = View.VISIBLE
            val text = resources.getString(R.string.owner_direction, direction)
            directionsTextView.text = text
        } else {
            directionsTextView.visibility = View.GONE
        }

        val arriveInterval = model.arriveInterval
        // A null interval hides the forecast row instead of showing a zero-minute text.
        if (arriveInterval != null) {
            forecastTextView.visibility = View.VISIBLE
            val text = resources.getQuantityString(
                R.plurals.metro_arrival_forecast,
                (arriveInterval.millis / 60000L).toInt(),
                android.support.v4.media.session.a_2.q0(resources, arriveInterval)
            )
            forecastTextView.text = text
        } else {
            forecastTextView.visibility = View.GONE
        }
    }

}
