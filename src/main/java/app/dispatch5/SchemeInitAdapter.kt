/*
 * Builds a list adapter from three delegates, each chosen by the item's type: HeaderItem rows,
 * SchemeItem rows, and the gap row, which matches only the EmptyItem object itself. Taps on scheme
 * rows all go into one relay that schemeClicks exposes, so a subscriber listens once instead of
 * once per row.
 */
package app.dispatch5

import android.view.LayoutInflater
import android.view.View
import chooser.scheme.EmptyItem
import chooser.scheme.HeaderItem
import chooser.scheme.HeaderViewHolder
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeViewHolder
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.yandex.metro.R
import ui.delegate.DelegateViewHolder
import ui.delegate.DelegationAdapter
import ui.delegate.FilteredAdapterDelegate

/** The scheme init list: a header per country, its schemes, and a gap after each country. */
class SchemeInitAdapter private constructor(private val clicks: PublishRelay<SchemeItem>, inflater: LayoutInflater) :
    DelegationAdapter(
        object : FilteredAdapterDelegate(inflater, R.layout.item_scheme_header, { it is HeaderItem }) {
            override fun createViewHolder(view: View): DelegateViewHolder = HeaderViewHolder(view)
        },
        object : FilteredAdapterDelegate(inflater, R.layout.item_scheme_chooser, { it is SchemeItem }) {
            override fun createViewHolder(view: View): DelegateViewHolder = SchemeViewHolder(view)

            override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: MutableList<Any>) {
                // The super call binds the row's content first; the click subscription is handed
                // to the holder, so it is tied to the holder rather than to the adapter.
                super.bindItem(item, holder, payloads)
                // A tap on the row chooses its scheme.
                holder.addDisposable(RxView.clicks(holder.itemView).subscribe { clicks.accept(item as SchemeItem) })
            }
        },
        FilteredAdapterDelegate(inflater, R.layout.item_scheme_gap) { it === EmptyItem },
    ) {

    // The public constructor makes the relay, so the scheme delegate and schemeClicks share that
    // one instance.
    constructor(inflater: LayoutInflater) : this(PublishRelay.create(), inflater)

    /** The scheme rows' taps, each the row's item. */
    val schemeClicks: Observable<SchemeItem> = clicks
}
