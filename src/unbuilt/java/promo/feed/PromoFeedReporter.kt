package promo.feed

import ads.feed.FeedController
import ads.SessionAction
import app.scheme.stationselection.RxFunction
import com.yandex.metrokit.ads.features.AdsFeedSession
import com.yandex.metrokit.ads.features.PromoId
import promo.PromoId2

class PromoFeedReporter(private val promoId: PromoId2, private val type: Int) : (Any?) -> Any? {

    /**
     * Types 0 and 1 take a FeedController and return early. Types 2 and 3 take an AdsFeedSession
     * and report directly.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val session = p1 as FeedController
                // Type 0 chains a type 2 reporter, which reports a show.
                val reported = Za.i_2(session.feedSession, RxFunction(15, PromoFeedReporter(promoId, 2)), 2)
                return Za.i_2(reported, RxFunction(16, SessionAction(session, 0)), 2).ignoreElement()
            }
            1 -> {
                val session = p1 as FeedController
                // Type 1 chains a type 3 reporter, which falls to reportOpen.
                val reported = Za.i_2(session.feedSession, RxFunction(17, PromoFeedReporter(promoId, 3)), 2)
                return Za.i_2(reported, RxFunction(18, SessionAction(session, 1)), 2).ignoreElement()
            }
            2 -> (p1 as AdsFeedSession).reportShow(PromoId(promoId.id))
            else -> (p1 as AdsFeedSession).reportOpen(PromoId(promoId.id))
        }
        return Unit
    }

}
