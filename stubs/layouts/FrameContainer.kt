package layouts

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the layout DSL's frame builder (served by no registry): a FrameLayout that a
 * layout's views are made in ([ctx]) and that takes a built layout's root as its child ([include]).
 */
open class FrameContainer(
    final override val ctx: Context,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(ctx, null, defStyleAttr, defStyleRes), u8.b_2 {

    fun include(view: View) {
        addView(view)
    }

    /** [include] under the name the roundabout's view factory calls. */
    fun addChild(view: View) = include(view)

    /** Adds [view] with the params that [params] sets on it (the add-account row's title). */
    fun addConfigured(params: (Any) -> Any, view: View) {
        params(view)
        include(view)
    }

    /** Layout params of this frame's kind, [width] by [height]. */
    fun createLayoutParams(width: Int, height: Int): LayoutParams = LayoutParams(width, height)
}
