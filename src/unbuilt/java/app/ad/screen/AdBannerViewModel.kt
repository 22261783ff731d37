package app.ad.screen

import android.content.Intent
import android.net.Uri
import app.accessibility.AccessibilityStateProvider
import app.ad.AdPromo
import advert.AuditPixelHolder
import app.binder.CardBinderParams
import app.dispatch4.PresenterCallbacks
import app.focus.bindFocusRect
import app.functions.ConsumerAdapter
import app.routing.overlay.ShadeOverlayController
import app.rx.internal.Callbacks
import app.rx.tasks.CallableTask
import app.rx.tasks.CallbackObserver
import app.rx.tasks.ErrorHandlingTask
import app.scheme.ResourcesHolder
import app.streams.PeekOperator
import app.util2.canResolveActivity
import app.util2.mapNotNullEvents
import card.sheet.CardAlphaBinder
import focus.FocusMode
import focus.SchemeFocusRectUseCase
import app.context2.ContextHolder

/**
 * Card view model for an ad banner. The initial state is built once, at construction, so phone
 * availability and the TalkBack flag are snapshots taken then and are not rechecked on later
 * binds.
 */
class AdBannerViewModel(
    val ad: AdPromo,
    val bannerFetcher: CommandEntry,
    val navigator: ChooserDependencies,
    val mapKitAuditPixelManager: AuditPixelHolder,
    phoneHelper: ContextHolder,
    accessibilityManager: AccessibilityStateProvider,
    val loggerFacade: AccountItemLayoutUtils,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: ShadeOverlayController,
) : CardAlphaBinder(createState(ad, phoneHelper, accessibilityManager)) {

    override fun getCardState(): ResourcesHolder = configurationManager

    override fun getCardView(): ShadeOverlayController = schemeShadeOverlayController

    override fun bindCard(binderParams: CardBinderParams) {
        val impression = ad.impression
        val disposables = binderParams.disposables
        // The impression fetch runs only when the ad has an impression. Its observer joins the
        // binding's disposables, so it ends together with the other subscriptions of this bind.
        if (impression != null) {
            val fetch = FetchLambdas(impression, 0, bannerFetcher)
            val fetchTask = CallableTask(1, fetch)
            val message = MessageLambdas(0)
            val onError = PresenterCallbacks(this, message, 1)
            val errorConsumer = ConsumerAdapter(22, onError)
            val task = ErrorHandlingTask(fetchTask, errorConsumer, 2)
            val observer = CallbackObserver(Callbacks.EMPTY_ACTION, Callbacks.ERROR_CONSUMER)
            task.subscribe(observer)
            disposables.add(observer)
        }

        val termsClicks = events(TermsClicked)
        binderParams.bind(PeekOperator(termsClicks, ConsumerAdapter(17, AdBannerHandler(this, 6)), 1))

        val dialClicks = events(DialClicked)
        binderParams.bind(PeekOperator(dialClicks, ConsumerAdapter(13, AdBannerHandler(this, 0)), 1))

        // Site and copy-token clicks first go through mapNotNullEvents with a handler of their
        // own. The other clicks go straight to their consumers.
        val siteClicks = mapNotNullEvents(events(SiteClicked), AdBannerHandler(this, 1))
        binderParams.bind(PeekOperator(siteClicks, ConsumerAdapter(14, AdBannerHandler(this, 2)), 1))

        val tokenClicks = mapNotNullEvents(events(CopyTokenClicked), AdBannerHandler(this, 3))
        binderParams.bind(PeekOperator(tokenClicks, ConsumerAdapter(15, AdBannerHandler(this, 4)), 1))

        val closeClicks = events(CloseClicked)
        binderParams.bind(PeekOperator(closeClicks, ConsumerAdapter(16, AdBannerHandler(this, 5)), 1))

        val layoutChanges = events(LayoutChanged)
        // The focus-rect subscription is added to the disposables directly instead of through
        // binderParams.bind.
        disposables.add(bindFocusRect(schemeFocusRectUseCase, layoutChanges, FocusMode.COMMON))
    }

    companion object {

        private fun createState(
            ad: AdPromo,
            phoneHelper: ContextHolder,
            accessibilityManager: AccessibilityStateProvider,
        ): AdDetailsViewState =
            AdDetailsViewState(
                title = ad.title,
                description = ad.description,
                picture = null,
                siteUrl = ad.siteUrl,
                actionSiteTitle = ad.siteButtonText,
                // the phone is only offered when some app can dial it
                phone = ad.phone.let {
                    // A null phone skips the resolver check. Otherwise a DIAL intent with a "tel:"
                    // URI is tested, e.g. "123" becomes "tel:123".
                    val canDial = if (it == null) {
                        false
                    } else {
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse("tel:$it")
                        canResolveActivity(phoneHelper.context, intent)
                    }
                    if (canDial) it else null
                },
                disclaimer = ad.termsText,
                talkBackEnabled = accessibilityManager.isTalkBackEnabled,
                actionPhoneTitle = ad.phoneButtonText,
                hasToken = !ad.token.isNullOrEmpty(),
            )
    }
}
