package app.predicates

import androidx.recyclerview.widget.RecyclerView

/**
 * Tests on the screens' intents, R8-merged into one class; [kind] picks the test. Kind 29: a
 * scroll state of the routes list is the user's own drag.
 */
class IntentPredicates(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        29 -> value as Int == RecyclerView.SCROLL_STATE_DRAGGING
        else -> throw AssertionError(kind)
    }
}
