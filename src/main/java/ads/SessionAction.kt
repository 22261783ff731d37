package ads

import ads.feed.FeedController

/**
 * What follows a promo feed report on the feed's [controller] (PromoFeedReporter): [kind] 0 after a
 * show, 1 after an open. Either tells the controller's cache relay that the feed session changed.
 */
class SessionAction(private val controller: FeedController, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(reported: Any?): Any {
        when (kind) {
            0, 1 -> controller.cache.accept(Unit)
            else -> throw IllegalArgumentException("No session action of kind $kind")
        }
        return Unit
    }
}
