package scheme.items

import android.view.LayoutInflater
import android.view.View
import app.items.AlertItem
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * A station's alerts row of a route details page (AlertItem; the closing row, StubItem.EMPTY, is
 * the adapter's thirdItem, ValueMapper 19): a tap emits the row's AlertItem on [observable].
 * [kind] 7 is the route details' row.
 */
class RatingDelegate(inflater: LayoutInflater, layoutResource: Int, val kind: Int) :
    AdapterDelegate(inflater, layoutResource) {

    private val clicks = PublishRelay.create<Any>()

    fun observable(): Observable<Any> = clicks

    override fun isForViewType(item: Any): Boolean = item is AlertItem

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        holder.addDisposable(RxView.clicks(holder.itemView).subscribe { clicks.accept(item) })
    }
}
