/*
 * Turns a promo details view into the clicks on its website row's text view.
 */
package app.tasks

import com.jakewharton.rxbinding2.view.RxView

object GoToWebsiteIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return RxView.clicks((view as PromoDetailsActions).websiteRow.textView)
    }
}
