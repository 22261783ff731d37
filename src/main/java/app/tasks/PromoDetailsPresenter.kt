package app.tasks

import android.content.Intent
import android.net.Uri
import app.accessibility.AccessibilityStateProvider as AccessibilityHelper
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

/**
 * The initial state is built once, in the constructor, from the promo, accessibility and dial
 * support. bindCard wires every view intent to a handler.
 */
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
    override fun bindCard(scope: BindScope) {
        scope.add(viewIntent(CloseIntentReference).subscribe { PromoDetailsHandler(this, 0)(it) })
        scope.add(viewIntent(CollapseIntentReference).subscribe { PromoDetailsHandler(this, 4)(it) })

        // Show code, copy, call, feedback and share run an effect handler on each intent before
        // the consumer handler. Close, collapse and website intents go straight to a handler.
        scope.add(viewIntent(ShowPromoCodeIntentReference).doOnNext { PromoDetailsHandler(this, 6)(it) }
            .subscribe { PromoDetailsHandler(this, 7)(it) })
        scope.add(viewIntent(CopyCodeIntentReference).doOnNext { PromoDetailsHandler(this, 8)(it) }
            .subscribe { PromoDetailsHandler(this, 5)(it) })
        scope.add(viewIntent(CallIntentReference).doOnNext { PromoDetailsHandler(this, 10)(it) }
            .subscribe { PromoDetailsHandler(this, 11)(it) })
        scope.add(viewIntent(GoToWebsiteIntentReference).subscribe { PromoDetailsHandler(this, 12)(it) })
        scope.add(viewIntent(GoToFeedbackIntentReference).doOnNext { PromoDetailsHandler(this, 13)(it) }
            .subscribe { PromoDetailsHandler(this, 1)(it) })
        scope.add(viewIntent(ShareIntentReference).doOnNext { PromoDetailsHandler(this, 2)(it) }
            .subscribe { PromoDetailsHandler(this, 3)(it) })

        val focusRectIntents = viewIntent(SubtractFromSchemeFocusRectIntentReference)
        scope.add(SchemeFocusRects.createSchemeFocusRect(focusRectUseCase, focusRectIntents, FocusRectType.COMMON))
    }

    /** The intents that [reference] reads from the bound card view. */
    private fun viewIntent(reference: (PromoDetailsView) -> Any): Observable<Any> =
        intent<Any> { view: PromoDetailsView -> reference(view) as Observable<Any> }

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
            val promoCode = promoDetails.codeValue?.value
            // With no promo code there is nothing to hide, so the code counts as revealed from the
            // start.
            val isPromoCodeRevealed = promoCode == null
            // canCall stays false when the promo has no contacts or no phone.
            var canCall = false
            val phone = promoDetails.phone?.value
            if (phone != null) {
                // Calling is offered only when some app can handle the dial intent
                val intent = Intent(Intent.ACTION_DIAL)
                // The phone is inserted as is; for example, phone +123 gives the URI tel:+123.
                intent.data = Uri.parse("tel:$phone")
                canCall = phoneHelper.context.canHandle(intent)
            }
            val accessibilityEnabled = accessibilityManager.isEnabled()
            return ChooserMarker(promoDetails, isPromoCodeRevealed, false, canCall, accessibilityEnabled)
        }
    }
}
