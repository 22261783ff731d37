/*
 * Sets up the search screen: it reads its options from the fragment arguments and builds a
 * SearchPresenter with an initial state from injected application and screen-level providers. It
 * then wraps the inflated root view in a SearchScreenView. The intent mappers in this package cast
 * their view to SearchScreenView, so extractState must keep returning that type.
 */
package search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.navigation.SearchResetter
import app.external.RouteListOpener
import app.external.StationCardOpener
import app.routing.ViaPointsRepository
import app.scheme.ResourcesHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.ui2.KeyboardHidingView
import dagger.internal.Preconditions
import focus.SchemeFocusRectUseCase
import fragment.arguments.ChooserWrapperLambda
import rating.RatingPrompter
import scheme.SchemeRepository
import search.model.SearchOptions
import shade.SchemeShadeOverlayController
import ui.lifecycle2.ActivityScope

internal class SearchScreen() : KeyboardHidingView<SearchView, SearchPresenter>() {

    /**
     * The JVM setter name is fixed to setOptions$app; reads and writes go through lambdas over the
     * fragment's arguments.
     */
    @set:JvmName("setOptions\$app")
    internal var options: SearchOptions by ChooserWrapperLambda({ arguments }, { arguments = it })

    override val layoutResId: Int? = 2131624240

    override fun createPresenter(savedInstance: Bundle?): SearchPresenter {
        val searchKind = options.kind
        // A missing query starts the screen with empty text.
        val query = options.query ?: ""
        // The initial state holds the requested kind and query, the flag set to true, and an empty
        // item list.
        val state = SearchViewTopState(searchKind, query, true, SearchViewState(emptyList()))
        val component = dependencyInjector
        Preconditions.checkNotNull(options.kind)
        val application = component.appComponent
        val self = component.self
        // Routing goes through one CompositeSearchRouter built from three screen-level providers,
        // so the presenter sees a single router object.
        return SearchPresenter(
            application.schemeRepositoryProvider.get() as SchemeRepository,
            state,
            application.preferredSchemeComponentProviderProvider.get(),
            application.taskProvider.get() as SchemeLanguageHolder,
            application.darkModeUseCaseProvider.get(),
            application.pickedStationResolverProvider.get() as PickedStationResolver,
            application.viewProvider.get() as SchemeStateActions,
            CompositeSearchRouter(
                self.searchResetterProvider.get() as SearchResetter,
                self.routeListOpenerProvider.get() as RouteListOpener,
                self.stationCardOpenerProvider.get() as StationCardOpener
            ),
            self.domainRouter.get() as ActivityScope,
            self.mainExecutor.get() as SchemeFocusRectUseCase,
            self.configProvider.get() as RatingPrompter,
            application.routeItemProvider.get() as ViaPointsRepository,
            self.cacheProvider.get() as ResourcesHolder,
            self.schedulerSupplier.get() as SchemeShadeOverlayController
        )
    }

    override fun extractState(view: View): SearchView {
        // The root must be a ViewGroup or the cast throws; backServiceProvider goes into the view
        // along with it.
        return SearchScreenView(view as ViewGroup, backServiceProvider)
    }
}
