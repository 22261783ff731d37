/*
 * Moves the applier down into each node of the array read from the slots, in array order, so the
 * last node ends as current; an empty array leaves the applier unchanged.
 */
package compose.ops

import D9.i_2
import androidx.compose.runtime.Applier
import O.C0_2
import K2.B_2

/**
 * Moves the applier down into each of the given nodes in order.
 */
object ApplyNodesOp : ComposeOp(objectArgCount = 1) {
    override fun apply(
        slots: i_2,
        applier: Applier<*>,
        slotTable: C0_2,
        nodeSlotIndex: B_2
    ) {
        @Suppress("UNCHECKED_CAST")
        applier as Applier<Any?>
        val nodes = slots.j(0) as Array<Any?>
        for (i in nodes.indices) {
            applier.down(nodes[i])
        }
    }

    override fun objectParamName(param: Int): String =
        if (o9.m_2.s(param, 0)) "nodes" else super.objectParamName(param)
}
