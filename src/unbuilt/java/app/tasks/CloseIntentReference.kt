package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits close button clicks; a view that is not PromoDetailsActions throws ClassCastException.
 */
object CloseIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        return ButtonClickObservable.clicks(actions.closeButton)
    }
}
