package wrapper

/**
 * R8-merged holder chosen by [kind]. Kind 11 is `data/network/core/BaseUrlProvider`'s base url:
 * the resolved (environment, url) pair, whose [second] is the url.
 */
class RxWrapper(private val value: Any?, private val kind: Int) {

    val second: Any?
        get() = when (kind) {
            11 -> (value as Pair<*, *>).second
            else -> throw UnsupportedOperationException("RxWrapper kind $kind")
        }
}
