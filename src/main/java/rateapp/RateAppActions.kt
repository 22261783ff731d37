/*
 * Supplies the rate-app presenter's actions as functions of Unit, chosen by id. Id 0 builds a
 * Completable that advances the presenter's flow, and every other id returns the result of the
 * flow's dismiss.
 */
package rateapp

import app.rx.RateAppFlow
import io.reactivex.Completable
import app.ratings.UpdateActionRunnable
import rateapp.actions.ChainedStepAction

internal class RateAppActions(
    private val presenter: RateAppPresenter,
    private val id: Int,
) : (Unit) -> Any {

    override fun invoke(unit: Unit): Any {
        return when (id) {
            0 -> {
                val flow: RateAppFlow = presenter.flow
                // Variant 6 runs three steps in a row, the others a single one.
                when (flow.variant) {
                    // The steps run in the order 1, 3, 2, each only after the previous one
                    // completes, and nothing runs until the Completable is subscribed.
                    6 -> Completable.fromAction(ChainedStepAction(flow, 1))
                        .andThen(Completable.fromAction(ChainedStepAction(flow, 3)))
                        .andThen(Completable.fromAction(ChainedStepAction(flow, 2)))
                    else -> Completable.fromAction(UpdateActionRunnable(flow, 1))
                }
            }
            // Ids 1 and above all take this same dismiss path.
            1 -> presenter.flow.dismiss()
            else -> presenter.flow.dismiss()
        }
    }
}
