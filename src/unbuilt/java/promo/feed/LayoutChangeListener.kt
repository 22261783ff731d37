package promo.feed

import android.view.View

/**
 * R8-merged layout listener chosen by [kind]; 0: the promo feed's header, whose height becomes the
 * feed card's peek height, so that the collapsed card shows its header.
 */
class LayoutChangeListener(private val kind: Int, private val owner: Any) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        (owner as PromoFeedView).cardBehavior.setPeekHeight(view.height)
    }
}
