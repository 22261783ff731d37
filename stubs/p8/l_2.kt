package p8

import com.lightside.slab.SlotView

/**
 * Stand-in for the slab library's slot (R8 name p8.l_2, served by no registry): the slot view
 * [a] and the slab it shows ([insert]).
 */
class l_2(@JvmField val a: SlotView) {

    var current: g_2? = null
        private set

    /** Shows [slab] in the slot; a slab made for the first time is created with [state]. */
    fun insert(slab: g_2, state: android.os.Bundle? = null) {
        if (current === slab) return
        current = slab
        a.show(slab.g())
        slab.h(state)
    }
}
