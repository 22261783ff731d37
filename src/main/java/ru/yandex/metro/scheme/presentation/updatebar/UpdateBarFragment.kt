package ru.yandex.metro.scheme.presentation.updatebar

import android.os.Bundle
import android.view.View
import app.routing.overlay.UpdateBarProxy
import ru.yandex.metro.R
import app.scheme2.SchemeSelector
import app.scheme3.SchemeUpdateManager
import app.dispatch4.PresenterFragment
import app.scheme.ui.PanelCallbacks
import app.scheme.ui.SchemeSelectionPresenter
import updatebar.ServiceSession

/** The scheme update bar at the top of the scheme's overlay (its layout places it). */
class UpdateBarFragment : PresenterFragment<ServiceSession, SchemeSelectionPresenter>() {

    override val layoutResId: Int? = R.layout.update_bar_view

    override fun extractState(view: View) = ServiceSession(view)

    /**
     * savedInstanceState is not read. The presenter is built only from app-scoped and
     * screen-scoped bindings. The activity graph holds the update bar's proxy as localeProvider
     * and the navigator as flowProvider, which must also be PanelCallbacks, or the cast throws.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SchemeSelectionPresenter {
        val dc = dependencyInjector
        return SchemeSelectionPresenter(
            dc.appComponent.schemeSelector.get() as SchemeSelector,
            dc.appComponent.schemeUpdateManagerProvider.get() as SchemeUpdateManager,
            dc.self.localeProvider.get() as UpdateBarProxy,
            dc.self.flowProvider.get() as PanelCallbacks
        )
    }
}
