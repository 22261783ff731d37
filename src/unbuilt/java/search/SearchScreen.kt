package search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.args.BundleProperty
import app.ui2.KeyboardHidingView
import dagger.internal.Preconditions
import scheme.domain.SearchDependencies
import search.model.SearchOptions

/**
 * Search screen whose presenter is built from the options kept in the fragment arguments.
 */
internal class SearchScreen() : KeyboardHidingView<SearchView, SearchPresenter>() {

    /**
     * Backed by args: reads come from it and assignment replaces it, so options live as long as
     * the argument bundle.
     */
    private var options: SearchOptions by BundleProperty({ args }, { args = it })

    override val layoutResId: Int? = 2131624240

    override fun createPresenter(savedInstance: Bundle?): SearchPresenter {
        val searchKind = options.searchKind
        // A missing query starts the input as an empty string rather than null.
        val query = options.query ?: ""
        // The screen starts with no items; results reach it later through the presenter.
        val state = SearchViewTopState(searchKind, query, true, SearchViewState(emptyList()))
        val component = dependencyInjector
        Preconditions.checkNotNull(options.searchKind)
        val application = component.application
        val self = component.self
        // Each presenter gets its own SearchDependencies, wired to the application component.
        val dependencies = SearchDependencies()
        dependencies.appComponent = application
        return SearchPresenter(
            dependencies,
            state,
            application.suggestServiceProvider.get(),
            application.bookmarksServiceProvider.get(),
            application.frequentStationsServiceProvider.get(),
            application.schemeRepositoryProvider.get(),
            application.locationServiceProvider.get(),
            CompositeSearchRouter(
                self.searchResetterProvider.get(),
                self.routeListOpenerProvider.get(),
                self.stationCardOpenerProvider.get()
            ),
            self.lifecycleHolderProvider.get(),
            self.keyboardControllerProvider.get(),
            self.dialogControllerProvider.get(),
            application.settingsRepositoryProvider.get(),
            self.analyticsTrackerProvider.get(),
            self.searchHistoryProvider.get()
        )
    }

    override fun bindView(view: View): Any {
        // The layout root is cast to ViewGroup; a root that is not a ViewGroup throws here.
        return SearchScreenView(view as ViewGroup, layout)
    }
}
