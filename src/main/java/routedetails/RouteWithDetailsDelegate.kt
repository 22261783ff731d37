package routedetails

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import tracking.CardPositionTracker
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate

/**
 * Binds RouteWithDetailsItem rows (a route's page of the routes card) and relays their clicks
 * through the public trackers below.
 */
internal class RouteWithDetailsDelegate(inflater: LayoutInflater) :
    FilteredAdapterDelegate(inflater, app.R.layout.item_route_item) {
    /**
     * Relays outlive any single holder; each bind forwards the holder's streams into them: taps on
     * a route's preview row (its RouteItem), on its banner and the banner's events, the station
     * rows' and the stops group's events (MapEvent), the alert and rating rows' taps, and the
     * via points' add and clear buttons.
     */
    val routeClicks: CardPositionTracker = CardPositionTracker()
    val bannerClicks: CardPositionTracker = CardPositionTracker()
    val bannerEvents: CardPositionTracker = CardPositionTracker()
    val stationClicks: CardPositionTracker = CardPositionTracker()
    val groupClicks: CardPositionTracker = CardPositionTracker()
    val alertClicks: CardPositionTracker = CardPositionTracker()
    val ratingClicks: CardPositionTracker = CardPositionTracker()
    val addViaPointsClicks: CardPositionTracker = CardPositionTracker()
    val clearViaPointsClicks: CardPositionTracker = CardPositionTracker()

    override fun isForViewType(item: Any): Boolean {
        return item is RouteWithDetailsItem
    }

    override fun createViewHolder(view: View): DelegateViewHolder {
        return RouteDetailsViewHolder(view)
    }

    override fun bindItem(
        item: Any,
        holder: DelegateViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on isForViewType, so only RouteWithDetailsItem and RouteDetailsViewHolder
        // reach here.
        this.bindRouteItem(item as RouteWithDetailsItem, holder as RouteDetailsViewHolder, payloads)
    }

    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        this.bindRouteItem(item as RouteWithDetailsItem, holder as RouteDetailsViewHolder, payloads)
    }

    fun bindRouteItem(
        item: RouteWithDetailsItem,
        holder: RouteDetailsViewHolder,
        payloads: List<Any>
    ) {
        // Drops the subscriptions of a previous bind first, so a recycled holder never forwards
        // old clicks twice.
        holder.dispose()
        super.bindItem(item, holder, payloads)
        val adapter = holder.adapter

        // Every view event stream is forwarded to the matching relay of this delegate;
        // the resulting subscriptions are handed to the holder so it can dispose them.
        val footerItem = adapter.footerItem
        val footerClicks = footerItem.clicks().subscribe(routeClicks::accept)
        val clickObserver = footerItem.clickSubject.subscribe(bannerClicks::accept)
        val longClickObserver = footerItem.longClickSubject.subscribe(bannerEvents::accept)

        // Clicks from the first and header items are merged, so both reach the same forwarder.
        val mergedItemClicks = Observable.merge(adapter.firstItem.events, adapter.headerItem.events)
            .subscribe(stationClicks::accept)
        val secondItemObserver = adapter.secondItem.events.subscribe(groupClicks::accept)
        // The closing row (thirdItem, StubItem.EMPTY) is the page's rating row; ratingItem draws
        // the stations' alerts rows (AlertItem).
        val thirdItemObserver = adapter.thirdItem.maybe().subscribe(ratingClicks::accept)
        val ratingObserver = adapter.ratingItem.observable().subscribe(alertClicks::accept)
        val checkedObserver = footerItem.checkedSubject.subscribe(addViaPointsClicks::accept)
        val selectObserver = footerItem.selectSubject.subscribe(clearViaPointsClicks::accept)

        // All nine subscriptions go to the holder, so the dispose call on the next bind cancels
        // every one of them.
        holder.addDisposables(
            footerClicks,
            clickObserver,
            longClickObserver,
            mergedItemClicks,
            secondItemObserver,
            thirdItemObserver,
            ratingObserver,
            checkedObserver,
            selectObserver
        )
    }
}
