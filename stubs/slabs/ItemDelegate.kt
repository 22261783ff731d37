package slabs

/*
 * Stand-in for the slab library's UI slab (served by no registry; written from its user, the
 * roundabout's `RoundaboutChunkController`): a slab ([p8.b_2]) that holds its layout as [ui] and is
 * bound to each state through [updateState].
 */

/** The bind scope of a slab ([p8.a_2]). */
typealias ItemContext = p8.a_2

/** A slab that shows one layout made once ([app.layout.FallbackBase]): the roundabout's logos. */
typealias LogoSlot = app.layout.FallbackBase

/** A slab whose layout is [ui], bound to each state by [updateState]. */
abstract class ItemDelegate : p8.b_2<Any?>() {

    abstract val ui: u8.a_2

    abstract fun updateState(state: Any?, context: ItemContext)

    override fun n(): u8.a_2 = ui

    override fun o(state: Any?, itemContext: p8.a_2): Any {
        updateState(state, itemContext)
        return Unit
    }
}
