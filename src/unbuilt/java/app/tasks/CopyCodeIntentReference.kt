package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits clicks on the copy code item's root view; the view must be PromoDetailsActions.
 */
object CopyCodeIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return ButtonClickObservable.clicks((view as PromoDetailsActions).copyCodeItem.root)
    }
}
