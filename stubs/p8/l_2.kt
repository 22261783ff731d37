package p8

import com.lightside.slab.SlotView

/**
 * Stand-in for the slab library's slot (R8 name p8.l_2, served by no registry): the slot view
 * [a] that a screen's slab is shown in.
 */
class l_2(@JvmField val a: SlotView)
