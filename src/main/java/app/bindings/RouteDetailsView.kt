/*
 * Binds the route details card: a RecyclerView of route items, a header showing the duration, and
 * the card's drag behavior. The constructor sets up the list's layout manager, adapter, divider
 * and route line decoration. render then turns each RouteItemValue into a new item list and diffs
 * it against the old one. It also sets the card's behavior state and attaches or detaches the
 * header. The presenter reads the adapter's event streams for its intents, and getState forwards
 * the header's card state.
 */
package app.bindings

import ru.yandex.metro.route.ui.details.CardPosition
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.sheet.CardStateProvider
import app.items.SpaceItem
import scheme.ListDecorations
import app.dispatch4.Binder2
import app.route.ItemListAdapter
import app.route.RouteLineDecoration
import app.station.card.ListDiffCallback
import decoration.AdapterPredicate as ConfigureAction
import app.utils.CommonUtils
import io.reactivex.Observable
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.CardBehavior

class RouteDetailsView(view: View) : Binder2<RouteScreenState>, RouteIntents, CardStateProvider {
    val rootView: View = view
    internal val cardHeader: SheetHeaderViewHolder = SheetHeaderViewHolder(view)
    val list: RecyclerView by android.support.v4.media.session.a_2.F(view, R.id.route_list)
    private val headerView: View by android.support.v4.media.session.a_2.F(view, R.id.header_layout)
    internal val durationHolder: DurationCloseHolder = DurationCloseHolder(headerView)
    val adapter: ItemListAdapter = ItemListAdapter(LayoutInflater.from(view.context))
    /**
     * Leading 20dp spacer, placed first in every rendered list.
     */
    private val spaceItem: SpaceItem = SpaceItem(CommonUtils.dpToPx(20).toInt())
    private val decoration: RouteLineDecoration = RouteLineDecoration(view.context)

    init {
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = this.adapter
        ListDecorations.addDivider(
            this.list,
            R.drawable.route_list_divider,
            ConfigureAction(11, this.adapter)
        )
        this.list.addItemDecoration(this.decoration)
    }

    override fun render(state: RouteScreenState) = when (state) {
        is EmptyState -> Unit
        is RouteItemValue -> {
            val a = state
            val holder = this.durationHolder
            holder.duration.text = android.support.v4.media.session.a_2.q0(holder.resources, a.routeDuration)
            val mutableList = ArrayList<Any?>()
            mutableList.add(this.spaceItem)
            mutableList.addAll(a.routeSectionAndItem.flatParts)
            // The route line segments are rebuilt from exactly the list the adapter gets, spacer
            // included, so lines and rows stay aligned.
            this.decoration.buildSegments(mutableList)
            val h = this.adapter
            // The items are swapped first and the diff of old against new is dispatched after, so
            // the adapter animates only the changed rows.
            val oldItems = h.items
            h.items = mutableList
            DiffUtil.calculateDiff(ListDiffCallback(oldItems, mutableList, 1))
                .dispatchUpdatesTo(h)
            // Card behavior states: 4 is collapsed, 3 is expanded.
            val behaviorState = when (a.cardPosition) {
                CardPosition.COLLAPSED -> 4
                CardPosition.EXPANDED -> 3
            }
            val header = this.cardHeader
            // A header with no active behavior yet (null) skips the state change.
            val behavior = header.headerDelegate.activeBehavior as CardBehavior?
            behavior?.setState(behaviorState)
            // Each render sets the header again, so turning TalkBack off reattaches a header that
            // an earlier render detached.
            if (a.isTalkBackEnabled) {
                header.detachHeader()
            } else {
                header.attachHeader()
            }
        }
    }

    override fun getState(): Observable<*> {
        return this.cardHeader.getState()
    }
}
