/*
 * Turns clicks on the holder's promo view into a stream of raw click events.
 */
package app.intents

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
internal object OpenPromoFeedIntentFunction : (ShowcaseViewHolder) -> Observable<*> {
    override fun invoke(p1: ShowcaseViewHolder): Observable<*> = RxView.clicks(p1.promoView.view)
}
