/*
 * Two reducers, chosen by index, that fold a new value into a state using label.
 */
package scheme.picker

import search.SearchViewState
import search.SearchViewTopState

class StateReducer(
    val label: String,
    val index: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (index) {
            0 -> {
                p0 as SearchState
                p1 as List<*>
                // An empty list gives EmptyResultState(label); otherwise ResultState carries the
                // list. The incoming SearchState is only type-checked.
                return if (p1.isEmpty()) {
                    EmptyResultState(label)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ResultState(label, p1 as List<SchemeDisplayItem>)
                }
            }
            else -> {
                p0 as SearchViewTopState
                p1 as SearchViewState
                // Sets label as the input, clears overrideInput and takes the new view state.
                return p0.copy(input = label, overrideInput = false, state = p1)
            }
        }
    }
}
