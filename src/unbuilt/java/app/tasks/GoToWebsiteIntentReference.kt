package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits clicks on the website row's text view; the view must be PromoDetailsActions.
 */
object GoToWebsiteIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return ButtonClickObservable.clicks((view as PromoDetailsActions).websiteRow.textView)
    }
}
