package app.dispatch5

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.factory.SpecialSchemeCoordinator
import app.localization.LocalizationResolver
import app.scheme3.SchemeUpdateManager
import app.schemes.SchemeRepository
import app.scheme2.SchemeSelector

/**
 * Hosts the scheme chooser. The presenter is built from app component dependencies and restored
 * from the "state" entry of the saved bundle.
 */
class SchemeInitFragment : PresenterFragment<ChooserRenderLambda, SchemeInitPresenter>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sh_fragment_scheme_init, container, false)
    }

    override fun extractState(view: View): Any {
        return SchemeInitHolder(view, getBackServiceProvider())
    }

    override fun saveState(outState: Bundle) {
        // The cast requires the current state to be Parcelable. The key "state" must match the one
        // read in createPresenter.
        outState.putParcelable("state", presenter.stateHolder.currentState() as Parcelable)
    }

    override fun createPresenter(savedState: Bundle?): SchemeInitPresenter {
        // On a first launch this is null, and the presenter then starts from an empty list.
        val schemeViewState = savedState?.getParcelable<SchemeInitViewState>("state")
        val injector = dependencyInjector
        injector.appComponent.let { appComponent ->
            injector.self.apply {
                // This return exits createPresenter directly from inside let and apply.
                return SchemeInitPresenter(
                    schemeSelectionUseCase = appComponent.schemeSelector.get() as SchemeSelector,
                    schemeRepository = appComponent.schemeRepositoryProvider.get() as SchemeRepository,
                    navigator = flowProvider.get() as CompletableMapper,
                    localizationResolver = appComponent.localizationResolverProvider.get() as LocalizationResolver,
                    updateSessionsManager = appComponent.schemeUpdateManagerProvider.get() as SchemeUpdateManager,
                    specialSchemeManager = specialSchemeManager.get() as SpecialSchemeCoordinator,
                    state = schemeViewState
                )
            }
        }
    }
}
