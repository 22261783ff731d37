/*
 * Header holder for the ad card, with no list items, whose header view is found in the card's root
 * view.
 */
package app.ad.screen

import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import card.sheet.HeaderCardHolder

internal class HeaderViewHolder(
    view: ViewGroup,
) : HeaderCardHolder(view) {

    override fun getItemAt(position: Int): Any? = null

    override val headerView: View by a_2.F(view, 2131427813)
}
