package app.base

import android.graphics.Rect
import promo.feed.PromoFeedView

/**
 * A function over a view that the feed's intent streams map through; [kind] picks what it reads.
 * 5: the promo feed's card on the screen after a layout, the part of the scheme that the card
 * covers (what the scheme's focus rect subtracts).
 */
class ActionSource(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> listOf(Rect().also { (target as PromoFeedView).cardView.getGlobalVisibleRect(it) })
        else -> throw AssertionError(kind)
    }
}
