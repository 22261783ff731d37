package app.about

/**
 * Icon taps are mapped to Unit; the view must be an AboutViewHolder.
 */
object AboutInfoIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any =
        MappedObservable((view as AboutViewHolder).metroIcon.imageClickObservable(), UnitMapper, 4)
}
