package ui.behavior

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog as i_2
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.internal.ui.bouncer.roundabout.AuthOptions as E_2
import com.yandex.passport.internal.ui.base.TransparentFragment as b_2

// kind selects the target: 0 i_2, 1 b_2, 2 E_2 (R8's c_2 and i_2 are material's bottom sheet
// callback and bottom sheet dialog; b_2, the sign-in library's base dialog fragment, is ui/base/TransparentFragment)
class DialogStateAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Nothing to do when a child is attached.
     */
    fun b(child: View) {
        // No-op
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    /**
     * Kind 0 cancels only on state 5; kinds 1 and 2 also react to state 4.
     */
    override fun onStateChanged(view: View, newState: Int) {
        when (kind) {
            0 -> {
                if (newState == 5) {
                    val b = target as i_2
                    b.cancel()
                }
            }
            // Kind 2: the sign-in roundabout's sheet (BottomSheetExpandSuspend) collapsed or hidden
            // cancels the sign-in, as the roundabout's close does.
            2 -> {
                if (newState == 4 || newState == 5) {
                    val b = target as E_2
                    // Reports the cancel to the bouncer's wishes instead of cancelling directly.
                    b.wishSource.send(BouncerEffectKind.CANCEL)
                }
            }
            // Kind 1: the sign-in library's base dialog fragment cancelled once its sheet is
            // collapsed or hidden (made by nothing yet).
            1 -> {
                if (newState == 4 || newState == 5) {
                    val b = target as b_2
                    // Throws if the dialog is not yet set when the sheet reaches state 4 or 5.
                    val dialog = b.dialog!!
                    b.onCancel(dialog)
                }
            }
        }
    }

    private fun onSettle(view: View) {}

    private fun onDragEnd(view: View) {}

    private fun onDragStart(view: View) {}
}
