package callbacks

import advert.BannerSearchManager
import java.util.concurrent.Callable

/**
 * R8-merged callables, [kind] picks one (`WebcardSupplier` kind 27 makes it). 23: the banner
 * search's picture downloader, made from the map SDK's search it is handed.
 */
class CallbackGroup(private val kind: Int, private val target: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        23 -> (target as BannerSearchManager).search.createBitmapDownloader()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
