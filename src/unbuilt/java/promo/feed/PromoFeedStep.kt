package promo.feed

import app.actions.PresenterAction

class PromoFeedStep(private val presenter: PromoFeedPresenter, private val type: Int) : (Unit) -> Any? {

    /**
     * Both type values make the same call, and the Unit argument is ignored.
     */
    override operator fun invoke(it: Unit): Any? {
        return when (type) {
            0 -> Xa.f_2(3, PresenterAction(2, presenter))
            else -> Xa.f_2(3, PresenterAction(2, presenter))
        }
    }

}
