package rateapp

import android.os.Bundle
import android.view.View
import app.bundle.BundleGetter
import app.bundle.BundlePropertySetter
import app.delegates.PropertyDelegate
import app.dispatch4.PresenterFragment
import app.rx.RateAppFlow
import app.values.FragmentValue
import experiments.ExperimentsStorage
import references.RateAppReferencesUseCase

internal class RateAppDialog :
    PresenterFragment<StateBinder, RateAppPresenter>() {

    /**
     * Stored in and read back from the fragment's argument bundle through the delegate, so it is
     * available when the presenter is created.
     */
    private val dialogType: NonBlockingDialogType by PropertyDelegate(
        BundleGetter(10, this), BundlePropertySetter(16, this))

    /**
     * Lazy, so the layout id is resolved only on the first layoutResId call.
     */
    private val layoutResIdValue = lazy(FragmentValue(15, this))

    override fun createPresenter(savedState: Bundle?): RateAppPresenter {
        val component = dialogComponent()
        val type = dialogType
        // Each provider result is cast; a provider returning another type throws
        // ClassCastException here.
        val navigator = component.screenComponent.navigatorProvider.get() as RateAppNavigator
        val appComponent = component.appComponent
        val rateAppReferencesUseCase =
            appComponent.rateAppReferencesUseCaseProvider.get() as RateAppReferencesUseCase
        val experimentManager = appComponent.experimentManagerProvider.get() as ExperimentsStorage
        // Exhaustive over both dialog types, so adding a type requires a branch here; only NPS
        // passes the references use case.
        val flow = when (type) {
            NonBlockingDialogType.REVIEW -> RateAppFlow(navigator)
            NonBlockingDialogType.NPS -> RateAppFlow(6, navigator, rateAppReferencesUseCase, false)
        }
        return RateAppPresenter(flow)
    }

    override fun createView(view: View): StateBinder = CardSheetHolder(view)

    override fun layoutResId(): Int? = layoutResIdValue.value
}
