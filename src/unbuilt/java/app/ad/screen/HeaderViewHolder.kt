package app.ad.screen

import android.view.View
import android.view.ViewGroup
import card.sheet.HeaderCardHolder

internal class HeaderViewHolder(
    view: ViewGroup,
) : HeaderCardHolder(view) {

    /**
     * Holds no items: every position yields null.
     */
    override fun getItemAt(position: Int): Any? = null

    override val headerView: View by view.findView(2131427813)
}
