/*
 * Gives the close clicks of a MapCardViewHolder; other views throw.
 */
package ui.mapcard

import io.reactivex.Observable

object CloseIntentReference : (MapCardView) -> Observable<Unit> {
    override fun invoke(view: MapCardView): Observable<Unit> = (view as MapCardViewHolder).closeClicks
}
