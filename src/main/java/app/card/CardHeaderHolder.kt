/*
 * Exposes the card header's time label and its two close views, looked up inside the given view,
 * together with that view's resources.
 */
package app.card

import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import ru.yandex.metro.R

class CardHeaderHolder(
   view: View
) {
    val time:         TextView by a_2.F(view, R.id.time)
    val close:        View     by a_2.F(view, R.id.close)
    val closeDetails: View     by a_2.F(view, R.id.close_details)

    val resources: Resources = view.resources
}
