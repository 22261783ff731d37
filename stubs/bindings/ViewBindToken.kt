package bindings

import android.view.View
import java.util.WeakHashMap

/**
 * Stand-in for the layout DSL's bind mark (served by no registry; `startup/SwitchProvider` 3 calls it): a view
 * is marked bound before its binder is attached. The marks are held weakly, so a view that goes away leaves none.
 */
object ViewBindToken {
    private val bound = WeakHashMap<View, Boolean>()

    @JvmStatic
    fun bind(view: View) {
        bound[view] = true
    }
}
