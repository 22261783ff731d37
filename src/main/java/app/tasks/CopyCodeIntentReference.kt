/*
 * Turns a promo details view into the clicks on the root of its copy-code item.
 */
package app.tasks

import com.jakewharton.rxbinding2.view.RxView

object CopyCodeIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        return RxView.clicks((view as PromoDetailsActions).copyCodeItem.root)
    }
}
