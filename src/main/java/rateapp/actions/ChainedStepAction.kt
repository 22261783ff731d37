package rateapp.actions

import app.rx.RateAppFlow
import io.reactivex.functions.Action

/**
 * One step of the recommendation score (NPS) survey's button, run in the order 1, 3, 2
 * (rateapp.RateAppActions): 1 opens the survey's page, 3 marks the survey done, 2 closes the dialog.
 */
class ChainedStepAction(private val flow: RateAppFlow, private val step: Int) : Action {
    override fun run() {
        when (step) {
            1 -> flow.target.openUrl(flow.references!!.surveyUrl)
            3 -> flow.surveyDone = true
            else -> flow.target.goBack()
        }
    }
}
