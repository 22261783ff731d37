// Kind 1 of ui.behavior.DialogStateAdapter: the sign-in library's sheet (its base dialog fragment,
// b_2, cancelled once its sheet is collapsed or hidden; kind 2, the roundabout's, is in the class).
// That class of the library is not here, so this stays out of the build (README, "Files out of the
// build") and rejoins the class with it.
package ui.behavior

import com.yandex.passport.internal.ui.base.b_2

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
        }
}
