package app.about

import com.jakewharton.rxbinding2.view.RxView

/**
 * The raw click stream of the privacy item; the view must be an AboutViewHolder.
 */
object PrivacyPolicyIntentProperty : (AboutView) -> Any {
    override fun invoke(view: AboutView): Any = RxView.clicks((view as AboutViewHolder).privacyPolicy)
}
