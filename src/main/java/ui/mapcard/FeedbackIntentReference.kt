/*
 * Maps feedback button clicks to Unit; the view must be a MapCardViewHolder, or the cast throws.
 */
package ui.mapcard

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

object FeedbackIntentReference : (MapCardView) -> Observable<Unit> {

    override fun invoke(view: MapCardView): Observable<Unit> = (view as MapCardViewHolder).let {
        it.feedbackButton.clicks().map { Unit }
    }
}
