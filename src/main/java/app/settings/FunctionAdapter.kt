package app.settings

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Wraps a one-argument function (the program's R8-merged lambdas) as a consumer, mapper or
// predicate; kind selects the branch.
// The data transport library's request sender that R8 merged into this class stands in
// FunctionAdapterMerged.kt, out of the build.
class FunctionAdapter : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
    @JvmField
    val target: Any?

    @JvmField
    val kind: Int

    /**
     * kind has to match the target type expected by whichever method gets called; a mismatch fails
     * with ClassCastException at call time, not here.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every kind invokes target with the argument.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(o)
            7 -> (target as (Any?) -> Any?).invoke(o)
            22 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Every kind, listed or not, invokes target with the argument.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            1 -> (target as (Any?) -> Any?).invoke(o)
            2 -> (target as (Any?) -> Any?).invoke(o)
            3 -> (target as (Any?) -> Any?).invoke(o)
            4 -> (target as (Any?) -> Any?).invoke(o)
            5 -> (target as (Any?) -> Any?).invoke(o)
            9 -> (target as (Any?) -> Any?).invoke(o)
            10 -> (target as (Any?) -> Any?).invoke(o)
            11 -> (target as (Any?) -> Any?).invoke(o)
            12 -> (target as (Any?) -> Any?).invoke(o)
            15 -> (target as (Any?) -> Any?).invoke(o)
            16 -> (target as (Any?) -> Any?).invoke(o)
            18 -> (target as (Any?) -> Any?).invoke(o)
            21 -> (target as (Any?) -> Any?).invoke(o)
            24 -> (target as (Any?) -> Any?).invoke(o)
            27 -> (target as (Any?) -> Any?).invoke(o)
            28 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * The target's result is cast to Boolean; a non-Boolean result throws ClassCastException.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            6 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            8 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            13 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            14 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            19 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            20 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            23 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            else -> (target as (Any?) -> Any?).invoke(o) as Boolean
        }
    }
}
