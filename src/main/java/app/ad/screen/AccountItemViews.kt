package app.ad.screen

import android.graphics.Rect
import io.reactivex.Observable

/**
 * The ad card's view as its presenter reads it: one stream of user intents per control. The focus
 * rect stream gives the card's rects to subtract from the scheme's focus rect.
 */
interface AccountItemViews {
    fun close(): Observable<Unit>
    fun collapse(): Observable<Unit>
    fun dial(): Observable<Unit>
    fun openSite(): Observable<Unit>
    fun openClientInfo(): Observable<Unit>
    fun subtractFromSchemeFocusRectIntent(): Observable<List<Rect>>
}
