package p8

import android.view.View

/**
 * Stand-in for the slab library's view holder (R8 name p8.g_2, served by no registry): a piece of a
 * screen that holds one view, given by [g].
 */
abstract class g_2 {
    abstract fun g(): View
}
