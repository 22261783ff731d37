package app.about

/**
 * The raw click stream of the answers item; the view must be an AboutViewHolder.
 */
object AnswersIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any = (view as AboutViewHolder).answersOnQuestions.clickObservable()
}
