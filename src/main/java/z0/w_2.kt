@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Java can't override `measure`, whose name Compose's inline Constraints mangles, so a node
 * measures in [k], with the scope, the child and the constraints as Java can call them (R8's name
 * of Compose's layout modifier node, as app.ui.compose's Java nodes implement it).
 */
interface w_2 : LayoutModifierNode {
    fun k(measureScope: M_2, measurable: x0.B_2, constraints: Long): x0.D_2

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        k(M_2(this), x0.B_2(measurable), constraints.value)
}
