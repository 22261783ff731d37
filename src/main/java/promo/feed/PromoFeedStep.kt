/*
 * Wraps PresenterAction(2) on the presenter in a Completable, so the action runs again each time
 * the Completable is subscribed.
 */
package promo.feed

import app.actions.PresenterAction
import io.reactivex.Completable

class PromoFeedStep(private val presenter: PromoFeedPresenter, private val type: Int) : (Unit) -> Any? {

    override operator fun invoke(it: Unit): Any? {
        return when (type) {
            0 -> Completable.fromAction(PresenterAction(2, presenter))
            else -> Completable.fromAction(PresenterAction(2, presenter))
        }
    }

}
