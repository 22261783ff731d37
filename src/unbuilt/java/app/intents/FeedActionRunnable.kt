package app.intents

import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import direction.Direction
import direction.DirectionRequest
import feedui.FeedCommand
import metrics.Analytics
import navigation.NavigationCommand
import openers.OpenAnalytics
import promo.PromoCardData
import router.FeedRouter
import io.reactivex.functions.Action

/**
 * Runs one of the presenter's feed navigation actions, picked by [kind].
 */
class FeedActionRunnable(
    @JvmField val presenter: SchemePresenter,
    @JvmField val kind: Int
) : Action {

    /**
     * Kind 0 opens the selection toward a point and kind 2 from it. Kind 1 handles the icon click,
     * and any other kind handles the banner click.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val navigation = presenter.navigation
                val request = DirectionRequest(Direction.TO, null)
                (navigation as FeedRouter).openSelection(request)
            }
            1 -> {
                // The icon-click event is reported before the command is dispatched.
                Analytics.report("feed.icon-click")
                val router = presenter.navigation as FeedRouter
                router.dispatch(FeedCommand(19))
            }
            2 -> {
                val navigation = presenter.navigation
                val request = DirectionRequest(Direction.FROM, null)
                (navigation as FeedRouter).openSelection(request)
            }
            else -> {
                val presenter = presenter
                val container = (presenter.state.H() as Feed_value).routeContainer
                val bannerCard = container?.bannerCard
                // Nothing is reported or dispatched when the route container or its banner card is
                // null.
                if (bannerCard != null) {
                    val id = bannerCard.offer().deal.id
                    val params = HashMap<String, String>()
                    // deal_id is the only parameter sent with the banner-click event.
                    params["deal_id"] = id
                    Analytics.reportWithParams("showcase.banner.click", params)
                    val offer = bannerCard.offer()
                    val cardInfo: PromoCardInfoSimple = bannerCard.promoCard.cardInfo
                    val promoCardData = PromoCardData(cardInfo)
                    val openAnalytics = OpenAnalytics(offer, promoCardData)
                    val router = presenter.navigation as FeedRouter
                    router.dispatch(NavigationCommand(router, openAnalytics, 27))
                }
            }
        }
    }
}
