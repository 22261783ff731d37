package search

import io.reactivex.disposables.CompositeDisposable

/**
 * Callback whose kind picks the action: 0 subscribes to events, and any other kind hides the
 * keyboard. Kind 1 (Unit to the view result), which nothing makes, stands in
 * SearchViewCallbackUncreated.kt, out of the build.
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
            else -> {
                p1 as Int?
                owner.hideKeyboard()
                Unit
            }
        }
    }
}
