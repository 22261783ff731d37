package app.base

import promo.feed.PromoFeedView

/**
 * A function over a view that the feed's intent streams map through; [kind] picks what it reads.
 * 5: the height of the promo feed's card after a layout, the part of the scheme that the card
 * covers (what the scheme's focus rect subtracts, as the ad card's view gives it).
 */
class ActionSource(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> (target as PromoFeedView).cardView.height
        else -> throw AssertionError(kind)
    }
}
