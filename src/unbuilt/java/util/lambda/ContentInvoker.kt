/*
 * Adapts the stored arguments to a (Composer, Int) call and forwards them, with the composer, to
 * BackPressDispatcher.handleBackPress.
 */
package util.lambda

import app.state.derived.Composer
import navigation.BackPressDispatcher

internal class ContentInvoker(
    val windowInsets: Boolean,
    val contentColor: () -> Any?,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are not used; changed is passed with its lowest bit set, so a changed
        // of 4 goes through as 5.
        BackPressDispatcher.handleBackPress(
            this.windowInsets,
            this.contentColor as () -> Unit,
            composer,
            this.changed or 1,
            this.default
        )
    }
}
