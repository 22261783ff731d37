package app.schemelist

import android.view.LayoutInflater
import android.view.View
import app.R
import chooser.scheme.EmptyItem
import chooser.scheme.HeaderItem
import chooser.scheme.HeaderViewHolder
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder
import ui.delegate.DelegationAdapter
import ui.delegate.FilteredAdapterDelegate

/**
 * The scheme chooser's list: a header per country, its schemes, then a gap. A tap on a scheme row
 * goes to [chooseSchemeClicks], a tap on its download progress to [cancelUpdateClicks]. [kind] is
 * the caller's second argument (0, the first run's scheme init list; 2, the scheme picker); nothing
 * here reads it.
 */
class SchemeAdapter(inflater: LayoutInflater, val kind: Int) : DelegationAdapter() {
    val chooseSchemeClicks: PublishRelay<SchemeItem> = PublishRelay.create()
    val cancelUpdateClicks: PublishRelay<SchemeItem> = PublishRelay.create()

    init {
        delegatesManager
            .addDelegate(object : FilteredAdapterDelegate(inflater, R.layout.item_scheme_header, { it is HeaderItem }) {
                override fun createViewHolder(view: View): DelegateViewHolder = HeaderViewHolder(view)
            })
            .addDelegate(SchemeRowDelegate(inflater))
            .addDelegate(FilteredAdapterDelegate(inflater, R.layout.item_scheme_gap, { it === EmptyItem }))
    }

    private inner class SchemeRowDelegate(inflater: LayoutInflater) : AdapterDelegate(inflater, R.layout.item_scheme_chooser) {
        override fun isForViewType(item: Any): Boolean = item is SchemeItem

        override fun createViewHolder(view: View): DelegateViewHolder = SchemeViewHolder(view)

        override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
            super.bindItem(item, holder, payloads)
            item as SchemeItem
            // Each bind replaces the row's listeners, so a recycled row reports its new item.
            holder.itemView.setOnClickListener { chooseSchemeClicks.accept(item) }
            holder.itemView.requireViewById<View>(R.id.progressView).setOnClickListener { cancelUpdateClicks.accept(item) }
        }
    }
}
