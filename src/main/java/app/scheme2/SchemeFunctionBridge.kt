package app.scheme2

import com.yandex.passport.sloth.url.SchemeMapperFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts the scheme list's steps (SchemeFunctionDispatcher 1) to RxJava's Function and Predicate;
 * [kind] picks the delegate's type and the result's.
 */
class SchemeFunctionBridge(private val kind: Int, private val delegate: (Any?) -> Any?) : Function<Any, Any>, Predicate<Any> {
    override fun apply(p0: Any): Any = when (kind) {
        19 -> (delegate as SchemeMapperFunction).invoke(p0)!!
        20 -> (delegate as SchemeRepositoryLambdas).invoke(p0) as io.reactivex.SingleSource<*>
        21 -> (delegate as SchemeRepositoryLambdas).invoke(p0) as io.reactivex.CompletableSource
        else -> throw IllegalArgumentException("No kind $kind")
    }

    override fun test(p0: Any): Boolean = when (kind) {
        18 -> (delegate as SchemeMapperFunction).invoke(p0) as Boolean
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
