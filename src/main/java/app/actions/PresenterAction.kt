package app.actions

import io.reactivex.functions.Action
import promo.feed.PromoFeedPresenter

/**
 * The presenters' actions that R8 merged into one class; [kind] selects the action. 2: the promo
 * feed closes (its close button, a back press, or its card hidden): its navigator goes back.
 */
class PresenterAction(private val kind: Int, private val target: Any?) : Action {
    override fun run() {
        when (kind) {
            2 -> (target as PromoFeedPresenter).navigator.goBack()
            else -> throw AssertionError(kind)
        }
    }
}
