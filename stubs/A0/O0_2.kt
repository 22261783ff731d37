package A0

import android.view.View

/**
 * Stand-in for the layout DSL's UI (R8 name A0.O0_2, served by no registry): what shows a view,
 * its root ([H]). Every layout ([c_2]) is one.
 */
interface O0_2 {
    fun H(): View
}
