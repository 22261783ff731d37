/*
 * Drives the promo details card by building its first state from the promo info and then wiring
 * each user action on the bound view to handler objects. The initial state is computed before the
 * object exists and handed to the CardAlphaBinder constructor. In bindCard, each action stream
 * comes from an intent reference object through viewIntent. Most of these streams first pass
 * through a doOnNext effect and then reach a consumer, and every resulting subscription is stored
 * in the given BindScope. The card's on-screen positions also feed the scheme focus rect use case.
 */
package app.tasks

import android.content.Intent
import android.net.Uri
import app.accessibility.AccessibilityStateProvider as AccessibilityHelper
import app.adapters.FunctionAdapter
import app.binding.BindScope
import app.clipboard.ClipboardHelper
import app.context2.ContextHolder
import app.scheme.ResourcesHolder
import app.scheme4.SchemeFocusRects
import analytics.Analytics
import app.support.DeviceInfoProvider as DeveloperMailBuilder
import app.utils.canHandle
import card.sheet.CardAlphaBinder
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import io.reactivex.Observable
import promo.PromoCardInfo
import rating.RatingPrompter
import shade.SchemeShadeOverlayController

class PromoDetailsPresenter(
    val promoDetails: PromoCardInfo,
    val source: PromoDetailsSource?,
    val reporter: Analytics,
    accessibilityManager: AccessibilityHelper,
    val clipboardHelper: ClipboardHelper,
    phoneHelper: ContextHolder,
    val developerMailBuilder: DeveloperMailBuilder,
    val navigator: TaskCallbacks,
    val focusRectUseCase: SchemeFocusRectUseCase,
    val rateAppScreenOpener: RatingPrompter,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: SchemeShadeOverlayController
) : CardAlphaBinder(initialState(promoDetails, accessibilityManager, phoneHelper)) {

    /**
     * Supplies the resources holder passed in to the CardAlphaBinder base class.
     */
    override fun getCardState(): ResourcesHolder {
        return configurationManager
    }

    /**
     * Returns the shade overlay controller passed in, as the base class's card view.
     */
    override fun getCardView(): SchemeShadeOverlayController {
        return schemeShadeOverlayController
    }

    /**
     * Each block pairs one intent reference with handler objects, and FunctionAdapter wraps a
     * handler so it can be given to subscribe or doOnNext. Each subscription is then kept in the
     * given scope.
     */
    override fun bindCard(subscriptions: BindScope) {
        val closeIntents = viewIntent(CloseIntentReference)
        val closeHandler = PromoDetailsHandler(this, 0)
        val closeConsumer = FunctionAdapter(7, closeHandler)
        subscriptions.add(closeIntents.subscribe(closeConsumer))

        val collapseIntents = viewIntent(CollapseIntentReference)
        val collapseHandler = PromoDetailsHandler(this, 4)
        val collapseConsumer = FunctionAdapter(11, collapseHandler)
        subscriptions.add(collapseIntents.subscribe(collapseConsumer))

        val showPromoCodeIntents = viewIntent(ShowPromoCodeIntentReference)
        val showPromoCodeEffectHandler = PromoDetailsHandler(this, 6)
        val showPromoCodeEffect = FunctionAdapter(12, showPromoCodeEffectHandler)
        // doOnNext runs the effect for each click before the event reaches the consumer below, so
        // the two handlers always run in that order.
        val showPromoCodeSource = showPromoCodeIntents.doOnNext(showPromoCodeEffect)
        val showPromoCodeHandler = PromoDetailsHandler(this, 7)
        val showPromoCodeConsumer = FunctionAdapter(13, showPromoCodeHandler)
        subscriptions.add(showPromoCodeSource.subscribe(showPromoCodeConsumer))

        val copyCodeIntents = viewIntent(CopyCodeIntentReference)
        val copyCodeEffectHandler = PromoDetailsHandler(this, 8)
        val copyCodeEffect = FunctionAdapter(14, copyCodeEffectHandler)
        val copyCodeSource = copyCodeIntents.doOnNext(copyCodeEffect)
        val copyCodeHandler = PromoDetailsHandler(this, 5)
        val copyCodeConsumer = FunctionAdapter(15, copyCodeHandler)
        subscriptions.add(copyCodeSource.subscribe(copyCodeConsumer))

        val callIntents = viewIntent(CallIntentReference)
        val callEffectHandler = PromoDetailsHandler(this, 10)
        val callEffect = FunctionAdapter(17, callEffectHandler)
        val callSource = callIntents.doOnNext(callEffect)
        val callHandler = PromoDetailsHandler(this, 11)
        val callConsumer = FunctionAdapter(18, callHandler)
        subscriptions.add(callSource.subscribe(callConsumer))

        val websiteIntents = viewIntent(GoToWebsiteIntentReference)
        val websiteHandler = PromoDetailsHandler(this, 12)
        val websiteConsumer = FunctionAdapter(19, websiteHandler)
        subscriptions.add(websiteIntents.subscribe(websiteConsumer))

        val feedbackIntents = viewIntent(GoToFeedbackIntentReference)
        val feedbackEffectHandler = PromoDetailsHandler(this, 13)
        val feedbackEffect = FunctionAdapter(6, feedbackEffectHandler)
        val feedbackSource = feedbackIntents.doOnNext(feedbackEffect)
        val feedbackHandler = PromoDetailsHandler(this, 1)
        val feedbackConsumer = FunctionAdapter(8, feedbackHandler)
        subscriptions.add(feedbackSource.subscribe(feedbackConsumer))

        val shareIntents = viewIntent(ShareIntentReference)
        val shareEffectHandler = PromoDetailsHandler(this, 2)
        val shareEffect = FunctionAdapter(9, shareEffectHandler)
        val shareSource = shareIntents.doOnNext(shareEffect)
        val shareHandler = PromoDetailsHandler(this, 3)
        val shareConsumer = FunctionAdapter(10, shareHandler)
        subscriptions.add(shareSource.subscribe(shareConsumer))

        // This stream starts with one value and then emits on every layout change of the card,
        // until the view detaches.
        val focusRectIntents = viewIntent(SubtractFromSchemeFocusRectIntentReference)
        val focusMode = FocusRectType.COMMON
        val focusRectDisposable = SchemeFocusRects.createSchemeFocusRect(focusRectUseCase, focusRectIntents, focusMode)
        subscriptions.disposables.add(focusRectDisposable)
    }

    /** The intents that [reference] reads from the bound card view. */
    private fun viewIntent(reference: (PromoDetailsView) -> Any): Observable<Any> =
        intent<Any> { view: PromoDetailsView -> reference(view) as Observable<Any> }

    /**
     * initialState lives here because the superclass constructor argument is evaluated before this
     * instance exists, so it cannot use the presenter's members.
     */
    private companion object {

        fun initialState(
            promoDetails: PromoCardInfo,
            accessibilityManager: AccessibilityHelper,
            phoneHelper: ContextHolder
        ): ChooserMarker {
            // isPromoCodeRevealed is true when there is no code to hide. A missing codeValue and a
            // null value both give true, while a code such as ABC12 starts hidden.
            val promoCode = promoDetails.codeValue?.value
            val isPromoCodeRevealed = promoCode == null
            var canCall = false
            // Without a phone number, canCall stays false and no intent is built.
            val phone = promoDetails.phone?.value
            if (phone != null) {
                // Calling is offered only when some app can handle the dial intent
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is placed into the tel: URI without any encoding.
                intent.data = Uri.parse("tel:$phone")
                canCall = phoneHelper.context.canHandle(intent)
            }
            // Accessibility is read once, when the presenter is built.
            val accessibilityEnabled = accessibilityManager.isEnabled()
            // The third flag starts false; the other values come from the checks above.
            return ChooserMarker(promoDetails, isPromoCodeRevealed, false, canCall, accessibilityEnabled)
        }
    }
}
