package app.transfer.ui

import android.view.LayoutInflater
import android.view.View
import ui.delegate.DelegateViewHolder
import ui.delegate.FilteredAdapterDelegate

class AlertAdapterDelegate(
    inflater: LayoutInflater,
    layoutRes: Int,
    private val predicate: Function1<Any?, Any?>
) : FilteredAdapterDelegate(inflater, layoutRes) {

    /**
     * The predicate must return a Boolean; another type or null throws on the cast.
     */
    override fun isForViewType(item: Any?): Boolean = predicate.invoke(item) as Boolean

    /**
     * Creates the base DelegateViewHolder, not a subclass.
     */
    override fun createViewHolder(view: View): DelegateViewHolder = DelegateViewHolder(view)
}
