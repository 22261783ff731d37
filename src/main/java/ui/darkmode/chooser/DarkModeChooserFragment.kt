/*
 * Hosts the dark-mode chooser screen, wrapping its view in a DarkModeChooserView and building the
 * presenter from feature and app dependency providers.
 */
package ui.darkmode.chooser

import android.os.Bundle
import android.view.View
import app.dispatch4.PresenterFragment
import app.statusbar.StatusBarController

class DarkModeChooserFragment : PresenterFragment<PresenterContract, DarkModeChooserPresenter>() {

    override val layoutResId: Int? = 2131624181

    override fun extractState(view: View): DarkModeChooserView {
        return DarkModeChooserView(view)
    }

    override fun createPresenter(args: Bundle?): DarkModeChooserPresenter {
        val injector = dependencyInjector
        val feature = injector.self
        val main = injector.appComponent
        // The pendingRegistry value is cast to StatusBarController, so this throws if it holds
        // another type; flowProvider supplies the back navigator.
        return DarkModeChooserPresenter(feature.pendingRegistry.get() as StatusBarController,
            main.preferencesProviderProvider.get(), feature.flowProvider.get(),
            main.darkModeUseCaseProvider.get())
    }
}
