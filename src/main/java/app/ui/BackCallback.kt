package app.ui

import io.reactivex.functions.Function

/**
 * R8-merged mapper of back presses to a screen's intent (BackService.observeBack); [kind] selects
 * the screen. Kind 1: the promo feed, where a back press closes the feed like its close button;
 * kind 4: the scheme picker, where it leaves the picker like the toolbar's up button.
 */
class BackCallback(private val kind: Int) : Function<Unit, Any> {
    override fun apply(press: Unit): Any = when (kind) {
        1, 4 -> Unit
        else -> throw AssertionError(kind)
    }
}
