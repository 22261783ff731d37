/*
 * Runs one navigation or analytics step for the scheme presenter, chosen by the kind fixed at
 * construction. Kinds 0 and 2 post a direction request (TO and FROM) to the presenter's navigator,
 * and kind 1 reports an icon click and posts panel command 19. Any other kind opens the showcase
 * banner held in the current state. Each branch that posts casts the navigator to Navigator, so
 * another navigator type throws ClassCastException. Nothing happens until run is called, for
 * example when a Completable.fromAction wrapping this action is subscribed.
 */
package app.intents

import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import search.model.SearchKind as Direction
import search.model.SearchOptions as DirectionRequest
import app.map.PanelAction as FeedCommand
import analytics.Analytics
import navigation.NavigatorAction as NavigationCommand
import app.ad.SummaryCard as OpenAnalytics
import card.CardInfo as PromoCardData
import app.intents.Navigator as FeedRouter
import io.reactivex.functions.Action

/**
 * Runs one of the presenter's feed navigation actions, picked by [kind].
 */
internal class FeedActionRunnable(
    @JvmField val presenter: SchemePresenter,
    @JvmField val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val navigation = presenter.navigator
                val request = DirectionRequest(Direction.TO, null)
                (navigation as FeedRouter).postAction(request)
            }
            1 -> {
                Analytics.reportEvent("feed.icon-click")
                val router = presenter.navigator as FeedRouter
                router.post(FeedCommand(19))
            }
            2 -> {
                val navigation = presenter.navigator
                val request = DirectionRequest(Direction.FROM, null)
                (navigation as FeedRouter).postAction(request)
            }
            else -> {
                val presenter = presenter
                // A null ad view state or banner item leaves this branch without an analytics
                // event and without navigation.
                val container = (presenter.state.value as ShowcaseViewState).showcaseAdViewState
                val bannerCard = container?.showcaseAdItem
                if (bannerCard != null) {
                    val id = bannerCard.toPromoItem().promoId.id
                    val params = HashMap<String, String>()
                    // The event's only parameter, deal_id, carries the banner's promo id.
                    params["deal_id"] = id
                    Analytics.reportEvent("showcase.banner.click", params)
                    val offer = bannerCard.toPromoItem()
                    val cardInfo: PromoCardInfoSimple = bannerCard.adItem.cardInfo
                    val promoCardData = PromoCardData(cardInfo)
                    val openAnalytics = OpenAnalytics(offer, promoCardData)
                    val router = presenter.navigator as FeedRouter
                    // The command is given the router itself along with the summary card built
                    // from the offer and its card info.
                    router.post(NavigationCommand(router, openAnalytics, 27))
                }
            }
        }
    }
}
