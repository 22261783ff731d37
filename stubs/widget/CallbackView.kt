package widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * Stand-in for the layout DSL's linear builder (served by no registry; R8 name s8.f_2): a
 * LinearLayout that takes the views added to it ([a]), each with the layout params its setter
 * gives ([addChild], [c]), or with the params that
 * a setter of them fills (the other [c]).
 */
open class CallbackView(
    final override val ctx: Context,
    defStyleAttr: Int,
    defStyleRes: Int,
) : LinearLayout(ctx, null, defStyleAttr, defStyleRes), u8.b_2, r8.a_2 {

    override fun a(view: View) {
        addView(view)
    }

    fun createLayoutParams(width: Int, height: Int): LayoutParams = LayoutParams(width, height)

    /** [createLayoutParams], as the sign-in's placements call it. */
    fun layoutParams(width: Int, height: Int): LayoutParams = createLayoutParams(width, height)

    /** Adds [view] with the params that [params] sets on it. */
    fun addChild(params: (Any) -> Any, view: View) {
        params(view)
        if (view.parent == null) addView(view)
    }

    /** Adds [view] with the params it has (the logout sheet's binder sets them after). */
    fun addChild(view: View) = a(view)

    /** [addChild] under the name the logout sheet's view calls. */
    fun addLayoutListener(params: (Any) -> Any?, view: View) {
        params(view)
        if (view.parent == null) addView(view)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> c(params: (T) -> Any, view: View) = addChild(params as (Any) -> Any, view)

    /** Adds [view] with new params (wrapping its content) that [params] sets. */
    @JvmName("cWithParams")
    fun c(params: (LayoutParams) -> Unit, view: View) {
        val layoutParams = createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params(layoutParams)
        addView(view, layoutParams)
    }
}
