/*
 * Binds every experiment row and turns its text edits and reset clicks into two relays shared by
 * all rows, each event keyed by experiment name. Both bind entry points cast and funnel into
 * bindItemWithPayloads. That method fills the views, subscribes to the field and button, and hands
 * both subscriptions to the holder. The text is set before subscribing, so the current value is
 * emitted at once and sets the reset button's state.
 */
package app.experiments

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.PublishRelay
import ru.yandex.metro.R
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

class ExperimentItemDelegate(
    inflater: LayoutInflater
) : AdapterDelegate(inflater, R.layout.item_experiment) {
    
    /**
     * Each value event pairs the row's name with the full text; a cleared field sends an empty
     * string.
     */
    val valueChangesSubject = PublishRelay.create<Pair<String, String>>()
    val resetClicksSubject = PublishRelay.create<String>()
    
    /**
     * Claims every item, so the bind casts assume only ExperimentInfoViewState rows reach this
     * delegate.
     */
    override fun isForViewType(item: Any) = true
    
    override fun createViewHolder(view: View) = ExperimentItemViewHolder(view)

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindItemWithPayloads(item as ExperimentInfoViewState, holder as ExperimentItemViewHolder, payloads)
    }

    override fun bindItem(item: Any, holder: DelegateViewHolder, payloads: List<Any>) {
        bindItemWithPayloads(item as ExperimentInfoViewState, holder as ExperimentItemViewHolder, payloads)
    }

    fun bindItemWithPayloads(item: ExperimentInfoViewState, viewHolder: ExperimentItemViewHolder, payloads: List<Any>) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.bindItem(item)

        val valueChanges = RxTextView.textChanges(viewHolder.valueEditText)
            .map { it.toString() }
            .doOnNext(ExperimentItemAction(viewHolder, 1))
            .subscribe { value -> valueChangesSubject.accept(item.name to value) }

        // doOnNext clears the field before the name is relayed, so a value event with empty text
        // precedes each reset event.
        val resetClicks = RxView.clicks(viewHolder.resetButton)
            .doOnNext(ExperimentItemAction(viewHolder, 0))
            .subscribe { resetClicksSubject.accept(item.name) }

        viewHolder.addDisposables(valueChanges, resetClicks)

    }

}
