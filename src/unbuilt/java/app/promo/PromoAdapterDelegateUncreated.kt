// View types 1 (scheme rows) and 3 (station rows) of app.promo.PromoAdapterDelegate: nothing in the
// program makes a delegate of these types, and what they read (search.ResetPageState,
// stations.StationViewHolder, events.EventStream, viewevents.ViewEvents) is missing from the tree.
// They stood in the delegate's `when`s as below; this stays out of the build (README, "Files out
// of the build").
package app.promo

import android.view.View
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeViewHolder
import events.EventStream
import mappers.UnitMapper
import search.ResetPageState
import stations.StationViewHolder
import tracking.CardPositionTracker
import ui.delegate.DelegateViewHolder
import viewevents.ViewEvents

internal object PromoAdapterDelegateUncreated {
    // The handler was an EventStream for view type 3, a CardPositionTracker for the rest.
    fun handlerFor(viewType: Int): Any = if (viewType == 3) EventStream() else CardPositionTracker()

    fun isForViewType(viewType: Int, item: Any): Boolean = when (viewType) {
        1 -> item is SchemeItem
        else -> item is ResetPageState
    }

    fun createViewHolder(viewType: Int, view: View): DelegateViewHolder = when (viewType) {
        1 -> SchemeViewHolder(view)
        else -> StationViewHolder(view)
    }

    fun bind(viewType: Int, handler: Any, item: Any, holder: Any) {
        when (viewType) {
            1 -> bindClicks(handler, item as SchemeItem, holder as SchemeViewHolder)
            else -> bindTextItem(handler, item as ResetPageState, holder as StationViewHolder)
        }
    }

    private fun bindClicks(handler: Any, item: SchemeItem, viewHolder: SchemeViewHolder) {
        // Each bind adds a subscription to the holder, and it emits the item captured at this
        // bind.
        viewHolder.addDisposable(
            viewHolder.progressView.clicks
                .filter { it != null }
                .map { item }
                .subscribe((handler as CardPositionTracker)::onNext)
        )
    }

    private fun bindTextItem(handler: Any, item: ResetPageState, viewHolder: StationViewHolder) {
        viewHolder.addDisposable(
            ViewEvents.clicks(viewHolder.infoIcon)
                .map(UnitMapper)
                .subscribe { (handler as EventStream).accept(item) }
        )
    }

    /** Layouts of view types 1 and 3. */
    fun resourceFor(viewType: Int): Int = when (viewType) {
        1 -> R.layout.cv_transfer_card
        else -> R.layout.station_picker_item
    }
}
