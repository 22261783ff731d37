package app.bindings

import app.di3.AccountsSubcomponent
import app.locale.LocalizedFormatter
import app.multi.MultiTypeHolder
import app.route.duration.RouteWithAlternatives
import app.state.StateHolder
import app.style.StyledResources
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
     * Runs on every combined emission, so a language or style change rebuilds the formatter, the
     * styled resources and the whole holder.
     */
    override fun invoke(p1: AccountsSubcomponent): RouteItemHolder {
        val appComponent = p1.component
        val multiTypeHolder = MultiTypeHolder(appComponent.resourcesProvider.get())
        val language = p1.languageHolder.language
        a.a_2.g(language)
        val formatter = LocalizedFormatter(appComponent.localeManagerProvider.get(), language)
        val style = p1.styleHolder.style
        a.a_2.g(style)
        val styledResources = StyledResources(style)
        val command = com.yandex.passport.sloth.command.o_2(
            appComponent.localeManagerProvider.get(),
            appComponent.resourcesProvider.get()
        )
        val stateHolder = StateHolder(multiTypeHolder, formatter, styledResources, command, 20)
        val routeInput = p1.routeInput
        // The route input holds the route's start time and the route (RouteDetailsScreen's
        // arguments); any other type throws ClassCastException.
        val instant = routeInput.primary as Instant
        val timeSource = appComponent.accessibilityManagerProvider.get()
        val options = routeInput.secondary as RouteWithAlternatives
        return RouteItemHolder(stateHolder, instant, timeSource, options)
    }
}
