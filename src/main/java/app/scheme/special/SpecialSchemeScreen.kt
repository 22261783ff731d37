/*
 * Fragment hosting the special scheme. It inflates fragment_special_scheme and wraps the view in
 * SpecialSchemeViewHolder. It builds a SpecialSchemePresenter from injected providers and the
 * scheme info kept in the fragment arguments.
 */
package app.scheme.special

import android.os.Bundle
import android.view.View
import fragment.arguments.ChooserWrapperLambda
import app.dispatch4.PresenterFragment
import app.factory.SpecialSchemeCoordinator
import app.factory.SpecialSchemeInfo
import app.statusbar.StatusBarController
import io.reactivex.schedulers.Schedulers
import ru.yandex.metro.R

/**
 * Экран специальной схемы.
 */
class SpecialSchemeScreen : PresenterFragment<SchemeScreenViewHolder, SpecialSchemePresenter>() {

    /**
     * Kept in the arguments bundle through the delegate. It has to be set before createPresenter,
     * which reads it once per presenter.
     */
    var specialSchemeInfo: SpecialSchemeInfo by ChooserWrapperLambda({ arguments }, { arguments = it })

    override val layoutResId: Int? = R.layout.fragment_special_scheme

    override fun extractState(view: View): SchemeScreenViewHolder {
        return SpecialSchemeViewHolder(view)
    }

    override fun createPresenter(instanceState: Bundle?): SpecialSchemePresenter {
        dependencyInjector.let { injector ->
            val self = injector.self
            val app = injector.appComponent
            // Arguments follow the presenter constructor: navigator, info, status bar,
            // coordinator, debug settings, then the computation scheduler.
            return SpecialSchemePresenter(
                self.flowProvider.get(),
                specialSchemeInfo,
                self.pendingRegistry.get() as StatusBarController,
                self.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
                app.sdkBlockProvider.get(),
                Schedulers.computation()
            )
        }
    }

}
