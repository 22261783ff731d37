package app.core

import D.B_2
import D.E_2
import D.Q_2

/**
 * Function object whose behaviour is selected by [arity].
 */
class ConsumerLambda(
    val capturedInt: Int,
    val cachedAnnotatedString: Any,
    val arity: Int,
) : (Any?) -> Any? {
    /**
     * Takes the captured value first and passes it on in the primary constructor's order.
     */
    constructor(value: Any, capturedInt: Int, arity: Int) : this(capturedInt, value, arity)

    override operator fun invoke(input: Any?): Any? {
        return when (arity) {
            0 -> {
                val scaleState = input as B_2
                val medianCut = (cachedAnnotatedString as C.z_2).b
                val platformTextStyles = Y.r_2.c()
                val compositionLocalMap = platformTextStyles?.f()
                Y.r_2.f(platformTextStyles, Y.r_2.d(platformTextStyles), compositionLocalMap)

                // Adds one Q_2 per index from capturedInt to capturedInt + medianCut.a - 1;
                // nothing is added while viewPorts.c is null.
                for (index in 0 until medianCut.a) {
                    val currentView = capturedInt + index
                    val descendantFocusability = E_2.a
                    val viewPorts = scaleState.b
                    val recomposeScope = viewPorts.c

                    if ((recomposeScope != null)) {
                        scaleState.a.add(Q_2(recomposeScope, currentView, descendantFocusability, viewPorts.b))
                    }
                }

                Unit
            }

            1 -> {
                val bitmaps = input as MutableList<Any?>
                // Replaces the element at capturedInt, so that index must already exist in the
                // list.
                bitmaps[capturedInt] = cachedAnnotatedString
                Unit
            }

            // Inserts the collection starting at capturedInt and returns addAll's Boolean instead
            // of Unit.
            2 -> (input as MutableList<Any?>).addAll(capturedInt, cachedAnnotatedString as Collection<Any?>)
            else -> {
                (cachedAnnotatedString as Z8.f_2).invoke(capturedInt)
                Unit
            }
        }
    }
}
