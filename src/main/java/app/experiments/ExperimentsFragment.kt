/*
 * Builds the experiments screen's presenter from injected components and wraps the inflated layout
 * as the panel the presenter reads intents from and renders into.
 */
package app.experiments

import ui.ViewDelegate
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.debug.ScreenActionSource
import app.dispatch4.PresenterFragment
import ru.yandex.metro.R
import app.settings.PanelApi
import app.statusbar.StatusBarController
import experiments.ExperimentsStorage

class ExperimentsFragment : PresenterFragment<PanelApi, ExperimentsPresenter>() {

    override val layoutResId: Int? = R.layout.fragment_experiments

    override fun createPresenter(params: Bundle?): ExperimentsPresenter {
        // The storage provider is queried twice: once for the presenter and once for the
        // ViewDelegate that builds screen states. The pending registry and flow provider results
        // are cast, so they must be a StatusBarController and a ScreenActionSource.
        val component = dependencyInjector
        val appComponent = component.appComponent
        val parentComponent = component.self
        return ExperimentsPresenter(
            appComponent.experimentsStorageProvider.get(),
            parentComponent.pendingRegistry.get() as StatusBarController,
            ViewDelegate(appComponent.experimentsStorageProvider.get()),
            parentComponent.flowProvider.get() as ScreenActionSource
        )
    }

    /**
     * The root view is cast to ViewGroup before the view holder looks up the toolbar and recycler.
     */
    override fun extractState(view: View): PanelApi = ExperimentsScreenViewHolder(view as ViewGroup)

}
