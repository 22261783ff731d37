/*
 * Emits each click on the showcase banner's main view, with no mapping applied.
 */
package app.intents

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
internal object OpenBannerIntentFunction : (ShowcaseViewHolder) -> Observable<*> {
    override fun invoke(p1: ShowcaseViewHolder): Observable<*> = RxView.clicks(p1.showcaseBanner.view)
}
