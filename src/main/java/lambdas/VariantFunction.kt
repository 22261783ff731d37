package lambdas

import app.di3.SchemeHolder

/**
 * Steps over the scheme's components, R8-merged into one class; [kind] picks the step. Kind 15: a
 * preferred scheme component -> its route sessions (the routes between its picked stations).
 */
class VariantFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15 -> (value as SchemeHolder).routeSessions
        else -> throw AssertionError(kind)
    }
}
