package ru.yandex.metro.scheme.presentation.updatebar

import android.os.Bundle
import android.view.View
import domain.AccountItemViews
import ru.yandex.metro.R
import app.scheme2.SchemeSelector
import app.scheme3.SchemeUpdateManager
import app.dispatch4.PresenterFragment
import updatebar.FlowProvider
import app.scheme.ui.SchemeSelectionPresenter
import updatebar.ServiceSession

class UpdateBarFragment : PresenterFragment<ServiceSession, SchemeSelectionPresenter>() {

    override val layoutId = R.layout.update_bar_view

    override fun extractState(view: View) = ServiceSession(view)

    /**
     * savedInstanceState is not read. The presenter is built only from app-scoped and
     * screen-scoped bindings. The authTracker binding must also be a FlowProvider, or the cast
     * throws.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SchemeSelectionPresenter {
        val dc = dependencyInjector
        return SchemeSelectionPresenter(
            dc.appComponent.schemeSelector.get() as SchemeSelector,
            dc.appComponent.schemeUpdateManager.get() as SchemeUpdateManager,
            dc.self.accountItemViews.get() as AccountItemViews,
            dc.self.authTracker.get() as FlowProvider
        )
    }
}
