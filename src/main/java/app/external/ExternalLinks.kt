/*
 * Bridges the app's navigation callbacks to two kinds of target: in-app screens, which change
 * through the back stack controller, and other apps, which are reached through Android intents on
 * the context. A screen action is a function from the current back stack to the next one. post
 * hands each such action to the dispatcher, and the resulting runnable applies the new stack with
 * restoreHistory. External actions build an intent and start it; some start it only after
 * canHandle confirms that a handler exists. A route request first tries a maps app deeplink and
 * falls back to a web URL when openApp reports no handler.
 */
package app.external

import app.di.factory.SchemeMatcher
import alerts.AlertListFragment
import alerts.AlertsCallbacks
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.R
import app.about.AboutCallbacks
import app.ad.screen.AdScreenCallbacks
import app.advert.MetroKitSettings
import app.bindings.RouteDetailsScreen
import app.bindings.RouteInteractor
import app.card.CardFragment
import app.card.CardScreen
import android.content.Context as HostContext
import app.debug.ScreenActionSource
import androidx.core.graphics.drawable.toBitmap as asBitmap
import app.fragment.backstack.BackStackController
import app.fragment.backstack.push
import app.parcel.GeoObject2
import app.route.links.deeplinkRes
import app.routing.RouteFunction
import scheme.language.ActionSink
import app.fragment.backstack.BackStackState as ScreenOwner
import app.settings.PanelHost
import app.special.search.SearchCallbacks
import app.specialinfo.SpecialInfoNavigator
import app.norvibex.StationCallbacks
import app.station.card.ServicesView
import app.station.card.StationCardFragment
import app.tasks.TaskCallbacks
import app.utils.canHandle
import emergency.alert.ui.AlertCallbacks
import promo.feed.FeedCallbacks
import rateapp.RateAppCallbacks
import search.SearchScreen
import ticket.list.TicketNavigator
import ui.mapcard.MapCardCallbacks
import ui.mapcard.StationEntrancesScreen
import javax.inject.Provider

/**
 * permissions is the back stack that post reads and restores and that goBack pops. onDenied runs
 * when a pop finds nothing. The debug base class gets a provider whose lazy value reads the
 * Boolean preference named by router.debugPanelActive.
 */
class ExternalLinks(
    private val context: HostContext,
    private val permissions: BackStackController,
    private val onDenied: () -> Unit,
    private val dispatcher: (Runnable) -> Unit,
    private val router: MetroKitSettings
) : DebugCallbacks(Provider { lazy { router.preferenceManager.readValue<Boolean>(router.debugPanelActive) } }),
    ExternalNavigator,
    app.overlay.parcel.BadgeLayoutSetup,
    app.intents.Navigator,
    ScreenActionSource,
    PanelHost,
    scheme.picker.CompletableMapper,
    ActionSink,
    CardScreen,
    route.ad.overtop.RemoteCommandService,
    app.di.SchemeLayout,
    TicketNavigator,
    app.scheme.ui.PanelCallbacks,
    RouteInteractor,
    ServicesView,
    AlertCallbacks,
    AlertsCallbacks,
    MapCardCallbacks,
    FeedCallbacks,
    TaskCallbacks,
    AdScreenCallbacks,
    AboutCallbacks,
    app.dispatch5.CompletableMapper,
    app.core2.ChooserDependencies,
    RateAppCallbacks,
    app.scheme.special.SchemeNavigator,
    SpecialInfoNavigator,
    StationCallbacks,
    SearchCallbacks {
    companion object {
        /**
         * These are the Java names from Class.name, so moving or renaming any of these six screen
         * classes changes the stored string.
         */
        @JvmField
        val SUPPORTED_SCHEMES = listOf(
            StationCardFragment::class.java.name,
            CardFragment::class.java.name,
            RouteDetailsScreen::class.java.name,
            AlertListFragment::class.java.name,
            StationEntrancesScreen::class.java.name,
            SearchScreen::class.java.name
        )
    }

    /** The tapped station's card on the special scheme, over the special scheme's screen. */
    override fun specialSchemeStationClick(schemeId: app.metro.scheme2.SchemeId, stationId: app.metro.scheme2.StationId) =
        post { stack -> stack.push(HistoryEntry(app.norvibex.StationCardScreen::class.java.name, schemeId, stationId)) }

    /** The special scheme's search card, over the special scheme's screen. */
    override fun post(schemeId: app.metro.scheme2.SchemeId) =
        post(SchemeMatcher(this, schemeId))

    // Nothing is posted until the returned Completable is subscribed, and each new subscription
    // posts the panel action again.
    override fun backToRootSettingsFragment() = io.reactivex.Completable.fromAction { post(app.map.PanelAction(27)) }

    override fun goBack() {
        // A false result means the controller popped nothing, so the back press goes to onDenied
        // instead.
        val popped = permissions.popBackStack()
        if (!popped) {
            onDenied.invoke()
        }
    }

    override fun dial(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        // Without a dialer the call is skipped, because startActivity throws
        // ActivityNotFoundException for an intent that no activity handles.
        if (context.canHandle(intent)) {
            context.startActivity(intent)
        }
    }

    // RouteFunction serves as the stack-mapping function, so opening alerts takes the same
    // dispatcher path as every other screen action.
    override fun openAlerts(alerts: List<*>) = post(RouteFunction(this, alerts))

    /** The route details card of [route] over the routes card. */
    override fun openRouteDetails(route: app.route.duration.RouteWithAlternatives, startTime: org.joda.time.Instant) =
        post { stack -> stack.push(HistoryEntry(RouteDetailsScreen::class.java.name, route, startTime)) }

    /** A station's card in the card panel, as the station card opener opens it. */
    override fun showStationOnMap(stationId: app.metro.scheme2.StationId, tapType: app.map.TapType, tapSource: app.map.TapSource) =
        app.navigation.StationCardRunnable(app.navigation.StationCardOpenerImpl(this), stationId, tapType, tapSource).run()

    // Opens the page in a Custom Tab with a close button icon.
    override fun openAviaTickets() {
        val url = context.getString(R.string.external_avia_tickets_url)
        // The Custom Tabs close-button extra takes a Bitmap, so the drawable is rendered with
        // toBitmap.
        val drawable = context.resources.getDrawable(R.drawable.ic_close, null)!!
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", drawable.asBitmap())
        // A SESSION extra, even one holding a null binder, marks the view intent as a Custom Tabs
        // request when no browser session is bound.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        intent.data = Uri.parse(url)
        context.startActivity(intent, null)
    }

    override fun openFeedback() = openUrl(context.getString(R.string.entrances_feedback_url))

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    override fun openApp(appScheme: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appScheme)).apply {
            // NEW_TASK lets the activity start from a context that is not an Activity, such as an
            // application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Returns true only when a handler was found and started; buildRoute treats false as the
        // signal to switch to the web fallback.
        return if (context.canHandle(intent)) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    /** The scheme overlay's and the start card's routes in a maps app go by public transport. */
    override fun openRoute(from: GeoObject2?, to: GeoObject2?, type: ExternalLinkType) = buildRoute(from, to, RouteType.PUBLIC)

    // Builds the same public-transport route as openRoute.
    override fun showRoute(from: GeoObject2?, to: GeoObject2?, type: ExternalLinkType) = buildRoute(from, to, RouteType.PUBLIC)

    fun buildRoute(
        from: GeoObject2?,
        destination: GeoObject2?,
        routeType: RouteType
    ) {
        // The deeplink and fallback formats both take four arguments in this order: from lat, from
        // lon, destination lat, destination lon. A null endpoint formats as the text null. For
        // example, from at 55.75, 37.61 with no destination gives the arguments 55.75, 37.61,
        // null, null.
        val linkRes = routeType.deeplinkRes()
        val deeplink = context.getString(
            linkRes,
            from?.lat, from?.lon,
            destination?.lat, destination?.lon
        )
        // The route opens as a web page only when no app can take the deeplink; the URL resource
        // is then picked by route type.
        if (!openApp(deeplink)) {
            val urlRes = when (routeType) {
                RouteType.PUBLIC -> R.string.external_maps_url_public_transport
                RouteType.PEDESTRIAN -> R.string.external_maps_url_pedestrian
                RouteType.CAR -> R.string.external_maps_url_car
            }
            val url = context.getString(
                urlRes,
                from?.lat, from?.lon,
                destination?.lat, destination?.lon
            )
            openUrl(url)
        }
    }

    override fun share(title: String, text: String) {
        val sendIntent = Intent().setAction(Intent.ACTION_SEND)
        // The calling package here, and the calling activity below, are written under both the
        // androidx and the older support key names, so a receiver that reads either set finds
        // them.
        sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
        sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Looks for the activity behind the context wrappers.
        var current: Context = context
        var activity: Activity? = null
        // Activity is itself a ContextWrapper, so it is tested before unwrapping. A chain that
        // ends in a context that is not a wrapper leaves activity null, and the calling-activity
        // extras are then left out.
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        if (activity != null) {
            val callingActivity = activity.componentName
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity)
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity)
        }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text as CharSequence)
        sendIntent.type = "text/plain"
        sendIntent.action = Intent.ACTION_SEND
        // Only text is shared: any stream extra and clip data are removed, and the read-URI grant
        // bit is cleared.
        sendIntent.removeExtra(Intent.EXTRA_STREAM)
        sendIntent.clipData = null
        // The and with the inverted flag clears just that bit; flags of NEW_DOCUMENT plus the read
        // grant become NEW_DOCUMENT alone.
        sendIntent.flags = sendIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        // A null chooser title leaves the title to the system chooser.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }

    /**
     * Every screen action, including openAlerts, goes through the dispatcher,
     * which runs it on the UI thread: the action maps the current back stack to the next one.
     */
    override fun post(action: (ScreenOwner) -> Any?) {
        // The action runs inside the runnable, so it sees the stack as it stands when the
        // dispatcher runs it, not as it stood when post was called. Its result must be a
        // BackStackState, or the cast throws ClassCastException.
        dispatcher.invoke(Runnable { permissions.restoreHistory(action(permissions.stack) as ScreenOwner) })
    }
}
