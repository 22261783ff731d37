/*
 * Hosts the scheme picker. The fragment inflates its layout, wraps the view in a SearchScreen as
 * the screen contract, and builds a SchemePickerPresenter from injected providers. The presenter's
 * current state is written to the bundle on save and read back when a presenter is created, so a
 * recreated picker resumes where it left off.
 */
package scheme.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.statusbar.StatusBarController
import app.scheme2.SchemeSelector
import app.factory.SpecialSchemeCoordinator
import app.scheme3.SchemeUpdateManager
import io.reactivex.Scheduler
import localization.LocalizationResolver
import scheme.SchemeRepository

/**
 * Scheme picker screen.
 */
class SchemeFragment : PresenterFragment<ScreenContract, SchemePickerPresenter>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.scheme_fragment, container, false)
    }

    override fun extractState(screenView: View): ScreenContract {
        return SearchScreen(screenView, backServiceProvider)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stored under EXTRA_STATE, the same key createPresenter reads, so the two must change
        // together.
        bundle.putParcelable(EXTRA_STATE, presenter.currentState)
    }

    /**
     * Providers return untyped values, so each cast must match what the component binds, or
     * creating the screen throws. Some dependencies come from appComponent and some from the
     * activity's component.
     */
    override fun createPresenter(state: Bundle?): SchemePickerPresenter {
        // Null on a first start, and then the presenter is given a null state.
        val savedState = state?.getParcelable<SearchState>(EXTRA_STATE)
        val component = dependencyInjector
        val appComponent = component.appComponent
        val activityComponent = component.self
        return SchemePickerPresenter(
            schemeSelectionUseCase = appComponent.schemeSelector.get() as SchemeSelector,
            schemeRepository = appComponent.schemeRepositoryProvider.get() as SchemeRepository,
            navigator = activityComponent.flowProvider.get() as CompletableMapper,
            updateSessionsManager = appComponent.schemeUpdateManagerProvider.get() as SchemeUpdateManager,
            localizationResolver = appComponent.localizationResolverProvider.get(),
            statusBarController = activityComponent.pendingRegistry.get() as StatusBarController,
            specialSchemeManager = activityComponent.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
            computation = appComponent.cookieProvider.get() as Scheduler,
            state = savedState
        )
    }

    companion object {
        /**
         * Bundle key for the saved SearchState.
         */
        private const val EXTRA_STATE = "state"
    }
}
