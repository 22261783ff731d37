/*
 * Drives the promo feed. It binds view intents to actions, keeps the feed's item list in its
 * state, and ties the view's layout to the scheme focus rectangle. bindCard subscribes each intent
 * stream through a PromoFeedDispatcher and adds every subscription to the given BindScope, which
 * owns them. The state it updates is what PromoFeedView renders. The card base class reads the
 * resources holder and the shade overlay controller through getCardState and getCardView.
 */
package promo.feed

import ads.feed.AdsInfoHolder
import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.dispatch.FunctionReferenceAdapter
import io.reactivex.Maybe
import promo.AdsFeedItem2
import app.scheme4.SchemeFocusRects
import app.scheme.ResourcesHolder
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import rating.RatingPrompter
import shade.SchemeShadeOverlayController
import card.sheet.CardAlphaBinder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

class PromoFeedPresenter(
        internal val sessionProvider: AdsInfoHolder,
        private val focusRectUseCase: SchemeFocusRectUseCase,
        val navigator: FeedCallbacks,
        val rateAppScreenOpener: RatingPrompter,
        private val configurationManager: ResourcesHolder,
        private val schemeShadeOverlayController: SchemeShadeOverlayController) : CardAlphaBinder(PromoFeedViewState(emptyList())) {

    override fun getCardState(): ResourcesHolder {
        return configurationManager
    }

    override fun getCardView(): SchemeShadeOverlayController {
        return schemeShadeOverlayController
    }

    override fun bindCard(a: BindScope) {
        // Close and collapse use switchMapCompletable, so a new intent disposes the action still
        // running from the previous one.
        a.add(intentsOf(CloseIntentReference).switchMapCompletable(PromoFeedDispatcher(0, PromoFeedStep(this, 0)) as Function<Any, Completable>))
        a.add(intentsOf(CollapseIntentReference).switchMapCompletable(PromoFeedDispatcher(1, PromoFeedStep(this, 1)) as Function<Any, Completable>))
        a.add(intentsOf(OpenPromoDetailsReference).switchMapCompletable(PromoFeedDispatcher(2, FunctionReferenceAdapter(1, this, PromoFeedPresenter::class.java, "openPromo", "openPromo(Lru/yandex/metro/utils/android/recyclerview/ItemWithPosition;)Lio/reactivex/Completable;", 0, 6)) as Function<Any, Completable>))
        // Shown reports use flatMapCompletable, so every report runs to completion even when
        // further shows arrive.
        a.add(intentsOf(ShownPromoReference).flatMapCompletable(PromoFeedDispatcher(3, FunctionReferenceAdapter(1, this, PromoFeedPresenter::class.java, "reportShown", "reportShown(Lru/yandex/metro/utils/android/recyclerview/ItemWithPosition;)Lio/reactivex/Completable;", 0, 7)) as Function<Any, Completable>))
        // Each new ads-items value switches to a fresh Maybe of items and drops the one still
        // pending. The items it yields are folded into the view state through the reducer.
        a.add(sessionProvider.adsItems.switchMapMaybe { GetItemsReference(it) as Maybe<List<AdsFeedItem2>> }.subscribe { items -> updateState { AdStateReducer(7)(it, items) as PromoFeedViewState } })
        a.add(SchemeFocusRects.createSchemeFocusRect(focusRectUseCase, intentsOf(SubtractFromSchemeFocusRectReference), FocusRectType.COMMON))
    }

    /** The intents that [reference] reads from the bound feed view. */
    private fun intentsOf(reference: (ServiceSession) -> Any?): Observable<Any> =
        intent<Any> { view: ServiceSession -> reference(view) as Observable<Any> }

}
