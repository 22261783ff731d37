package presenters

import app.intents.SchemePresenter
import app.intents.ShowcaseViewState

/**
 * R8's merged presenter callback (`PresenterCallback(presenter, reducer, kind)`). Kind 1: the value
 * it is called with goes into the presenter's state through [reducer] (state, value) -> state
 * (`FeedActionFunction` 7: the promo feed's items).
 */
internal class PresenterCallback(
    private val presenter: SchemePresenter,
    private val reducer: (Any?, Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> presenter.updateState { reducer(it, value) as ShowcaseViewState }
        else -> throw IllegalArgumentException("No presenter callback of kind $kind")
    }
}
