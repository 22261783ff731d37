/*
 * Rows for SchemeLanguageItem items: the delegate claims only those items, wraps each inflated row
 * in a SchemeLanguageItemHolder and, on each bind, sets a click listener that pushes the bound
 * item to a relay that itemClicks exposes.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import scheme.language.SchemeLanguageItem
import scheme.language.SchemeLanguageItemHolder
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * The scheme language rows of the language chooser's list; a tap on a row emits its item on
 * [itemClicks].
 */
class SchemeLanguageItemAdapterLoader(inflater: LayoutInflater, layoutResource: Int, val kind: Int) :
    AdapterDelegate(inflater, layoutResource) {

    private val clicks = PublishRelay.create<SchemeLanguageItem>()

    fun itemClicks(): Observable<SchemeLanguageItem> = clicks

    override fun isForViewType(item: Any): Boolean = item is SchemeLanguageItem

    override fun createViewHolder(view: View): DelegateViewHolder = SchemeLanguageItemHolder(view)

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        super.bindItem(item, holder, payloads)
        // Setting the listener on every bind replaces the last one, so a reused row reports its
        // current item rather than an earlier one.
        holder.itemView.setOnClickListener { clicks.accept(item as SchemeLanguageItem) }
    }
}
