package chains

import android.view.View

/**
 * Stand-in for the layout library's chain builder (served by no registry): the views of a chain,
 * each with its weight, in the order they are added. [kind] and [weighted] are the library's
 * chain style and whether its weights count (the chain's style is the set's call).
 */
class ChainBuilder(@Suppress("unused") val kind: Int, private val weighted: Boolean) {
    val items = ArrayList<Pair<Int, Float>>()

    fun add(view: View, weight: Float = 0f) {
        items.add(view.id to if (weighted) weight else 0f)
    }
}
