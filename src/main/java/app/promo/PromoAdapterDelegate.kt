/*
 * Adapts one kind of feed row for a RecyclerView. The viewType given at construction fixes the
 * layout, the item class it accepts, the holder class and the bind routine. The base class
 * inflates the layout chosen by resourceForViewType. isForViewType claims items, createViewHolder
 * builds holders, and bindViewHolder and bindItem both send the item to the same helper for that
 * type. Each helper runs the base binding, then subscribes to clicks on the row or its info icon
 * and pushes the item into the shared handler. Promo rows also report each bind, with the adapter
 * position at that moment, through the same handler.
 */
package app.promo

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import app.lambdas.SwitchLambda
import app.mappers.UnitMapper
import events.EventStream
import search.ResetPageState
import stations.StationViewHolder
import tracking.CardPositionTracker
import app.transfer.ui.TransferStationItem
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeViewHolder
import app.transfer.ui.TransferStationViewHolder
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate
import ui.delegate.ItemWithPosition

// viewType selects layout, item and holder: 0 promo carousel, 1 scheme (made nowhere yet), 2
// transfer station, 3 station
class PromoAdapterDelegate(
    inflater: LayoutInflater,
    private val viewType: Int
) : FilteredAdapterDelegate(inflater, resourceForViewType(viewType)) {
    /**
     * The handler type is fixed by viewType: EventStream only for 3, CardPositionTracker for the
     * rest. The casts in the bind helpers depend on this pairing.
     */
    private val handler: Any = if (viewType == 3) EventStream() else CardPositionTracker()

    /** The promo cards (viewType 0) as they are bound: each shown card with its position. */
    val itemShows: CardPositionTracker
        get() = handler as CardPositionTracker

    /** The station rows (viewType 3) whose info icon was clicked. */
    val stationInfoClicks: EventStream
        get() = handler as EventStream

    /** Clicks on the promo cards (viewType 0): the clicked card with its position. */
    val itemClicks = CardPositionTracker()

    /**
     * The else branch stands for viewType 2.
     */
    override fun isForViewType(item: Any): Boolean {
        // Claims an item only when its class matches this viewType, so each delegate instance
        // picks out just its own rows.
        return when (viewType) {
            0 -> item is PromoFeedItem
            1 -> item is SchemeItem
            3 -> item is ResetPageState
            else -> item is TransferStationItem
        }
    }

    override fun createViewHolder(view: View): DelegateViewHolder {
        return when (viewType) {
            0 -> PromoViewHolder(view)
            1 -> SchemeViewHolder(view)
            3 -> StationViewHolder(view)
            else -> TransferStationViewHolder(view)
        }
    }

    /**
     * Same dispatch as bindItem. Both cast without checks, so the item and holder must be the ones
     * this viewType accepts and creates, or a ClassCastException is thrown.
     */
    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        when (viewType) {
            0 -> bindPromo(
                item as PromoFeedItem,
                holder as PromoViewHolder,
                payloads
            )
            1 -> bindClicks(
                item as SchemeItem,
                holder as SchemeViewHolder,
                payloads
            )
            3 -> bindTextItem(
                item as ResetPageState,
                holder as StationViewHolder,
                payloads
            )
            else -> bindImageItem(
                item as TransferStationItem,
                holder as TransferStationViewHolder,
                payloads
            )
        }
    }

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: MutableList<Any>) {
        when (viewType) {
            0 -> bindPromo(
                item as PromoFeedItem,
                holder as PromoViewHolder,
                payloads
            )
            1 -> bindClicks(
                item as SchemeItem,
                holder as SchemeViewHolder,
                payloads
            )
            3 -> bindTextItem(
                item as ResetPageState,
                holder as StationViewHolder,
                payloads
            )
            else -> bindImageItem(
                item as TransferStationItem,
                holder as TransferStationViewHolder,
                payloads
            )
        }
    }

    private fun bindPromo(item: PromoFeedItem, viewHolder: PromoViewHolder, payloads: MutableList<Any>) {
        super.bindItem(item, viewHolder, payloads)

        // The position is read at bind time, so if the row later moves without being rebound, the
        // value already pushed stays as it was.
        val itemWithPosition = ItemWithPosition(viewHolder.adapterPosition, item)
        (handler as CardPositionTracker).accept(itemWithPosition)
        // The subscription is handed to the holder rather than kept by this delegate, which binds
        // every row of its type.
        viewHolder.addDisposable(
            RxView.clicks(viewHolder.itemView)
                .subscribe { SwitchLambda(this, viewHolder, item, 10).invoke(it) }
        )
    }

    private fun bindClicks(item: SchemeItem, viewHolder: SchemeViewHolder, payloads: MutableList<Any>) {
        super.bindItem(item, viewHolder, payloads)

        // Null click values are dropped, and every other click forwards this row's item to the
        // handler's onNext.
        viewHolder.addDisposable(
            viewHolder.progressView.clicks
                .filter { it != null }
                .map { item }
                .subscribe((handler as CardPositionTracker)::onNext)
        )
    }

    private fun bindImageItem(item: TransferStationItem, viewHolder: TransferStationViewHolder, payloads: MutableList<Any>) {
        super.bindItem(item, viewHolder, payloads)

        viewHolder.addDisposable(
            RxView.clicks(viewHolder.infoIcon)
                .map { item }
                .subscribe { (handler as CardPositionTracker).onNext(it) }
        )
    }

    private fun bindTextItem(item: ResetPageState, viewHolder: StationViewHolder, payloads: MutableList<Any>) {
        super.bindItem(item, viewHolder, payloads)

        // The UnitMapper result is ignored, because the subscriber sends the captured item, so
        // each icon click emits this row's ResetPageState.
        viewHolder.addDisposable(
            RxView.clicks(viewHolder.infoIcon)
                .map(UnitMapper)
                .subscribe { (handler as EventStream).accept(item) }
        )
    }

    companion object {
        /**
         * This sits in the companion because the superclass constructor argument is computed
         * before the instance exists, so no instance member could be used here.
         */
        private fun resourceForViewType(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.cv_transfer_card
                2 -> R.layout.ticket_info_item
                3 -> R.layout.station_picker_item
                else -> R.layout.promo_carousel_feed_item
            }
        }
    }
}
