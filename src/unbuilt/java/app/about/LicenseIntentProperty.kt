package app.about

/**
 * The raw click stream of the license item; the view must be an AboutViewHolder.
 */
object LicenseIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any = (view as AboutViewHolder).license.clickObservable()
}
