package s8

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the layout DSL's frame builder (R8 name s8.d_2, served by no registry): a
 * FrameLayout that takes the views added to it ([a], or with the params a setter fills: [c]) and
 * makes its layout params ([b]).
 */
open class d_2(
    final override val ctx: Context,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(ctx, null, defStyleAttr, defStyleRes), u8.b_2, r8.a_2 {

    override fun a(view: View) {
        addView(view)
    }

    fun b(width: Int, height: Int): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height)

    /** [b], as the sign-in's placements call it. */
    fun layoutParams(width: Int, height: Int): FrameLayout.LayoutParams = b(width, height)

    /** Adds [view] with new params (wrapping its content) that [params] sets. */
    fun c(params: (FrameLayout.LayoutParams) -> Unit, view: View) {
        val layoutParams = b(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params(layoutParams)
        addView(view, layoutParams)
    }

    /** Adds [view] with the params that [params] sets on it (the router's progress placement). */
    fun addChild(params: (Any) -> Any, view: View) {
        params(view)
        if (view.parent == null) addView(view)
    }
}
