package slots

import com.lightside.slab.SlotView

/** Holds the slot view that a slab is shown in (the challenge screens' slab holder reads it). */
class SlotViewHolder(@JvmField val view: SlotView)
