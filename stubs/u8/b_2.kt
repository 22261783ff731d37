package u8

import android.content.Context

/**
 * Stand-in for the layout DSL's builder scope (R8 name u8.b_2, served by no registry): what a
 * layout's views are made in, with its context.
 */
interface b_2 {
    val ctx: Context
}
