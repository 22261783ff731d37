package slots

/** Written (the roundabout's `SwitchLambda` 27 reads it): a slab waiting to be shown, with the state it is bound to. */
class Slot(@JvmField val slab: p8.b_2<Any?>, @JvmField val state: Any?)
