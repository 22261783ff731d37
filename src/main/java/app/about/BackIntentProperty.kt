package app.about

import app.mappers.UnitMapper

/**
 * Toolbar navigation clicks are mapped to Unit; the view must be an AboutViewHolder.
 */
object BackIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any =
        (view as AboutViewHolder).toolbar.navigationClickObservable().map(UnitMapper)
}
