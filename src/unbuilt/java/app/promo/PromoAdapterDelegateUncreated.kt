// View type 3 (station rows) of app.promo.PromoAdapterDelegate (1, scheme rows, is back in the
// class): nothing in the program makes a delegate of this type, and what it reads (search.ResetPageState,
// stations.StationViewHolder, events.EventStream, viewevents.ViewEvents) is missing from the tree.
// It stood in the delegate's `when`s as below; this stays out of the build (README, "Files out
// of the build").
package app.promo

import android.view.View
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

    fun isForViewType(viewType: Int, item: Any): Boolean = item is ResetPageState

    fun createViewHolder(viewType: Int, view: View): DelegateViewHolder = StationViewHolder(view)

    fun bind(viewType: Int, handler: Any, item: Any, holder: Any) {
        bindTextItem(handler, item as ResetPageState, holder as StationViewHolder)
    }

    private fun bindTextItem(handler: Any, item: ResetPageState, viewHolder: StationViewHolder) {
        viewHolder.addDisposable(
            ViewEvents.clicks(viewHolder.infoIcon)
                .map(UnitMapper)
                .subscribe { (handler as EventStream).accept(item) }
        )
    }

    /** Layout of view type 3. */
    fun resourceFor(viewType: Int): Int = R.layout.station_picker_item
}
