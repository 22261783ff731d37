package u8

import android.view.View

/**
 * Stand-in for the layout DSL's layout (R8 name u8.a_2, served by no registry): what a slab shows,
 * its [root] view.
 */
interface a_2 {
    val root: View
}
