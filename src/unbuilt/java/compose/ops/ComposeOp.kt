package compose.ops

import D9.i_2
import androidx.compose.runtime.Applier
import O.C0_2
import K2.B_2

abstract class ComposeOp(
    val intArgCount: Int = 0,
    val objectArgCount: Int = 0
) {
    /**
     * Execute the operation using [slots] as arguments and [applier]
     * as the current applier.
     */
    abstract fun apply(
        slots: i_2,
        applier: Applier<*>,
        slotTable: C0_2,
        nodeSlotIndex: B_2
    )

    open fun intParamName(param: Int): String = "IntParameter($param)"
    open fun objectParamName(param: Int): String = "ObjectParameter($param)"

    /**
     * Final, so every op prints as its class name. Anonymous subclasses have no simple name and
     * print as an empty string.
     */
    final override fun toString(): String {
        return this::class.simpleName ?: ""
    }
}
