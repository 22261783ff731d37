package app.ui

import android.view.LayoutInflater
import app.promo.PromoAdapterDelegate
import ui.delegate.AdapterDelegate
import ui.delegate.DelegationAdapter

/**
 * A feed's list adapter over one delegate, [cardPositionTracker], which also reports the rows
 * shown and clicked. [kind] 1: the promo feed, whose rows are the promo cards (PromoFeedItem).
 */
class FeedAdapter private constructor(val cardPositionTracker: AdapterDelegate) : DelegationAdapter(cardPositionTracker) {

    constructor(inflater: LayoutInflater, kind: Int) : this(delegateOf(inflater, kind))

    private companion object {
        fun delegateOf(inflater: LayoutInflater, kind: Int): AdapterDelegate = when (kind) {
            1 -> PromoAdapterDelegate(inflater, 0)
            else -> throw AssertionError(kind)
        }
    }
}
