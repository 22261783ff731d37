/*
 * Wraps the promo feed layout. It looks up the header, close button and list, then attaches the
 * adapter and an item decoration. It renders a PromoFeedViewState by replacing the adapter's
 * items.
 */
package promo.feed

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad.screen.AdStateReducer
import app.backservice.BackService
import app.card.CardItemDecoration
import app.promo.PromoFeedItem
import app.ui.FeedAdapter
import card.sheet.CardHolder

class PromoFeedView(view: View, val backService: BackService) : CardHolder(view), ServiceSession {

    val rootView = view
    private val headerView: View by a_2.F(view, R.id.promo_feed_header)
    val closeButton: View by a_2.F(view, R.id.promo_feed_close_button)
    private val list: RecyclerView by a_2.F(view, R.id.promo_feed_list)
    val adapter = FeedAdapter(LayoutInflater.from(view.context), 1)

    init {
        // The header's layout changes go to a listener that holds this view.
        headerView.addOnLayoutChangeListener(LayoutChangeListener(0, this))
        list.adapter = adapter
        list.addItemDecoration(CardItemDecoration(AdStateReducer(8)))
    }

    override fun render(state: Any) {
        state as PromoFeedViewState
        adapter.items = state.promos.map{ PromoFeedItem(it) }
        // notifyDataSetChanged redraws every row, because the items are replaced all at once with
        // no diffing.
        adapter.notifyDataSetChanged()
    }

    override fun getItemAt(index: Int): Any? {
        // Only indices 3 to 6 name a sheet state, and every other index returns null.
        return when(index) {
            3, 6 -> BottomSheetState.EXPANDED
            4, 5 -> BottomSheetState.HIDDEN
            else -> null
        }
    }

}
