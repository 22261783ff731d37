package search

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay

/**
 * The station search view's own events: [events], the result list's scroll states
 * (RecyclerView.SCROLL_STATE_*), which its scroll listener hands on.
 */
class SearchViewIntents(val view: View) {
    val events: PublishRelay<Int> = PublishRelay.create()
}
