package app.scheme2

import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

/**
 * Written (in no file): R8's merged one-argument function of the scheme feature
 * (`SchemeCallbackAdapter(kind, captured)`), inferred from its one built caller,
 * [SchemeFeature.observeState]. Kind 10: the captured
 * AppState property's getter, read on each state the holder hands on.
 */
class SchemeCallbackAdapter(private val kind: Int, private val captured: Any) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(argument: Any): Any = when (kind) {
        10 -> (captured as KProperty1<Any, Any>).get(argument)
        else -> throw IllegalArgumentException("SchemeCallbackAdapter kind $kind")
    }
}
