package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits clicks on the call row's text view; the view must be PromoDetailsActions.
 */
object CallIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return ButtonClickObservable.clicks((view as PromoDetailsActions).callRow.textView)
    }
}
