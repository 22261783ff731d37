package app.tasks

import accessibility.AccessibilityHelper
import adapters.FunctionAdapter
import android.content.Intent
import android.net.Uri
import app.bindings.SideEffectSource
import card.sheet.CardAlphaBinder
import app.functional.StreamDefaults
import app.rx.DisposableScope
import app.scheme.ui.CardFocusMode
import app.scheme.ui.ClipboardHelper
import app.context2.ContextHolder
import focus.SchemeFocusRectUseCase
import app.scheme.ResourcesHolder
import app.scheme.ui.SchemeShadeOverlayController
import app.support.DeveloperMailBuilder
import app.transfer.ui.AccountItemLayoutUtils
import focus.FocusRectBinder
import intents.IntentUtils
import promo.PromoCardInfo
import rating.RatingPrompter
import subscriptions.SubscribingDisposable

/**
 * The initial state is built once, in the constructor, from the promo, accessibility and dial
 * support. bindCard wires every view intent to a handler.
 */
class PromoDetailsPresenter(
    val promoDetails: PromoCardInfo,
    val source: PromoDetailsSource,
    val reporter: AccountItemLayoutUtils,
    accessibilityManager: AccessibilityHelper,
    val clipboardHelper: ClipboardHelper,
    phoneHelper: ContextHolder,
    val developerMailBuilder: DeveloperMailBuilder,
    val navigator: Navigator,
    val focusRectUseCase: SchemeFocusRectUseCase,
    val rateAppScreenOpener: RatingPrompter,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: SchemeShadeOverlayController
) : CardAlphaBinder(initialState(promoDetails, accessibilityManager, phoneHelper)) {

    override fun getCardState(): ResourcesHolder {
        return configurationManager
    }

    override fun getCardView(): SchemeShadeOverlayController {
        return schemeShadeOverlayController
    }

    /**
     * Each subscription is added to subscriptions so they are disposed together. The focus rect
     * binding goes into the composite directly.
     */
    override fun bindCard(subscriptions: DisposableScope) {
        val closeIntents = viewIntent(CloseIntentReference)
        val closeHandler = PromoDetailsHandler(this, 0)
        val closeConsumer = FunctionAdapter(closeHandler, 7)
        subscriptions.add(SubscribingDisposable(closeIntents, closeConsumer, 1))

        val collapseIntents = viewIntent(CollapseIntentReference)
        val collapseHandler = PromoDetailsHandler(this, 4)
        val collapseConsumer = FunctionAdapter(collapseHandler, 11)
        subscriptions.add(SubscribingDisposable(collapseIntents, collapseConsumer, 1))

        // Show code, copy, call, feedback and share run an effect handler on each intent before
        // the consumer handler. Close, collapse and website intents go straight to a handler.
        val showPromoCodeIntents = viewIntent(ShowPromoCodeIntentReference)
        val showPromoCodeEffectHandler = PromoDetailsHandler(this, 6)
        val showPromoCodeEffect = FunctionAdapter(showPromoCodeEffectHandler, 12)
        // The same no-op consumer and action are reused by every side-effect source below.
        val emptyConsumer = StreamDefaults.EMPTY_CONSUMER
        val emptyAction = StreamDefaults.EMPTY_ACTION
        val showPromoCodeSource = SideEffectSource(showPromoCodeIntents, showPromoCodeEffect, emptyConsumer, emptyAction)
        val showPromoCodeHandler = PromoDetailsHandler(this, 7)
        val showPromoCodeConsumer = FunctionAdapter(showPromoCodeHandler, 13)
        subscriptions.add(SubscribingDisposable(showPromoCodeSource, showPromoCodeConsumer, 1))

        val copyCodeIntents = viewIntent(CopyCodeIntentReference)
        val copyCodeEffectHandler = PromoDetailsHandler(this, 8)
        val copyCodeEffect = FunctionAdapter(copyCodeEffectHandler, 14)
        val copyCodeSource = SideEffectSource(copyCodeIntents, copyCodeEffect, emptyConsumer, emptyAction)
        val copyCodeHandler = PromoDetailsHandler(this, 5)
        val copyCodeConsumer = FunctionAdapter(copyCodeHandler, 15)
        subscriptions.add(SubscribingDisposable(copyCodeSource, copyCodeConsumer, 1))

        val callIntents = viewIntent(CallIntentReference)
        val callEffectHandler = PromoDetailsHandler(this, 10)
        val callEffect = FunctionAdapter(callEffectHandler, 17)
        val callSource = SideEffectSource(callIntents, callEffect, emptyConsumer, emptyAction)
        val callHandler = PromoDetailsHandler(this, 11)
        val callConsumer = FunctionAdapter(callHandler, 18)
        subscriptions.add(SubscribingDisposable(callSource, callConsumer, 1))

        val websiteIntents = viewIntent(GoToWebsiteIntentReference)
        val websiteHandler = PromoDetailsHandler(this, 12)
        val websiteConsumer = FunctionAdapter(websiteHandler, 19)
        subscriptions.add(SubscribingDisposable(websiteIntents, websiteConsumer, 1))

        val feedbackIntents = viewIntent(GoToFeedbackIntentReference)
        val feedbackEffectHandler = PromoDetailsHandler(this, 13)
        val feedbackEffect = FunctionAdapter(feedbackEffectHandler, 6)
        val feedbackSource = SideEffectSource(feedbackIntents, feedbackEffect, emptyConsumer, emptyAction)
        val feedbackHandler = PromoDetailsHandler(this, 1)
        val feedbackConsumer = FunctionAdapter(feedbackHandler, 8)
        subscriptions.add(SubscribingDisposable(feedbackSource, feedbackConsumer, 1))

        val shareIntents = viewIntent(ShareIntentReference)
        val shareEffectHandler = PromoDetailsHandler(this, 2)
        val shareEffect = FunctionAdapter(shareEffectHandler, 9)
        val shareSource = SideEffectSource(shareIntents, shareEffect, emptyConsumer, emptyAction)
        val shareHandler = PromoDetailsHandler(this, 3)
        val shareConsumer = FunctionAdapter(shareHandler, 10)
        subscriptions.add(SubscribingDisposable(shareSource, shareConsumer, 1))

        val focusRectIntents = viewIntent(SubtractFromSchemeFocusRectIntentReference)
        val focusMode = CardFocusMode.COMMON
        val focusRectDisposable = FocusRectBinder.bind(focusRectUseCase, focusRectIntents, focusMode)
        subscriptions.composite.add(focusRectDisposable)
    }

    private companion object {

        /**
         * Accessibility and dial support are sampled only here, so the starting state reflects the
         * moment of construction.
         */
        fun initialState(
            promoDetails: PromoCardInfo,
            accessibilityManager: AccessibilityHelper,
            phoneHelper: ContextHolder
        ): ChooserMarker {
            val promoCode = promoDetails.promoCode?.code
            // With no promo code there is nothing to hide, so the code counts as revealed from the
            // start.
            val isPromoCodeRevealed = promoCode == null
            // canCall stays false when the promo has no contacts or no phone.
            var canCall = false
            val phone = promoDetails.contacts?.phone
            if (phone != null) {
                // Calling is offered only when some app can handle the dial intent
                val intent = Intent(Intent.ACTION_DIAL)
                // The phone is inserted as is; for example, phone +123 gives the URI tel:+123.
                intent.data = Uri.parse("tel:$phone")
                canCall = IntentUtils.canHandle(phoneHelper.context, intent)
            }
            val accessibilityEnabled = accessibilityManager.isEnabled()
            return ChooserMarker(promoDetails, isPromoCodeRevealed, false, canCall, accessibilityEnabled)
        }
    }
}
