package app.about

/**
 * The raw click stream of the privacy item; the view must be an AboutViewHolder.
 */
object PrivacyPolicyIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any = (view as AboutViewHolder).privacyPolicy.clickObservable()
}
