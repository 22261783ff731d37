/*
 * Maps the controller's feed session through an ActionMapper and throws if the mapper yields null.
 */
package promo.feed

import ads.feed.FeedController
import app.scheme.stationselection.ActionMapper

object GetItemsReference : (FeedController) -> Any? {

    override operator fun invoke(p0: FeedController): Any? {
        return p0.feedSession.map { ActionMapper(13)(it)!! }
    }

}
