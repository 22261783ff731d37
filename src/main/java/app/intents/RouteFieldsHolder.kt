/*
 * Shows an origin and a destination station in two identical sets of views, the "from" set and the
 * "to" set. `bind` sends the selection's first station to the "from" views and its second station
 * to the "to" views, both through one shared routine. That routine makes each field look filled or
 * empty, sets the title and the clear button, and tints the pictogram.
 */
package app.intents

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.content.res.ColorStateList
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import app.parcel.states.Selection

internal class RouteFieldsHolder(val container: View) {

    val fromContainer: View by a_2.F(container, R.id.from_container)
    val fromPictogram: ImageView by a_2.F(container, R.id.from_pictogram)
    val fromTextField: EditText by a_2.F(container, R.id.from_text_field)
    val fromClear: View by a_2.F(container, R.id.from_clear)

    val toContainer: View by a_2.F(container, R.id.to_container)
    val toPictogram: ImageView by a_2.F(container, R.id.to_pictogram)
    val toTextField: EditText by a_2.F(container, R.id.to_text_field)
    val toClear: View by a_2.F(container, R.id.to_clear)

    val swap: View by a_2.F(container, R.id.swap)

    /**
     * Both halves are rebound on every call, so a station that became null is visibly cleared
     * rather than left showing its old title.
     */
    fun bind(selection: Selection<StationViewModel>) {
        bindStation(selection.first, fromContainer, fromPictogram, fromTextField, fromClear)
        bindStation(selection.second, toContainer, toPictogram, toTextField, toClear)
    }

    companion object {

        private fun bindStation(
                station: StationViewModel?,
                container: View,
                pictogram: ImageView,
                field: EditText,
                clear: View,
        ) {
            // A null station means an empty field: an empty background, empty text and a hidden
            // clear button (`GONE`, so it takes no layout space).
            if (station == null) {
                container.setBackgroundResource(R.drawable.route_field_empty_bg)

                field.setText("")
                clear.setVisibility(View.GONE)
            } else {
                container.setBackgroundResource(R.drawable.route_field_filled_bg)

                field.setText(station.title)
                clear.setVisibility(View.VISIBLE)
            }

            // `color` is null when the station is null or has no color. Either case falls back to
            // the default pictogram color resource.
            val color = station?.color?.argb
            if (color == null) {
                ImageViewCompat.setImageTintList(pictogram, ColorStateList.valueOf(pictogram.resources.getColor(R.color.route_field_pictogram)))
            } else {
                // `mutate()` gives this view its own drawable state, so `setTint` does not recolor
                // other views that load the same drawable resource.
                val drawable = pictogram.drawable.mutate()
                DrawableCompat.setTint(drawable, color)
                pictogram.setImageDrawable(drawable)
            }
        }
    }

}
