package k8

import android.os.Bundle

/**
 * Stand-in for the slab library's screen piece interface (R8 name k8.a_2, served by no registry): a
 * piece of a screen told when it starts ([h]: its saved state, null on a fresh start) and given the
 * data it shows ([d]).
 */
interface a_2 {
    fun h(bundle: Bundle?)

    fun d(data: Any)
}
