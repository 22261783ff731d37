/*
 * Casts the applier's current node to ComposeNodeLifecycleCallback and calls i on it; a current
 * node of any other type makes the cast throw.
 */
package compose.ops

import D9.i_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import O.C0_2
import K2.B_2

internal object NodeCallbackOp : ComposeOp() {
  override fun apply(
    slots: i_2,
    applier: Applier<*>,
    slotTable: C0_2,
    nodeSlotIndex: B_2
  ) {
    (applier.current as ComposeNodeLifecycleCallback).i()
  }
}
