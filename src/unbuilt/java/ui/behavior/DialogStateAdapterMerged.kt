// Kinds 1 and 2 of ui.behavior.DialogStateAdapter: the sign-in library's sheets (its base
// dialog fragment, b_2, cancelled once its sheet is collapsed or hidden; its account chooser, E_2,
// told through its channel). Those classes of the library are not here, so this stays out of the
// build (README, "Files out of the build") and rejoins the class with them.
package ui.behavior

import com.yandex.passport.internal.ui.base.b_2
import com.yandex.passport.internal.ui.bouncer.model.z0_2
import com.yandex.passport.internal.ui.bouncer.roundabout.E_2

internal fun DialogStateAdapter.signInStateChanged(newState: Int) {
        when (kind) {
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
