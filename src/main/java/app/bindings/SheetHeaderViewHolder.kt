/*
 * The route card's header holder: it finds the header layout and turns card behavior states into
 * card positions.
 */
package app.bindings

import ru.yandex.metro.route.ui.details.CardPosition
import android.view.View
import android.view.ViewGroup
import card.sheet.HeaderCardHolder
import ru.yandex.metro.R

class SheetHeaderViewHolder(view: View) : HeaderCardHolder(view) {

    override val headerView: ViewGroup by android.support.v4.media.session.a_2.F(view, R.id.header_layout)

    // Maps a card behavior state to the card position.
    override fun getItemAt(position: Int): Any? = when (position) {
        3 -> CardPosition.EXPANDED
        // State 5 also counts as collapsed; any other state gives null.
        4, 5 -> CardPosition.COLLAPSED
        else -> null
    }
}
