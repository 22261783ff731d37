package r8

import android.view.View

/**
 * Stand-in for the layout DSL's view adder (R8 name r8.a_2, served by no registry): a builder
 * scope that takes each view made in it.
 */
interface a_2 {
    fun a(view: View)

    /** [a] under the name the logout sheet's view calls. */
    fun add(view: View) = a(view)

    /** [a] under the name the roundabout's view factory calls. */
    fun configure(view: View) = a(view)
    /** [a] under the name the logout sheet's binder calls. */
    fun addToLayout(view: View) = a(view)
}
