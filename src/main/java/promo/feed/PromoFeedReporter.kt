/*
 * Reports promo shows and opens to the ads feed session. Types 0 and 1 take a FeedController and
 * return a Completable. That Completable maps the controller's feed session through a reporter of
 * type 2 (show) or 3 (open), then through a SessionAction, and drops the value. Type 2 calls
 * reportShow with the promo id directly, and any other type calls reportOpen.
 */
package promo.feed

import ads.feed.FeedController
import ads.SessionAction
import com.yandex.metrokit.ads.features.AdsFeedSession
import com.yandex.metrokit.ads.features.PromoId
import promo.PromoId2

class PromoFeedReporter(private val promoId: PromoId2, private val type: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val session = p1 as FeedController
                val reported = session.feedSession.map(PromoFeedReporter(promoId, 2)::invoke)
                return reported.map(SessionAction(session, 0)::invoke).ignoreElement()
            }
            1 -> {
                val session = p1 as FeedController
                val reported = session.feedSession.map(PromoFeedReporter(promoId, 3)::invoke)
                return reported.map(SessionAction(session, 1)::invoke).ignoreElement()
            }
            2 -> (p1 as AdsFeedSession).reportShow(PromoId(promoId.id))
            else -> (p1 as AdsFeedSession).reportOpen(PromoId(promoId.id))
        }
        return Unit
    }

}
