package util.lambda

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import app.state.derived.Composer
import navigation.BackPressDispatcher

internal class ContentInvoker(
    val windowInsets: Boolean,
    val contentColor: Function0<*>,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The flags argument is ignored; the lowest bit of changed is always set before passing it on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        BackPressDispatcher.handleBackPress(
            this.windowInsets,
            this.contentColor as Function0<Unit>,
            composer,
            this.changed or 1,
            this.default
        )
    }
}
