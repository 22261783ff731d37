package ui.behavior

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

// Deferred work: kind 0 settles a BottomSheetBehavior, kind 1 finishes a
// ThreePhasedCardBehavior settle, kind 2 applies a typeface to a TextView.
class DeferredBehaviorTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val view: View?
    @JvmField
    val value: Int

    constructor(target: BottomSheetBehavior<*>?, view: View?, value: Int) {
        this.kind = 0
        this.target = target
        this.view = view
        this.value = value
    }

    constructor(target: ThreePhasedCardBehavior<*>?, view: View, value: Int) {
        this.kind = 1
        this.target = target
        this.view = view
        this.value = value
    }

    constructor(view: TextView?, target: Typeface?, value: Int) {
        this.kind = 2
        this.target = target
        this.view = view
        this.value = value
    }

    /**
     * Each cast relies on target matching the kind set by the constructor that was used.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                // Here value is the state the sheet settles to.
                b.state = value
            }
            1 -> {
                val b = target as ThreePhasedCardBehavior<*>
                val vdh = b.viewDragHelper
                if (vdh != null && vdh.continueSettling(true)) {
                    // There is an active animation, post the runnable again...
                    view!!.postOnAnimation(this)
                    return
                }
                b.setStateInternal(value)
            }
            else -> {
                // Here value is the style passed to setTypeface and target may be null.
                val typeface = target as Typeface?
                (view as TextView).setTypeface(typeface, value)
            }
        }
    }
}
