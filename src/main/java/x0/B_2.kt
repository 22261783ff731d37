@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** [l] measures the child (R8's name of Compose's measurable, as app.ui.compose's Java nodes call it). */
class B_2(private val measurable: Measurable) {
    fun l(constraints: Long): I_2 = I_2(measurable.measure(Constraints(constraints)))
}
