package app.dispatch4

import io.reactivex.functions.Consumer

/**
 * One object held for a screen: made with a kind, kind 0 hands each value to [target] as a
 * function (an Rx consumer of a presenter's states or items); made with the object alone (the
 * routes list's scroll helper, the scheme feature), it only holds [target].
 */
class ObjectWrapper(val kind: Int, val target: Any?) : Consumer<Any?> {

    constructor(target: Any?) : this(HOLDER, target)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?)(value)
            }
            else -> throw IllegalStateException("ObjectWrapper of kind $kind is no consumer")
        }
    }

    private companion object {
        const val HOLDER = -1
    }
}
