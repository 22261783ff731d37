package tasks

import java.util.concurrent.Callable
import lifecycle.GoogleAdsIdFetcher

/** R8-merged callable chosen by [kind]. Kind 3: the advertising id that [target] fetches. */
class FetchCallable(private val kind: Int, private val target: Any) : Callable<Any> {
    override fun call(): Any = (target as GoogleAdsIdFetcher).fetch()
}
