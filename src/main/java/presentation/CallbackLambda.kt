package presentation

import app.promo.PromoFeedItem
import app.tasks.PromoDetailsSource
import io.reactivex.functions.Action
import promo.feed.PromoFeedPresenter
import ui.delegate.ItemWithPosition

/**
 * The presenters' click callbacks that R8 merged into one class; [kind] selects the callback. Kind
 * 2 is the promo feed's: it opens the clicked promo's card, the way the routes list opens a
 * banner's (navigator.openPromoCard with the promo's details source).
 */
class CallbackLambda(private val first: Any?, private val kind: Int, private val second: Any?) : Action {
    override fun run() {
        when (kind) {
            2 -> {
                val promo = ((first as ItemWithPosition).item as PromoFeedItem).promo
                val presenter = second as PromoFeedPresenter
                presenter.navigator.openPromoCard(promo.cardInfo, PromoDetailsSource(promo.promoSummary.promoId))
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
