package app.about

import com.jakewharton.rxbinding2.view.RxView

/**
 * The raw click stream of the answers item; the view must be an AboutViewHolder.
 */
object AnswersIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any = RxView.clicks((view as AboutViewHolder).answersOnQuestions)
}
