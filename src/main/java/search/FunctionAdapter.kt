/*
 * Lets one untyped lambda act as an RxJava Function, Predicate or Consumer. Each method calls the
 * delegate once; apply returns its result, except kinds 4, 9 and 10, which return Unit, true and
 * false.
 */
package search

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// One adapter class serves several lambdas; the kind selects what apply returns.
public class FunctionAdapter(
    public val kind: Int,
    public val delegate: (Any) -> Any?,
) : Function<Any, Any?>, Predicate<Any>, Consumer<Any> {
    override fun accept(p1: Any) {
        delegate(p1)
    }

    override fun apply(p1: Any): Any? {
        return when (kind) {
            4 -> {
                delegate(p1)
                Unit
            }
            9 -> {
                delegate(p1)
                true
            }
            10 -> {
                delegate(p1)
                false
            }
            else -> {
                delegate(p1)
            }
        }
    }

    override fun test(p1: Any): Boolean {
        // The delegate must return a Boolean here; any other result fails the cast.
        return delegate(p1) as Boolean
    }
}
