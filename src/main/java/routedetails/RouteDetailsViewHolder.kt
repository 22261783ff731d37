/*
 * Binds a route card that switches between a one-item preview and its full list of detail parts in
 * a nested RecyclerView. The inner list, its adapter and the route-line decoration are created
 * once per holder. Each bind builds a fresh item list and rebuilds the decoration's segments from
 * it. It then hands the list to the adapter with either a computed diff or a full refresh.
 */
package routedetails

import app.items.SpaceItem
import app.route.ItemListAdapter
import app.route.RouteLineDecoration
import app.station.card.ListDiffCallback
import app.android.util.AndroidUtils
import app.utils.CommonUtils
import ui.delegate.DelegateViewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class RouteDetailsViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * One spacer instance of 20 dp, used at both ends of the details list.
     */
    private val spacer = SpaceItem(CommonUtils.dpToPx(20).toInt())
    private val resources = view.resources
    private val duration: TextView by android.support.v4.media.session.a_2.F(view, 2131427704)
    private val divider: View by android.support.v4.media.session.a_2.F(view, 2131427686)
    val list: RecyclerView by android.support.v4.media.session.a_2.F(view, 2131428183)
    val adapter = ItemListAdapter(LayoutInflater.from(view.context))
    private val itemDecoration = RouteLineDecoration(view.context)

    init {
        list.setLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false))
        list.setAdapter(adapter)
        list.addItemDecoration(itemDecoration)
    }

    override fun bind(
        item: Any
    ) {
        // Any item other than RouteWithDetailsItem makes this cast throw.
        item as RouteWithDetailsItem
        val resources = resources;
        // The duration is filled in only when the boolean resource read here is false.
        if (!AndroidUtils.getBooleanFromResources(resources)) {
            duration.text = android.support.v4.media.session.a_2.q0(resources, item.routeItem.time)
            duration.visibility = View.VISIBLE
        }
        val newList = ArrayList<Any?>()
        when (item.contentState) {
            // Details show the detail parts between two spacers and show the divider.
            RouteContentState.DETAILS_VISIBLE -> {
                newList.add(spacer)
                newList.addAll(item.routeDetails.routeSectionAndItem.flatParts)
                newList.add(spacer)
                divider.visibility = View.VISIBLE
            }
            // The preview shows only the route item and hides the divider.
            RouteContentState.PREVIEW_VISIBLE -> {
                newList.add(item.routeItem)
                list.scrollToPosition(0)
                divider.visibility = View.GONE
            }
        }
        itemDecoration.buildSegments(newList)
        if (item.animationChange) {
            // The old list is captured before the swap so that the diff compares old to new. items
            // must already hold the new list when the updates are dispatched, because the adapter
            // reads it while handling them.
            val oldItems = adapter.items
            adapter.items = newList
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldItems, newList, 2))
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            adapter.items = newList
            adapter.notifyDataSetChanged()
        }
    }
}
