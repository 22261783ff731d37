package p8

import android.view.ViewGroup
import com.lightside.slab.SlotView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Stand-in for the slab library's slot (R8 name p8.l_2, served by no registry): the slot view
 * [a] that a screen's slab is shown in, one slab at a time, each bound in a scope
 * ([a_2]) that ends when the slot lets it go.
 */
class l_2(@JvmField val a: SlotView) {

    /** The slab shown now. */
    var current: b_2<*>? = null
        private set

    private var scope: a_2? = null

    /** Shows [slab] bound to [state]; the slab shown before is let go. */
    fun <D> insert(slab: b_2<D>, state: D) {
        if (current !== slab) {
            current?.j()
            current?.a()
            scope?.context?.cancel()
            scope = a_2(SupervisorJob() + Dispatchers.Main.immediate)
            a.removeAllViews()
            a.addView(slab.n().root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            current = slab
            slab.i()
        }
        slab.o(state, scope!!)
    }
}
