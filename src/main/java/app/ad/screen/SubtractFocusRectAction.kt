package app.ad.screen

import android.graphics.Rect
import io.reactivex.Observable

/**
 * Unlike the other view mappers, this stream emits the card's rects.
 */
internal object SubtractFocusRectAction : (AccountItemViews) -> Observable<List<Rect>> {

    override fun invoke(p1: AccountItemViews): Observable<List<Rect>> = p1.subtractFromSchemeFocusRectIntent()
}
