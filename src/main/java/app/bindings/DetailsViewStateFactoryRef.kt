package app.bindings

import app.core.MultiAdapter
import app.di3.AccountsSubcomponent
import app.dispatch6.TaggedHolder
import app.localization.SimpleLocalizationResolver
import app.route.RouteAlertFormatter
import app.route.RouteDetailsMapper
import app.route.duration.RouteWithAlternatives
import kotlin.jvm.internal.FunctionReferenceImpl
import org.joda.time.Instant

internal object DetailsViewStateFactoryRef : FunctionReferenceImpl(
    1,
    AccountsSubcomponent::class.java,
    "factory",
    "factory()Lru/yandex/metro/route/ui/details/RouteDetailsViewStateFactory;",
    0
), (AccountsSubcomponent) -> Any? {
    /**
     * Runs on every combined emission, so a language or style change rebuilds the texts' localizer,
     * the lines' styles and the whole holder. The route details' view state factory is the route
     * details mapper (app.route.RouteDetailsMapper) in that language and style.
     */
    override fun invoke(p1: AccountsSubcomponent): RouteItemHolder {
        val appComponent = p1.component
        val localizer = TaggedHolder(SimpleLocalizationResolver(), p1.languageHolder.language)
        val styles = MultiAdapter(0, p1.styleHolder.style)
        val mapper = RouteDetailsMapper(localizer, styles, RouteAlertFormatter(localizer))
        val routeInput = p1.routeInput
        // The route input holds the route's start time and the route (RouteDetailsScreen's
        // arguments); any other type throws ClassCastException.
        val instant = routeInput.primary as Instant
        val timeSource = appComponent.accessibilityManagerProvider.get()
        val options = routeInput.secondary as RouteWithAlternatives
        return RouteItemHolder(mapper, instant, timeSource, options)
    }
}
