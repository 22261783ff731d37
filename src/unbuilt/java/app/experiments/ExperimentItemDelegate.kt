package app.experiments

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

class ExperimentItemDelegate(
    inflater: LayoutInflater
) : AdapterDelegate(inflater, R.layout.item_experiment) {
    
    val valueChangesSubject = CardPositionTracker<Pair<String, String>>()
    val resetClicksSubject = CardPositionTracker<String>()
    
    /**
     * Claims every item, so this adapter holds only one row type.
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
        // Values are bound before the listeners below subscribe, so they attach to an already
        // filled field.
        viewHolder.bindItem(item)

        // Each emission first sets the reset button from the text's blankness, then reports the
        // experiment name with the text.
        val valueChanges = viewHolder.valueEditText.textChanges()
            .map { it.toString() }
            .doOnNext(ExperimentItemAction(viewHolder, 1))
            .subscribe { value -> valueChangesSubject.put(item.name to value) }

        // A click clears the field first, then reports the experiment name.
        val resetClicks = viewHolder.resetButton.clicks()
            .doOnNext(ExperimentItemAction(viewHolder, 0))
            .subscribe { resetClicksSubject.put(item.name) }

        // The holder keeps both subscriptions so they can be disposed with it.
        viewHolder.addDisposables(valueChanges, resetClicks)

    }

}
