package search

import android.view.View
import card.sheet.SlideOffset
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The station search view's own events: [events], the result list's scroll states
 * (RecyclerView.SCROLL_STATE_*), which its scroll listener hands on.
 */
class SearchViewIntents(val view: View) {
    val events: PublishRelay<Int> = PublishRelay.create()

    /**
     * The search card's slide offsets: its presenter's base (card.sheet.CardAlphaBinder) turns them
     * into the card's alpha in portrait, and CollapseIntentMapper leaves the search when the card
     * collapses. The search layout holds no sliding sheet, so none come.
     */
    fun getState(): Observable<SlideOffset> = Observable.never()
}
