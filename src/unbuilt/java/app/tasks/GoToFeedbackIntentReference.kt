package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits clicks on the feedback item's root view; the view must be PromoDetailsActions.
 */
object GoToFeedbackIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return ButtonClickObservable.clicks((view as PromoDetailsActions).feedbackItem.root)
    }
}
