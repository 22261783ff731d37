package slots

/** A slab waiting to be shown, with the state it is bound to (the roundabout's `SwitchLambda` 27 reads it). */
class Slot(@JvmField val slab: p8.b_2<Any?>, @JvmField val state: Any?)
