package rateapp

import app.rx.RateAppFlow
import io.reactivex.Completable
import app.ratings.UpdateActionRunnable

internal class RateAppActions(
    private val presenter: RateAppPresenter,
    private val id: Int,
) : (Unit) -> Any {

    /**
     * Id 0 builds the primary action Completable; every other id dismisses the flow.
     */
    override fun invoke(unit: Unit): Any {
        return when (id) {
            0 -> {
                val flow: RateAppFlow = presenter.flow
                // A single step (variant 6, the survey's three steps, stands in
                // RateAppDialogUncreated.kt, out of the build).
                Completable.fromAction(UpdateActionRunnable(flow, 1))
            }
            1 -> presenter.flow.dismiss()
            else -> presenter.flow.dismiss()
        }
    }
}
