/*
 * Holds the views of a card header, namely the logo, title, short disclaimer and the root group,
 * along with its resources and a CardPositionTracker of its own.
 */
package app.items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tracking.CardPositionTracker

class HeaderViewHolder(view: ViewGroup) {

    val root = view
    val logo: ImageView by android.support.v4.media.session.a_2.F(view, R.id.logo)
    val title: TextView by android.support.v4.media.session.a_2.F(view, R.id.title)
    val disclaimerShort: TextView by android.support.v4.media.session.a_2.F(view, R.id.disclaimerShort)
    val resources = view.resources

    /**
     * Each header holder creates its own tracker, so no tracker state is shared between headers.
     */
    val presenter = CardPositionTracker()
}
