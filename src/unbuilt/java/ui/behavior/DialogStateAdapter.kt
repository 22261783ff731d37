package ui.behavior

import android.view.View
import ui.behavior.c_2
import ui.behavior.i_2
import com.yandex.passport.internal.ui.base.b_2
import com.yandex.passport.internal.ui.bouncer.model.z0_2
import com.yandex.passport.internal.ui.bouncer.roundabout.E_2

// kind selects the target: 0 i_2, 1 b_2, 2 E_2
class DialogStateAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : c_2() {

    /**
     * Nothing to do when a child is attached.
     */
    override fun b(child: View) {
        // No-op
    }

    /**
     * Kind 0 cancels only on state 5; kinds 1 and 2 also react to state 4.
     */
    override fun c(view: View?, newState: Int) {
        when (kind) {
            0 -> {
                if (newState == 5) {
                    val b = target as i_2
                    b.cancel()
                }
            }
            1 -> {
                if (newState == 4 || newState == 5) {
                    val b = target as b_2
                    // Throws if j0 is not yet set when the sheet reaches state 4 or 5.
                    val dialog = b.j0!!
                    b.onCancel(dialog)
                }
            }
            else -> {
                if (newState == 4 || newState == 5) {
                    val b = target as E_2
                    // Reports z0_2.b to r instead of cancelling directly.
                    b.r.a(z0_2.b)
                }
            }
        }
    }

    private fun onSettle(view: View) {}

    private fun onDragEnd(view: View) {}

    private fun onDragStart(view: View) {}
}
