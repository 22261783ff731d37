package app.special.search

import android.view.View
import app.dispatch4.StatefulScreen
import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.SchemeId
import app.norvibex.bundleProperty
import app.scheme2.ServiceStyleResolver
import ru.yandex.metro.R

/**
 * The special scheme's search card, over the special scheme's screen.
 */
internal class SearchScreen : StatefulScreen<SpecialSearchViewState, SpecialSearchView, SearchPresenter>() {

    override val layoutResId: Int? = R.layout.screen_special_search

    override fun extractState(view: View): SpecialSearchView = SpecialSearchView(view, backServiceProvider)

    /** The scheme comes from the arguments, so it must be set before the presenter is created. */
    override fun createPresenter(state: SpecialSearchViewState?): SearchPresenter {
        val component = dependencyInjector
        return SearchPresenter(
            scheme = schemeId,
            navigator = component.self.flowProvider.get(),
            specialSchemeManager = component.self.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
            styleResolver = component.appComponent.menuProvider2.get() as ServiceStyleResolver,
            localizationResolver = component.appComponent.localizationResolverProvider.get(),
            savedState = state,
        )
    }

    /** The special scheme whose stations the card lists. */
    var schemeId: SchemeId by bundleProperty()
}
