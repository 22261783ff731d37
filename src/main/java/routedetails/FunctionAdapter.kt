/*
 * Wraps one stored lambda so it can be passed where RxJava wants a Consumer, a Function or a
 * Predicate.
 */
package routedetails

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * kind selects a branch in each method, but within a method every branch makes the same call, so
 * the result depends only on which interface method runs and on target. The cast checks only that
 * target is a one-argument function; a mismatched parameter or return type fails later, where the
 * value is used as that type.
 */
internal class FunctionAdapter(private val kind: Int, private val target: Any) : Consumer<Any>, Function<Any, Any?>, Predicate<Any> {
    override fun accept(`object`: Any): Unit = when (kind) {
        0 -> (target as (Any?) -> Unit).invoke(`object`)
        1 -> (target as (Any?) -> Unit).invoke(`object`)
        2 -> (target as (Any?) -> Unit).invoke(`object`)
        3 -> (target as (Any?) -> Unit).invoke(`object`)
        4 -> (target as (Any?) -> Unit).invoke(`object`)
        5 -> (target as (Any?) -> Unit).invoke(`object`)
        else -> (target as (Any?) -> Unit).invoke(`object`)
    }

    override fun apply(`object`: Any): Any? = when (kind) {
        6 -> (target as (Any?) -> Unit).invoke(`object`)
        8 -> (target as (Any?) -> List<*>).invoke(`object`)
        9 -> (target as (Any?) -> List<*>).invoke(`object`)
        10 -> (target as (Any?) -> Any?).invoke(`object`)
        11 -> (target as (Any?) -> Any?).invoke(`object`)
        13 -> (target as (Any?) -> Any?).invoke(`object`)
        14 -> (target as (Any?) -> Any?).invoke(`object`)
        15 -> (target as (Any?) -> Any?).invoke(`object`)
        17 -> (target as (Any?) -> Any?).invoke(`object`)
        18 -> (target as (Any?) -> Any?).invoke(`object`)
        20 -> (target as (Any?) -> Any?).invoke(`object`)
        21 -> (target as (Any?) -> Any?).invoke(`object`)
        24 -> (target as (Any?) -> Any?).invoke(`object`)
        26 -> (target as (Any?) -> Any?).invoke(`object`)
        27 -> (target as (Any?) -> Any?).invoke(`object`)
        else -> (target as (Any?) -> Any?).invoke(`object`)
    }

    /**
     * The target's result is read as a Boolean; a result of any other type throws
     * ClassCastException here.
     */
    override fun test(`object`: Any): Boolean = when (kind) {
        12 -> (target as (Any?) -> Boolean).invoke(`object`)
        16 -> (target as (Any?) -> Boolean).invoke(`object`)
        19 -> (target as (Any?) -> Boolean).invoke(`object`)
        23 -> (target as (Any?) -> Boolean).invoke(`object`)
        25 -> (target as (Any?) -> Boolean).invoke(`object`)
        else -> (target as (Any?) -> Boolean).invoke(`object`)
    }
}
