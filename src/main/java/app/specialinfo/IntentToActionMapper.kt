/*
 * Maps each intent emission to a Completable that runs a PromoActionRunnable, translating the
 * presenter's action id into the runnable's own numbering: 0 becomes 1, 1 becomes 2, anything else
 * becomes 0.
 */
package app.specialinfo

import io.reactivex.Completable

internal class IntentToActionMapper(
    private val presenter: SpecialInfoCardPresenter,
    private val actionId: Int
) : (Unit) -> Completable {

    // 0 shares, 1 opens the website, anything else opens the search
    override operator fun invoke(v: Unit): Completable = when (actionId) {
        0 -> {
            Completable.fromAction(PromoActionRunnable(presenter, 1))
        }
        1 -> {
            Completable.fromAction(PromoActionRunnable(presenter, 2))
        }
        else -> {
            Completable.fromAction(PromoActionRunnable(presenter, 0))
        }
    }
}
