package util.lambda

import kotlin.jvm.functions.Function0
internal class AnimationToggler(
    val onBackPressCallback: BackPressState,
    val shouldToggle: Boolean
) : Function0<Unit> {

    /**
     * Every call sets the same state, fixed when this object is built.
     */
    override fun invoke() {
        this.onBackPressCallback.setEnabled(this.shouldToggle)
    }
}
