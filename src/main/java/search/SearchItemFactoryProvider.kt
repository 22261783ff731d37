/*
 * Assembles a SearchItemFactory from a component. It uses a string resolver for the holder's
 * language, a route style resolver for the holder's style, and an o_2 built from the localizer and
 * resources.
 */
package search

import com.yandex.passport.sloth.command.o_2
import dagger.internal.Preconditions
import di.SearchItemComponent
import strings.StringResolver
import styles.RouteStyleResolver

internal object SearchItemFactoryProvider : (SearchItemComponent) -> SearchItemFactory {
    override fun invoke(component: SearchItemComponent): SearchItemFactory {
        val app = component.app
        val localizer = app.localizerProvider.get()
        val language = component.languageHolder.language
        // Throws NullPointerException if the component has no language, before any resolver is
        // built.
        Preconditions.checkNotNullFromProvides(language)
        val stringResolver = StringResolver(localizer, language)
        val style = component.styleHolder.style
        Preconditions.checkNotNullFromProvides(style)
        val routeStyleResolver = RouteStyleResolver(style)

        return SearchItemFactory(
            stringResolver,
            routeStyleResolver,
            o_2(app.localizerProvider.get(), app.resourcesProvider.get())
        )
    }
}
