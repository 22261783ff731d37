package promo.feed

import android.view.View
import app.norvibex.NorviBexCardHolder
import app.specialinfo.SpecialInfoCardViewHolder
import card.sheet.CardHolder

/**
 * R8-merged layout listener chosen by [kind]: a card's header, whose height becomes the card's peek
 * height, so that the collapsed card shows its header. 0: a [CardHolder] (the promo feed), 1: the
 * special info card, 2: the special station card.
 */
class LayoutChangeListener(private val kind: Int, private val owner: Any) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val behavior = when (kind) {
            0 -> (owner as CardHolder).cardBehavior
            1 -> (owner as SpecialInfoCardViewHolder).cardBehavior
            else -> (owner as NorviBexCardHolder).cardBehavior
        }
        // An unchanged height leaves the behavior as it is.
        behavior.setPeekHeight(view.height)
    }
}
