package mappers

import app.scheme.update.SchemeUpdateCheck
import io.reactivex.Single

/**
 * R8's merged function ItemMapper(kind). Kind 27: a scheme's update check run on a network state
 * (the pair that SchemeUpdateHolder.updates emits), done when the check is.
 */
class ItemMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        27 -> {
            val (check, state) = value as Pair<*, *>
            ((check as SchemeUpdateCheck)(state!!) as Single<*>).ignoreElement()
        }
        else -> throw IllegalArgumentException("No item mapper of kind $kind")
    }
}
