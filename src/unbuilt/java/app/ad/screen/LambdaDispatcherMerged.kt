// LambdaDispatcher's kind 18, a second copy of built code (every other kind is in the class):
// scheme/picker/SchemeActionFunction 3 (README, "Files out of the build").
package app.ad.screen

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ad.AdLambdas
import analytics.Analytics
import app.binding.ViewHolderBinding
import app.combine.CombineLambdas
import app.completables.ActionCompletable
import app.completables.DispatchCallback
import app.completables.StreamCompletable
import app.counters.Counter
import app.details.DetailsScreen
import app.di.AdDebugLinkHandler
import app.di.DebugLambdas
import app.scheme2.PreferredSchemeComponentProvider
import app.di3.SchemeHolder
import app.dispatch4.DispatchLambdas
import app.dispatch4.StateRenderer
import app.environment.Environment
import app.environment.EnvironmentLambdas
import app.fonts.FontResources
import app.intents.BannerLoader
import route.ad.overtop.OverTopBannerSavedState
import app.lambdas.SharedLambdas
import app.main.NfcLauncher
import app.main.NotificationPreferencesProvider
import app.metro.scheme.Scheme
import app.metro.scheme.SchemeSummary
import app.names.localizedName
import app.numbers.asInt
import app.optional.optionalOf
import app.overlay.parcel.ArgAdapter
import app.overlay.parcel.SelectionHandler
import app.parcel.states.Selection2
import promo.feed.PromoFeedView
import app.route.RouteVariant
import app.routing.ActiveRouteSession
import app.routing.RouteLambdas
import app.routing.RouteRequestModel
import app.routing.RouteResult
import app.routing.RouteSource
import app.routing.lambdas.RoutingLambdas
import app.rx.EventStream
import app.rx.TaskSource
import app.rx.tasks.MappedTask
import app.scheme.functions.FunctionWrapper
import app.scheme.functions.LocationTracker
import app.scheme.picker.SearchQuery
import scheme.picker.SearchState
import app.scheme.update.SchemeUpdateDependencies
import app.scheme2.AppState
import app.scheme2.SchemeMapper
import app.scheme2.StateUpdates
import app.schemeload.SchemeLoadParams
import app.schemeload.SchemeRequest
import app.settings.SettingsScreenModel
import app.showcase.ShowcaseSection
import app.intents.ShowcaseViewState
import startup.StartupConfigParser
import app.streams.functions.StreamFunction
import app.streams.sources.SharedSource
import app.text.TypefaceStyle
import ticket.list.TicketListPresenter
import app.util.Logger
import app.util.wrapTask
import app.views.checkLoaded
import app.views.globalLayouts
import app.views.layoutChanges
import card.sheet.CardAlphaBinder
import card.sheet.CardHolder
import card.sheet.ThreePhasedCardHolder
import org.joda.time.Minutes
import ru.yandex.metro.preferences.ui.chooser.scheme.widget.ProgressView

/**
 * Resolves the kind chosen by caseId into a value built only from captured. No branch here reads
 * arg, so its value has no effect on the result.
 */
internal fun LambdaDispatcher.outOfBuildKind(arg: Any?): Any? {
        // The when is a statement, so each branch must return or throw itself. Only caseId 18 has
        // a branch, and any other id throws AssertionError carrying that id.
        when (caseId) {
            // captured must be a SearchState here. Any other type fails the cast with
            // ClassCastException before a query is built, and a null captured fails it too.
            18 -> {
                // Held by scheme/picker/SchemeActionFunction 3 (the state's query searched again).
                val query = (captured as SearchState).query
                // Each call constructs a new SearchQuery from the state's current query, so
                // repeated calls give distinct objects wrapping the same query value.
                return SearchQuery(query)
            }

            else -> throw AssertionError(caseId)
        }
}
