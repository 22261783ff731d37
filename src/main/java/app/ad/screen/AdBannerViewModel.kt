/*
 * Builds the ad card's view state once, from the ad, the device's dial support and the TalkBack
 * setting, and hands it to CardAlphaBinder through the superclass constructor. bindCard then wires
 * each click stream of the bound card view to an AdActionMapper action. It also registers the
 * card's on-screen rect with the scheme's focus-rect use case. The bound view must implement
 * AccountItemViews, because every intent lambda reads its streams from that type.
 */
package app.ad.screen

import android.content.Intent
import android.net.Uri
import app.accessibility.AccessibilityStateProvider
import app.ad.AdPromo
import advert.AuditPixelHolder
import app.binding.BindScope
import app.context2.ContextHolder
import app.external.ExternalLinks
import app.scheme.ResourcesHolder
import app.scheme4.SchemeFocusRects
import app.utils.canHandle
import card.sheet.CardAlphaBinder
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import io.reactivex.Observable
import shade.SchemeShadeOverlayController

class AdBannerViewModel(
    val ad: AdPromo,
    val navigationImpl: ExternalLinks,
    val mapKitAuditPixelManager: AuditPixelHolder,
    phoneHelper: ContextHolder,
    accessibilityManager: AccessibilityStateProvider,
    val loggerFacade: MetricsContainer,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: SchemeShadeOverlayController,
) : CardAlphaBinder(createState(ad, phoneHelper, accessibilityManager)) {

    override fun getCardState(): ResourcesHolder = configurationManager

    override fun getCardView(): SchemeShadeOverlayController = schemeShadeOverlayController

    /**
     * Close and collapse go back; the site and the call first log their action (AdActionMapper 1
     * and 3), then open the site or dial; the terms line opens the advertiser's info.
     */
    override fun bindCard(scope: BindScope) {
        // switchMapCompletable drops an action that is still running when the same button is
        // clicked again, so only the latest click's action completes.
        scope.add(viewIntent(CloseAction).switchMapCompletable { AdActionMapper(this, 0)(it) })
        scope.add(viewIntent(CollapseAction).switchMapCompletable { AdActionMapper(this, 0)(it) })
        // andThen starts the second action only after the first completes, so if the first one
        // fails, the second never runs.
        scope.add(viewIntent(OpenSiteAction).switchMapCompletable { AdActionMapper(this, 1)(it).andThen(AdActionMapper(this, 2)(it)) })
        scope.add(viewIntent(DialAction).switchMapCompletable { AdActionMapper(this, 3)(it).andThen(AdActionMapper(this, 4)(it)) })
        scope.add(viewIntent(OpenClientInfoAction).switchMapCompletable { AdActionMapper(this, 5)(it) })
        // Registers the card with the scheme's focus-rect handling as a common rect, with the
        // action built from the bound view.
        scope.add(SchemeFocusRects.createSchemeFocusRect(schemeFocusRectUseCase, intent<Any> { view: AccountItemViews -> SubtractFocusRectAction(view) }, FocusRectType.COMMON))
    }

    /** The clicks that [reference] reads from the bound card view. */
    @Suppress("UNCHECKED_CAST")
    private fun viewIntent(reference: (AccountItemViews) -> Observable<Unit>): Observable<Unit> =
        intent<Unit> { view: AccountItemViews -> reference(view) } as Observable<Unit>

    companion object {

        // This lives in the companion because it runs as the superclass constructor argument,
        // before this instance exists. A null headline becomes an empty title, and hasToken is
        // true only for non-empty button text, so both null and "" hide the copy view.
        private fun createState(
            ad: AdPromo,
            phoneHelper: ContextHolder,
            accessibilityManager: AccessibilityStateProvider,
        ): AdDetailsViewState =
            AdDetailsViewState(
                title = ad.getHeadline().orEmpty(),
                description = ad.getSummaryText(),
                picture = null,
                siteUrl = ad.getLink(),
                actionSiteTitle = ad.getTitle(),
                // the phone is only offered when some app can dial it
                phone = ad.getPhone()?.takeIf {
                    // A "tel:" URI is tested, e.g. "123" becomes "tel:123".
                    phoneHelper.context.canHandle(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
                },
                disclaimer = ad.getDisclaimer(),
                talkBackEnabled = accessibilityManager.isTalkBackEnabled,
                actionPhoneTitle = null,
                hasToken = !ad.getButtonText().isNullOrEmpty(),
            )
    }
}
