package app.settings

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Settings steps R8 merged into one class (StateMapper mode 11 makes it). Kind 1: a value through
 * the step it holds ([target]), as a Maybe that is empty where the step gives null.
 */
class SettingsFunction(private val kind: Int, private val target: Any?) : Function<Any, MaybeSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): MaybeSource<Any> = when (kind) {
        1 -> Maybe.fromCallable { (target as (Any?) -> Any?)(value) }
        else -> throw IllegalArgumentException("No settings function of kind $kind")
    }
}
