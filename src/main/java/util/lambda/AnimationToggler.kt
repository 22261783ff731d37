/*
 * When called, enables or disables the held back-press callback according to shouldToggle.
 */
package util.lambda

import androidx.activity.OnBackPressedCallback as BackPressState

internal class AnimationToggler(
    val onBackPressCallback: BackPressState,
    val shouldToggle: Boolean
) : () -> Unit {

    override fun invoke() {
        this.onBackPressCallback.isEnabled = this.shouldToggle
    }
}
