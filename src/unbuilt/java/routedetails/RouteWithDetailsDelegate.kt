package routedetails

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.w0
import app.driving.summary.CallbackAdapter
import com.yandex.passport.sloth.url.SchemeMapperFunction
import functions.Functions
import helpers.StringBuilderHelper
import mapping.MappingObserver
import io.reactivex.Observable
import observers.CallbackObserver
import tracking.CardPositionTracker
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate

/**
 * Binds RouteWithDetailsItem rows and relays their clicks through the public trackers below.
 */
internal class RouteWithDetailsDelegate(inflater: LayoutInflater) :
    FilteredAdapterDelegate<RouteItemContent, DelegateViewHolder>(
        inflater, R.layout.item_route_item
    ) {
    /**
     * Relays outlive any single holder; each bind forwards the holder's streams into them.
     */
    val itemClicks: CardPositionTracker = CardPositionTracker()
    val detailClicks: CardPositionTracker = CardPositionTracker()
    val expandClicks: CardPositionTracker = CardPositionTracker()
    val collapseClicks: CardPositionTracker = CardPositionTracker()
    val routeClicks: CardPositionTracker = CardPositionTracker()
    val mapClicks: CardPositionTracker = CardPositionTracker()
    val favoriteClicks: CardPositionTracker = CardPositionTracker()
    val shareClicks: CardPositionTracker = CardPositionTracker()
    val retryClicks: CardPositionTracker = CardPositionTracker()

    override fun isForViewType(item: RouteItemContent): Boolean {
        return item is RouteWithDetailsItem
    }

    override fun createViewHolder(view: View): DelegateViewHolder {
        return RouteDetailsViewHolder(view)
    }

    override fun bindItem(
        item: RouteItemContent,
        holder: DelegateViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on isForViewType, so only RouteWithDetailsItem and RouteDetailsViewHolder
        // reach here.
        this.bindRouteItem(item as RouteWithDetailsItem, holder as RouteDetailsViewHolder, payloads)
    }

    override fun bindViewHolder(
        item: RouteItemContent,
        holder: w0,
        payloads: MutableList<Any>
    ) {
        this.bindRouteItem(item as RouteWithDetailsItem, holder as RouteDetailsViewHolder, payloads)
    }

    fun bindRouteItem(
        item: RouteWithDetailsItem,
        holder: RouteDetailsViewHolder,
        payloads: MutableList<Any>
    ) {
        // Drops the subscriptions of a previous bind first, so a recycled holder never forwards
        // old clicks twice.
        holder.dispose()
        super.bindItem(item, holder, payloads)
        val adapter = holder.adapter

        // Every view event stream is forwarded to the matching relay of this delegate;
        // the resulting subscriptions are handed to the holder so it can dispose them.
        val footerClicks = adapter.footerItem.clicks()
        val onError = Functions.e
        val onComplete = Functions.c
        val footerClicksObserver =
            CallbackObserver(FunctionAdapter(5, ClickForwarder(this, 0)), onError, onComplete)
        footerClicks.e(footerClicksObserver)

        val footerItem = adapter.footerItem
        val clickSubject = footerItem.clickSubject
        val clickObserver =
            CallbackObserver(CallbackAdapter(27, ClickForwarder(this, 1)), onError, onComplete)
        clickSubject.e(clickObserver)

        val longClickSubject = footerItem.longClickSubject
        val longClickObserver =
            CallbackObserver(CallbackAdapter(28, ClickForwarder(this, 2)), onError, onComplete)
        longClickSubject.e(longClickObserver)

        // Clicks from the first and header items are merged, so both reach the same forwarder.
        val mergedItemClicks = Observable.merge(
            adapter.firstItem.value as CardPositionTracker,
            adapter.headerItem.value as CardPositionTracker
        )
        val mergedItemClicksObserver =
            CallbackObserver(CallbackAdapter(29, ClickForwarder(this, 3)), onError, onComplete)
        mergedItemClicks.e(mergedItemClicksObserver)

        val secondItemClicks = adapter.secondItem.value as CardPositionTracker
        val secondItemObserver =
            CallbackObserver(FunctionAdapter(0, ClickForwarder(this, 4)), onError, onComplete)
        secondItemClicks.e(secondItemObserver)

        val thirdItemSource = adapter.thirdItem.maybe()
        // Values from the third item pass through this mapper before reaching the forwarder.
        val thirdItemMapper = FunctionAdapter(6, SchemeMapperFunction(2))
        val thirdItemObserver =
            CallbackObserver(FunctionAdapter(1, ClickForwarder(this, 5)), onError, onComplete)
        // Failures while subscribing surface as NullPointerException, the only type the stream contract allows.
        try {
            thirdItemSource.e(MappingObserver(thirdItemObserver, thirdItemMapper, 2))
        } catch (e: NullPointerException) {
            // An existing NullPointerException is rethrown as is, not wrapped again.
            throw e
        } catch (e: Throwable) {
            throw StringBuilderHelper.nullPointerWithCause(
                e,
                e,
                "Actually not, but can't throw other exceptions due to RS",
                e
            )
        }

        val ratingClicks = adapter.ratingItem.observable()
        val ratingObserver =
            CallbackObserver(FunctionAdapter(2, ClickForwarder(this, 6)), onError, onComplete)
        ratingClicks.e(ratingObserver)

        val checkedSubject = footerItem.checkedSubject
        val checkedObserver =
            CallbackObserver(FunctionAdapter(3, ClickForwarder(this, 7)), onError, onComplete)
        checkedSubject.e(checkedObserver)

        val selectSubject = footerItem.selectSubject
        val selectObserver =
            CallbackObserver(FunctionAdapter(4, ClickForwarder(this, 8)), onError, onComplete)
        selectSubject.e(selectObserver)

        // All nine observers go to the holder, so the dispose call on the next bind cancels every
        // one of them.
        holder.addDisposables(
            footerClicksObserver,
            clickObserver,
            longClickObserver,
            mergedItemClicksObserver,
            secondItemObserver,
            thirdItemObserver,
            ratingObserver,
            checkedObserver,
            selectObserver
        )
    }
}
