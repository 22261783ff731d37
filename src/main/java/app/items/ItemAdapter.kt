/*
 * Renders RouteItem rows and turns the interactions on each row into events on relays that other
 * code subscribes to. Both adapter binding hooks funnel into bind, which runs the base binding and
 * then subscribes one LambdaObserver per event source. Each observer forwards either the row's
 * item or the raw click value to its relay. All observers go to the holder through addDisposables.
 */
package app.items

import com.jakewharton.rxbinding2.view.RxView
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import com.jakewharton.rxrelay2.PublishRelay

class ItemAdapter(inflater: LayoutInflater) : FilteredAdapterDelegate(inflater, R.layout.item_route_details) {
    val clickSubject = PublishRelay.create<Any>()
    val longClickSubject = PublishRelay.create<Any>()
    val checkedSubject = PublishRelay.create<Any>()
    val selectSubject = PublishRelay.create<Any>()
    /**
     * Kept private so outside code gets only the read-only Observable from clicks() and cannot
     * push events into it.
     */
    private val itemClicks = PublishRelay.create<Any>()

    /** Taps on a route's row: the row's RouteItem (the route's details open from it). */
    fun clicks(): Observable<Any> = itemClicks

    override fun isForViewType(item: Any) = item is RouteItem

    override fun createViewHolder(itemView: View) = RouteDetailsViewHolder(itemView)

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bind(item as RouteItem, holder as RouteDetailsViewHolder, payloads)
    }

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        bind(item as RouteItem, holder as RouteDetailsViewHolder, payloads)
    }

    fun bind(item: RouteItem, viewHolder: RouteDetailsViewHolder, payloads: List<Any>) {
        // The base binding runs before any view subscriptions are made.
        super.bindItem(item, viewHolder, payloads)

        val banner = viewHolder.banner
        // ON_ERROR_MISSING means an error reaching this observer is routed to RxJavaPlugins as an
        // OnErrorNotImplementedException rather than being handled here.
        val bannerClickObserver = LambdaObserver<Any>({ clickSubject.accept(item) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxView.clicks(banner.root).subscribe(bannerClickObserver)

        val presenterObserver = LambdaObserver<Any>({ longClickSubject.accept(item) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Whatever the banner's presenter stream emits is replaced by the row's item on
        // longClickSubject.
        banner.presenter.subscribe(presenterObserver)

        // A missing button is bound to an empty stream instead
        val addViaPointsClicks = viewHolder.addViaPoints?.let { RxView.clicks(it) } ?: Observable.empty()
        // Unlike the banner and row observers, this one forwards the click's own emitted value
        // rather than the item, so checkedSubject events carry no reference to the row.
        val addViaPointsObserver = LambdaObserver<Any>({ checkedSubject.accept(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        addViaPointsClicks.subscribe(addViaPointsObserver)

        val clearViaPointsClicks = viewHolder.clearViaPoints?.let { RxView.clicks(it) } ?: Observable.empty()
        // As with checkedSubject, selectSubject receives the raw click value, not the item.
        val clearViaPointsObserver = LambdaObserver<Any>({ selectSubject.accept(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        clearViaPointsClicks.subscribe(clearViaPointsObserver)

        val rowClickObserver = LambdaObserver<Any>({ itemClicks.accept(item) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxView.clicks(viewHolder.itemView).subscribe(rowClickObserver)

        // subscribe(Observer) returns nothing, so the LambdaObservers themselves are the only
        // Disposable handles for these five subscriptions.
        viewHolder.addDisposables(bannerClickObserver, presenterObserver, addViaPointsObserver, clearViaPointsObserver, rowClickObserver)
    }
}
