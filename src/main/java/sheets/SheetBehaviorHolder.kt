package sheets

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

/**
 * A card's coordinator behaviour, kept so that the card can drop it (lying at its own gravity,
 * e.g. while TalkBack reads it) and take it back: [behavior] and [gravity] are the card's own,
 * [activeBehavior] the one attached now. While attached, [layoutListener] on the card's header
 * makes the header's height the card's peek height, so that the collapsed card shows its header.
 */
class SheetBehaviorHolder() {
    var view: View? = null
    var kind = 0
    var behavior: CoordinatorLayout.Behavior<*>? = null
    var activeBehavior: CoordinatorLayout.Behavior<*>? = null
    var gravity = 0

    val layoutListener = View.OnLayoutChangeListener { header, _, _, _, _, _, _, _, _ ->
        (activeBehavior as? ThreePhasedCardBehavior<*>)?.setPeekHeight(header.height)
    }

    /** The holder of [view]'s behaviour and gravity as its layout gives them. */
    constructor(view: View, kind: Int) : this() {
        this.view = view
        this.kind = kind
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        behavior = params.behavior
        activeBehavior = behavior
        gravity = params.gravity
    }
}
