/*
 * Exposes clicks on the holder's share view; the presenter turns each into a promo.share event and
 * a share of the web URL.
 */
package app.specialinfo

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal object ShareIntentReference : (SpecialInfoCardView) -> Observable<Unit> {
    override fun invoke(view: SpecialInfoCardView): Observable<Unit> {
        val viewHolder = view as SpecialInfoCardViewHolder
        return viewHolder.shareView.clicks()
    }
}
