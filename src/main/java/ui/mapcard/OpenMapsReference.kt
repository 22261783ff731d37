/*
 * Clicks on the header or on the open-maps button are merged into one stream; the view must be a
 * MapCardViewHolder.
 */
package ui.mapcard

import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

object OpenMapsReference : (MapCardView) -> Observable<Unit> {
    override fun invoke(view: MapCardView): Observable<Unit> = (view as MapCardViewHolder).let {
        val headerClicks = it.headerView.clicks()
        val buttonClicks = it.openMapsButton.clicks().map { Unit }
        Observable.merge(headerClicks, buttonClicks)
    }
}
