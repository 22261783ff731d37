/*
 * Keeps one view, its Resources and two TextViews, bound by delegates to the title and description
 * ids; the description's delegate is also kept in its own field.
 */
package app.overlay.parcel

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import ru.yandex.metro.R

class TitleDescriptionHolder(val view: View) {
    val resources: Resources = view.resources;
    private val title: TextView by android.support.v4.media.session.a_2.F(view, R.id.title_description_title_view);
    private val descriptionDelegate = android.support.v4.media.session.a_2.F<TextView>(view, R.id.title_description_description_view);
    val description: TextView by descriptionDelegate;
}
