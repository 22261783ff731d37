package scheme.picker

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.Presenter
import app.dispatch4.PresenterFragment
import app.rx.RxSchedulers
import app.statusbar.StatusBarController
import scheme.data.SchemeRepository
import app.scheme2.SchemeSelector
import app.factory.SpecialSchemeCoordinator
import app.scheme3.SchemeUpdateManager
import io.reactivex.Scheduler

/**
 * Scheme picker screen.
 */
class SchemeFragment : PresenterFragment<ScreenContract, SchemePickerPresenter>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.scheme_fragment, container, false)
    }

    override fun extractState(screenView: View): Any {
        return SearchScreen(screenView, backServiceProvider)
    }

    override fun saveState(bundle: Bundle) {
        // currentState must be Parcelable, or the cast throws while state is being saved.
        bundle.putParcelable(EXTRA_STATE, presenter.stateHolder.currentState() as Parcelable)
    }

    /**
     * Providers return untyped values, so each cast must match what the component binds, or
     * creating the screen throws. Some dependencies come from appComponent and some from
     * parentComponent.
     */
    override fun createPresenter(state: Bundle?): Presenter {
        // Null on a first launch, and the presenter then gets state = null.
        val savedState = state?.getParcelable<SearchState>(EXTRA_STATE)
        val component = dependencyInjector
        val appComponent = component.appComponent
        val parentComponent = component.parentComponent
        return SchemePickerPresenter(
            schemeSelector = appComponent.schemeSelector.get() as SchemeSelector,
            schemeRepository = appComponent.schemeRepositoryProvider.get() as SchemeRepository,
            longTaskHandler = parentComponent.longTaskHandlerProvider.get() as LongTaskHandler,
            schemeUpdateManager = appComponent.schemeUpdateManagerProvider.get() as SchemeUpdateManager,
            rxSchedulers = appComponent.rxSchedulersProvider.get() as RxSchedulers,
            statusBarController = parentComponent.statusBarControllerProvider.get() as StatusBarController,
            specialSchemeCoordinator = parentComponent.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
            scheduler = appComponent.schedulerProvider.get() as Scheduler,
            state = savedState
        )
    }

    companion object {
        /**
         * Shared by saveState and createPresenter. Changing it drops state already saved under the
         * old key.
         */
        private const val EXTRA_STATE = "state"
    }
}
