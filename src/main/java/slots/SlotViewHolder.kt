package slots

import com.lightside.slab.SlotView

/** Written (the challenge screens' slab holder reads it): holds the slot view that a slab is shown in. */
class SlotViewHolder(@JvmField val view: SlotView)
