/*
 * Wraps a SchemeEntryMapper as an RxJava Function; every kind calls the same invoke with o, so
 * kind does not change the result.
 */
package app.di.factory

import app.scheme.stationselection.SchemeEntryMapper
import io.reactivex.functions.Function

class ResultMapper(
    private val function: SchemeEntryMapper,
    private val kind: Int,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                return function.invoke(o)
            }
            1 -> {
                return function.invoke(o)
            }
            else -> {
                return function.invoke(o)
            }
        }
    }
}
