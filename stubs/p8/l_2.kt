package p8

import android.view.ViewGroup
import com.lightside.slab.SlotView

/**
 * Stand-in for the slab library's slot (R8 name p8.l_2, served by no registry): the slot view
 * [a] that a screen's slab is shown in, one slab at a time.
 */
class l_2(@JvmField val a: SlotView) {

    /** The slab shown now. */
    var current: b_2<*>? = null
        private set

    /** Shows [slab] bound to [state]; the slab shown before is let go. */
    fun <D> insert(slab: b_2<D>, state: D) {
        if (current !== slab) {
            current?.j()
            current?.a()
            a.removeAllViews()
            a.addView(slab.n().root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            current = slab
            slab.i()
        }
        slab.o(state, a_2)
    }
}
