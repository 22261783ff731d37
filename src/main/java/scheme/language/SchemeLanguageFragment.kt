/*
 * Inflates the language chooser layout and wraps the inflated view in a SchemeLanguageScreen,
 * which serves as the view contract. Builds the presenter from the injector's app component and
 * this screen's own component.
 */
package scheme.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch4.PresenterFragment
import app.scheme.StringResourceProvider
import app.scheme2.SchemeLanguageHolder
import app.statusbar.StatusBarController

class SchemeLanguageFragment : PresenterFragment<SchemeLanguageChooserContract, SchemeLanguagePresenter>() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.view_scheme_choose_language, container, false)

    override fun extractState(view: View): SchemeLanguageChooserContract =
            SchemeLanguageScreen(view)

    override fun createPresenter(savedState: Bundle?): SchemeLanguagePresenter {
        val dependencyInjector = dependencyInjector
        val appComponent = dependencyInjector.appComponent
        val screenComponent = dependencyInjector.self

        // Each dependency comes from a provider's get(). The casts throw ClassCastException when a
        // provider yields another type, so the providers must match the presenter's parameter
        // types.
        return SchemeLanguagePresenter(
                preferencesProvider = appComponent.preferencesProviderProvider.get(),
                schemeComponentProvider = appComponent.preferredSchemeComponentProviderProvider.get(),
                preferredSchemeLanguageUseCase = appComponent.taskProvider.get() as SchemeLanguageHolder,
                navigator = screenComponent.flowProvider.get() as ActionSink,
                languageProvider = appComponent.lockProvider.get() as StringResourceProvider,
                statusBarController = screenComponent.pendingRegistry.get() as StatusBarController
        )
    }
}
