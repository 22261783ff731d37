package search

import io.reactivex.disposables.CompositeDisposable

/**
 * Callback whose kind picks the action: 0 subscribes to events, 1 turns Unit into the view
 * (SearchViewCallbackUncreated.kt), and any other kind hides the keyboard.
 */
public class SearchViewCallback(
    public val owner: SearchScreenView,
    public val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val disposeOnDetach = p1 as CompositeDisposable
                val c = owner
                val events = c.properties.events
                val filter = FunctionAdapter(1, AccountsUpdater(1))
                val filtered = events.filter(filter)
                val onNext = FunctionAdapter(2, SearchViewCallback(c, 2))
                // The subscription joins disposeOnDetach, so it is released when the view
                // detaches.
                disposeOnDetach.add(filtered.subscribe(onNext))
                Unit
            }
            1 -> uncreated(p1)
            else -> {
                p1 as Int?
                owner.hideKeyboard()
                Unit
            }
        }
    }
}
