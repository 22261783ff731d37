package app.state

import io.reactivex.functions.Function

/**
 * Steps on the screens' states, R8-merged into one class; [kind] picks the step. Kind 1: a new
 * state -> the reducer that puts it in place of the current one.
 */
class StateFunctions(private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        1 -> replacing(value)
        else -> throw AssertionError(kind)
    }

    private fun replacing(state: Any): (Any) -> Any = { state }
}
