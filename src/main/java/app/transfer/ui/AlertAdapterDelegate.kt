/*
 * Adapter delegate for alert rows. It accepts the items its predicate approves and publishes the
 * bound item on each tap through one relay.
 */
package app.transfer.ui

import android.view.LayoutInflater
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate

class AlertAdapterDelegate(
    inflater: LayoutInflater,
    layoutRes: Int,
    private val predicate: Function1<Any?, Any?>
) : FilteredAdapterDelegate(inflater, layoutRes) {
    private val clicks = PublishRelay.create<Any>()

    /** Taps on a bound alerts row: the row's item. */
    fun maybe(): Observable<Any> = clicks

    /**
     * The predicate must return a Boolean, or this cast throws.
     */
    override fun isForViewType(item: Any?): Boolean = predicate.invoke(item) as Boolean

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any?, holder: DelegateViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        // The item must be non-null, or a tap throws. The subscription goes to the holder's
        // disposables, tied to that holder.
        holder.addDisposable(RxView.clicks(holder.itemView).subscribe { clicks.accept(item!!) })
    }
}
