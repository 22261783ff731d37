/*
 * Hosts the scheme chooser screen. It inflates the layout, wraps the view in a SchemeInitHolder
 * that gets the back service, and builds a SchemeInitPresenter from injected dependencies. The
 * presenter's current view state is saved under the "state" key and handed to the new presenter
 * when the screen is recreated.
 */
package app.dispatch5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.scheme3.SchemeUpdateManager
import app.scheme2.SchemeSelector
import ru.yandex.metro.R
import scheme.SchemeRepository

class SchemeInitFragment : PresenterFragment<SchemeInitHolder, SchemeInitPresenter>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sh_fragment_scheme_init, container, false)
    }

    override fun extractState(view: View): SchemeInitHolder {
        return SchemeInitHolder(view, backServiceProvider)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key "state" must match the one read in createPresenter.
        outState.putParcelable("state", presenter.currentState)
    }

    override fun createPresenter(savedInstanceState: Bundle?): SchemeInitPresenter {
        // This is null on a first start, and then the presenter begins with an empty row list.
        val schemeViewState = savedInstanceState?.getParcelable<SchemeInitViewState>("state")
        val injector = dependencyInjector
        val appComponent = injector.appComponent
        return SchemeInitPresenter(
            schemeSelectionUseCase = appComponent.schemeSelector.get() as SchemeSelector,
            schemeRepository = appComponent.schemeRepositoryProvider.get() as SchemeRepository,
            navigator = injector.flowProvider.get(),
            localizationResolver = appComponent.localizationResolverProvider.get(),
            updateSessionsManager = appComponent.schemeUpdateManagerProvider.get() as SchemeUpdateManager,
            state = schemeViewState
        )
    }
}
