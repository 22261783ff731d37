package scheme

import android.view.LayoutInflater
import android.view.View
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationAlertViewHolder
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.WorkingTimeViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * One row type of the station card (app.station.card.ServicesAdapter) with a holder of its own;
 * [kind] picks it: 5 the station's working time, 6 its alert; [events] gives the tapped rows' items.
 */
class SchemeItemDelegate(
    inflater: LayoutInflater,
    layoutResource: Int,
    private val kind: Int,
) : AdapterDelegate(inflater, layoutResource) {

    override fun isForViewType(item: Any): Boolean =
        if (kind == 5) item is StationWorkingTimeItem else item is StationAlertItem

    override fun createViewHolder(view: View): DelegateViewHolder =
        if (kind == 5) WorkingTimeViewHolder(view) else StationAlertViewHolder(view)

    val events: PublishRelay<Any> = PublishRelay.create()

    override fun bindItem(item: Any?, holder: DelegateViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        holder.addDisposable(RxView.clicks(holder.itemView).subscribe { events.accept(item!!) })
    }
}
