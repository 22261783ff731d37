package app.about

/**
 * Toolbar navigation clicks are mapped to Unit; the view must be an AboutViewHolder.
 */
object BackIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any =
        MappedObservable((view as AboutViewHolder).toolbar.navigationClickObservable(), UnitMapper, 4)
}
