package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits clicks on the share item's root view; the view must be PromoDetailsActions.
 */
object ShareIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return ButtonClickObservable.clicks((view as PromoDetailsActions).shareItem.root)
    }
}
