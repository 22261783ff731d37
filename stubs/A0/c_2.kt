package A0

import android.content.Context
import android.view.View

/**
 * Stand-in for the layout DSL's layout base (R8 name A0.c_2, served by no registry): a layout
 * whose root view [t] builds once, on first use of [root], in the layout's own builder scope.
 * [H] reads it.
 */
abstract class c_2<V : View>(final override val ctx: Context, @Suppress("UNUSED_PARAMETER") flags: Int) : u8.b_2, u8.a_2, O0_2 {

    abstract fun u8.b_2.t(): V

    override val root: V by lazy { this.t().also { onViewCreated(it) } }

    /** Told of the root view once it is built. */
    open fun onViewCreated(view: View) = Unit

    /** The root view (built on first use). */
    override fun H(): V = root
}
