package scheme.items

import android.view.LayoutInflater
import android.view.View
import app.items.StubItem
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * The closing row of a route details page (StubItem.EMPTY, which RouteParcel puts last): a tap on
 * it is emitted on [observable]. [kind] 7 is the route details' row.
 */
class RatingDelegate(inflater: LayoutInflater, layoutResource: Int, val kind: Int) :
    AdapterDelegate(inflater, layoutResource) {

    private val clicks = PublishRelay.create<Any>()

    fun observable(): Observable<Any> = clicks

    override fun isForViewType(item: Any): Boolean = item === StubItem.EMPTY

    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        holder.addDisposable(RxView.clicks(holder.itemView).subscribe { clicks.accept(item) })
    }
}
