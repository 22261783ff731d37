package promo.feed

import app.external.HistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.tasks.PromoDetailsFragment
import app.tasks.PromoDetailsSource
import promo.PromoCardInfo

/** Where the promo feed leads: back (closing it), and a promo's details card. */
interface FeedCallbacks {
    fun goBack()

    fun post(action: (BackStackState) -> Any?)

    /** Pushes the details card of [promo], opened from [source], onto the back stack. */
    fun openPromoCard(promo: PromoCardInfo, source: PromoDetailsSource) =
        post { stack -> stack.push(HistoryEntry(PromoDetailsFragment::class.java.name, promo, source)) }
}
