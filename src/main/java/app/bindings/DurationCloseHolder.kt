/*
 * Holds a view's resources plus delegated references to its duration text view and close view,
 * each found by id inside the given view.
 */
package app.bindings

import android.view.View
import android.widget.TextView
import ui.view.bindView
import ru.yandex.metro.R

internal class DurationCloseHolder(view: View) {

    val resources = view.resources
    val duration by view.bindView<TextView>(R.id.durationView)
    val close by view.bindView<View>(R.id.closeView)
}
