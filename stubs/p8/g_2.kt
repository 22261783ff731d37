package p8

import android.os.Bundle
import android.view.View

/**
 * Stand-in for the slab library's slab (R8 name p8.g_2, served by no registry): a screen piece
 * with its view ([g]), told when it is created ([h], with the state it is restored from).
 */
abstract class g_2 {
    abstract fun g(): View

    open fun h(bundle: Bundle?) = Unit
}
