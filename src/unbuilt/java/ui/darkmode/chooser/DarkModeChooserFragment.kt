package ui.darkmode.chooser

import android.os.Bundle
import android.view.View
import app.dispatch4.BasePresenter
import app.dispatch4.PresenterFragment

class DarkModeChooserFragment : PresenterFragment<PresenterContract, DarkModeChooserPresenter>() {

    override val layoutRes: Int? = 2131624181

    override fun extractState(view: View): DarkModeChooserView {
        return DarkModeChooserView(view)
    }

    /**
     * Argument order must match the presenter constructor: status bar controller, preferences,
     * back navigator, then dark-mode use case.
     */
    override fun createPresenter(args: Bundle?): BasePresenter<*, *> {
        val injector = dependencyInjector()
        val feature = injector.feature
        val main = injector.main
        return DarkModeChooserPresenter(feature.pendingRegistry.get(),
            main.preferencesProvider.get(), feature.flowProvider.get(),
            main.darkModeUseCase.get())
    }
}
