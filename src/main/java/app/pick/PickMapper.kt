package app.pick

import io.reactivex.functions.Function

/**
 * The Rx mappers of SchemeStepFunction 17, one [kind] per pick kind (2 the route pick, 3 the info
 * and route pick, 4 the info pick): each hands the resolved station to [make], which wraps it in
 * its pick.
 */
class PickMapper(private val kind: Int, private val make: (Any?) -> Any?) : Function<Any?, Any> {
    override fun apply(resolved: Any): Any = when (kind) {
        2, 3, 4 -> make(resolved)!!
        else -> throw IllegalArgumentException("No pick mapper of kind $kind")
    }
}
