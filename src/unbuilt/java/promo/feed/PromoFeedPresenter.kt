package promo.feed

import ads.feed.AdsInfoHolder
import app.base.AdapterDelegate2
import app.binding.ItemCreator
import app.dispatch.FunctionReferenceAdapter
import app.items.SessionItemsMapper
import app.scheme4.SchemeFocusRects
import app.scheme.ResourcesHolder
import focus.FocusRectType
import focus.FocusRectUseCase
import rating.RatingPrompter
import shade.SchemeShadeOverlayController
import card.sheet.CardAlphaBinder

/**
 * The fragment passes these arguments positionally, so keep their order in step. The initial state
 * has an empty promo list.
 */
class PromoFeedPresenter(
        internal val sessionProvider: AdsInfoHolder,
        private val focusRectUseCase: FocusRectUseCase,
        val navigator: CompletableMapper,
        val rateAppScreenOpener: RatingPrompter,
        private val configurationManager: ResourcesHolder,
        private val schemeShadeOverlayController: SchemeShadeOverlayController) : CardAlphaBinder(PromoFeedViewState(emptyList())) {

    override protected val cardState: ResourcesHolder
        get() {
            return configurationManager
        }

    override protected val cardView: SchemeShadeOverlayController
        get() {
            return schemeShadeOverlayController
        }

    override protected fun bindCard(a: ItemCreator) {
        // A dispatcher's type number selects how its target is cast and invoked. Types 0 and 1
        // need a PromoFeedStep.
        a.add(intentsOf(CloseIntentReference).switchMapCompletable(PromoFeedDispatcher(0, PromoFeedStep(this, 0))))
        a.add(intentsOf(CollapseIntentReference).switchMapCompletable(PromoFeedDispatcher(1, PromoFeedStep(this, 1))))
        // Types 2 and 3 route through FunctionReferenceAdapter in the dispatcher's apply.
        a.add(intentsOf(OpenPromoDetailsReference).switchMapCompletable(PromoFeedDispatcher(2, FunctionReferenceAdapter(1, this, PromoFeedPresenter::class.java, "openPromo", "openPromo(Lru/yandex/metro/utils/android/recyclerview/ItemWithPosition;)Lio/reactivex/Completable;", 0, 6))))
        a.add(intentsOf(ShownPromoReference).flatMapCompletable(PromoFeedDispatcher(3, FunctionReferenceAdapter(1, this, PromoFeedPresenter::class.java, "reportShown", "reportShown(Lru/yandex/metro/utils/android/recyclerview/ItemWithPosition;)Lio/reactivex/Completable;", 0, 7))))
        // Ad items from the session provider are mapped and bound as the rendered state.
        a.bind(wrapObservable(sessionProvider.adsItems.switchMapMaybe(SessionItemsMapper(7)), AdapterDelegate2(7)))
        // The focus rect follows the view's layout changes and uses the COMMON type.
        a.focusRects.add(SchemeFocusRects.createSchemeFocusRect(focusRectUseCase, intentsOf(SubtractFromSchemeFocusRectReference), FocusRectType.COMMON))
    }

}
