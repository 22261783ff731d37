package layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Stand-in for the layout DSL's coordinator builder (served by no registry): a CoordinatorLayout
 * that a layout's views are made in ([ctx]), whose [children] take views and make their params.
 */
class ChunkLayout(
    override val ctx: Context,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int,
) : CoordinatorLayout(ctx), u8.b_2 {

    val children = Children()

    inner class Children {
        fun add(view: View) = addView(view)

        /** Params of this layout's kind, [width] by [height]. */
        fun layoutParams(width: Int, height: Int): ViewGroup.LayoutParams = LayoutParams(width, height)
    }
}
