package p8

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for the slab library's slab (R8 name p8.b_2, served by no registry): a screen's layout
 * ([n]) that a slot shows, bound to each state it is given ([o]); [a] is told when the slot lets it go.
 * [i] is told when its layout goes into the slot, [j] when it leaves it. A slab that is a list's
 * item gives its root's params in that list ([layoutParamsFor]).
 */
abstract class b_2<D> {

    abstract fun n(): u8.a_2

    abstract fun o(state: D, itemContext: a_2): Any

    open fun layoutParamsFor(view: View): ViewGroup.LayoutParams =
        view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    open fun a() = Unit

    open fun i() = Unit

    open fun j() = Unit
}
