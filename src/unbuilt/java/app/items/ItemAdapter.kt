package app.items

import com.jakewharton.rxbinding2.view.RxView
import Wa.i_2
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bb.b0_2
import ob.d_2
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate
import io.reactivex.internal.functions.Functions

class ItemAdapter(inflater: LayoutInflater) : FilteredAdapterDelegate(inflater, R.layout.item_route_details) {
    val clickSubject = d_2()
    val longClickSubject = d_2()
    val checkedSubject = d_2()
    val selectSubject = d_2()

    /**
     * Only RouteItem is claimed, so the casts in both bind entry points hold for items routed
     * here.
     */
    override fun isForViewType(item: Any) = item is RouteItem

    override fun createViewHolder(itemView: View) = RouteDetailsViewHolder(itemView)

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bind(item as RouteItem, holder as RouteDetailsViewHolder, payloads)
    }

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        bind(item as RouteItem, holder as RouteDetailsViewHolder, payloads)
    }

    fun bind(item: RouteItem, viewHolder: RouteDetailsViewHolder, payloads: List<Any>) {
        // Base binding runs before this adapter's listeners are attached.
        super.bindItem(item, viewHolder, payloads)

        val banner = viewHolder.banner
        val bannerClickObserver = i_2({ clickSubject.accept(item) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        RxView.clicks(banner.view).e(bannerClickObserver)

        val presenterObserver = i_2({ longClickSubject.accept(item) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        banner.presenter.e(presenterObserver)

        // A missing button is bound to an empty stream instead
        val addViaPointsClicks = viewHolder.addViaPoints?.let { RxView.clicks(it) } ?: b0_2.b
        // Passes the value emitted by addViaPointsClicks, not the bound item.
        val addViaPointsObserver = i_2({ checkedSubject.accept(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        addViaPointsClicks.e(addViaPointsObserver)

        val clearViaPointsClicks = viewHolder.clearViaPoints?.let { RxView.clicks(it) } ?: b0_2.b
        val clearViaPointsObserver = i_2({ selectSubject.accept(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        clearViaPointsClicks.e(clearViaPointsObserver)

        // Every observer made in this bind goes to the holder; a new one added above belongs here
        // too.
        viewHolder.addDisposables(bannerClickObserver, presenterObserver, addViaPointsObserver, clearViaPointsObserver)
    }
}
