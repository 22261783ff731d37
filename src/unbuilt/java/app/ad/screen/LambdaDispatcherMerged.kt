// LambdaDispatcher's kinds that are out of the build (0, 1, 4, 5, 9, 11, 19, 26 and 28 are in the class): 10 and 18 (made by
// app/di/factory/SchemeFlow and scheme/picker/SchemeActionFunction, out of the build) and the
// kinds that no file of the tree makes. Their classes (scheme summaries, debug lambdas, search query, config lambdas,
// route sources, counters, environments, fonts...) exist nowhere yet; each kind rejoins
// LambdaDispatcher with its caller (README, "Files out of the build").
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

internal fun LambdaDispatcher.outOfBuildKind(arg: Any?): Any? {
        when (caseId) {
            23 -> {
                // A fresh counter is made on every call, so separate calls do not share a count.
                val counter = Counter(3, 0)
                val dependencies = captured as SchemeUpdateDependencies
                val stream = dependencies.source.stream()
                // The update stream is wrapped in SharedSource before the completable is built.
                val source = SharedSource(stream)
                val lambdas = AdLambdas(dependencies, 5, counter)
                val function = FunctionWrapper(29, lambdas)
                return StreamCompletable(source, 7, function)
            }

            22 -> {
                (captured as StateUpdates).updates.accept(Unit)
                return Unit
            }

            21 -> {
                val parser = captured as StartupConfigParser
                return DispatchCallback(3, ArgAdapter(13, parser))
            }

            20 -> {
                val summary = arg as SchemeSummary
                val key = summary.schemeKey
                val request = captured as SchemeRequest
                // The key comes from the summary. Label, start and end come from the captured
                // request.
                return SchemeLoadParams(key, request.label, request.start, request.end)
            }

            18 -> {
                // Held by scheme/picker/SchemeActionFunction 3 (the state's query searched again).
                val query = (captured as SearchState).query
                return SearchQuery(query)
            }

            17 -> {
                val binding = captured as ViewHolderBinding
                // The font context is taken from the binding's root view, and the typeface goes
                // through checkLoaded before the style is built.
                val typeface = FontResources.getFont((binding.root as View).context, 2131296272)
                checkLoaded(typeface)
                return TypefaceStyle(typeface, 2)
            }

            13 -> {
                val model = captured as SettingsScreenModel
                return DispatchCallback(3, ArgAdapter(7, model))
            }

            10 -> {
                val (summaryValue, schemeValue) = arg as Pair<*, *>
                val summary = summaryValue as SchemeSummary
                val scheme = schemeValue as Scheme
                val summaryKey = summary.schemeKey
                val schemeKey = scheme.key
                val provider = captured as PreferredSchemeComponentProvider
                val lambdas = DebugLambdas(schemeKey, summaryKey, provider, 1)
                // Both keys are passed to the debug lambdas, scheme key first, then summary key.
                return ActionCompletable(lambdas, 0)
            }

            8 -> {
                val oldState = arg as ShowcaseViewState
                return oldState.copy(section = captured as ShowcaseSection)
            }

            7 -> {
                // Held by the written AdDebugLinkHandler.handle (the ads put back on production).
                val handler = captured as AdDebugLinkHandler
                val settings = handler.settings
                val first = DispatchCallback(3, EnvironmentLambdas(settings, true, 0))
                val second = DispatchCallback(3, EnvironmentLambdas(settings, true, 1))
                val production = Environment.PRODUCTION
                val third = DispatchLambdas(settings, 18, production)
                // Task order: two environment callbacks, the production environment dispatch, then
                // an endpoint update for every BannerLoader, then a settings update for every
                // BannerLoader, all with "prod".
                val list = mutableListOf<TaskSource>(first, second, DispatchCallback(3, third))
                val endpointLoaders = BannerLoader.values()
                val endpoints = ArrayList<TaskSource>(endpointLoaders.size)
                for (loader in endpointLoaders) {
                    endpoints.add(settings.updateEndpoint(loader, "prod"))
                }
                list.addAll(endpoints)
                val settingsLoaders = BannerLoader.values()
                val loaderSettings = ArrayList<TaskSource>(settingsLoaders.size)
                for (loader in settingsLoaders) {
                    loaderSettings.add(settings.updateSettings(loader, "prod"))
                }
                list.addAll(loaderSettings)
                return wrapTask(DispatchCallback(0, list))
            }

            6 -> {
                val presenter = captured as TicketListPresenter
                return DispatchCallback(3, ArgAdapter(3, presenter))
            }

            3 -> {
                val screen = captured as DetailsScreen
                return layoutChanges(screen.content)
            }

            2 -> {
                val selected = arg as Selection2
                val handler = captured as SelectionHandler
                return DispatchCallback(3, DispatchLambdas(selected, 1, handler))
            }

            27 -> {
                val holder = arg as SchemeHolder
                val routeSource = holder.routeSourceProvider.get() as RouteSource
                val positions = (holder.trackerProvider.get() as LocationTracker).positions
                val model = captured as RouteRequestModel
                // Positions and input updates are combined. Each combined value switches to a new
                // stream built by the routing lambdas.
                val combined = EventStream.combine(positions, model.input.updates, CombineLambdas(21))
                val lambdas = RoutingLambdas(model, 27, routeSource)
                return combined.switchMap(StreamFunction(7, lambdas))
            }

            else -> {
                // Any caseId not listed above, negatives included, ends here. The stored value is
                // read, mapped twice, and subscribed on the store's scheduler.
                val list = arg as List<*>
                val store = (captured as RouteSource).store
                val stored = store.storage.read(store.key)
                val routeLambdas = RouteLambdas(list, 1)
                val routeMapper = SchemeMapper(12, routeLambdas)
                val mapped = MappedTask(stored, routeMapper, 1)
                val shared = SharedLambdas(20)
                val sharedMapper = SchemeMapper(13, shared)
                return MappedTask(mapped, sharedMapper, 1).subscribeOn(store.scheduler)
            }
        }
}
