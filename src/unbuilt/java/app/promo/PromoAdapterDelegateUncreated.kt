// View type 1 (scheme rows) of app.promo.PromoAdapterDelegate (type 3 is back in the class):
// nothing in the program makes a delegate of this type; its layout cv_transfer_card is in no
// file and SchemeViewHolder keeps its progressView private.
// It stood in the delegate's `when`s as below; this stays out of the build (README, "Files out
// of the build").
package app.promo

import android.view.View
import chooser.scheme.SchemeItem
import chooser.scheme.SchemeViewHolder
import tracking.CardPositionTracker
import ui.delegate.DelegateViewHolder

internal object PromoAdapterDelegateUncreated {
    fun handlerFor(viewType: Int): Any = CardPositionTracker()

    fun isForViewType(viewType: Int, item: Any): Boolean = when (viewType) {
        else -> item is SchemeItem
    }

    fun createViewHolder(viewType: Int, view: View): DelegateViewHolder = when (viewType) {
        else -> SchemeViewHolder(view)
    }

    fun bind(viewType: Int, handler: Any, item: Any, holder: Any) {
        when (viewType) {
            else -> bindClicks(handler, item as SchemeItem, holder as SchemeViewHolder)
        }
    }

    private fun bindClicks(handler: Any, item: SchemeItem, viewHolder: SchemeViewHolder) {
        // Each bind adds a subscription to the holder, and it emits the item captured at this
        // bind.
        viewHolder.addDisposable(
            viewHolder.progressView.clicks
                .filter { it != null }
                .map { item }
                .subscribe((handler as CardPositionTracker)::onNext)
        )
    }

    /** Layout of view type 1. */
    fun resourceFor(viewType: Int): Int = when (viewType) {
        else -> R.layout.cv_transfer_card
    }
}
