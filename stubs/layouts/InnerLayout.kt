package layouts

import android.content.Context
import android.view.View

/**
 * Stand-in for the layout DSL's frame builder (served by no registry) under the name the
 * roundabout's padded chunk builds it: a [FrameContainer] that takes its views with [add].
 */
class InnerLayout(ctx: Context, defStyleAttr: Int, defStyleRes: Int) : FrameContainer(ctx, defStyleAttr, defStyleRes) {
    fun add(view: View) = include(view)
}
