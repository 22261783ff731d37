/*
 * Fragment that shows the rate-app dialog. It inflates rate_app_dialog, wraps the view in a
 * CardSheetHolder, and createPresenter builds a RateAppFlow chosen by the dialog type. That type
 * is read back from the fragment arguments, so it must be set before the presenter is created.
 */
package rateapp

import android.os.Bundle
import android.view.View
import app.delegate.ArgumentDelegate
import app.dispatch4.PresenterFragment
import app.rx.RateAppFlow
import experiments.ExperimentsStorage
import references.RateAppReferencesUseCase
import ru.yandex.metro.R

internal class RateAppDialog :
    PresenterFragment<StateBinder, RateAppPresenter>() {

    /**
     * Writes the type into the fragment's arguments under the property name, creating the Bundle
     * if it is absent, so the value stays with the fragment across recreation.
     */
    private val dialogType: NonBlockingDialogType by ArgumentDelegate(
        { property, value -> (arguments ?: Bundle().also { arguments = it }).putSerializable(property.name, value) },
        { property -> arguments?.getSerializable(property.name) })

    private val layoutResIdValue = lazy { R.layout.rate_app_dialog }

    override fun createPresenter(savedState: Bundle?): RateAppPresenter {
        val component = dependencyInjector
        val type = dialogType
        val navigator = component.flowProvider.get() as RateAppCallbacks
        val appComponent = component.appComponent
        val rateAppReferencesUseCase =
            appComponent.rateAppReferencesUseCaseProvider.get() as RateAppReferencesUseCase
        val experimentManager = appComponent.experimentsStorageProvider.get() as ExperimentsStorage
        // REVIEW builds the flow from the navigator alone, while NPS also passes 6, the references
        // use case and false. The when has no else branch, so adding an enum value won't compile
        // until it is handled here.
        val flow = when (type) {
            NonBlockingDialogType.REVIEW -> RateAppFlow(navigator)
            NonBlockingDialogType.NPS -> RateAppFlow(6, navigator, rateAppReferencesUseCase, false)
        }
        return RateAppPresenter(flow)
    }

    override fun extractState(view: View): StateBinder = CardSheetHolder(view)

    override val layoutResId: Int?
        get() = layoutResIdValue.value
}
