package p8

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for the slab library's bind scope (R8 name p8.a_2, served by no registry): what a
 * slab's bind ([b_2.o]) runs in: the [context] of the slab's time in its slot, whose job the slot
 * cancels when it lets the slab go (the connection-lost screen's binder collects in it).
 */
class a_2(@JvmField val context: CoroutineContext)
