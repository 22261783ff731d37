/*
 * Casts the input to ShowcaseViewHolder and returns the click stream of its taxi request button.
 */
package app.intents

import com.jakewharton.rxbinding2.view.RxView as ButtonClickObservable
object RequestTaxiIntentFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).taxiBanner.requestButton)
}
